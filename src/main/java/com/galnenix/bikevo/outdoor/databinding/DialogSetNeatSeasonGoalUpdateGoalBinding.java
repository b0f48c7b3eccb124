/*
 * Binds the update-goal dialog layout (a RecyclerView, a Flow helper and cancel and save buttons
 * under a ConstraintLayout root) to final typed fields. Both inflate overloads inflate
 * dialog_set_neat_season_goal_update_goal and hand the root to bind. bind resolves the children in
 * the order cancel button, list, save button, flow and builds the binding only when none is
 * missing.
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

public final class DialogSetNeatSeasonGoalUpdateGoalBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller must add to a container when inflate did not
   * attach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogSetSeasonGoalUpdateGoalCancelBtn;

  @NonNull
  public final RecyclerView dialogSetSeasonUpdateGoalRv;

  @NonNull
  public final MaterialButton dialogSetSeasonUpdateGoalSaveBtn;

  @NonNull
  public final Flow fragmentTrainingPlanUpdateGoalFooterFlow;

  private DialogSetNeatSeasonGoalUpdateGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogSetSeasonGoalUpdateGoalCancelBtn,
      @NonNull RecyclerView dialogSetSeasonUpdateGoalRv,
      @NonNull MaterialButton dialogSetSeasonUpdateGoalSaveBtn,
      @NonNull Flow fragmentTrainingPlanUpdateGoalFooterFlow) {
    this.rootView = rootView;
    this.dialogSetSeasonGoalUpdateGoalCancelBtn = dialogSetSeasonGoalUpdateGoalCancelBtn;
    this.dialogSetSeasonUpdateGoalRv = dialogSetSeasonUpdateGoalRv;
    this.dialogSetSeasonUpdateGoalSaveBtn = dialogSetSeasonUpdateGoalSaveBtn;
    this.fragmentTrainingPlanUpdateGoalFooterFlow = fragmentTrainingPlanUpdateGoalFooterFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNeatSeasonGoalUpdateGoalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are built for the root, and its XML
    // layout attributes wait until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNeatSeasonGoalUpdateGoalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the manual addView below does that, and it throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_set_neat_season_goal_update_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNeatSeasonGoalUpdateGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set right before each lookup and never after a break, so the throw reports the first
    // missing view. With the list present but the save button absent, the message names the save
    // button's id.
    missingId: {
      id = R.id.dialogSetSeasonGoalUpdateGoalCancelBtn;
      // Returns null, not an exception, when the id is absent or rootView is not a ViewGroup.
      MaterialButton dialogSetSeasonGoalUpdateGoalCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonGoalUpdateGoalCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogSetSeasonUpdateGoalRv;
      RecyclerView dialogSetSeasonUpdateGoalRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonUpdateGoalRv == null) {
        break missingId;
      }

      id = R.id.dialogSetSeasonUpdateGoalSaveBtn;
      MaterialButton dialogSetSeasonUpdateGoalSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonUpdateGoalSaveBtn == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanUpdateGoalFooterFlow;
      Flow fragmentTrainingPlanUpdateGoalFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanUpdateGoalFooterFlow == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, which is what lets each field be declared
      // @NonNull.
      return new DialogSetNeatSeasonGoalUpdateGoalBinding((ConstraintLayout) rootView,
          dialogSetSeasonGoalUpdateGoalCancelBtn, dialogSetSeasonUpdateGoalRv,
          dialogSetSeasonUpdateGoalSaveBtn, fragmentTrainingPlanUpdateGoalFooterFlow);
    }
    // getResourceName gives the package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
