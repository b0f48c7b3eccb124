/*
 * Binds a sensor item row: a LinearLayout root holding a ShapeableImageView and a
 * MaterialTextView. inflate builds the row and passes it to bind, which finds the image and then
 * the text by id. The first miss throws a NullPointerException naming it; otherwise the private
 * constructor stores all three views.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutAnalyticsPastTrainingSensorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView layoutAnalyticsPastTrainingSensorIv;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingSensorTv;

  private LayoutAnalyticsPastTrainingSensorItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView layoutAnalyticsPastTrainingSensorIv, @NonNull MaterialTextView layoutAnalyticsPastTrainingSensorTv) {
    this.rootView = rootView;
    this.layoutAnalyticsPastTrainingSensorIv = layoutAnalyticsPastTrainingSensorIv;
    this.layoutAnalyticsPastTrainingSensorTv = layoutAnalyticsPastTrainingSensorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A row inflated with a parent takes its layout params but is attached only when
    // attachToParent is true; true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_analytics_past_training_sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingSensorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Image first, text second: with both missing, only the image's id is reported.
      id = R.id.layoutAnalyticsPastTrainingSensorIv;
      ShapeableImageView layoutAnalyticsPastTrainingSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingSensorIv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingSensorTv;
      MaterialTextView layoutAnalyticsPastTrainingSensorTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingSensorTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; any other root type
      // throws ClassCastException.
      return new LayoutAnalyticsPastTrainingSensorItemBinding((LinearLayout) rootView, layoutAnalyticsPastTrainingSensorIv, layoutAnalyticsPastTrainingSensorTv);
    }
    // Reached only through break missingId, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
