/*
 * Gives typed access to a layout holding one MaterialButton inside a ConstraintLayout root. The
 * inflate overloads produce the tree and end in bind, which finds the button by ID. bind either
 * returns a binding with a non-null button or throws a NullPointerException naming the missing ID.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout_microcycle_feedback_training_days_answeres_item: one answer button.
 */
public final class LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutMicrocycleAnswersBtn;

  private LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutMicrocycleAnswersBtn) {
    this.rootView = rootView;
    this.layoutMicrocycleAnswersBtn = layoutMicrocycleAnswersBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflated root as the result and lets a non-null parent supply
    // layout params; the explicit addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_microcycle_feedback_training_days_answeres_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the fall-through after the block can report which resource
    // was absent.
    missingId: {
      id = R.id.layoutMicrocycleAnswersBtn;
      MaterialButton layoutMicrocycleAnswersBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicrocycleAnswersBtn == null) {
        break missingId;
      }

      return new LayoutMicrocycleFeedbackTrainingDaysAnsweresItemBinding((ConstraintLayout) rootView, layoutMicrocycleAnswersBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
