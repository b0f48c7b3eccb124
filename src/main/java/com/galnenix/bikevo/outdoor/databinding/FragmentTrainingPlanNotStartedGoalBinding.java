/*
 * Binds a layout whose only required child is a list of goals, held together with its
 * ConstraintLayout root. inflate builds the tree and bind wraps it. With just one view to find,
 * bind checks it directly instead of using a labeled block.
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

import com.galnenix.bikevo.outdoor.R;

public final class FragmentTrainingPlanNotStartedGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentTrainingPlanGoalRv;

  private FragmentTrainingPlanNotStartedGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentTrainingPlanGoalRv) {
    this.rootView = rootView;
    this.fragmentTrainingPlanGoalRv = fragmentTrainingPlanGoalRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedGoalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedGoalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_training_plan_not_started_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedGoalBinding bind(@NonNull View rootView) {
    // If the list is absent, the ID is turned into its resource name for the exception message, so
    // a layout missing this view fails at bind time instead of when the list is first used.
    int id = R.id.fragmentTrainingPlanGoalRv;
    RecyclerView fragmentTrainingPlanGoalRv = ViewBindings.findChildViewById(rootView, id);
    if (fragmentTrainingPlanGoalRv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
    return new FragmentTrainingPlanNotStartedGoalBinding((ConstraintLayout) rootView,
        fragmentTrainingPlanGoalRv);
  }
}
