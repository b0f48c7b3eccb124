/*
 * Binds a ConstraintLayout-rooted dialog with back and continue buttons and three texts for title,
 * description and a question. Callers get an instance from inflate, which inflates
 * R.layout.dialog_training_plan_not_started_edit_and_stop_train and then calls bind, or from bind
 * on an existing view. Bind fetches the five children in a fixed order. It either returns a
 * binding with every field set or throws for the first id it cannot find. The fields are final and
 * the class holds nothing else.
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

public final class DialogTrainingPlanNotStartedEditAndStopTrainBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot hands back this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogStopSeasonWarnBackBtn;

  @NonNull
  public final MaterialButton dialogStopSeasonWarnContinueBtn;

  @NonNull
  public final MaterialTextView dialogStopSeasonWarnDescriptionTv;

  /**
   * Declared as MaterialTextView. This text view is looked up under its own id, and bind fails if
   * the layout omits it.
   */
  @NonNull
  public final MaterialTextView dialogStopSeasonWarnQuestionTv;

  @NonNull
  public final MaterialTextView dialogStopSeasonWarnTitleTv;

  /**
   * Private so the only path in is through bind, which passes only non-null views.
   */
  private DialogTrainingPlanNotStartedEditAndStopTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogStopSeasonWarnBackBtn,
      @NonNull MaterialButton dialogStopSeasonWarnContinueBtn,
      @NonNull MaterialTextView dialogStopSeasonWarnDescriptionTv,
      @NonNull MaterialTextView dialogStopSeasonWarnQuestionTv,
      @NonNull MaterialTextView dialogStopSeasonWarnTitleTv) {
    this.rootView = rootView;
    this.dialogStopSeasonWarnBackBtn = dialogStopSeasonWarnBackBtn;
    this.dialogStopSeasonWarnContinueBtn = dialogStopSeasonWarnContinueBtn;
    this.dialogStopSeasonWarnDescriptionTv = dialogStopSeasonWarnDescriptionTv;
    this.dialogStopSeasonWarnQuestionTv = dialogStopSeasonWarnQuestionTv;
    this.dialogStopSeasonWarnTitleTv = dialogStopSeasonWarnTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingPlanNotStartedEditAndStopTrainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingPlanNotStartedEditAndStopTrainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root rather than the parent.
    // Passing the parent still yields matching layout params for the root.
    View root = inflater.inflate(R.layout.dialog_training_plan_not_started_edit_and_stop_train, parent, false);
    if (attachToParent) {
      // Attaching is done manually after inflation. attachToParent true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingPlanNotStartedEditAndStopTrainBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If both the description and the question
    // views were absent, id would hold R.id.dialogStopSeasonWarnDescriptionTv, because the break
    // happens there before the question is looked up.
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

      id = R.id.dialogStopSeasonWarnQuestionTv;
      MaterialTextView dialogStopSeasonWarnQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogStopSeasonWarnQuestionTv == null) {
        break missingId;
      }

      id = R.id.dialogStopSeasonWarnTitleTv;
      MaterialTextView dialogStopSeasonWarnTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogStopSeasonWarnTitleTv == null) {
        break missingId;
      }

      // The cast succeeds only when the root view is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogTrainingPlanNotStartedEditAndStopTrainBinding((ConstraintLayout) rootView,
          dialogStopSeasonWarnBackBtn, dialogStopSeasonWarnContinueBtn,
          dialogStopSeasonWarnDescriptionTv, dialogStopSeasonWarnQuestionTv,
          dialogStopSeasonWarnTitleTv);
    }
    // Reached only by a break from the block above. It converts id to a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
