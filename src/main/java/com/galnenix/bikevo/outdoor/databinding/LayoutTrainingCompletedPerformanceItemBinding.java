/*
 * Wraps the completed-training performance layout, exposing an inner ConstraintLayout and four
 * text views as final fields. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks the five children up by id in a fixed order, breaks out at the first missing
 * one and throws a NullPointerException with its resource name. When all five are found, it casts
 * the root and builds the binding through the private constructor, so every public field is
 * non-null.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingCompletedPerformanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner layout separate from the root; both are ConstraintLayouts, but only this one is found
   * by id, while the root comes from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutTrainingCompletedPerformanceCl;

  @NonNull
  public final MaterialTextView layoutTrainingCompletedPerformanceDescriptionTv;

  @NonNull
  public final MaterialTextView layoutTrainingCompletedPerformanceMaxTv;

  @NonNull
  public final MaterialTextView layoutTrainingCompletedPerformanceTitleTv;

  @NonNull
  public final MaterialTextView layoutTrainingCompletedPerformanceValueTv;

  private LayoutTrainingCompletedPerformanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTrainingCompletedPerformanceCl,
      @NonNull MaterialTextView layoutTrainingCompletedPerformanceDescriptionTv,
      @NonNull MaterialTextView layoutTrainingCompletedPerformanceMaxTv,
      @NonNull MaterialTextView layoutTrainingCompletedPerformanceTitleTv,
      @NonNull MaterialTextView layoutTrainingCompletedPerformanceValueTv) {
    this.rootView = rootView;
    this.layoutTrainingCompletedPerformanceCl = layoutTrainingCompletedPerformanceCl;
    this.layoutTrainingCompletedPerformanceDescriptionTv = layoutTrainingCompletedPerformanceDescriptionTv;
    this.layoutTrainingCompletedPerformanceMaxTv = layoutTrainingCompletedPerformanceMaxTv;
    this.layoutTrainingCompletedPerformanceTitleTv = layoutTrainingCompletedPerformanceTitleTv;
    this.layoutTrainingCompletedPerformanceValueTv = layoutTrainingCompletedPerformanceValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingCompletedPerformanceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingCompletedPerformanceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is deferred to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_training_completed_performance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingCompletedPerformanceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order Cl, Description, Max, Title, Value, and the first null wins. For
    // example, if Cl and Description exist but Max is missing, id holds
    // R.id.layoutTrainingCompletedPerformanceMaxTv at the break, and Title and Value are never
    // looked up.
    missingId: {
      id = R.id.layoutTrainingCompletedPerformanceCl;
      ConstraintLayout layoutTrainingCompletedPerformanceCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedPerformanceCl == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCompletedPerformanceDescriptionTv;
      MaterialTextView layoutTrainingCompletedPerformanceDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedPerformanceDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCompletedPerformanceMaxTv;
      MaterialTextView layoutTrainingCompletedPerformanceMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedPerformanceMaxTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCompletedPerformanceTitleTv;
      MaterialTextView layoutTrainingCompletedPerformanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedPerformanceTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCompletedPerformanceValueTv;
      MaterialTextView layoutTrainingCompletedPerformanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedPerformanceValueTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new LayoutTrainingCompletedPerformanceItemBinding((ConstraintLayout) rootView,
          layoutTrainingCompletedPerformanceCl, layoutTrainingCompletedPerformanceDescriptionTv,
          layoutTrainingCompletedPerformanceMaxTv, layoutTrainingCompletedPerformanceTitleTv,
          layoutTrainingCompletedPerformanceValueTv);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
