/*
 * Binds the connected-sensor info card: a MaterialCardView root holding two ConstraintLayouts,
 * three image views, four text views and two guidelines. inflate creates the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * child by id in a fixed order and returns the holder only when every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first missing id. The
 * layoutSpeedSensorConnectDialogCv field is the root itself rather than a looked-up child. Callers
 * read the views through public final fields and the card through getRoot.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSensorConnectedInfoItemBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, unlike the ConstraintLayout roots of the sibling bindings, so
   * getRoot returns that card type.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Despite the Tv suffix, this field is typed as a ConstraintLayout, and bind assigns it as one.
   */
  @NonNull
  public final ConstraintLayout layoutSensorConnectedDistanceTv;

  @NonNull
  public final ShapeableImageView layoutSensorConnectedIv;

  @NonNull
  public final MaterialTextView layoutSensorConnectedNameTv;

  @NonNull
  public final ConstraintLayout layoutSensorConnectedStateLayout;

  @NonNull
  public final MaterialTextView layoutSensorConnectedStateTv;

  /**
   * Holds the same object as rootView, because bind assigns the root cast rather than a looked-up
   * child.
   */
  @NonNull
  public final MaterialCardView layoutSpeedSensorConnectDialogCv;

  @NonNull
  public final ShapeableImageView layoutSpeedSensorConnectedBicycleIv;

  @NonNull
  public final MaterialTextView layoutSpeedSensorConnectedKmTv;

  @NonNull
  public final ShapeableImageView layoutSpeedSensorConnectedTypeIv;

  @NonNull
  public final MaterialTextView layoutSpeedSensorConnectedWheelCircumferenceTv;

  /**
   * These two fields come from the snake_case ids start_title_guideline and
   * start_title_guideline2. Renaming either id in the layout breaks the lookup in bind.
   */
  @NonNull
  public final Guideline startTitleGuideline;

  @NonNull
  public final Guideline startTitleGuideline2;

  private LayoutSensorConnectedInfoItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout layoutSensorConnectedDistanceTv,
      @NonNull ShapeableImageView layoutSensorConnectedIv,
      @NonNull MaterialTextView layoutSensorConnectedNameTv,
      @NonNull ConstraintLayout layoutSensorConnectedStateLayout,
      @NonNull MaterialTextView layoutSensorConnectedStateTv,
      @NonNull MaterialCardView layoutSpeedSensorConnectDialogCv,
      @NonNull ShapeableImageView layoutSpeedSensorConnectedBicycleIv,
      @NonNull MaterialTextView layoutSpeedSensorConnectedKmTv,
      @NonNull ShapeableImageView layoutSpeedSensorConnectedTypeIv,
      @NonNull MaterialTextView layoutSpeedSensorConnectedWheelCircumferenceTv,
      @NonNull Guideline startTitleGuideline, @NonNull Guideline startTitleGuideline2) {
    this.rootView = rootView;
    this.layoutSensorConnectedDistanceTv = layoutSensorConnectedDistanceTv;
    this.layoutSensorConnectedIv = layoutSensorConnectedIv;
    this.layoutSensorConnectedNameTv = layoutSensorConnectedNameTv;
    this.layoutSensorConnectedStateLayout = layoutSensorConnectedStateLayout;
    this.layoutSensorConnectedStateTv = layoutSensorConnectedStateTv;
    this.layoutSpeedSensorConnectDialogCv = layoutSpeedSensorConnectDialogCv;
    this.layoutSpeedSensorConnectedBicycleIv = layoutSpeedSensorConnectedBicycleIv;
    this.layoutSpeedSensorConnectedKmTv = layoutSpeedSensorConnectedKmTv;
    this.layoutSpeedSensorConnectedTypeIv = layoutSpeedSensorConnectedTypeIv;
    this.layoutSpeedSensorConnectedWheelCircumferenceTv = layoutSpeedSensorConnectedWheelCircumferenceTv;
    this.startTitleGuideline = startTitleGuideline;
    this.startTitleGuideline2 = startTitleGuideline2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSensorConnectedInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSensorConnectedInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, never for attaching. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_sensor_connected_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSensorConnectedInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eleven lookups run in declaration order. The first null breaks out of the block with id
    // naming that view. For example, if only the wheel-circumference text is missing, the first
    // eight checks pass and the message names layoutSpeedSensorConnectedWheelCircumferenceTv.
    missingId: {
      id = R.id.layoutSensorConnectedDistanceTv;
      ConstraintLayout layoutSensorConnectedDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorConnectedDistanceTv == null) {
        break missingId;
      }

      id = R.id.layoutSensorConnectedIv;
      ShapeableImageView layoutSensorConnectedIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorConnectedIv == null) {
        break missingId;
      }

      id = R.id.layoutSensorConnectedNameTv;
      MaterialTextView layoutSensorConnectedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorConnectedNameTv == null) {
        break missingId;
      }

      id = R.id.layoutSensorConnectedStateLayout;
      ConstraintLayout layoutSensorConnectedStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorConnectedStateLayout == null) {
        break missingId;
      }

      id = R.id.layoutSensorConnectedStateTv;
      MaterialTextView layoutSensorConnectedStateTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorConnectedStateTv == null) {
        break missingId;
      }

      // No lookup is made here; the root itself is used, and it must be a MaterialCardView, or
      // ClassCastException is thrown. id still holds layoutSensorConnectedStateTv's id, which has
      // already been found, so the next failure to report will be the bicycle image.
      MaterialCardView layoutSpeedSensorConnectDialogCv = (MaterialCardView) rootView;

      id = R.id.layoutSpeedSensorConnectedBicycleIv;
      ShapeableImageView layoutSpeedSensorConnectedBicycleIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectedBicycleIv == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectedKmTv;
      MaterialTextView layoutSpeedSensorConnectedKmTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectedKmTv == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectedTypeIv;
      ShapeableImageView layoutSpeedSensorConnectedTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectedTypeIv == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectedWheelCircumferenceTv;
      MaterialTextView layoutSpeedSensorConnectedWheelCircumferenceTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectedWheelCircumferenceTv == null) {
        break missingId;
      }

      // The guideline ids use snake_case while the fields use camelCase. The exception message
      // shows the snake_case resource name.
      id = R.id.start_title_guideline;
      Guideline startTitleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startTitleGuideline == null) {
        break missingId;
      }

      id = R.id.start_title_guideline2;
      Guideline startTitleGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (startTitleGuideline2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutSpeedSensorConnectDialogCv,
      // so the two references always point to the same card.
      return new LayoutSensorConnectedInfoItemBinding((MaterialCardView) rootView,
          layoutSensorConnectedDistanceTv, layoutSensorConnectedIv, layoutSensorConnectedNameTv,
          layoutSensorConnectedStateLayout, layoutSensorConnectedStateTv, layoutSpeedSensorConnectDialogCv,
          layoutSpeedSensorConnectedBicycleIv, layoutSpeedSensorConnectedKmTv,
          layoutSpeedSensorConnectedTypeIv, layoutSpeedSensorConnectedWheelCircumferenceTv,
          startTitleGuideline, startTitleGuideline2);
    }
    // Reached only through a break, so id is always the id of a lookup that returned null, never
    // the root card's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
