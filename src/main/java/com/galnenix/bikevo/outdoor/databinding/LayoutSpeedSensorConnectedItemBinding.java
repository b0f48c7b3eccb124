/*
 * Binds the connected-sensor item layout: a MaterialCardView root holding one button, three image
 * views and three text views. inflate creates the view tree and passes its root to bind. bind
 * looks up each of the seven children by id and only then calls the private constructor, so a
 * binding either holds all of them or is never made. The fields are final and public, so callers
 * read the views directly and never reassign them.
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
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * The same seven child ids also appear in the modify dialog binding, but each binding searches
 * only under its own root, so the two do not share views.
 */
public final class LayoutSpeedSensorConnectedItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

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
   * Private, so instances exist only through bind, once every child reference has been checked
   * non-null.
   */
  private LayoutSpeedSensorConnectedItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView layoutSpeedSensorConnectedBicycleIv,
      @NonNull MaterialButton layoutSpeedSensorConnectedBtn,
      @NonNull ShapeableImageView layoutSpeedSensorConnectedIv,
      @NonNull MaterialTextView layoutSpeedSensorConnectedKmTv,
      @NonNull MaterialTextView layoutSpeedSensorConnectedNameTv,
      @NonNull ShapeableImageView layoutSpeedSensorConnectedTypeIv,
      @NonNull MaterialTextView layoutSpeedSensorConnectedWheelCircumferenceTv) {
    this.rootView = rootView;
    this.layoutSpeedSensorConnectedBicycleIv = layoutSpeedSensorConnectedBicycleIv;
    this.layoutSpeedSensorConnectedBtn = layoutSpeedSensorConnectedBtn;
    this.layoutSpeedSensorConnectedIv = layoutSpeedSensorConnectedIv;
    this.layoutSpeedSensorConnectedKmTv = layoutSpeedSensorConnectedKmTv;
    this.layoutSpeedSensorConnectedNameTv = layoutSpeedSensorConnectedNameTv;
    this.layoutSpeedSensorConnectedTypeIv = layoutSpeedSensorConnectedTypeIv;
    this.layoutSpeedSensorConnectedWheelCircumferenceTv = layoutSpeedSensorConnectedWheelCircumferenceTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedSensorConnectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, which leaves the root detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedSensorConnectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that addView below is the single place the root joins parent.
    // parent is still passed so that layout parameters can be built from it.
    View root = inflater.inflate(R.layout.layout_speed_sensor_connected_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedSensorConnectedItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If several children are missing, only the
      // first checked here ends up in the message.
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

      // Casting the root requires the item layout's top element to be a MaterialCardView.
      // Otherwise ClassCastException is thrown instead of a missing-view error.
      return new LayoutSpeedSensorConnectedItemBinding((MaterialCardView) rootView,
          layoutSpeedSensorConnectedBicycleIv, layoutSpeedSensorConnectedBtn,
          layoutSpeedSensorConnectedIv, layoutSpeedSensorConnectedKmTv,
          layoutSpeedSensorConnectedNameTv, layoutSpeedSensorConnectedTypeIv,
          layoutSpeedSensorConnectedWheelCircumferenceTv);
    }
    // Turns the stored int id into its resource name for the message. The failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
