/*
 * Binds the views of the not-started availability item layout: a ConstraintLayout root with a
 * checkbox, an inner ConstraintLayout, a card view and two text views. It inflates its own layout
 * resource but looks the children up by the same IDs as LayoutSetSeasonAvailabilityItemBinding, so
 * both layouts must declare those IDs. inflate leads into bind, which resolves the five children
 * in order and throws on the first one absent.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutTrainingPlanNotStartedAvailabilityItemBinding implements ViewBinding {
  /**
   * The layout root and the value of getRoot; bind casts whatever root it receives to
   * ConstraintLayout, throwing ClassCastException for any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox layoutSetSeasonAvailabilityCheckBox;

  /**
   * A separate ConstraintLayout found by ID inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSetSeasonAvailabilityConstraintLayout;

  @NonNull
  public final MaterialCardView layoutSetSeasonAvailabilityCv;

  @NonNull
  public final MaterialTextView layoutSetSeasonAvailabilityTimeTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonAvailabilityTitleTv;

  private LayoutTrainingPlanNotStartedAvailabilityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox layoutSetSeasonAvailabilityCheckBox,
      @NonNull ConstraintLayout layoutSetSeasonAvailabilityConstraintLayout,
      @NonNull MaterialCardView layoutSetSeasonAvailabilityCv,
      @NonNull MaterialTextView layoutSetSeasonAvailabilityTimeTv,
      @NonNull MaterialTextView layoutSetSeasonAvailabilityTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonAvailabilityCheckBox = layoutSetSeasonAvailabilityCheckBox;
    this.layoutSetSeasonAvailabilityConstraintLayout = layoutSetSeasonAvailabilityConstraintLayout;
    this.layoutSetSeasonAvailabilityCv = layoutSetSeasonAvailabilityCv;
    this.layoutSetSeasonAvailabilityTimeTv = layoutSetSeasonAvailabilityTimeTv;
    this.layoutSetSeasonAvailabilityTitleTv = layoutSetSeasonAvailabilityTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root is created without container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false makes inflate return this layout's root for bind, while a given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_training_plan_not_started_availability_item, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by inflate; parent must not be null if attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedAvailabilityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID before searching, so a failed search at any of the five steps
      // leaves id naming that view; a missing title text view, for example, fails at the last
      // step.
      id = R.id.layoutSetSeasonAvailabilityCheckBox;
      MaterialCheckBox layoutSetSeasonAvailabilityCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonAvailabilityCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonAvailabilityConstraintLayout;
      ConstraintLayout layoutSetSeasonAvailabilityConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonAvailabilityConstraintLayout == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonAvailabilityCv;
      MaterialCardView layoutSetSeasonAvailabilityCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonAvailabilityCv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonAvailabilityTimeTv;
      MaterialTextView layoutSetSeasonAvailabilityTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonAvailabilityTimeTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonAvailabilityTitleTv;
      MaterialTextView layoutSetSeasonAvailabilityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonAvailabilityTitleTv == null) {
        break missingId;
      }

      // All five children were found, so every field of the new binding is non-null.
      return new LayoutTrainingPlanNotStartedAvailabilityItemBinding((ConstraintLayout) rootView, layoutSetSeasonAvailabilityCheckBox, layoutSetSeasonAvailabilityConstraintLayout, layoutSetSeasonAvailabilityCv, layoutSetSeasonAvailabilityTimeTv, layoutSetSeasonAvailabilityTitleTv);
    }
    // Resolves the ID that failed into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
