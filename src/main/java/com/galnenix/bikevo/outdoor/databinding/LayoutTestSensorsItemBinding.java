/*
 * Wraps an inflated sensor card layout and exposes its child views as final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind. bind finds each
 * required child by id, stops at the first one that is absent and throws, and otherwise builds the
 * instance through the private constructor. One child is wrapped in a
 * LayoutTestSensorConnectedInfoItemBinding, so this binding holds a nested binding for it rather
 * than a raw view. All fields are final, so a binding keeps the same views for its whole life.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTestSensorsItemBinding implements ViewBinding {
  /**
   * Typed as a card view because bind casts the given root to MaterialCardView; a root of another
   * class fails with ClassCastException, and only after every child lookup has succeeded.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton connectSensorsBtn;

  @NonNull
  public final ConstraintLayout connectSensorsDeviceLayout;

  @NonNull
  public final ConstraintLayout connectSensorsEmptyLayout;

  @NonNull
  public final ShapeableImageView connectSensorsIv;

  @NonNull
  public final MaterialTextView connectSensorsTitleTv;

  @NonNull
  public final View connectSensorsVeilView;

  /**
   * Holds the binding for the nested connected-info layout, not the view itself; that binding's
   * own fields give access to the nested layout's children.
   */
  @NonNull
  public final LayoutTestSensorConnectedInfoItemBinding layoutSpeedSensorConnectSensorInfoLayout;

  private LayoutTestSensorsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton connectSensorsBtn,
      @NonNull ConstraintLayout connectSensorsDeviceLayout,
      @NonNull ConstraintLayout connectSensorsEmptyLayout,
      @NonNull ShapeableImageView connectSensorsIv,
      @NonNull MaterialTextView connectSensorsTitleTv, @NonNull View connectSensorsVeilView,
      @NonNull LayoutTestSensorConnectedInfoItemBinding layoutSpeedSensorConnectSensorInfoLayout) {
    this.rootView = rootView;
    this.connectSensorsBtn = connectSensorsBtn;
    this.connectSensorsDeviceLayout = connectSensorsDeviceLayout;
    this.connectSensorsEmptyLayout = connectSensorsEmptyLayout;
    this.connectSensorsIv = connectSensorsIv;
    this.connectSensorsTitleTv = connectSensorsTitleTv;
    this.connectSensorsVeilView = connectSensorsVeilView;
    this.layoutSpeedSensorConnectSensorInfoLayout = layoutSpeedSensorConnectSensorInfoLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestSensorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestSensorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it; attaching is kept false here
    // and done by the explicit addView below when requested.
    View root = inflater.inflate(R.layout.layout_test_sensors_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestSensorsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the throw below with id still holding the missing view's
    // id, while full success returns from inside the block. For example, if connectSensorsBtn is
    // found but connectSensorsDeviceLayout is not, id is R.id.connectSensorsDeviceLayout at the
    // break, so only that first missing view is named.
    missingId: {
      id = R.id.connectSensorsBtn;
      MaterialButton connectSensorsBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectSensorsBtn == null) {
        break missingId;
      }

      id = R.id.connectSensorsDeviceLayout;
      ConstraintLayout connectSensorsDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectSensorsDeviceLayout == null) {
        break missingId;
      }

      id = R.id.connectSensorsEmptyLayout;
      ConstraintLayout connectSensorsEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectSensorsEmptyLayout == null) {
        break missingId;
      }

      id = R.id.connectSensorsIv;
      ShapeableImageView connectSensorsIv = ViewBindings.findChildViewById(rootView, id);
      if (connectSensorsIv == null) {
        break missingId;
      }

      id = R.id.connectSensorsTitleTv;
      MaterialTextView connectSensorsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (connectSensorsTitleTv == null) {
        break missingId;
      }

      id = R.id.connectSensorsVeilView;
      View connectSensorsVeilView = ViewBindings.findChildViewById(rootView, id);
      if (connectSensorsVeilView == null) {
        break missingId;
      }

      id = R.id.layoutSpeedSensorConnectSensorInfoLayout;
      View layoutSpeedSensorConnectSensorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectSensorInfoLayout == null) {
        break missingId;
      }
      // Passes the found view to the nested binding's bind, so that layout's own children are
      // looked up now, after all of this layout's views were found.
      LayoutTestSensorConnectedInfoItemBinding binding_layoutSpeedSensorConnectSensorInfoLayout = LayoutTestSensorConnectedInfoItemBinding.bind(layoutSpeedSensorConnectSensorInfoLayout);

      return new LayoutTestSensorsItemBinding((MaterialCardView) rootView, connectSensorsBtn,
          connectSensorsDeviceLayout, connectSensorsEmptyLayout, connectSensorsIv,
          connectSensorsTitleTv, connectSensorsVeilView, binding_layoutSpeedSensorConnectSensorInfoLayout);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
