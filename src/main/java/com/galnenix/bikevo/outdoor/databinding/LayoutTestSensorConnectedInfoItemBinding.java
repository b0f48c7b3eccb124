/*
 * Binds the test sensor info item layout, whose MaterialCardView root holds a ConstraintLayout,
 * image views, text views, an inner card and two Guidelines. inflate creates the tree and passes
 * its root to bind, which checks each required child by id before calling the private constructor.
 * Unlike the other children, one field is filled with the root itself rather than found by lookup,
 * so that field and getRoot refer to the same object. Every field is final and assigned only in
 * the constructor.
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

public final class LayoutTestSensorConnectedInfoItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout layoutSensorConnectedDistanceTv;

  @NonNull
  public final ShapeableImageView layoutSensorConnectedIv;

  @NonNull
  public final MaterialTextView layoutSensorConnectedNameTv;

  /**
   * A card nested inside the root, found by child lookup. It is therefore a different view from
   * both rootView and layoutSpeedSensorConnectDialogCv.
   */
  @NonNull
  public final MaterialCardView layoutSensorConnectedStateLayout;

  @NonNull
  public final MaterialTextView layoutSensorConnectedStateTv;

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

  @NonNull
  public final Guideline startTitleGuideline;

  @NonNull
  public final Guideline startTitleGuideline2;

  /**
   * Private, so instances come only from bind. The root card is passed twice, once as rootView and
   * once as layoutSpeedSensorConnectDialogCv.
   */
  private LayoutTestSensorConnectedInfoItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout layoutSensorConnectedDistanceTv,
      @NonNull ShapeableImageView layoutSensorConnectedIv,
      @NonNull MaterialTextView layoutSensorConnectedNameTv,
      @NonNull MaterialCardView layoutSensorConnectedStateLayout,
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
  public static LayoutTestSensorConnectedInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestSensorConnectedInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout parameters can be built. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_test_sensor_connected_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws only once the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTestSensorConnectedInfoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it names the child
      // that was not found. The first missing child in this order is the one reported.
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
      MaterialCardView layoutSensorConnectedStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorConnectedStateLayout == null) {
        break missingId;
      }

      id = R.id.layoutSensorConnectedStateTv;
      MaterialTextView layoutSensorConnectedStateTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensorConnectedStateTv == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, because findChildViewById searches only
      // rootView's descendants and would not match the root's own id. This cast comes before the
      // constructor's cast of the same root, so a root that is not a card fails here.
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

      // The lookup uses the R entry start_title_guideline. If the id is renamed in the layout,
      // this line and the one for start_title_guideline2 must change with it.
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

      // By this point every child has been found. The root is cast again for rootView, and the
      // earlier cast is passed as layoutSpeedSensorConnectDialogCv, so both arguments are one
      // object.
      return new LayoutTestSensorConnectedInfoItemBinding((MaterialCardView) rootView,
          layoutSensorConnectedDistanceTv, layoutSensorConnectedIv, layoutSensorConnectedNameTv,
          layoutSensorConnectedStateLayout, layoutSensorConnectedStateTv,
          layoutSpeedSensorConnectDialogCv, layoutSpeedSensorConnectedBicycleIv,
          layoutSpeedSensorConnectedKmTv, layoutSpeedSensorConnectedTypeIv,
          layoutSpeedSensorConnectedWheelCircumferenceTv, startTitleGuideline, startTitleGuideline2);
    }
    // Converts the int id left by the break into its package:type/entry resource name. A
    // NullPointerException carries that name back to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
