/*
 * Gives typed access to a description block of a title text and a body text under a
 * ConstraintLayout root. The inflate overloads build the tree and hand it to bind, which checks
 * the title first and the body second. bind constructs the binding only when both exist, and
 * otherwise throws a NullPointerException whose message ends with the resource name of the first
 * missing ID.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_microcycle_feedback_training_days_description_training_item: a title and a text.
 */
public final class LayoutMicrocycleFeedbackTrainingDaysDescriptionTrainingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutMicrocycleFeedbackTrainingDaysDescriptionTitleTv;

  @NonNull
  public final MaterialTextView layoutMicrocycleFeedbackTrainingDaysDescriptionTv;

  private LayoutMicrocycleFeedbackTrainingDaysDescriptionTrainingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutMicrocycleFeedbackTrainingDaysDescriptionTitleTv,
      @NonNull MaterialTextView layoutMicrocycleFeedbackTrainingDaysDescriptionTv) {
    this.rootView = rootView;
    this.layoutMicrocycleFeedbackTrainingDaysDescriptionTitleTv = layoutMicrocycleFeedbackTrainingDaysDescriptionTitleTv;
    this.layoutMicrocycleFeedbackTrainingDaysDescriptionTv = layoutMicrocycleFeedbackTrainingDaysDescriptionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysDescriptionTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysDescriptionTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false keeps the inflated root as the result; attaching, if requested,
    // is done by addView, which fails when no parent was given.
    View root = inflater.inflate(R.layout.layout_microcycle_feedback_training_days_description_training_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysDescriptionTrainingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked before the body; if the title is missing, the break leaves id at the
      // title ID whatever the state of the body, so the message names only the title.
      id = R.id.layoutMicrocycleFeedbackTrainingDaysDescriptionTitleTv;
      MaterialTextView layoutMicrocycleFeedbackTrainingDaysDescriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicrocycleFeedbackTrainingDaysDescriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutMicrocycleFeedbackTrainingDaysDescriptionTv;
      MaterialTextView layoutMicrocycleFeedbackTrainingDaysDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicrocycleFeedbackTrainingDaysDescriptionTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for the cast
      // to hold.
      return new LayoutMicrocycleFeedbackTrainingDaysDescriptionTrainingItemBinding((ConstraintLayout) rootView, layoutMicrocycleFeedbackTrainingDaysDescriptionTitleTv, layoutMicrocycleFeedbackTrainingDaysDescriptionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
