/*
 * Gives typed access to the app bar, arrow button, list and toolbar of one layout. inflate creates
 * the root and passes it to bind. bind looks up the four ids in order and builds the object only
 * when all four exist. Otherwise it reports the first missing one by its resource name.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentAnalyticsTrainingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentAnalyticsTrainingDetailAppBarLayout;

  @NonNull
  public final MaterialButton fragmentAnalyticsTrainingDetailArrowBtn;

  @NonNull
  public final RecyclerView fragmentAnalyticsTrainingDetailRv;

  @NonNull
  public final MaterialToolbar fragmentAnalyticsTrainingDetailToolbar;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private FragmentAnalyticsTrainingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentAnalyticsTrainingDetailAppBarLayout,
      @NonNull MaterialButton fragmentAnalyticsTrainingDetailArrowBtn,
      @NonNull RecyclerView fragmentAnalyticsTrainingDetailRv,
      @NonNull MaterialToolbar fragmentAnalyticsTrainingDetailToolbar) {
    this.rootView = rootView;
    this.fragmentAnalyticsTrainingDetailAppBarLayout = fragmentAnalyticsTrainingDetailAppBarLayout;
    this.fragmentAnalyticsTrainingDetailArrowBtn = fragmentAnalyticsTrainingDetailArrowBtn;
    this.fragmentAnalyticsTrainingDetailRv = fragmentAnalyticsTrainingDetailRv;
    this.fragmentAnalyticsTrainingDetailToolbar = fragmentAnalyticsTrainingDetailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root rather than the container, and bind
    // relies on that.
    View root = inflater.inflate(R.layout.fragment_analytics_training_detail, parent, false);
    // Attaching happens only here, and it needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsTrainingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and leaves id at the lookup that
    // failed.
    missingId: {
      id = R.id.fragmentAnalyticsTrainingDetailAppBarLayout;
      AppBarLayout fragmentAnalyticsTrainingDetailAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsTrainingDetailAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentAnalyticsTrainingDetailArrowBtn;
      MaterialButton fragmentAnalyticsTrainingDetailArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsTrainingDetailArrowBtn == null) {
        break missingId;
      }

      id = R.id.fragmentAnalyticsTrainingDetailRv;
      RecyclerView fragmentAnalyticsTrainingDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsTrainingDetailRv == null) {
        break missingId;
      }

      id = R.id.fragmentAnalyticsTrainingDetailToolbar;
      MaterialToolbar fragmentAnalyticsTrainingDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsTrainingDetailToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentAnalyticsTrainingDetailBinding((ConstraintLayout) rootView,
          fragmentAnalyticsTrainingDetailAppBarLayout, fragmentAnalyticsTrainingDetailArrowBtn,
          fragmentAnalyticsTrainingDetailRv, fragmentAnalyticsTrainingDetailToolbar);
    }
    // For a missing toolbar, the message ends in id/fragmentAnalyticsTrainingDetailToolbar,
    // because getResourceName returns package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
