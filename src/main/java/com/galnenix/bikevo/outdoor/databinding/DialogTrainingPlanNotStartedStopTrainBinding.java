/*
 * Binds a ConstraintLayout-rooted dialog holding back and continue buttons with title and
 * description texts. It uses the same id names for these four views as the edit-and-stop binding
 * but inflates R.layout.dialog_training_plan_not_started_stop_train, which has no question view.
 * Inflate creates the root and passes it to bind. Bind either finds all four children or throws
 * naming the first missing id.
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

public final class DialogTrainingPlanNotStartedStopTrainBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind and returned by getRoot without change.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogStopSeasonWarnBackBtn;

  @NonNull
  public final MaterialButton dialogStopSeasonWarnContinueBtn;

  @NonNull
  public final MaterialTextView dialogStopSeasonWarnDescriptionTv;

  @NonNull
  public final MaterialTextView dialogStopSeasonWarnTitleTv;

  /**
   * Called only by bind once every child lookup has returned a view.
   */
  private DialogTrainingPlanNotStartedStopTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogStopSeasonWarnBackBtn,
      @NonNull MaterialButton dialogStopSeasonWarnContinueBtn,
      @NonNull MaterialTextView dialogStopSeasonWarnDescriptionTv,
      @NonNull MaterialTextView dialogStopSeasonWarnTitleTv) {
    this.rootView = rootView;
    this.dialogStopSeasonWarnBackBtn = dialogStopSeasonWarnBackBtn;
    this.dialogStopSeasonWarnContinueBtn = dialogStopSeasonWarnContinueBtn;
    this.dialogStopSeasonWarnDescriptionTv = dialogStopSeasonWarnDescriptionTv;
    this.dialogStopSeasonWarnTitleTv = dialogStopSeasonWarnTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingPlanNotStartedStopTrainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingPlanNotStartedStopTrainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind expects.
    // The parent, when supplied, only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_training_plan_not_started_stop_train, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingPlanNotStartedStopTrainBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id naming the view that was not found. For example, a missing
    // R.id.dialogStopSeasonWarnBackBtn stops the lookups at the first step.
    missingId: {
      id = R.id.dialogStopSeasonWarnBackBtn;
      MaterialButton dialogStopSeasonWarnBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogStopSeasonWarnBackBtn == null) {
        break missingId;
      }

      id = R.id.dialogStopSeasonWarnContinueBtn;
      MaterialButton dialogStopSeasonWarnContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogStopSeasonWarnContinueBtn == null) {
        break missingId;
      }

      id = R.id.dialogStopSeasonWarnDescriptionTv;
      MaterialTextView dialogStopSeasonWarnDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogStopSeasonWarnDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialogStopSeasonWarnTitleTv;
      MaterialTextView dialogStopSeasonWarnTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogStopSeasonWarnTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogTrainingPlanNotStartedStopTrainBinding((ConstraintLayout) rootView,
          dialogStopSeasonWarnBackBtn, dialogStopSeasonWarnContinueBtn,
          dialogStopSeasonWarnDescriptionTv, dialogStopSeasonWarnTitleTv);
    }
    // Looks up the name of the failing id so that the NullPointerException message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
