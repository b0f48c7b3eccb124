/*
 * Inflates or binds a layout whose root is a ConstraintLayout and keeps typed references to that
 * root and its single MaterialTextView. Both inflate overloads end in bind, which looks up the
 * text view by id and throws if it is absent, so a returned instance always has both fields set.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingPlanStartedProgramTrainingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedProgramTrainingTitleTv;

  /**
   * Private, so instances only come from bind after the text view lookup has succeeded.
   */
  private LayoutTrainingPlanStartedProgramTrainingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutTrainingPlanStartedProgramTrainingTitleTv) {
    this.rootView = rootView;
    this.layoutTrainingPlanStartedProgramTrainingTitleTv = layoutTrainingPlanStartedProgramTrainingTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanStartedProgramTrainingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a root that is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingPlanStartedProgramTrainingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and the manual addView
    // below needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_training_plan_started_program_training_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanStartedProgramTrainingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the text view is missing, the break skips the return and control reaches the throw with
    // id still set to that view's id.
    missingId: {
      id = R.id.layoutTrainingPlanStartedProgramTrainingTitleTv;
      MaterialTextView layoutTrainingPlanStartedProgramTrainingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedProgramTrainingTitleTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new LayoutTrainingPlanStartedProgramTrainingItemBinding((ConstraintLayout) rootView,
          layoutTrainingPlanStartedProgramTrainingTitleTv);
    }
    // Converts the id to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
