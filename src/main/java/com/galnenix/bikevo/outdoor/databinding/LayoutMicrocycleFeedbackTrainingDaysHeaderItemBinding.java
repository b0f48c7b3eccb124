/*
 * Holds typed references to a header with a dates text and a title text inside a ConstraintLayout
 * root. The inflate overloads build the tree and pass it to bind. bind resolves the dates view
 * before the title view and throws with the first missing ID, so a binding it returns has both
 * fields set.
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
 * Binding for layout_microcycle_feedback_training_days_header_item: a title and the microcycle dates.
 */
public final class LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutMicrocycleFeedbackTrainingHeaderDatesTv;

  @NonNull
  public final MaterialTextView layoutMicrocycleFeedbackTrainingHeaderTitleTv;

  private LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutMicrocycleFeedbackTrainingHeaderDatesTv,
      @NonNull MaterialTextView layoutMicrocycleFeedbackTrainingHeaderTitleTv) {
    this.rootView = rootView;
    this.layoutMicrocycleFeedbackTrainingHeaderDatesTv = layoutMicrocycleFeedbackTrainingHeaderDatesTv;
    this.layoutMicrocycleFeedbackTrainingHeaderTitleTv = layoutMicrocycleFeedbackTrainingHeaderTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the header root; a parent, if
    // given, shapes its layout params, and attachToParent true then adds it, failing on a null
    // parent.
    View root = inflater.inflate(R.layout.layout_microcycle_feedback_training_days_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // The dates view is checked before the title; with both missing, the break happens at the
    // dates lookup, so the message names layoutMicrocycleFeedbackTrainingHeaderDatesTv.
    missingId: {
      id = R.id.layoutMicrocycleFeedbackTrainingHeaderDatesTv;
      MaterialTextView layoutMicrocycleFeedbackTrainingHeaderDatesTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicrocycleFeedbackTrainingHeaderDatesTv == null) {
        break missingId;
      }

      id = R.id.layoutMicrocycleFeedbackTrainingHeaderTitleTv;
      MaterialTextView layoutMicrocycleFeedbackTrainingHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicrocycleFeedbackTrainingHeaderTitleTv == null) {
        break missingId;
      }

      // Both lookups succeeded by this point; the root cast requires a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new LayoutMicrocycleFeedbackTrainingDaysHeaderItemBinding((ConstraintLayout) rootView, layoutMicrocycleFeedbackTrainingHeaderDatesTv, layoutMicrocycleFeedbackTrainingHeaderTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
