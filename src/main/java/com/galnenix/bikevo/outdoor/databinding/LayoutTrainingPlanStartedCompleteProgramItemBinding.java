/*
 * Inflates or binds a layout whose root is a ConstraintLayout and keeps typed references to that
 * root and its one MaterialButton. Both inflate overloads end in bind, which looks the button up
 * by id and throws if it is absent, so any instance handed out has non-null fields.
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

import com.google.android.material.button.MaterialButton;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingPlanStartedCompleteProgramItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutTrainingPlanStartedCompletedBtn;

  private LayoutTrainingPlanStartedCompleteProgramItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutTrainingPlanStartedCompletedBtn) {
    this.rootView = rootView;
    this.layoutTrainingPlanStartedCompletedBtn = layoutTrainingPlanStartedCompletedBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanStartedCompleteProgramItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingPlanStartedCompleteProgramItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit that container; attaching happens
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_training_plan_started_complete_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanStartedCompleteProgramItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still holding the button's id.
    missingId: {
      id = R.id.layoutTrainingPlanStartedCompletedBtn;
      MaterialButton layoutTrainingPlanStartedCompletedBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCompletedBtn == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutTrainingPlanStartedCompleteProgramItemBinding((ConstraintLayout) rootView,
          layoutTrainingPlanStartedCompletedBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
