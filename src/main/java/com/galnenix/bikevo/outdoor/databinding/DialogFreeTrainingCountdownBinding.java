/*
 * Holds typed references to the views of the dialog_free_training_countdown layout: a button,
 * three text views and a Guideline under a ConstraintLayout root. Both inflate overloads create
 * that tree and hand its root to bind. bind checks each child by id in declaration order and
 * throws on the first absent one, so every field of a returned binding is set. Apart from the
 * extra button, it follows the same lookup and construction path as the critical power test
 * countdown binding.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class DialogFreeTrainingCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogCountdownBtn;

  @NonNull
  public final MaterialTextView dialogCountdownCountdownTv;

  @NonNull
  public final MaterialTextView dialogCountdownDescriptionTv;

  @NonNull
  public final Guideline dialogCountdownGuideline;

  @NonNull
  public final MaterialTextView dialogCountdownTitleTv;

  /**
   * Private so the only way to get an instance is through bind, which performs the null checks.
   */
  private DialogFreeTrainingCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogCountdownBtn,
      @NonNull MaterialTextView dialogCountdownCountdownTv,
      @NonNull MaterialTextView dialogCountdownDescriptionTv,
      @NonNull Guideline dialogCountdownGuideline,
      @NonNull MaterialTextView dialogCountdownTitleTv) {
    this.rootView = rootView;
    this.dialogCountdownBtn = dialogCountdownBtn;
    this.dialogCountdownCountdownTv = dialogCountdownCountdownTv;
    this.dialogCountdownDescriptionTv = dialogCountdownDescriptionTv;
    this.dialogCountdownGuideline = dialogCountdownGuideline;
    this.dialogCountdownTitleTv = dialogCountdownTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeTrainingCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTrainingCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the inflater is told not to attach so
    // it returns the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_free_training_countdown, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTrainingCountdownBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error path knows which id failed.
    int id;
    // Leaving this labeled block through a break bypasses the constructor and reaches the
    // exception below.
    missingId: {
      id = R.id.dialogCountdownBtn;
      MaterialButton dialogCountdownBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountdownBtn == null) {
        break missingId;
      }

      id = R.id.dialogCountdownCountdownTv;
      MaterialTextView dialogCountdownCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountdownCountdownTv == null) {
        break missingId;
      }

      id = R.id.dialogCountdownDescriptionTv;
      MaterialTextView dialogCountdownDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountdownDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialogCountdownGuideline;
      Guideline dialogCountdownGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountdownGuideline == null) {
        break missingId;
      }

      id = R.id.dialogCountdownTitleTv;
      MaterialTextView dialogCountdownTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountdownTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; binding a view from another layout with a different
      // root type throws ClassCastException.
      return new DialogFreeTrainingCountdownBinding((ConstraintLayout) rootView, dialogCountdownBtn,
          dialogCountdownCountdownTv, dialogCountdownDescriptionTv, dialogCountdownGuideline,
          dialogCountdownTitleTv);
    }
    // Converts the failed id to its resource name for the message; the exception carries only that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
