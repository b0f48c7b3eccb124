/*
 * Binds one row of the your-plan list: a ConstraintLayout root with date, title and description
 * MaterialTextViews, a ShapeableImageView and a plain View. Callers reach it either through
 * inflate, which inflates the row resource and then calls bind, or by calling bind on a row view
 * they already hold. bind walks the five child ids in a fixed order and stops at the first absent
 * one, throwing NullPointerException with that id's resource name. Only when all five are present
 * does it call the private constructor. The root also serves as the public
 * layoutSetSeasonYourPlanConstraintLayout field.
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

public final class LayoutSetSeasonYourPlanRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSetSeasonYourPlanConstraintLayout;

  @NonNull
  public final MaterialTextView layoutSetSeasonYourPlanDataTitleDateTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonYourPlanDataTitleTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonYourPlanDescriptionTv;

  @NonNull
  public final ShapeableImageView layoutSetSeasonYourPlanIv;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View layoutSetSeasonYourPlanView;

  /**
   * Private, and bind is its only caller, so every public field is non-null once an instance
   * exists.
   */
  private LayoutSetSeasonYourPlanRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSetSeasonYourPlanConstraintLayout,
      @NonNull MaterialTextView layoutSetSeasonYourPlanDataTitleDateTv,
      @NonNull MaterialTextView layoutSetSeasonYourPlanDataTitleTv,
      @NonNull MaterialTextView layoutSetSeasonYourPlanDescriptionTv,
      @NonNull ShapeableImageView layoutSetSeasonYourPlanIv,
      @NonNull View layoutSetSeasonYourPlanView) {
    this.rootView = rootView;
    this.layoutSetSeasonYourPlanConstraintLayout = layoutSetSeasonYourPlanConstraintLayout;
    this.layoutSetSeasonYourPlanDataTitleDateTv = layoutSetSeasonYourPlanDataTitleDateTv;
    this.layoutSetSeasonYourPlanDataTitleTv = layoutSetSeasonYourPlanDataTitleTv;
    this.layoutSetSeasonYourPlanDescriptionTv = layoutSetSeasonYourPlanDescriptionTv;
    this.layoutSetSeasonYourPlanIv = layoutSetSeasonYourPlanIv;
    this.layoutSetSeasonYourPlanView = layoutSetSeasonYourPlanView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonYourPlanRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the row detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonYourPlanRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens through the
    // addView below, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_set_season_your_plan_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonYourPlanRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself holds this id, so it is cast rather than looked up and can never be
      // reported missing. A root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout layoutSetSeasonYourPlanConstraintLayout = (ConstraintLayout) rootView;

      // Lookups run in field order, and id is overwritten before each one. Suppose the date and
      // title views exist but the description does not: id still holds the description id when the
      // block is left, so that name appears in the message, and the image and plain view are never
      // checked.
      id = R.id.layoutSetSeasonYourPlanDataTitleDateTv;
      MaterialTextView layoutSetSeasonYourPlanDataTitleDateTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanDataTitleDateTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonYourPlanDataTitleTv;
      MaterialTextView layoutSetSeasonYourPlanDataTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanDataTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonYourPlanDescriptionTv;
      MaterialTextView layoutSetSeasonYourPlanDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonYourPlanIv;
      ShapeableImageView layoutSetSeasonYourPlanIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanIv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonYourPlanView;
      View layoutSetSeasonYourPlanView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanView == null) {
        break missingId;
      }

      return new LayoutSetSeasonYourPlanRowItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonYourPlanConstraintLayout, layoutSetSeasonYourPlanDataTitleDateTv,
          layoutSetSeasonYourPlanDataTitleTv, layoutSetSeasonYourPlanDescriptionTv,
          layoutSetSeasonYourPlanIv, layoutSetSeasonYourPlanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
