/*
 * Binds an inflated started-goal item with a single required goal text view, exposed as a public
 * field. inflate and bind share one path: bind checks the text view exists under the root and
 * throws naming its ID when it does not. It then builds the binding with the root cast to
 * ConstraintLayout.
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
import com.google.android.material.textview.MaterialTextView;

public final class LayoutTrainingPlanSetSeasonStartedGoalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedGoalTv;

  private LayoutTrainingPlanSetSeasonStartedGoalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutTrainingPlanStartedGoalTv) {
    this.rootView = rootView;
    this.layoutTrainingPlanStartedGoalTv = layoutTrainingPlanStartedGoalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanSetSeasonStartedGoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters. Adding the view is done here,
   * so attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static LayoutTrainingPlanSetSeasonStartedGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_training_plan_set_season_started_goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanSetSeasonStartedGoalItemBinding bind(@NonNull View rootView) {
    int id;
    // The exception after this block is reached only through the break below.
    missingId: {
      id = R.id.layoutTrainingPlanStartedGoalTv;
      MaterialTextView layoutTrainingPlanStartedGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedGoalTv == null) {
        break missingId;
      }

      return new LayoutTrainingPlanSetSeasonStartedGoalItemBinding((ConstraintLayout) rootView, layoutTrainingPlanStartedGoalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
