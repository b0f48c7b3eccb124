/*
 * Binds a dialog layout rooted in a ConstraintLayout that holds back and continue buttons plus
 * title and description texts. Both inflate overloads inflate
 * R.layout.dialog_training_plan_not_started_availability and pass the new root to bind. Bind finds
 * the four children in order and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first absent id. The binding stores only these final
 * view references.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class DialogTrainingPlanNotStartedAvailabilityBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the given view to that type. getRoot returns it as
   * is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogSetSeasonAvailabilityBackBtn;

  @NonNull
  public final MaterialButton dialogSetSeasonAvailabilityContinueBtn;

  @NonNull
  public final MaterialTextView dialogSetSeasonAvailabilityDescriptionTv;

  @NonNull
  public final MaterialTextView dialogSetSeasonAvailabilityTitleTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private DialogTrainingPlanNotStartedAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogSetSeasonAvailabilityBackBtn,
      @NonNull MaterialButton dialogSetSeasonAvailabilityContinueBtn,
      @NonNull MaterialTextView dialogSetSeasonAvailabilityDescriptionTv,
      @NonNull MaterialTextView dialogSetSeasonAvailabilityTitleTv) {
    this.rootView = rootView;
    this.dialogSetSeasonAvailabilityBackBtn = dialogSetSeasonAvailabilityBackBtn;
    this.dialogSetSeasonAvailabilityContinueBtn = dialogSetSeasonAvailabilityContinueBtn;
    this.dialogSetSeasonAvailabilityDescriptionTv = dialogSetSeasonAvailabilityDescriptionTv;
    this.dialogSetSeasonAvailabilityTitleTv = dialogSetSeasonAvailabilityTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingPlanNotStartedAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingPlanNotStartedAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case so that the result is the layout root itself.
    // Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_training_plan_not_started_availability, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingPlanNotStartedAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the id that failed. For
    // example, when the continue button is missing, the back button has already been found and the
    // title and description are never looked up.
    missingId: {
      id = R.id.dialogSetSeasonAvailabilityBackBtn;
      MaterialButton dialogSetSeasonAvailabilityBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonAvailabilityBackBtn == null) {
        break missingId;
      }

      id = R.id.dialogSetSeasonAvailabilityContinueBtn;
      MaterialButton dialogSetSeasonAvailabilityContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonAvailabilityContinueBtn == null) {
        break missingId;
      }

      id = R.id.dialogSetSeasonAvailabilityDescriptionTv;
      MaterialTextView dialogSetSeasonAvailabilityDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonAvailabilityDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialogSetSeasonAvailabilityTitleTv;
      MaterialTextView dialogSetSeasonAvailabilityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonAvailabilityTitleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the passed root is not a ConstraintLayout.
      return new DialogTrainingPlanNotStartedAvailabilityBinding((ConstraintLayout) rootView,
          dialogSetSeasonAvailabilityBackBtn, dialogSetSeasonAvailabilityContinueBtn,
          dialogSetSeasonAvailabilityDescriptionTv, dialogSetSeasonAvailabilityTitleTv);
    }
    // Resolves the failing id to its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
