/*
 * Binds layout_connect_sensor_select_sensor_item, whose root is a MaterialCardView rather than a
 * ConstraintLayout, to typed fields for a container, two images and two texts. inflate builds the
 * card detached, optionally adds it to a parent, and hands it to bind. bind resolves five children
 * in order and only then constructs the binding; otherwise it throws with the first missing id's
 * resource name.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutConnectSensorSelectSensorItemBinding implements ViewBinding {
  /**
   * The card type carries through to getRoot, so callers get a MaterialCardView without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * An inner ConstraintLayout found beneath the card, a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout selectSensorContainerLayout;

  /**
   * Both image views have the ShapeableImageView type and are told apart only by id,
   * selectSensorIv and selectSensorModeIv.
   */
  @NonNull
  public final ShapeableImageView selectSensorIv;

  @NonNull
  public final ShapeableImageView selectSensorModeIv;

  @NonNull
  public final MaterialTextView selectSensorNameTv;

  @NonNull
  public final MaterialTextView selectSensorValueTv;

  private LayoutConnectSensorSelectSensorItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout selectSensorContainerLayout,
      @NonNull ShapeableImageView selectSensorIv,
      @NonNull ShapeableImageView selectSensorModeIv,
      @NonNull MaterialTextView selectSensorNameTv,
      @NonNull MaterialTextView selectSensorValueTv) {
    this.rootView = rootView;
    this.selectSensorContainerLayout = selectSensorContainerLayout;
    this.selectSensorIv = selectSensorIv;
    this.selectSensorModeIv = selectSensorModeIv;
    this.selectSensorNameTv = selectSensorNameTv;
    this.selectSensorValueTv = selectSensorValueTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectSensorSelectSensorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached card with no container layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectSensorSelectSensorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater pick matching layout params; attachment, if requested, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_connect_sensor_select_sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectSensorSelectSensorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Five lookups run in declaration order. For instance, a card lacking selectSensorNameTv
      // fails on the fourth, with id holding R.id.selectSensorNameTv, and selectSensorValueTv is
      // never searched.
      id = R.id.selectSensorContainerLayout;
      ConstraintLayout selectSensorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectSensorContainerLayout == null) {
        break missingId;
      }

      id = R.id.selectSensorIv;
      ShapeableImageView selectSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (selectSensorIv == null) {
        break missingId;
      }

      id = R.id.selectSensorModeIv;
      ShapeableImageView selectSensorModeIv = ViewBindings.findChildViewById(rootView, id);
      if (selectSensorModeIv == null) {
        break missingId;
      }

      id = R.id.selectSensorNameTv;
      MaterialTextView selectSensorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (selectSensorNameTv == null) {
        break missingId;
      }

      id = R.id.selectSensorValueTv;
      MaterialTextView selectSensorValueTv = ViewBindings.findChildViewById(rootView, id);
      if (selectSensorValueTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MaterialCardView; a ConstraintLayout
      // root like the ones in the menu and sheet layouts would throw here.
      return new LayoutConnectSensorSelectSensorItemBinding((MaterialCardView) rootView,
          selectSensorContainerLayout, selectSensorIv, selectSensorModeIv, selectSensorNameTv,
          selectSensorValueTv);
    }
    // The name is resolved from the id left by the failed step and placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
