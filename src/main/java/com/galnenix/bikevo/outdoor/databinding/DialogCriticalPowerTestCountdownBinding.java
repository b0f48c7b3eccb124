/*
 * Holds typed references to the views of the dialog_critical_power_test_countdown layout: three
 * text views and a Guideline inside a ConstraintLayout root. Both inflate overloads create the
 * view tree and pass its root to bind. bind finds each child by id and throws if one is absent, so
 * a returned binding has all four fields set.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class DialogCriticalPowerTestCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dialogCountdownCountdownTv;

  @NonNull
  public final MaterialTextView dialogCountdownDescriptionTv;

  @NonNull
  public final Guideline dialogCountdownGuideline;

  @NonNull
  public final MaterialTextView dialogCountdownTitleTv;

  /**
   * Private so that instances come only from bind, which has already rejected null lookups.
   */
  private DialogCriticalPowerTestCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dialogCountdownCountdownTv,
      @NonNull MaterialTextView dialogCountdownDescriptionTv,
      @NonNull Guideline dialogCountdownGuideline,
      @NonNull MaterialTextView dialogCountdownTitleTv) {
    this.rootView = rootView;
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
  public static DialogCriticalPowerTestCountdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCriticalPowerTestCountdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the value handed to bind is always the inflated
    // root, never the parent.
    View root = inflater.inflate(R.layout.dialog_critical_power_test_countdown, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCriticalPowerTestCountdownBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips construction and jumps to the error path; id then
    // still holds the failed lookup.
    missingId: {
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
      // A Guideline is a zero-size positioning helper, but it is still required here like any
      // visible child.
      Guideline dialogCountdownGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountdownGuideline == null) {
        break missingId;
      }

      id = R.id.dialogCountdownTitleTv;
      MaterialTextView dialogCountdownTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountdownTitleTv == null) {
        break missingId;
      }

      // rootView must be this layout's ConstraintLayout root, otherwise the cast throws
      // ClassCastException.
      return new DialogCriticalPowerTestCountdownBinding((ConstraintLayout) rootView,
          dialogCountdownCountdownTv, dialogCountdownDescriptionTv, dialogCountdownGuideline,
          dialogCountdownTitleTv);
    }
    // The resource name gives a readable identifier for the view that was not found, used in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
