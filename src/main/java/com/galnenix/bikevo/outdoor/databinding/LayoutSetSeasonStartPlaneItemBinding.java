/*
 * Wraps the set-season start layout, a ConstraintLayout root holding a MaterialButton and a
 * MaterialTextView, and gives callers typed references to both. Both inflate overloads end in
 * bind. bind looks up each child by id and builds the object through the private constructor, so
 * an instance exists only when every view was found. getRoot returns the same root view that bind
 * received.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSetSeasonStartPlaneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutSetSeasonStartDateBtn;

  @NonNull
  public final MaterialTextView layoutSetSeasonStartPlaneDateTitleTv;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after its null
   * checks; the NonNull fields therefore always hold views.
   */
  private LayoutSetSeasonStartPlaneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutSetSeasonStartDateBtn,
      @NonNull MaterialTextView layoutSetSeasonStartPlaneDateTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonStartDateBtn = layoutSetSeasonStartDateBtn;
    this.layoutSetSeasonStartPlaneDateTitleTv = layoutSetSeasonStartPlaneDateTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonStartPlaneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonStartPlaneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here.
    // The addView below does the attaching, and it requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_set_season_start_plane_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonStartPlaneItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutSetSeasonStartDateBtn;
      MaterialButton layoutSetSeasonStartDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonStartDateBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonStartPlaneDateTitleTv;
      MaterialTextView layoutSetSeasonStartPlaneDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonStartPlaneDateTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException rather than with the missing-view error.
      return new LayoutSetSeasonStartPlaneItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonStartDateBtn, layoutSetSeasonStartPlaneDateTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
