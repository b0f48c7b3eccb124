/*
 * Maps one inflated layout onto nineteen typed child references plus its ConstraintLayout root.
 * inflate produces the view and delegates to bind; bind resolves each child by resource ID in the
 * same order the fields are declared and constructs the binding only when every one is present.
 * The first absent ID ends the lookup and becomes the text of a NullPointerException. After
 * construction the object is read-only, so callers change the UI through the exposed views, not
 * through this class.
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

/**
 * Holds six ConstraintLayout, five ShapeableImageView, seven MaterialTextView and one plain View
 * reference, all final and all non-null once bind returns.
 */
public final class LayoutHomeTrainingDayItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, after casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutHomeTrainingDayCircleContainerCl;

  @NonNull
  public final ShapeableImageView layoutHomeTrainingDayCircleFirstQualityContainer;

  @NonNull
  public final MaterialTextView layoutHomeTrainingDayCircleItemFirstQualityTv;

  @NonNull
  public final MaterialTextView layoutHomeTrainingDayCircleItemSecondQualityTv;

  @NonNull
  public final ShapeableImageView layoutHomeTrainingDayCircleSecondQualityContainer;

  @NonNull
  public final ConstraintLayout layoutHomeTrainingDayDateCr;

  @NonNull
  public final ConstraintLayout layoutHomeTrainingDayFirstQualityCl;

  @NonNull
  public final ConstraintLayout layoutHomeTrainingDayScoreCl;

  @NonNull
  public final MaterialTextView layoutHomeTrainingDayScoreMtv;

  @NonNull
  public final ConstraintLayout layoutHomeTrainingDaySecondQualityCl;

  @NonNull
  public final ShapeableImageView layoutHomeTrainingDayTrainingArrowIv;

  @NonNull
  public final ShapeableImageView layoutHomeTrainingDayTrainingCheckIv;

  @NonNull
  public final ConstraintLayout layoutHomeTrainingDayTrainingCl;

  @NonNull
  public final MaterialTextView layoutHomeTrainingDayTrainingDayTv;

  @NonNull
  public final ShapeableImageView layoutHomeTrainingDayTrainingIv;

  @NonNull
  public final MaterialTextView layoutHomeTrainingDayTrainingTitleTv;

  @NonNull
  public final MaterialTextView layoutHomeTrainingDayTrainingTv;

  /**
   * Declared as plain View, so bind accepts any view class under this ID; the other fields require
   * their exact widget type or a subclass.
   */
  @NonNull
  public final View layoutHomeTrainingDayView;

  @NonNull
  public final MaterialTextView layoutHomeTrainingDayWeekDayTv;

  /**
   * Takes nineteen views by position; seven MaterialTextView and six ConstraintLayout arguments
   * share types, so swapping two of them still compiles but binds text or layout to the wrong
   * view. Keep the order identical to the field list and to the call in bind.
   */
  private LayoutHomeTrainingDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutHomeTrainingDayCircleContainerCl,
      @NonNull ShapeableImageView layoutHomeTrainingDayCircleFirstQualityContainer,
      @NonNull MaterialTextView layoutHomeTrainingDayCircleItemFirstQualityTv,
      @NonNull MaterialTextView layoutHomeTrainingDayCircleItemSecondQualityTv,
      @NonNull ShapeableImageView layoutHomeTrainingDayCircleSecondQualityContainer,
      @NonNull ConstraintLayout layoutHomeTrainingDayDateCr,
      @NonNull ConstraintLayout layoutHomeTrainingDayFirstQualityCl,
      @NonNull ConstraintLayout layoutHomeTrainingDayScoreCl,
      @NonNull MaterialTextView layoutHomeTrainingDayScoreMtv,
      @NonNull ConstraintLayout layoutHomeTrainingDaySecondQualityCl,
      @NonNull ShapeableImageView layoutHomeTrainingDayTrainingArrowIv,
      @NonNull ShapeableImageView layoutHomeTrainingDayTrainingCheckIv,
      @NonNull ConstraintLayout layoutHomeTrainingDayTrainingCl,
      @NonNull MaterialTextView layoutHomeTrainingDayTrainingDayTv,
      @NonNull ShapeableImageView layoutHomeTrainingDayTrainingIv,
      @NonNull MaterialTextView layoutHomeTrainingDayTrainingTitleTv,
      @NonNull MaterialTextView layoutHomeTrainingDayTrainingTv, @NonNull View layoutHomeTrainingDayView,
      @NonNull MaterialTextView layoutHomeTrainingDayWeekDayTv) {
    this.rootView = rootView;
    this.layoutHomeTrainingDayCircleContainerCl = layoutHomeTrainingDayCircleContainerCl;
    this.layoutHomeTrainingDayCircleFirstQualityContainer = layoutHomeTrainingDayCircleFirstQualityContainer;
    this.layoutHomeTrainingDayCircleItemFirstQualityTv = layoutHomeTrainingDayCircleItemFirstQualityTv;
    this.layoutHomeTrainingDayCircleItemSecondQualityTv = layoutHomeTrainingDayCircleItemSecondQualityTv;
    this.layoutHomeTrainingDayCircleSecondQualityContainer = layoutHomeTrainingDayCircleSecondQualityContainer;
    this.layoutHomeTrainingDayDateCr = layoutHomeTrainingDayDateCr;
    this.layoutHomeTrainingDayFirstQualityCl = layoutHomeTrainingDayFirstQualityCl;
    this.layoutHomeTrainingDayScoreCl = layoutHomeTrainingDayScoreCl;
    this.layoutHomeTrainingDayScoreMtv = layoutHomeTrainingDayScoreMtv;
    this.layoutHomeTrainingDaySecondQualityCl = layoutHomeTrainingDaySecondQualityCl;
    this.layoutHomeTrainingDayTrainingArrowIv = layoutHomeTrainingDayTrainingArrowIv;
    this.layoutHomeTrainingDayTrainingCheckIv = layoutHomeTrainingDayTrainingCheckIv;
    this.layoutHomeTrainingDayTrainingCl = layoutHomeTrainingDayTrainingCl;
    this.layoutHomeTrainingDayTrainingDayTv = layoutHomeTrainingDayTrainingDayTv;
    this.layoutHomeTrainingDayTrainingIv = layoutHomeTrainingDayTrainingIv;
    this.layoutHomeTrainingDayTrainingTitleTv = layoutHomeTrainingDayTrainingTitleTv;
    this.layoutHomeTrainingDayTrainingTv = layoutHomeTrainingDayTrainingTv;
    this.layoutHomeTrainingDayView = layoutHomeTrainingDayView;
    this.layoutHomeTrainingDayWeekDayTv = layoutHomeTrainingDayWeekDayTv;
  }

  /**
   * Returns the inflated root, the view callers place into the hierarchy; every child field is a
   * descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates detached with no parent; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static LayoutHomeTrainingDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass the intended container as parent even when attachToParent is false, so the inflater can
   * create layout params for the root from it.
   */
  @NonNull
  public static LayoutHomeTrainingDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent instead
    // of the inflated view, and bind needs the item's own root.
    View root = inflater.inflate(R.layout.layout_home_training_day_item, parent, false);
    // Requires a non-null parent; null combined with true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be used directly on a view inflated elsewhere, as long as it is a ConstraintLayout
   * containing all nineteen IDs; views are searched among rootView's descendants, not the root
   * itself.
   */
  @NonNull
  public static LayoutHomeTrainingDayItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in field-declaration order, and id is assigned before each search, so a break
      // always reports the ID just searched.
      id = R.id.layoutHomeTrainingDayCircleContainerCl;
      ConstraintLayout layoutHomeTrainingDayCircleContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayCircleContainerCl == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayCircleFirstQualityContainer;
      // The search result is cast to ShapeableImageView on assignment; a view of another class
      // under this ID throws ClassCastException rather than the missing-view exception.
      ShapeableImageView layoutHomeTrainingDayCircleFirstQualityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayCircleFirstQualityContainer == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayCircleItemFirstQualityTv;
      MaterialTextView layoutHomeTrainingDayCircleItemFirstQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayCircleItemFirstQualityTv == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayCircleItemSecondQualityTv;
      MaterialTextView layoutHomeTrainingDayCircleItemSecondQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayCircleItemSecondQualityTv == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayCircleSecondQualityContainer;
      ShapeableImageView layoutHomeTrainingDayCircleSecondQualityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayCircleSecondQualityContainer == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayDateCr;
      ConstraintLayout layoutHomeTrainingDayDateCr = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayDateCr == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayFirstQualityCl;
      ConstraintLayout layoutHomeTrainingDayFirstQualityCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayFirstQualityCl == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayScoreCl;
      ConstraintLayout layoutHomeTrainingDayScoreCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayScoreCl == null) {
        break missingId;
      }

      // Each lookup follows the same pattern; adding a view means adding a field, a constructor
      // parameter, a lookup here and an argument in the final call, all in matching positions.
      id = R.id.layoutHomeTrainingDayScoreMtv;
      MaterialTextView layoutHomeTrainingDayScoreMtv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayScoreMtv == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDaySecondQualityCl;
      ConstraintLayout layoutHomeTrainingDaySecondQualityCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDaySecondQualityCl == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayTrainingArrowIv;
      ShapeableImageView layoutHomeTrainingDayTrainingArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayTrainingArrowIv == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayTrainingCheckIv;
      ShapeableImageView layoutHomeTrainingDayTrainingCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayTrainingCheckIv == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayTrainingCl;
      ConstraintLayout layoutHomeTrainingDayTrainingCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayTrainingCl == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayTrainingDayTv;
      MaterialTextView layoutHomeTrainingDayTrainingDayTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayTrainingDayTv == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayTrainingIv;
      ShapeableImageView layoutHomeTrainingDayTrainingIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayTrainingIv == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayTrainingTitleTv;
      MaterialTextView layoutHomeTrainingDayTrainingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayTrainingTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingDayTrainingTv;
      MaterialTextView layoutHomeTrainingDayTrainingTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayTrainingTv == null) {
        break missingId;
      }

      // Because the target type is View, this step fails only when the ID is absent, never because
      // of the view's class.
      id = R.id.layoutHomeTrainingDayView;
      View layoutHomeTrainingDayView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayView == null) {
        break missingId;
      }

      // Last check; passing it reaches the return, so the throw after the block runs only through
      // a break.
      id = R.id.layoutHomeTrainingDayWeekDayTv;
      MaterialTextView layoutHomeTrainingDayWeekDayTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingDayWeekDayTv == null) {
        break missingId;
      }

      // Reached only with all nineteen references non-null; the cast to ConstraintLayout throws
      // ClassCastException if the layout root is any other class.
      return new LayoutHomeTrainingDayItemBinding((ConstraintLayout) rootView,
          layoutHomeTrainingDayCircleContainerCl, layoutHomeTrainingDayCircleFirstQualityContainer,
          layoutHomeTrainingDayCircleItemFirstQualityTv,
          layoutHomeTrainingDayCircleItemSecondQualityTv,
          layoutHomeTrainingDayCircleSecondQualityContainer, layoutHomeTrainingDayDateCr,
          layoutHomeTrainingDayFirstQualityCl, layoutHomeTrainingDayScoreCl,
          layoutHomeTrainingDayScoreMtv, layoutHomeTrainingDaySecondQualityCl,
          layoutHomeTrainingDayTrainingArrowIv, layoutHomeTrainingDayTrainingCheckIv,
          layoutHomeTrainingDayTrainingCl, layoutHomeTrainingDayTrainingDayTv,
          layoutHomeTrainingDayTrainingIv, layoutHomeTrainingDayTrainingTitleTv,
          layoutHomeTrainingDayTrainingTv, layoutHomeTrainingDayView,
          layoutHomeTrainingDayWeekDayTv);
    }
    // For example, if layoutHomeTrainingDayScoreMtv and layoutHomeTrainingDayWeekDayTv are both
    // absent, id still holds R.id.layoutHomeTrainingDayScoreMtv because its lookup comes ninth and
    // the break skips the rest; getResourceName turns it into package:id/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers cannot tell it apart from
    // other null errors by type alone; only the message carries the ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
