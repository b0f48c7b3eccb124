/*
 * Binds the create-goal dialog layout (a RecyclerView, a Flow helper and cancel and save buttons)
 * to final fields under a ConstraintLayout root. inflate builds
 * dialog_set_net_season_goal_create_goal and sends the root through bind. bind checks every
 * required child before the private constructor runs, so a built binding never holds a null view.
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

public final class DialogSetNetSeasonGoalCreateGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogSetSeasonGoalEditGoalCancelBtn;

  @NonNull
  public final RecyclerView dialogSetSeasonGoalEditGoalRv;

  @NonNull
  public final MaterialButton dialogSetSeasonGoalEditGoalSaveBtn;

  @NonNull
  public final Flow fragmentTrainingPlanEditGolaFooterFlow;

  private DialogSetNetSeasonGoalCreateGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogSetSeasonGoalEditGoalCancelBtn,
      @NonNull RecyclerView dialogSetSeasonGoalEditGoalRv,
      @NonNull MaterialButton dialogSetSeasonGoalEditGoalSaveBtn,
      @NonNull Flow fragmentTrainingPlanEditGolaFooterFlow) {
    this.rootView = rootView;
    this.dialogSetSeasonGoalEditGoalCancelBtn = dialogSetSeasonGoalEditGoalCancelBtn;
    this.dialogSetSeasonGoalEditGoalRv = dialogSetSeasonGoalEditGoalRv;
    this.dialogSetSeasonGoalEditGoalSaveBtn = dialogSetSeasonGoalEditGoalSaveBtn;
    this.fragmentTrainingPlanEditGolaFooterFlow = fragmentTrainingPlanEditGolaFooterFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNetSeasonGoalCreateGoalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent layout parameters and stays outside any view
    // tree until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNetSeasonGoalCreateGoalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done just below, so a true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_set_net_season_goal_create_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNetSeasonGoalCreateGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cancel button, list, save button, flow. Each sets id first, so the first null
    // breaks out with id naming that view, and the later ones are never searched.
    missingId: {
      id = R.id.dialogSetSeasonGoalEditGoalCancelBtn;
      MaterialButton dialogSetSeasonGoalEditGoalCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonGoalEditGoalCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogSetSeasonGoalEditGoalRv;
      // Searches the descendants of rootView only. A non-ViewGroup rootView makes every lookup
      // null, so the cancel button is the one reported.
      RecyclerView dialogSetSeasonGoalEditGoalRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonGoalEditGoalRv == null) {
        break missingId;
      }

      id = R.id.dialogSetSeasonGoalEditGoalSaveBtn;
      MaterialButton dialogSetSeasonGoalEditGoalSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonGoalEditGoalSaveBtn == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanEditGolaFooterFlow;
      Flow fragmentTrainingPlanEditGolaFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanEditGolaFooterFlow == null) {
        break missingId;
      }

      // The cast comes after every check, so a wrong root type throws ClassCastException here, not
      // the missing-view error.
      return new DialogSetNetSeasonGoalCreateGoalBinding((ConstraintLayout) rootView,
          dialogSetSeasonGoalEditGoalCancelBtn, dialogSetSeasonGoalEditGoalRv,
          dialogSetSeasonGoalEditGoalSaveBtn, fragmentTrainingPlanEditGolaFooterFlow);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
