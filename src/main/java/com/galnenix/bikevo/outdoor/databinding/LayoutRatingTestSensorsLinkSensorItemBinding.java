/*
 * Binds the sensor item layout: one image view and two text views under a ConstraintLayout root.
 * inflate creates the view tree from the layout resource, optionally adds it to a parent, and
 * delegates to bind. bind resolves each required child by id in a fixed order and builds the
 * holder only when all three exist; otherwise it throws, naming the first missing id. The
 * resulting object exposes the children as public final fields and the root through getRoot.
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

public final class LayoutRatingTestSensorsLinkSensorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView ratingTestConnectSensorsSensorFacoltativeTv;

  @NonNull
  public final ShapeableImageView ratingTestConnectSensorsSensorIv;

  @NonNull
  public final MaterialTextView ratingTestConnectSensorsSensorTv;

  private LayoutRatingTestSensorsLinkSensorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView ratingTestConnectSensorsSensorFacoltativeTv,
      @NonNull ShapeableImageView ratingTestConnectSensorsSensorIv,
      @NonNull MaterialTextView ratingTestConnectSensorsSensorTv) {
    this.rootView = rootView;
    this.ratingTestConnectSensorsSensorFacoltativeTv = ratingTestConnectSensorsSensorFacoltativeTv;
    this.ratingTestConnectSensorsSensorIv = ratingTestConnectSensorsSensorIv;
    this.ratingTestConnectSensorsSensorTv = ratingTestConnectSensorsSensorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkSensorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkSensorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params. Attaching is
    // handled by addView so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_rating_test_sensors_link_sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkSensorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order: the Facoltative text view, then the image, then the main
    // text view. The first null breaks out of the block, so id names the first missing view. For
    // example, if only the image is absent, the message names ratingTestConnectSensorsSensorIv.
    missingId: {
      id = R.id.ratingTestConnectSensorsSensorFacoltativeTv;
      MaterialTextView ratingTestConnectSensorsSensorFacoltativeTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestConnectSensorsSensorFacoltativeTv == null) {
        break missingId;
      }

      id = R.id.ratingTestConnectSensorsSensorIv;
      ShapeableImageView ratingTestConnectSensorsSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestConnectSensorsSensorIv == null) {
        break missingId;
      }

      id = R.id.ratingTestConnectSensorsSensorTv;
      MaterialTextView ratingTestConnectSensorsSensorTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestConnectSensorsSensorTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutRatingTestSensorsLinkSensorItemBinding((ConstraintLayout) rootView,
          ratingTestConnectSensorsSensorFacoltativeTv, ratingTestConnectSensorsSensorIv,
          ratingTestConnectSensorsSensorTv);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
