/*
 * Wraps a ConstraintLayout-rooted layout with a list, cancel and save buttons, and a Flow helper
 * as final fields. inflate creates the view tree from its own layout resource and passes it to
 * bind. bind resolves the four children in sequence, with the Flow checked last, and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * id not found.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galnenix.bikevo.outdoor.R;

/**
 * The fields share id names with other bindings but are looked up in this class's own layout, so
 * they refer to separate views.
 */
public final class FragmentTrainingPlanSetSeasonRpmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentTrainingPlanEditGoalCancelBtn;

  @NonNull
  public final RecyclerView fragmentTrainingPlanEditGoalRv;

  @NonNull
  public final MaterialButton fragmentTrainingPlanEditGoalSaveBtn;

  @NonNull
  public final Flow fragmentTrainingPlanEditGolaFooterFlow;

  /**
   * Private; bind supplies arguments in this parameter order after confirming none is null.
   */
  private FragmentTrainingPlanSetSeasonRpmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentTrainingPlanEditGoalCancelBtn,
      @NonNull RecyclerView fragmentTrainingPlanEditGoalRv,
      @NonNull MaterialButton fragmentTrainingPlanEditGoalSaveBtn,
      @NonNull Flow fragmentTrainingPlanEditGolaFooterFlow) {
    this.rootView = rootView;
    this.fragmentTrainingPlanEditGoalCancelBtn = fragmentTrainingPlanEditGoalCancelBtn;
    this.fragmentTrainingPlanEditGoalRv = fragmentTrainingPlanEditGoalRv;
    this.fragmentTrainingPlanEditGoalSaveBtn = fragmentTrainingPlanEditGoalSaveBtn;
    this.fragmentTrainingPlanEditGolaFooterFlow = fragmentTrainingPlanEditGolaFooterFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanSetSeasonRpmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanSetSeasonRpmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is not attached by the inflater.
    View root = inflater.inflate(R.layout.fragment_training_plan_set_season_rpm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanSetSeasonRpmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from inside this block skips the return and leads to the exception below.
    missingId: {
      id = R.id.fragmentTrainingPlanEditGoalCancelBtn;
      MaterialButton fragmentTrainingPlanEditGoalCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanEditGoalCancelBtn == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanEditGoalRv;
      RecyclerView fragmentTrainingPlanEditGoalRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanEditGoalRv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanEditGoalSaveBtn;
      MaterialButton fragmentTrainingPlanEditGoalSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanEditGoalSaveBtn == null) {
        break missingId;
      }

      // Checked after the list and buttons, so it is reported only when those were all found.
      id = R.id.fragmentTrainingPlanEditGolaFooterFlow;
      Flow fragmentTrainingPlanEditGolaFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanEditGolaFooterFlow == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
      return new FragmentTrainingPlanSetSeasonRpmBinding((ConstraintLayout) rootView,
          fragmentTrainingPlanEditGoalCancelBtn, fragmentTrainingPlanEditGoalRv,
          fragmentTrainingPlanEditGoalSaveBtn, fragmentTrainingPlanEditGolaFooterFlow);
    }
    // The resource name of the failing id makes the message readable; for example, a missing
    // cancel button is named before anything else, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
