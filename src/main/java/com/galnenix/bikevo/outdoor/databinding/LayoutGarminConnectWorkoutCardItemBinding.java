/*
 * Binds the layout_garmin_connect_workout_card_item layout: a RecyclerView and two text views
 * under a ConstraintLayout root. inflate creates the tree and hands it to bind, which resolves the
 * three views in order and throws on the first missing one, so a returned binding holds all three.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutGarminConnectWorkoutCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is bound here; the caller still has to give the RecyclerView a layout manager
   * and an adapter before it shows any items.
   */
  @NonNull
  public final RecyclerView garminConnectSensorsDetailGrid;

  @NonNull
  public final MaterialTextView garminConnectWorkoutDetailDate;

  @NonNull
  public final MaterialTextView garminConnectWorkoutDetailId;

  private LayoutGarminConnectWorkoutCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView garminConnectSensorsDetailGrid,
      @NonNull MaterialTextView garminConnectWorkoutDetailDate,
      @NonNull MaterialTextView garminConnectWorkoutDetailId) {
    this.rootView = rootView;
    this.garminConnectSensorsDetailGrid = garminConnectSensorsDetailGrid;
    this.garminConnectWorkoutDetailDate = garminConnectWorkoutDetailDate;
    this.garminConnectWorkoutDetailId = garminConnectWorkoutDetailId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectWorkoutCardItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout params are not taken from a container;
    // the three-argument overload supplies them when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectWorkoutCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_garmin_connect_workout_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectWorkoutCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the grid is found but the date text is not, the block exits with id equal to
    // R.id.garminConnectWorkoutDetailDate, and the id text is never searched.
    missingId: {
      id = R.id.garminConnectSensorsDetailGrid;
      RecyclerView garminConnectSensorsDetailGrid = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectSensorsDetailGrid == null) {
        break missingId;
      }

      id = R.id.garminConnectWorkoutDetailDate;
      MaterialTextView garminConnectWorkoutDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectWorkoutDetailDate == null) {
        break missingId;
      }

      id = R.id.garminConnectWorkoutDetailId;
      MaterialTextView garminConnectWorkoutDetailId = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectWorkoutDetailId == null) {
        break missingId;
      }

      return new LayoutGarminConnectWorkoutCardItemBinding((ConstraintLayout) rootView,
          garminConnectSensorsDetailGrid, garminConnectWorkoutDetailDate,
          garminConnectWorkoutDetailId);
    }
    // For the case above, the message ends with id/garminConnectWorkoutDetailDate, the view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
