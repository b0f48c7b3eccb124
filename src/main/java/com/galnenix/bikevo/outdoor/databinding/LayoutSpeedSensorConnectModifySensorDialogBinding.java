/*
 * Binds the speed-sensor modify dialog layout and keeps typed references to its views. The root is
 * a MaterialCardView holding a wheel-circumference edit field with its input layout and label, a
 * nested card, several buttons, image views and text views. Callers either call inflate, which
 * builds the view tree and hands its root to bind, or pass an already inflated root straight to
 * bind. bind resolves every child by id before it calls the private constructor, so a binding is
 * never created with a view missing. Every field is final and set once, so the references stay
 * fixed for the life of the binding.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.textinputedittext.TextInputEditTextWithSuffix;

/**
 * Implements ViewBinding, so code that holds only the interface can still reach the root view
 * through getRoot.
 */
public final class LayoutSpeedSensorConnectModifySensorDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputEditTextWithSuffix layoutSpeedSensorConnectDialogWheelCircumferenceEt;

  @NonNull
  public final TextInputLayout layoutSpeedSensorConnectDialogWheelCircumferenceTil;

  @NonNull
  public final MaterialTextView layoutSpeedSensorConnectDialogWheelCircumferenceTv;

  @NonNull
  public final MaterialButton layoutSpeedSensorConnectModifySensorDialogCloseBtn;

  @NonNull
  public final MaterialCardView layoutSpeedSensorConnectModifySensorDialogCv;

  @NonNull
  public final MaterialTextView layoutSpeedSensorConnectModifySensorDialogTitleTv;

  @NonNull
  public final MaterialButton layoutSpeedSensorConnectOtherSensorBtn;

  @NonNull
  public final ShapeableImageView layoutSpeedSensorConnectedBicycleIv;

  @NonNull
  public final MaterialButton layoutSpeedSensorConnectedBtn;

  @NonNull
  public final ShapeableImageView layoutSpeedSensorConnectedIv;

  @NonNull
  public final MaterialTextView layoutSpeedSensorConnectedKmTv;

  @NonNull
  public final MaterialTextView layoutSpeedSensorConnectedNameTv;

  @NonNull
  public final ShapeableImageView layoutSpeedSensorConnectedTypeIv;

  @NonNull
  public final MaterialTextView layoutSpeedSensorConnectedWheelCircumferenceTv;

  @NonNull
  public final MaterialButton layoutSpeedSensorSaveModifyBtn;

  /**
   * Private, so the only way to get an instance is through bind, and only after all fifteen
   * children have been found non-null.
   */
  private LayoutSpeedSensorConnectModifySensorDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditTextWithSuffix layoutSpeedSensorConnectDialogWheelCircumferenceEt,
      @NonNull TextInputLayout layoutSpeedSensorConnectDialogWheelCircumferenceTil,
      @NonNull MaterialTextView layoutSpeedSensorConnectDialogWheelCircumferenceTv,
      @NonNull MaterialButton layoutSpeedSensorConnectModifySensorDialogCloseBtn,
      @NonNull MaterialCardView layoutSpeedSensorConnectModifySensorDialogCv,
      @NonNull MaterialTextView layoutSpeedSensorConnectModifySensorDialogTitleTv,
      @NonNull MaterialButton layoutSpeedSensorConnectOtherSensorBtn,
      @NonNull ShapeableImageView layoutSpeedSensorConnectedBicycleIv,
      @NonNull MaterialButton layoutSpeedSensorConnectedBtn,
      @NonNull ShapeableImageView layoutSpeedSensorConnectedIv,
      @NonNull MaterialTextView layoutSpeedSensorConnectedKmTv,
      @NonNull MaterialTextView layoutSpeedSensorConnectedNameTv,
      @NonNull ShapeableImageView layoutSpeedSensorConnectedTypeIv,
      @NonNull MaterialTextView layoutSpeedSensorConnectedWheelCircumferenceTv,
      @NonNull MaterialButton layoutSpeedSensorSaveModifyBtn) {
    this.rootView = rootView;
    this.layoutSpeedSensorConnectDialogWheelCircumferenceEt = layoutSpeedSensorConnectDialogWheelCircumferenceEt;
    this.layoutSpeedSensorConnectDialogWheelCircumferenceTil = layoutSpeedSensorConnectDialogWheelCircumferenceTil;
    this.layoutSpeedSensorConnectDialogWheelCircumferenceTv = layoutSpeedSensorConnectDialogWheelCircumferenceTv;
    this.layoutSpeedSensorConnectModifySensorDialogCloseBtn = layoutSpeedSensorConnectModifySensorDialogCloseBtn;
    this.layoutSpeedSensorConnectModifySensorDialogCv = layoutSpeedSensorConnectModifySensorDialogCv;
    this.layoutSpeedSensorConnectModifySensorDialogTitleTv = layoutSpeedSensorConnectModifySensorDialogTitleTv;
    this.layoutSpeedSensorConnectOtherSensorBtn = layoutSpeedSensorConnectOtherSensorBtn;
    this.layoutSpeedSensorConnectedBicycleIv = layoutSpeedSensorConnectedBicycleIv;
    this.layoutSpeedSensorConnectedBtn = layoutSpeedSensorConnectedBtn;
    this.layoutSpeedSensorConnectedIv = layoutSpeedSensorConnectedIv;
    this.layoutSpeedSensorConnectedKmTv = layoutSpeedSensorConnectedKmTv;
    this.layoutSpeedSensorConnectedNameTv = layoutSpeedSensorConnectedNameTv;
    this.layoutSpeedSensorConnectedTypeIv = layoutSpeedSensorConnectedTypeIv;
    this.layoutSpeedSensorConnectedWheelCircumferenceTv = layoutSpeedSensorConnectedWheelCircumferenceTv;
    this.layoutSpeedSensorSaveModifyBtn = layoutSpeedSensorSaveModifyBtn;
  }

  /**
   * Returns the same card instance on every call. This is the view callers attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root has no parent to generate
   * layout parameters from, and it stays detached.
   */
  @NonNull
  public static LayoutSpeedSensorConnectModifySensorDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedSensorConnectModifySensorDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false. Passing parent still lets
    // LayoutInflater build the root's layout parameters from it, and the attach itself is done
    // below.
    View root = inflater.inflate(R.layout.layout_speed_sensor_connect_modify_sensor_dialog, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a child is missing, the root has already been added to parent by
    // the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedSensorConnectModifySensorDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it holds the id that was not found. If both
      // the close button and the title are absent, the message names the close button because it
      // is checked first.
      id = R.id.layoutSpeedSensorConnectDialogWheelCircumferenceEt;
      TextInputEditTextWithSuffix layoutSpeedSensorConnectDialogWheelCircumferenceEt = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectDialogWheelCircumferenceEt == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectDialogWheelCircumferenceTil;
      TextInputLayout layoutSpeedSensorConnectDialogWheelCircumferenceTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectDialogWheelCircumferenceTil == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectDialogWheelCircumferenceTv;
      MaterialTextView layoutSpeedSensorConnectDialogWheelCircumferenceTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectDialogWheelCircumferenceTv == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectModifySensorDialogCloseBtn;
      MaterialButton layoutSpeedSensorConnectModifySensorDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectModifySensorDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectModifySensorDialogCv;
      MaterialCardView layoutSpeedSensorConnectModifySensorDialogCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectModifySensorDialogCv == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectModifySensorDialogTitleTv;
      MaterialTextView layoutSpeedSensorConnectModifySensorDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectModifySensorDialogTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectOtherSensorBtn;
      MaterialButton layoutSpeedSensorConnectOtherSensorBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectOtherSensorBtn == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectedBicycleIv;
      ShapeableImageView layoutSpeedSensorConnectedBicycleIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectedBicycleIv == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectedBtn;
      MaterialButton layoutSpeedSensorConnectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectedBtn == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectedIv;
      ShapeableImageView layoutSpeedSensorConnectedIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectedIv == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectedKmTv;
      MaterialTextView layoutSpeedSensorConnectedKmTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectedKmTv == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectedNameTv;
      MaterialTextView layoutSpeedSensorConnectedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectedNameTv == null) {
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

      id = R.id.layoutSpeedSensorSaveModifyBtn;
      MaterialButton layoutSpeedSensorSaveModifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorSaveModifyBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a MaterialCardView. Any other root type
      // throws ClassCastException here, even after every child has been found.
      return new LayoutSpeedSensorConnectModifySensorDialogBinding((MaterialCardView) rootView,
          layoutSpeedSensorConnectDialogWheelCircumferenceEt,
          layoutSpeedSensorConnectDialogWheelCircumferenceTil,
          layoutSpeedSensorConnectDialogWheelCircumferenceTv,
          layoutSpeedSensorConnectModifySensorDialogCloseBtn,
          layoutSpeedSensorConnectModifySensorDialogCv,
          layoutSpeedSensorConnectModifySensorDialogTitleTv,
          layoutSpeedSensorConnectOtherSensorBtn, layoutSpeedSensorConnectedBicycleIv,
          layoutSpeedSensorConnectedBtn, layoutSpeedSensorConnectedIv,
          layoutSpeedSensorConnectedKmTv, layoutSpeedSensorConnectedNameTv,
          layoutSpeedSensorConnectedTypeIv, layoutSpeedSensorConnectedWheelCircumferenceTv,
          layoutSpeedSensorSaveModifyBtn);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the error message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
