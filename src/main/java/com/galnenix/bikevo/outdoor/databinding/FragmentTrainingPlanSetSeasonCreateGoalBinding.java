/*
 * Wraps a ConstraintLayout-rooted layout that shows a list with cancel and save buttons, a Flow
 * helper and a progress indicator. inflate creates the view tree, and bind then resolves each
 * child by id in declaration order. The progress child is wrapped in its own binding before the
 * outer object is built. If any view cannot be found, the first missing one is named in a
 * NullPointerException and no binding is returned.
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

public final class FragmentTrainingPlanSetSeasonCreateGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentTrainingPlanCreateGoalCancelBtn;

  /**
   * A ConstraintLayout Flow helper; it is stored like any other view and must be present in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Flow fragmentTrainingPlanCreateGoalFooterFlow;

  @NonNull
  public final RecyclerView fragmentTrainingPlanCreateGoalRv;

  @NonNull
  public final MaterialButton fragmentTrainingPlanCreateGoalSaveBtn;

  /**
   * Nested binding for the progress layout; its inner views are reached through this field.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  private FragmentTrainingPlanSetSeasonCreateGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentTrainingPlanCreateGoalCancelBtn,
      @NonNull Flow fragmentTrainingPlanCreateGoalFooterFlow,
      @NonNull RecyclerView fragmentTrainingPlanCreateGoalRv,
      @NonNull MaterialButton fragmentTrainingPlanCreateGoalSaveBtn,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.fragmentTrainingPlanCreateGoalCancelBtn = fragmentTrainingPlanCreateGoalCancelBtn;
    this.fragmentTrainingPlanCreateGoalFooterFlow = fragmentTrainingPlanCreateGoalFooterFlow;
    this.fragmentTrainingPlanCreateGoalRv = fragmentTrainingPlanCreateGoalRv;
    this.fragmentTrainingPlanCreateGoalSaveBtn = fragmentTrainingPlanCreateGoalSaveBtn;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanSetSeasonCreateGoalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanSetSeasonCreateGoalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params; attaching happens below, when requested.
    View root = inflater.inflate(R.layout.fragment_training_plan_set_season_create_goal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanSetSeasonCreateGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block; only the return inside it produces a binding.
    missingId: {
      id = R.id.fragmentTrainingPlanCreateGoalCancelBtn;
      MaterialButton fragmentTrainingPlanCreateGoalCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanCreateGoalCancelBtn == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanCreateGoalFooterFlow;
      Flow fragmentTrainingPlanCreateGoalFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanCreateGoalFooterFlow == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanCreateGoalRv;
      RecyclerView fragmentTrainingPlanCreateGoalRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanCreateGoalRv == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanCreateGoalSaveBtn;
      MaterialButton fragmentTrainingPlanCreateGoalSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanCreateGoalSaveBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      // Kept as a plain View because it is passed on to the nested binding rather than stored.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception for children of the progress
      // layout.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      // Arguments follow the constructor's parameter order; the cast needs a ConstraintLayout
      // root.
      return new FragmentTrainingPlanSetSeasonCreateGoalBinding((ConstraintLayout) rootView,
          fragmentTrainingPlanCreateGoalCancelBtn, fragmentTrainingPlanCreateGoalFooterFlow,
          fragmentTrainingPlanCreateGoalRv, fragmentTrainingPlanCreateGoalSaveBtn, binding_progress);
    }
    // id names the first lookup that returned null. For example, with both the save button and
    // progress missing, the save button is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
