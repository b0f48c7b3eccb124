/*
 * Binds a list-item layout whose only required child is a RecyclerView for sensors, exposed as
 * connectorSensorsRv, under a LinearLayout root. inflate builds the layout and passes its root to
 * bind. bind looks up the single child and either returns a holder or throws a
 * NullPointerException that names the missing id.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutAnalyticsTrainingDetailGridValuesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located by bind; the caller has to attach an adapter and a layout manager to this nested
   * list.
   */
  @NonNull
  public final RecyclerView connectorSensorsRv;

  private LayoutAnalyticsTrainingDetailGridValuesItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView connectorSensorsRv) {
    this.rootView = rootView;
    this.connectorSensorsRv = connectorSensorsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailGridValuesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailGridValuesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; the view is added to it below only when
    // attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.layout_analytics_training_detail_grid_values_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsTrainingDetailGridValuesItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean connectorSensorsRv is absent, and id then
    // holds R.id.connectorSensorsRv for the message.
    missingId: {
      id = R.id.connectorSensorsRv;
      RecyclerView connectorSensorsRv = ViewBindings.findChildViewById(rootView, id);
      if (connectorSensorsRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new LayoutAnalyticsTrainingDetailGridValuesItemBinding((LinearLayout) rootView, connectorSensorsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
