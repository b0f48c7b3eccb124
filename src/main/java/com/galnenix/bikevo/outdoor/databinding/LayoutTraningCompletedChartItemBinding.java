/*
 * Wraps the training-completed chart item layout, exposing its combined chart, image and text view
 * as final fields and its ConstraintLayout root through getRoot. Both inflate overloads end in
 * bind, which finds each required child by resource id in a fixed order. It builds the binding
 * only when all three exist; otherwise it throws a NullPointerException naming the first missing
 * id.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * A view wrapper which holds the static view references.
 * */
public final class LayoutTraningCompletedChartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CombinedChart layoutTrainingCompletedSensorChart;

  @NonNull
  public final ShapeableImageView layoutTrainingCompletedSensorIv;

  @NonNull
  public final MaterialTextView layoutTrainingCompletedSensorTv;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private LayoutTraningCompletedChartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedChart layoutTrainingCompletedSensorChart,
      @NonNull ShapeableImageView layoutTrainingCompletedSensorIv,
      @NonNull MaterialTextView layoutTrainingCompletedSensorTv) {
    this.rootView = rootView;
    this.layoutTrainingCompletedSensorChart = layoutTrainingCompletedSensorChart;
    this.layoutTrainingCompletedSensorIv = layoutTrainingCompletedSensorIv;
    this.layoutTrainingCompletedSensorTv = layoutTrainingCompletedSensorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTraningCompletedChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraningCompletedChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout parameters. Attaching through
    // addView below keeps root as the item's own view, since inflating with attachment would
    // return the parent instead.
    View root = inflater.inflate(R.layout.layout_traning_completed_chart_item, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraningCompletedChartItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutTrainingCompletedSensorChart;
      CombinedChart layoutTrainingCompletedSensorChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedSensorChart == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCompletedSensorIv;
      ShapeableImageView layoutTrainingCompletedSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedSensorIv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCompletedSensorTv;
      MaterialTextView layoutTrainingCompletedSensorTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedSensorTv == null) {
        break missingId;
      }

      return new LayoutTraningCompletedChartItemBinding((ConstraintLayout) rootView,
          layoutTrainingCompletedSensorChart, layoutTrainingCompletedSensorIv,
          layoutTrainingCompletedSensorTv);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, if both
    // the chart and the text view are absent, id holds layoutTrainingCompletedSensorChart, because
    // the chart is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
