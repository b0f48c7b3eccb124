/*
 * Wraps a ConstraintLayout that contains one MPAndroidChart LineChart. The two inflate overloads
 * feed the inflated root to bind. Bind fetches the chart by id and throws a NullPointerException
 * that names the id if the chart is absent. Callers then configure the chart directly through the
 * public field.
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

import com.github.mikephil.charting.charts.LineChart;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfileEngineGraphItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart layoutProfileEngineGraphView;

  /**
   * Reachable only through bind, which guarantees that the chart argument is non-null.
   */
  private LayoutProfileEngineGraphItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart layoutProfileEngineGraphView) {
    this.rootView = rootView;
    this.layoutProfileEngineGraphView = layoutProfileEngineGraphView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEngineGraphItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEngineGraphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root correct layout params. When
    // attachToParent is true, the root is added manually afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.layout_profile_engine_graph_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEngineGraphItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On a failed lookup, id is left holding the chart's id, which the message below turns into
      // a name.
      id = R.id.layoutProfileEngineGraphView;
      LineChart layoutProfileEngineGraphView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineGraphView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and throws a ClassCastException otherwise.
      return new LayoutProfileEngineGraphItemBinding((ConstraintLayout) rootView,
          layoutProfileEngineGraphView);
    }
    // Resolves the id to its resource name so the error names the missing chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
