/*
 * Binds layout_connect_sensors_item, a MaterialCardView root holding a button, two
 * ConstraintLayouts, an image, a title, a plain View and an included sub-layout. bind looks up the
 * six direct children and the include by id in a fixed order. It then wraps the include's view in
 * a LayoutSensorConnectedInfoItemBinding before building this binding, so callers reach that
 * sub-layout through a nested binding rather than a View. inflate produces the detached card,
 * optionally adds it to the parent, and routes it through bind.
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

public final class LayoutConnectSensorsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton connectSensorsBtn;

  /**
   * The device and empty layouts are bound as two separate ConstraintLayouts; nothing here sets
   * their visibility, so switching between them is up to callers.
   */
  @NonNull
  public final ConstraintLayout connectSensorsDeviceLayout;

  @NonNull
  public final ConstraintLayout connectSensorsEmptyLayout;

  @NonNull
  public final ShapeableImageView connectSensorsIv;

  @NonNull
  public final MaterialTextView connectSensorsTitleTv;

  /**
   * Exposed only as View, so callers get generic View methods on it without a cast.
   */
  @NonNull
  public final View connectSensorsVeilView;

  /**
   * Holds a nested binding, not a View; the included layout's views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutSensorConnectedInfoItemBinding layoutSpeedSensorConnectSensorInfoLayout;

  private LayoutConnectSensorsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton connectSensorsBtn,
      @NonNull ConstraintLayout connectSensorsDeviceLayout,
      @NonNull ConstraintLayout connectSensorsEmptyLayout,
      @NonNull ShapeableImageView connectSensorsIv, @NonNull MaterialTextView connectSensorsTitleTv,
      @NonNull View connectSensorsVeilView,
      @NonNull LayoutSensorConnectedInfoItemBinding layoutSpeedSensorConnectSensorInfoLayout) {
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
  public static LayoutConnectSensorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectSensorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the card itself, which bind needs for its
    // MaterialCardView cast.
    View root = inflater.inflate(R.layout.layout_connect_sensors_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectSensorsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Seven lookups run in this order. For example, if connectSensorsVeilView is absent, id
      // holds R.id.connectSensorsVeilView at the break, and the include is never searched.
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

      // The include is first found as a plain View, so this null check can report the include's
      // own id before the nested bind sees it.
      id = R.id.layoutSpeedSensorConnectSensorInfoLayout;
      View layoutSpeedSensorConnectSensorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedSensorConnectSensorInfoLayout == null) {
        break missingId;
      }
      // Checks inside the included layout are left to LayoutSensorConnectedInfoItemBinding.bind;
      // this block only guarantees that the include's view itself exists.
      LayoutSensorConnectedInfoItemBinding binding_layoutSpeedSensorConnectSensorInfoLayout = LayoutSensorConnectedInfoItemBinding.bind(layoutSpeedSensorConnectSensorInfoLayout);

      // The root cast requires a MaterialCardView at the top of the layout; any other root type
      // throws ClassCastException.
      return new LayoutConnectSensorsItemBinding((MaterialCardView) rootView, connectSensorsBtn,
          connectSensorsDeviceLayout, connectSensorsEmptyLayout, connectSensorsIv,
          connectSensorsTitleTv, connectSensorsVeilView,
          binding_layoutSpeedSensorConnectSensorInfoLayout);
    }
    // Reached only through a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
