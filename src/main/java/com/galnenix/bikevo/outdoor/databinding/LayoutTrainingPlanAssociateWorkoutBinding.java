/*
 * Wraps a layout whose binding exposes only its root ConstraintLayout. No child views are looked
 * up, so bind just rejects a null root and casts it.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingPlanAssociateWorkoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutTrainingPlanAssociateWorkoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanAssociateWorkoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingPlanAssociateWorkoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_training_plan_associate_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanAssociateWorkoutBinding bind(@NonNull View rootView) {
    // Takes the place of the per-id checks in the other bindings; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
    return new LayoutTrainingPlanAssociateWorkoutBinding((ConstraintLayout) rootView);
  }
}
