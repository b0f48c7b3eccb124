/*
 * Binds the stage-race item layout, exposing its ConstraintLayout root, two material buttons and
 * three material text views as typed final fields. inflate creates the tree, optionally adds it to
 * a parent, and always passes the root to bind. bind checks the five ids in order and either
 * returns a complete binding or throws a NullPointerException carrying the resource name of the
 * first missing view.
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

public final class LayoutSetSeasonGoalStageRaceItemBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutSetSeasonGoalStageRaceDescriptionEndDateCalendarBtn;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalStageRaceDescriptionEndDateTv;

  @NonNull
  public final MaterialButton layoutSetSeasonGoalStageRaceDescriptionStartDateCalendarBtn;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalStageRaceDescriptionStartDateTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalStageRaceTitleTv;

  /**
   * Only bind reaches this, and only with all five views found, so none of the public fields is
   * ever null.
   */
  private LayoutSetSeasonGoalStageRaceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutSetSeasonGoalStageRaceDescriptionEndDateCalendarBtn,
      @NonNull MaterialTextView layoutSetSeasonGoalStageRaceDescriptionEndDateTv,
      @NonNull MaterialButton layoutSetSeasonGoalStageRaceDescriptionStartDateCalendarBtn,
      @NonNull MaterialTextView layoutSetSeasonGoalStageRaceDescriptionStartDateTv,
      @NonNull MaterialTextView layoutSetSeasonGoalStageRaceTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonGoalStageRaceDescriptionEndDateCalendarBtn = layoutSetSeasonGoalStageRaceDescriptionEndDateCalendarBtn;
    this.layoutSetSeasonGoalStageRaceDescriptionEndDateTv = layoutSetSeasonGoalStageRaceDescriptionEndDateTv;
    this.layoutSetSeasonGoalStageRaceDescriptionStartDateCalendarBtn = layoutSetSeasonGoalStageRaceDescriptionStartDateCalendarBtn;
    this.layoutSetSeasonGoalStageRaceDescriptionStartDateTv = layoutSetSeasonGoalStageRaceDescriptionStartDateTv;
    this.layoutSetSeasonGoalStageRaceTitleTv = layoutSetSeasonGoalStageRaceTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonGoalStageRaceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent-derived layout parameters; the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonGoalStageRaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that suit that
    // parent; the addView below then attaches it when requested.
    View root = inflater.inflate(R.layout.layout_set_season_goal_stage_race_item, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonGoalStageRaceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed null check breaks out of this block, so control skips the return and reaches
    // the throw with id still set to the failing lookup. With the end-date text view and the title
    // both absent, the end-date text view is reported, since it is checked earlier.
    missingId: {
      id = R.id.layoutSetSeasonGoalStageRaceDescriptionEndDateCalendarBtn;
      // A view with this id of a class other than MaterialButton causes a ClassCastException here,
      // not the missing-view error.
      MaterialButton layoutSetSeasonGoalStageRaceDescriptionEndDateCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalStageRaceDescriptionEndDateCalendarBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalStageRaceDescriptionEndDateTv;
      MaterialTextView layoutSetSeasonGoalStageRaceDescriptionEndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalStageRaceDescriptionEndDateTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalStageRaceDescriptionStartDateCalendarBtn;
      MaterialButton layoutSetSeasonGoalStageRaceDescriptionStartDateCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalStageRaceDescriptionStartDateCalendarBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalStageRaceDescriptionStartDateTv;
      MaterialTextView layoutSetSeasonGoalStageRaceDescriptionStartDateTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalStageRaceDescriptionStartDateTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalStageRaceTitleTv;
      MaterialTextView layoutSetSeasonGoalStageRaceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalStageRaceTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout, even
      // though all five children were found.
      return new LayoutSetSeasonGoalStageRaceItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonGoalStageRaceDescriptionEndDateCalendarBtn,
          layoutSetSeasonGoalStageRaceDescriptionEndDateTv,
          layoutSetSeasonGoalStageRaceDescriptionStartDateCalendarBtn,
          layoutSetSeasonGoalStageRaceDescriptionStartDateTv, layoutSetSeasonGoalStageRaceTitleTv);
    }
    // Runs only after a break; the resource name makes the exception identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
