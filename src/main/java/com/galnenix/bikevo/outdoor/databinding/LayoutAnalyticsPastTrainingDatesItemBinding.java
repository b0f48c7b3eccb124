/*
 * Binds the past-training date filter layout: a ConstraintLayout root holding a Flow helper, two
 * TextInputLayout fields and two MaterialAutoCompleteTextView fields, one of each for months and
 * one of each for years. inflate creates the tree and calls bind, which looks up the five children
 * by id in order and throws a NullPointerException naming the first one it cannot find. Each input
 * layout and each text view is found by its own id, so each is checked and stored separately.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutAnalyticsPastTrainingDatesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a constraint helper rather than a container, but it is looked up like the other views
   * and must exist for bind to succeed.
   */
  @NonNull
  public final Flow layoutAnalyticsPastTrainingFlow;

  /**
   * The months TextInputLayout and the months text view are checked separately, so finding one
   * does not guarantee the other.
   */
  @NonNull
  public final TextInputLayout layoutAnalyticsPastTrainingMonthsTil;

  @NonNull
  public final MaterialAutoCompleteTextView layoutAnalyticsPastTrainingMonthsTv;

  @NonNull
  public final TextInputLayout layoutAnalyticsPastTrainingYearsTil;

  @NonNull
  public final MaterialAutoCompleteTextView layoutAnalyticsPastTrainingYearsTv;

  private LayoutAnalyticsPastTrainingDatesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow layoutAnalyticsPastTrainingFlow,
      @NonNull TextInputLayout layoutAnalyticsPastTrainingMonthsTil,
      @NonNull MaterialAutoCompleteTextView layoutAnalyticsPastTrainingMonthsTv,
      @NonNull TextInputLayout layoutAnalyticsPastTrainingYearsTil,
      @NonNull MaterialAutoCompleteTextView layoutAnalyticsPastTrainingYearsTv) {
    this.rootView = rootView;
    this.layoutAnalyticsPastTrainingFlow = layoutAnalyticsPastTrainingFlow;
    this.layoutAnalyticsPastTrainingMonthsTil = layoutAnalyticsPastTrainingMonthsTil;
    this.layoutAnalyticsPastTrainingMonthsTv = layoutAnalyticsPastTrainingMonthsTv;
    this.layoutAnalyticsPastTrainingYearsTil = layoutAnalyticsPastTrainingYearsTil;
    this.layoutAnalyticsPastTrainingYearsTv = layoutAnalyticsPastTrainingYearsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingDatesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only to get layout params. Attaching happens below, and when
   * attachToParent is true it requires parent to be non-null.
   */
  @NonNull
  public static LayoutAnalyticsPastTrainingDatesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_analytics_past_training_dates_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingDatesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the missing view.
    int id;
    // The order is flow, months layout, months text, years layout, years text. For example, a
    // layout without the years views fails on layoutAnalyticsPastTrainingYearsTil and never checks
    // the years text view.
    missingId: {
      id = R.id.layoutAnalyticsPastTrainingFlow;
      Flow layoutAnalyticsPastTrainingFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingFlow == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingMonthsTil;
      TextInputLayout layoutAnalyticsPastTrainingMonthsTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingMonthsTil == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingMonthsTv;
      MaterialAutoCompleteTextView layoutAnalyticsPastTrainingMonthsTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingMonthsTv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingYearsTil;
      TextInputLayout layoutAnalyticsPastTrainingYearsTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingYearsTil == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingYearsTv;
      MaterialAutoCompleteTextView layoutAnalyticsPastTrainingYearsTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingYearsTv == null) {
        break missingId;
      }

      // The cast needs the inflated top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutAnalyticsPastTrainingDatesItemBinding((ConstraintLayout) rootView,
          layoutAnalyticsPastTrainingFlow, layoutAnalyticsPastTrainingMonthsTil,
          layoutAnalyticsPastTrainingMonthsTv, layoutAnalyticsPastTrainingYearsTil,
          layoutAnalyticsPastTrainingYearsTv);
    }
    // id is the value last assigned before the failed lookup, so the message names that view and
    // not any of the views found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
