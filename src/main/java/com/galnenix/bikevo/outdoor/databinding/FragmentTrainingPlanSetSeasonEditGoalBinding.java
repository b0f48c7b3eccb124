/*
 * Wraps a ConstraintLayout-rooted layout holding a list, cancel and save buttons, and a Flow
 * helper as final fields. inflate creates the views and hands the root to bind. bind checks four
 * ids in sequence and only builds the object once all four are found. The first missing id is
 * reported through a NullPointerException carrying its resource name.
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
 * All four public fields are non-null once construction succeeds and never change afterward.
 */
public final class FragmentTrainingPlanSetSeasonEditGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentTrainingPlanEditGoalCancelBtn;

  @NonNull
  public final Flow fragmentTrainingPlanEditGoalFooterFlow;

  @NonNull
  public final RecyclerView fragmentTrainingPlanEditGoalRv;

  @NonNull
  public final MaterialButton fragmentTrainingPlanEditGoalSaveBtn;

  /**
   * Private, so bind, which rejects any missing view beforehand, is the only caller.
   */
  private FragmentTrainingPlanSetSeasonEditGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentTrainingPlanEditGoalCancelBtn,
      @NonNull Flow fragmentTrainingPlanEditGoalFooterFlow,
      @NonNull RecyclerView fragmentTrainingPlanEditGoalRv,
      @NonNull MaterialButton fragmentTrainingPlanEditGoalSaveBtn) {
    this.rootView = rootView;
    this.fragmentTrainingPlanEditGoalCancelBtn = fragmentTrainingPlanEditGoalCancelBtn;
    this.fragmentTrainingPlanEditGoalFooterFlow = fragmentTrainingPlanEditGoalFooterFlow;
    this.fragmentTrainingPlanEditGoalRv = fragmentTrainingPlanEditGoalRv;
    this.fragmentTrainingPlanEditGoalSaveBtn = fragmentTrainingPlanEditGoalSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanSetSeasonEditGoalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanSetSeasonEditGoalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_training_plan_set_season_edit_goal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanSetSeasonEditGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every null check breaks to the error path after this block, so a partial set of views never
    // reaches the constructor.
    missingId: {
      id = R.id.fragmentTrainingPlanEditGoalCancelBtn;
      MaterialButton fragmentTrainingPlanEditGoalCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanEditGoalCancelBtn == null) {
        break missingId;
      }

      // The declared type is enforced by a cast, so a view with this id but another class throws
      // ClassCastException.
      id = R.id.fragmentTrainingPlanEditGoalFooterFlow;
      Flow fragmentTrainingPlanEditGoalFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanEditGoalFooterFlow == null) {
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

      // Succeeds only when the layout root is a ConstraintLayout.
      return new FragmentTrainingPlanSetSeasonEditGoalBinding((ConstraintLayout) rootView,
          fragmentTrainingPlanEditGoalCancelBtn, fragmentTrainingPlanEditGoalFooterFlow,
          fragmentTrainingPlanEditGoalRv, fragmentTrainingPlanEditGoalSaveBtn);
    }
    // id still holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
