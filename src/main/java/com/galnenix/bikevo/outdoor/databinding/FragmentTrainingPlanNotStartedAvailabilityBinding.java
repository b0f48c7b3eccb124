/*
 * Binds the availability step of a training plan that has not started: cancel and save buttons
 * arranged by a Flow helper, a list, and an included progress indicator. The two inflate overloads
 * create the view tree from the layout resource and pass it to bind, while bind alone can wrap a
 * tree inflated elsewhere. bind looks up all five views before constructing the object, so a
 * binding either has every reference set or is never created. getRoot exposes the top
 * ConstraintLayout for attaching to the screen.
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

public final class FragmentTrainingPlanNotStartedAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentMSNSAvailabilityCancelBtn;

  @NonNull
  public final RecyclerView fragmentMSNSAvailabilityRv;

  @NonNull
  public final MaterialButton fragmentMSNSAvailabilitySaveBtn;

  @NonNull
  public final Flow fragmentTrainingPlanEditGolaFooterFlow;

  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  private FragmentTrainingPlanNotStartedAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentMSNSAvailabilityCancelBtn,
      @NonNull RecyclerView fragmentMSNSAvailabilityRv,
      @NonNull MaterialButton fragmentMSNSAvailabilitySaveBtn,
      @NonNull Flow fragmentTrainingPlanEditGolaFooterFlow,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.fragmentMSNSAvailabilityCancelBtn = fragmentMSNSAvailabilityCancelBtn;
    this.fragmentMSNSAvailabilityRv = fragmentMSNSAvailabilityRv;
    this.fragmentMSNSAvailabilitySaveBtn = fragmentMSNSAvailabilitySaveBtn;
    this.fragmentTrainingPlanEditGolaFooterFlow = fragmentTrainingPlanEditGolaFooterFlow;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout root itself rather than the
    // parent. When attaching is requested, addView does it afterwards, and bind still receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_training_plan_not_started_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedAvailabilityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fragmentMSNSAvailabilityCancelBtn;
      MaterialButton fragmentMSNSAvailabilityCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMSNSAvailabilityCancelBtn == null) {
        break missingId;
      }

      id = R.id.fragmentMSNSAvailabilityRv;
      RecyclerView fragmentMSNSAvailabilityRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMSNSAvailabilityRv == null) {
        break missingId;
      }

      id = R.id.fragmentMSNSAvailabilitySaveBtn;
      MaterialButton fragmentMSNSAvailabilitySaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMSNSAvailabilitySaveBtn == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingPlanEditGolaFooterFlow;
      // Flow is a ConstraintLayout helper but is still a View with its own ID, so it is looked up
      // and required just like the buttons.
      Flow fragmentTrainingPlanEditGolaFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanEditGolaFooterFlow == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress view found by ID is the root of an included layout; its own binding resolves
      // the views inside it, and that binding object is what the field stores.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      return new FragmentTrainingPlanNotStartedAvailabilityBinding((ConstraintLayout) rootView,
          fragmentMSNSAvailabilityCancelBtn, fragmentMSNSAvailabilityRv,
          fragmentMSNSAvailabilitySaveBtn, fragmentTrainingPlanEditGolaFooterFlow,
          binding_progress);
    }
    // Turns the numeric ID into its full resource name for the message; this runs only when one of
    // the lookups above failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
