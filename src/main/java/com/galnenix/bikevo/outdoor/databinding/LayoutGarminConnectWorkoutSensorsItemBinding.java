/*
 * Exposes the two views of a small row, an AppCompatImageView icon and a MaterialTextView value,
 * under a ConstraintLayout root. The inflate overloads create the layout and delegate to bind.
 * bind resolves each child by id and builds the instance only if both are present; otherwise it
 * throws, naming the first id that was not found. Calling code sets the icon and text through the
 * public final fields.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutGarminConnectWorkoutSensorsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view, so this layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView garminConnectWorkoutSensorIc;

  @NonNull
  public final MaterialTextView garminConnectWorkoutSensorValue;

  private LayoutGarminConnectWorkoutSensorsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView garminConnectWorkoutSensorIc,
      @NonNull MaterialTextView garminConnectWorkoutSensorValue) {
    this.rootView = rootView;
    this.garminConnectWorkoutSensorIc = garminConnectWorkoutSensorIc;
    this.garminConnectWorkoutSensorValue = garminConnectWorkoutSensorValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectWorkoutSensorsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a standalone row with no parent and no attaching; the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectWorkoutSensorsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this row's root, which bind needs;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_garmin_connect_workout_sensors_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectWorkoutSensorsItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.garminConnectWorkoutSensorIc;
      // The search covers the descendants of rootView, not rootView itself. If the icon is found
      // and the value text is absent, id is left at the value's id when the block breaks.
      AppCompatImageView garminConnectWorkoutSensorIc = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectWorkoutSensorIc == null) {
        break missingId;
      }

      id = R.id.garminConnectWorkoutSensorValue;
      MaterialTextView garminConnectWorkoutSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectWorkoutSensorValue == null) {
        break missingId;
      }

      return new LayoutGarminConnectWorkoutSensorsItemBinding((ConstraintLayout) rootView,
          garminConnectWorkoutSensorIc, garminConnectWorkoutSensorValue);
    }
    // This point is reached only through a break, and id then holds the id that failed. That id
    // becomes the readable resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
