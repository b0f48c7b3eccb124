/*
 * Binds the fragment_training_test_completed layout, which holds an app bar, a list, a title and a
 * toolbar under a ConstraintLayout root. The two inflate overloads build the tree and hand it to
 * bind. bind checks four ids in order and throws a NullPointerException naming the first one it
 * cannot find. An instance only exists once every reference in it is non-null.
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
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentTrainingTestCompletedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout only after all four children are
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentTrainingTestCompletedAppBarLayout;

  @NonNull
  public final RecyclerView fragmentTrainingTestCompletedRv;

  @NonNull
  public final MaterialTextView fragmentTrainingTestCompletedTitleTv;

  @NonNull
  public final MaterialToolbar fragmentTrainingTestCompletedToolbar;

  /**
   * Private and called only from bind, after each view has been checked for null.
   */
  private FragmentTrainingTestCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentTrainingTestCompletedAppBarLayout,
      @NonNull RecyclerView fragmentTrainingTestCompletedRv,
      @NonNull MaterialTextView fragmentTrainingTestCompletedTitleTv,
      @NonNull MaterialToolbar fragmentTrainingTestCompletedToolbar) {
    this.rootView = rootView;
    this.fragmentTrainingTestCompletedAppBarLayout = fragmentTrainingTestCompletedAppBarLayout;
    this.fragmentTrainingTestCompletedRv = fragmentTrainingTestCompletedRv;
    this.fragmentTrainingTestCompletedTitleTv = fragmentTrainingTestCompletedTitleTv;
    this.fragmentTrainingTestCompletedToolbar = fragmentTrainingTestCompletedToolbar;
  }

  /**
   * Gives the root back typed as ConstraintLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingTestCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root stays detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingTestCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a given parent only provides layout params. The
    // explicit addView below handles attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_training_test_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingTestCompletedBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set in "id".
    int id;
    // Every failed check breaks out of this block with its id kept, landing on the error path
    // after it.
    missingId: {
      // The lookup order decides which id is reported. If both the title and the toolbar are
      // absent, the message names fragmentTrainingTestCompletedTitleTv, because the title is
      // checked first.
      id = R.id.fragmentTrainingTestCompletedAppBarLayout;
      // The generic lookup is cast on assignment, so a view with this id but another class throws
      // a ClassCastException here.
      AppBarLayout fragmentTrainingTestCompletedAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestCompletedAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTestCompletedRv;
      RecyclerView fragmentTrainingTestCompletedRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestCompletedRv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTestCompletedTitleTv;
      MaterialTextView fragmentTrainingTestCompletedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestCompletedTitleTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTestCompletedToolbar;
      MaterialToolbar fragmentTrainingTestCompletedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTestCompletedToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned views.
      return new FragmentTrainingTestCompletedBinding((ConstraintLayout) rootView,
          fragmentTrainingTestCompletedAppBarLayout, fragmentTrainingTestCompletedRv,
          fragmentTrainingTestCompletedTitleTv, fragmentTrainingTestCompletedToolbar);
    }
    // Resolves the remembered id to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
