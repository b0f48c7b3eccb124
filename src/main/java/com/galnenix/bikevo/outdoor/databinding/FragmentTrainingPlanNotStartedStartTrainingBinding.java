/*
 * Binds the start-training step of a plan that has not started: a list, cancel and save buttons
 * placed by a Flow helper, a plain View (fragmentMSNSStartTrainingReadonlyView), and an included
 * progress indicator. Creation goes through inflate or bind, and bind resolves all six children in
 * declaration order before the private constructor runs. As a result, a binding never exists with
 * a missing reference. The fields are final and public for direct access, and getRoot returns the
 * top ConstraintLayout.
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

public final class FragmentTrainingPlanNotStartedStartTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentMSNSStartTrainingCancelBtn;

  @NonNull
  public final Flow fragmentMSNSStartTrainingFooterFlow;

  /**
   * Typed only as View, so callers get no widget-specific methods from it; any subclass the layout
   * uses under this ID is found alike.
   */
  @NonNull
  public final View fragmentMSNSStartTrainingReadonlyView;

  @NonNull
  public final RecyclerView fragmentMSNSStartTrainingRv;

  @NonNull
  public final MaterialButton fragmentMSNSStartTrainingSaveBtn;

  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  private FragmentTrainingPlanNotStartedStartTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentMSNSStartTrainingCancelBtn,
      @NonNull Flow fragmentMSNSStartTrainingFooterFlow,
      @NonNull View fragmentMSNSStartTrainingReadonlyView,
      @NonNull RecyclerView fragmentMSNSStartTrainingRv,
      @NonNull MaterialButton fragmentMSNSStartTrainingSaveBtn,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.fragmentMSNSStartTrainingCancelBtn = fragmentMSNSStartTrainingCancelBtn;
    this.fragmentMSNSStartTrainingFooterFlow = fragmentMSNSStartTrainingFooterFlow;
    this.fragmentMSNSStartTrainingReadonlyView = fragmentMSNSStartTrainingReadonlyView;
    this.fragmentMSNSStartTrainingRv = fragmentMSNSStartTrainingRv;
    this.fragmentMSNSStartTrainingSaveBtn = fragmentMSNSStartTrainingSaveBtn;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedStartTrainingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container; the returned binding's root stays unattached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedStartTrainingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that the inflater returns the layout root. When
    // attachToParent is true, the root is added to parent below, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_training_plan_not_started_start_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedStartTrainingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Example: if the save button is missing, the first four lookups succeed, id is set to the
    // save button ID, and the null check breaks out. The message then names that ID, and the
    // progress lookup never runs.
    missingId: {
      id = R.id.fragmentMSNSStartTrainingCancelBtn;
      MaterialButton fragmentMSNSStartTrainingCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMSNSStartTrainingCancelBtn == null) {
        break missingId;
      }

      id = R.id.fragmentMSNSStartTrainingFooterFlow;
      Flow fragmentMSNSStartTrainingFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMSNSStartTrainingFooterFlow == null) {
        break missingId;
      }

      id = R.id.fragmentMSNSStartTrainingReadonlyView;
      View fragmentMSNSStartTrainingReadonlyView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMSNSStartTrainingReadonlyView == null) {
        break missingId;
      }

      id = R.id.fragmentMSNSStartTrainingRv;
      RecyclerView fragmentMSNSStartTrainingRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMSNSStartTrainingRv == null) {
        break missingId;
      }

      id = R.id.fragmentMSNSStartTrainingSaveBtn;
      MaterialButton fragmentMSNSStartTrainingSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMSNSStartTrainingSaveBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included layout is bound only after the outer view is confirmed, so the check above
      // keeps the inner bind from receiving a null root.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      return new FragmentTrainingPlanNotStartedStartTrainingBinding((ConstraintLayout) rootView,
          fragmentMSNSStartTrainingCancelBtn, fragmentMSNSStartTrainingFooterFlow,
          fragmentMSNSStartTrainingReadonlyView, fragmentMSNSStartTrainingRv,
          fragmentMSNSStartTrainingSaveBtn, binding_progress);
    }
    // Reached only after a break, so id here is always the last ID assigned before the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
