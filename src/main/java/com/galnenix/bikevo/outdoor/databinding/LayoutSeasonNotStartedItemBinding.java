/*
 * Binds the season-not-started item layout: two image views and two text views under a
 * ConstraintLayout root. inflate creates the view tree from the layout resource, optionally adds
 * it to a parent, and calls bind. bind finds the four children by id in order and stops at the
 * first one that is missing. The layoutHomeImageCv field is not looked up; it is the root view
 * itself. As a result, layoutHomeImageCv and getRoot return the same object, and a change made
 * through either one affects both.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSeasonNotStartedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView homeImageBtnSIV;

  @NonNull
  public final ShapeableImageView homeSeasonNotStartedArrowIV;

  @NonNull
  public final MaterialTextView homeSeasonNotStartedDescriptionTV;

  @NonNull
  public final MaterialTextView homeSeasonNotStartedTitleTV;

  @NonNull
  public final ConstraintLayout layoutHomeImageCv;

  private LayoutSeasonNotStartedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView homeImageBtnSIV,
      @NonNull ShapeableImageView homeSeasonNotStartedArrowIV,
      @NonNull MaterialTextView homeSeasonNotStartedDescriptionTV,
      @NonNull MaterialTextView homeSeasonNotStartedTitleTV,
      @NonNull ConstraintLayout layoutHomeImageCv) {
    this.rootView = rootView;
    this.homeImageBtnSIV = homeImageBtnSIV;
    this.homeSeasonNotStartedArrowIV = homeSeasonNotStartedArrowIV;
    this.homeSeasonNotStartedDescriptionTV = homeSeasonNotStartedDescriptionTV;
    this.homeSeasonNotStartedTitleTV = homeSeasonNotStartedTitleTV;
    this.layoutHomeImageCv = layoutHomeImageCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeasonNotStartedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeasonNotStartedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always receives the layout root rather than the
    // parent. addView below attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_season_not_started_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeasonNotStartedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order image button, arrow, description, title. For example, if the arrow
    // and title are both missing, id holds the arrow's id when the block is left, so the message
    // names homeSeasonNotStartedArrowIV.
    missingId: {
      id = R.id.homeImageBtnSIV;
      ShapeableImageView homeImageBtnSIV = ViewBindings.findChildViewById(rootView, id);
      if (homeImageBtnSIV == null) {
        break missingId;
      }

      id = R.id.homeSeasonNotStartedArrowIV;
      ShapeableImageView homeSeasonNotStartedArrowIV = ViewBindings.findChildViewById(rootView, id);
      if (homeSeasonNotStartedArrowIV == null) {
        break missingId;
      }

      id = R.id.homeSeasonNotStartedDescriptionTV;
      MaterialTextView homeSeasonNotStartedDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (homeSeasonNotStartedDescriptionTV == null) {
        break missingId;
      }

      id = R.id.homeSeasonNotStartedTitleTV;
      MaterialTextView homeSeasonNotStartedTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (homeSeasonNotStartedTitleTV == null) {
        break missingId;
      }

      // This field takes the root directly without a lookup or null check. id is not reassigned
      // here, so it can never be the one reported as missing.
      ConstraintLayout layoutHomeImageCv = (ConstraintLayout) rootView;

      // Both this cast and the one above require a ConstraintLayout root, or ClassCastException is
      // thrown.
      return new LayoutSeasonNotStartedItemBinding((ConstraintLayout) rootView, homeImageBtnSIV,
          homeSeasonNotStartedArrowIV, homeSeasonNotStartedDescriptionTV,
          homeSeasonNotStartedTitleTV, layoutHomeImageCv);
    }
    // id names the first view that failed its lookup; getResourceName expands it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
