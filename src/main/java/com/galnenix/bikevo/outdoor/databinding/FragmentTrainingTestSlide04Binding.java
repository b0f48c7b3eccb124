/*
 * Holds the title and description text views and the RecyclerView of the
 * fragment_training_test_slide_04 layout. Either inflate path ends in bind, which resolves the
 * three views by id in the order description, RecyclerView, title. bind creates the holder only
 * when each view is present. The first id not found is turned into its resource name and thrown in
 * a NullPointerException.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentTrainingTestSlide04Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fragmentTrainingTest04DescriptionTv;

  /**
   * Bound by reference only; nothing in this class assigns an adapter, so the list shows no items
   * until one is set on it.
   */
  @NonNull
  public final RecyclerView fragmentTrainingTest04Rv;

  @NonNull
  public final MaterialTextView fragmentTrainingTest04TitleTv;

  private FragmentTrainingTestSlide04Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fragmentTrainingTest04DescriptionTv,
      @NonNull RecyclerView fragmentTrainingTest04Rv,
      @NonNull MaterialTextView fragmentTrainingTest04TitleTv) {
    this.rootView = rootView;
    this.fragmentTrainingTest04DescriptionTv = fragmentTrainingTest04DescriptionTv;
    this.fragmentTrainingTest04Rv = fragmentTrainingTest04Rv;
    this.fragmentTrainingTest04TitleTv = fragmentTrainingTest04TitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingTestSlide04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingTestSlide04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps LayoutInflater from attaching, while parent still supplies layout
    // parameters; the explicit addView then runs only on request.
    View root = inflater.inflate(R.layout.fragment_training_test_slide_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingTestSlide04Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the description and the title are both absent, the thrown message names the
      // description, since its lookup runs first.
      id = R.id.fragmentTrainingTest04DescriptionTv;
      MaterialTextView fragmentTrainingTest04DescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest04DescriptionTv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest04Rv;
      RecyclerView fragmentTrainingTest04Rv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest04Rv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingTest04TitleTv;
      MaterialTextView fragmentTrainingTest04TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingTest04TitleTv == null) {
        break missingId;
      }

      // All three views are non-null here; the cast of rootView to ConstraintLayout is the only
      // remaining way this path can fail.
      return new FragmentTrainingTestSlide04Binding((ConstraintLayout) rootView,
          fragmentTrainingTest04DescriptionTv, fragmentTrainingTest04Rv,
          fragmentTrainingTest04TitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
