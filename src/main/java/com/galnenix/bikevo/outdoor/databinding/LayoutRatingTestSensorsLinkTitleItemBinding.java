/*
 * Binds the title item layout, which holds a subtitle and a title text view under a
 * ConstraintLayout root. inflate creates the tree from the layout resource and passes its root to
 * bind. bind looks up both children and returns a holder with them as public final fields, or
 * throws a NullPointerException that names the first missing id.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutRatingTestSensorsLinkTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView rtConnectSensorsSubtitleTv;

  @NonNull
  public final MaterialTextView rtConnectSensorsTitleTv;

  private LayoutRatingTestSensorsLinkTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView rtConnectSensorsSubtitleTv,
      @NonNull MaterialTextView rtConnectSensorsTitleTv) {
    this.rootView = rootView;
    this.rtConnectSensorsSubtitleTv = rtConnectSensorsSubtitleTv;
    this.rtConnectSensorsTitleTv = rtConnectSensorsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to create layout params. attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_rating_test_sensors_link_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkTitleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The subtitle is checked before the title, so if both are missing the subtitle id appears in
    // the message.
    missingId: {
      id = R.id.rtConnectSensorsSubtitleTv;
      MaterialTextView rtConnectSensorsSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rtConnectSensorsSubtitleTv == null) {
        break missingId;
      }

      id = R.id.rtConnectSensorsTitleTv;
      MaterialTextView rtConnectSensorsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rtConnectSensorsTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new LayoutRatingTestSensorsLinkTitleItemBinding((ConstraintLayout) rootView,
          rtConnectSensorsSubtitleTv, rtConnectSensorsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
