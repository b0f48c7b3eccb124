/*
 * Binds a graph item made of a sensor icon, a sensor label and a CombinedChart from the
 * MPAndroidChart library under a LinearLayout root. inflate builds the layout and passes its root
 * to bind. bind resolves the icon, the label and the chart in that order and constructs the holder
 * only when all three exist. A missing child ends in a NullPointerException that names its id. The
 * chart receives no data or configuration here.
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
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutAnalyticsTraningDetailGraphItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView layoutAnalyticsTrainingDetailSensorIv;

  @NonNull
  public final MaterialTextView layoutAnalyticsTrainingDetailSensorTv;

  /**
   * bind only finds this chart; supplying data and setting axes or styling is left to the caller.
   */
  @NonNull
  public final CombinedChart layoutAnalyticsTrainingDetailSensorGraph;

  private LayoutAnalyticsTraningDetailGraphItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView layoutAnalyticsTrainingDetailSensorIv, @NonNull MaterialTextView layoutAnalyticsTrainingDetailSensorTv, @NonNull CombinedChart layoutAnalyticsTrainingDetailSensorGraph) {
    this.rootView = rootView;
    this.layoutAnalyticsTrainingDetailSensorIv = layoutAnalyticsTrainingDetailSensorIv;
    this.layoutAnalyticsTrainingDetailSensorTv = layoutAnalyticsTrainingDetailSensorTv;
    this.layoutAnalyticsTrainingDetailSensorGraph = layoutAnalyticsTrainingDetailSensorGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsTraningDetailGraphItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsTraningDetailGraphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params during inflation; the view is attached to it below
    // only on request, and a request with a null parent throws.
    View root = inflater.inflate(R.layout.layout_analytics_traning_detail_graph_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsTraningDetailGraphItemBinding bind(@NonNull View rootView) {
    int id;
    // The chart is checked last, so a layout that lacks the chart but has the icon and the label
    // fails with id set to R.id.layoutAnalyticsTrainingDetailSensorGraph.
    missingId: {
      id = R.id.layoutAnalyticsTrainingDetailSensorIv;
      ShapeableImageView layoutAnalyticsTrainingDetailSensorIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTrainingDetailSensorIv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsTrainingDetailSensorTv;
      MaterialTextView layoutAnalyticsTrainingDetailSensorTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTrainingDetailSensorTv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsTrainingDetailSensorGraph;
      // The lookup casts the found view to CombinedChart; a view with this id but of another type
      // would fail the cast rather than return null.
      CombinedChart layoutAnalyticsTrainingDetailSensorGraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTrainingDetailSensorGraph == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutAnalyticsTraningDetailGraphItemBinding((LinearLayout) rootView, layoutAnalyticsTrainingDetailSensorIv, layoutAnalyticsTrainingDetailSensorTv, layoutAnalyticsTrainingDetailSensorGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the first missing view in the order icon, label, chart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
