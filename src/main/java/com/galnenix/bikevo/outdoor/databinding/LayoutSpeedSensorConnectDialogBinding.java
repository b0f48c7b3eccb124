/*
 * Binds the speed-sensor connect dialog, whose root is a MaterialCardView holding fourteen
 * required child views. Inside it are two more card views and a title. There is a
 * wheel-circumference edit text, its input layout and a text view. There are two buttons, three
 * image views, and text views for a connected sensor's distance, name and wheel circumference. The
 * inflate overloads build R.layout.layout_speed_sensor_connect_dialog and pass it to bind. bind
 * resolves each child by id and alone builds the binding, so all public fields are non-null.
 * Callers read and fill the dialog only through these fields and getRoot.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSpeedSensorConnectDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A card view apart from the root; bind finds it by id below rootView.
   */
  @NonNull
  public final MaterialCardView card1;

  /**
   * A second inner card, also looked up beneath the root rather than being the root itself.
   */
  @NonNull
  public final MaterialCardView layoutSpeedSensorConnectDialogCv;

  @NonNull
  public final MaterialTextView layoutSpeedSensorConnectDialogTitleTv;

  /**
   * The entry view for wheel circumference; the TextInputLayout and text view that follow are
   * bound separately.
   */
  @NonNull
  public final TextInputEditText layoutSpeedSensorConnectDialogWheelCircumferenceEt;

  @NonNull
  public final TextInputLayout layoutSpeedSensorConnectDialogWheelCircumferenceTil;

  @NonNull
  public final MaterialTextView layoutSpeedSensorConnectDialogWheelCircumferenceTv;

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

  /**
   * Takes the root and then the fourteen children, in the order bind looks them up.
   */
  private LayoutSpeedSensorConnectDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView layoutSpeedSensorConnectDialogCv,
      @NonNull MaterialTextView layoutSpeedSensorConnectDialogTitleTv,
      @NonNull TextInputEditText layoutSpeedSensorConnectDialogWheelCircumferenceEt,
      @NonNull TextInputLayout layoutSpeedSensorConnectDialogWheelCircumferenceTil,
      @NonNull MaterialTextView layoutSpeedSensorConnectDialogWheelCircumferenceTv,
      @NonNull MaterialButton layoutSpeedSensorConnectOtherSensorBtn,
      @NonNull ShapeableImageView layoutSpeedSensorConnectedBicycleIv,
      @NonNull MaterialButton layoutSpeedSensorConnectedBtn,
      @NonNull ShapeableImageView layoutSpeedSensorConnectedIv,
      @NonNull MaterialTextView layoutSpeedSensorConnectedKmTv,
      @NonNull MaterialTextView layoutSpeedSensorConnectedNameTv,
      @NonNull ShapeableImageView layoutSpeedSensorConnectedTypeIv,
      @NonNull MaterialTextView layoutSpeedSensorConnectedWheelCircumferenceTv) {
    this.rootView = rootView;
    this.card1 = card1;
    this.layoutSpeedSensorConnectDialogCv = layoutSpeedSensorConnectDialogCv;
    this.layoutSpeedSensorConnectDialogTitleTv = layoutSpeedSensorConnectDialogTitleTv;
    this.layoutSpeedSensorConnectDialogWheelCircumferenceEt = layoutSpeedSensorConnectDialogWheelCircumferenceEt;
    this.layoutSpeedSensorConnectDialogWheelCircumferenceTil = layoutSpeedSensorConnectDialogWheelCircumferenceTil;
    this.layoutSpeedSensorConnectDialogWheelCircumferenceTv = layoutSpeedSensorConnectDialogWheelCircumferenceTv;
    this.layoutSpeedSensorConnectOtherSensorBtn = layoutSpeedSensorConnectOtherSensorBtn;
    this.layoutSpeedSensorConnectedBicycleIv = layoutSpeedSensorConnectedBicycleIv;
    this.layoutSpeedSensorConnectedBtn = layoutSpeedSensorConnectedBtn;
    this.layoutSpeedSensorConnectedIv = layoutSpeedSensorConnectedIv;
    this.layoutSpeedSensorConnectedKmTv = layoutSpeedSensorConnectedKmTv;
    this.layoutSpeedSensorConnectedNameTv = layoutSpeedSensorConnectedNameTv;
    this.layoutSpeedSensorConnectedTypeIv = layoutSpeedSensorConnectedTypeIv;
    this.layoutSpeedSensorConnectedWheelCircumferenceTv = layoutSpeedSensorConnectedWheelCircumferenceTv;
  }

  /**
   * Narrows the return type to MaterialCardView, so callers can use card features on the root
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedSensorConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the dialog view is returned unattached, which is the usual case when another
    // object hosts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedSensorConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so root is always the card. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_speed_sensor_connect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedSensorConnectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in the order of the fields, and id keeps the one in progress.
    // Example: if the layout lacks only the "other sensor" button, the first six lookups succeed,
    // the seventh breaks, and R.id.layoutSpeedSensorConnectOtherSensorBtn is reported. The last
    // view is reported only when all thirteen before it exist.
    missingId: {
      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectDialogCv;
      MaterialCardView layoutSpeedSensorConnectDialogCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectDialogCv == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectDialogTitleTv;
      MaterialTextView layoutSpeedSensorConnectDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectDialogTitleTv == null) {
        break missingId;
      }

      // The three wheel-circumference views are each required; having the edit text does not stand
      // in for its input layout or label.
      id = R.id.layoutSpeedSensorConnectDialogWheelCircumferenceEt;
      TextInputEditText layoutSpeedSensorConnectDialogWheelCircumferenceEt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layoutSpeedSensorConnectOtherSensorBtn;
      MaterialButton layoutSpeedSensorConnectOtherSensorBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectOtherSensorBtn == null) {
        break missingId;
      }

      // The views from here on show the connected sensor, and each must be present even when no
      // sensor is shown.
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

      // Throws ClassCastException if the layout's root is not a MaterialCardView. The many
      // same-typed arguments must match the constructor's order, or fields would point at the
      // wrong views without any error.
      return new LayoutSpeedSensorConnectDialogBinding((MaterialCardView) rootView, card1,
          layoutSpeedSensorConnectDialogCv, layoutSpeedSensorConnectDialogTitleTv,
          layoutSpeedSensorConnectDialogWheelCircumferenceEt, layoutSpeedSensorConnectDialogWheelCircumferenceTil,
          layoutSpeedSensorConnectDialogWheelCircumferenceTv, layoutSpeedSensorConnectOtherSensorBtn,
          layoutSpeedSensorConnectedBicycleIv, layoutSpeedSensorConnectedBtn,
          layoutSpeedSensorConnectedIv, layoutSpeedSensorConnectedKmTv,
          layoutSpeedSensorConnectedNameTv, layoutSpeedSensorConnectedTypeIv,
          layoutSpeedSensorConnectedWheelCircumferenceTv);
    }
    // Turns the id left by the break into its resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
