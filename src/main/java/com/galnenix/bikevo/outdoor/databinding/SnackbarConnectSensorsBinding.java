/*
 * Wraps the connect-sensors snackbar layout, whose CoordinatorLayout root is exposed both through
 * getRoot and as the toastConnectSensorsCl field, together with an image and a text view. The
 * inflate overloads create the view and delegate to bind. bind needs only the image and text
 * lookups to succeed before constructing the binding.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * A view wrapper which holds the static view references.
 * */
public final class SnackbarConnectSensorsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout toastConnectSensorsCl;

  @NonNull
  public final ShapeableImageView toastConnectSensorsIv;

  @NonNull
  public final MaterialTextView toastConnectSensorsTv;

  private SnackbarConnectSensorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout toastConnectSensorsCl,
      @NonNull ShapeableImageView toastConnectSensorsIv,
      @NonNull MaterialTextView toastConnectSensorsTv) {
    this.rootView = rootView;
    this.toastConnectSensorsCl = toastConnectSensorsCl;
    this.toastConnectSensorsIv = toastConnectSensorsIv;
    this.toastConnectSensorsTv = toastConnectSensorsTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarConnectSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarConnectSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the snackbar root; attaching, when requested,
    // is done explicitly afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.snackbar_connect_sensors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarConnectSensorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as this view, so it needs no search and no null check; a root that
      // is not a CoordinatorLayout fails here with a ClassCastException, before any lookup.
      CoordinatorLayout toastConnectSensorsCl = (CoordinatorLayout) rootView;

      id = R.id.toastConnectSensorsIv;
      ShapeableImageView toastConnectSensorsIv = ViewBindings.findChildViewById(rootView, id);
      if (toastConnectSensorsIv == null) {
        break missingId;
      }

      id = R.id.toastConnectSensorsTv;
      MaterialTextView toastConnectSensorsTv = ViewBindings.findChildViewById(rootView, id);
      if (toastConnectSensorsTv == null) {
        break missingId;
      }

      return new SnackbarConnectSensorsBinding((CoordinatorLayout) rootView, toastConnectSensorsCl,
          toastConnectSensorsIv, toastConnectSensorsTv);
    }
    // Only the image or text lookup can lead here, so id is always one of those two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
