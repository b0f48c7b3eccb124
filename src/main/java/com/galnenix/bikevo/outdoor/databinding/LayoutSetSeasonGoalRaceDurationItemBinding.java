/*
 * Wraps one inflated race-duration item layout and holds typed references to its root
 * ConstraintLayout and ten child views: an auto-complete text view, two material buttons, six
 * material text views and a text-input container. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance has all ten references set. bind
 * looks each id up in a fixed order and, at the first one absent, throws a NullPointerException
 * naming that resource instead of returning a partial binding. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSetSeasonGoalRaceDurationItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView layoutSetSeasonGoalRaceDurationItemACTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalRaceDurationItemTitleTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalRaceDurationTitleTv;

  @NonNull
  public final MaterialButton layoutSetSeasonGoalRaceEndDateBtn;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalRaceEndDateErrorTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalRaceEndingDateTitleTv;

  @NonNull
  public final MaterialButton layoutSetSeasonGoalRaceStartingDateBtn;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalRaceStartingDateErrorTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalRaceStartingDateTitleTv;

  @NonNull
  public final TextInputLayout layoutSetSeasonGoalRaceTypologyTypeOfEventTil;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so callers need no null
   * checks on the public fields.
   */
  private LayoutSetSeasonGoalRaceDurationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView layoutSetSeasonGoalRaceDurationItemACTv,
      @NonNull MaterialTextView layoutSetSeasonGoalRaceDurationItemTitleTv,
      @NonNull MaterialTextView layoutSetSeasonGoalRaceDurationTitleTv,
      @NonNull MaterialButton layoutSetSeasonGoalRaceEndDateBtn,
      @NonNull MaterialTextView layoutSetSeasonGoalRaceEndDateErrorTv,
      @NonNull MaterialTextView layoutSetSeasonGoalRaceEndingDateTitleTv,
      @NonNull MaterialButton layoutSetSeasonGoalRaceStartingDateBtn,
      @NonNull MaterialTextView layoutSetSeasonGoalRaceStartingDateErrorTv,
      @NonNull MaterialTextView layoutSetSeasonGoalRaceStartingDateTitleTv,
      @NonNull TextInputLayout layoutSetSeasonGoalRaceTypologyTypeOfEventTil) {
    this.rootView = rootView;
    this.layoutSetSeasonGoalRaceDurationItemACTv = layoutSetSeasonGoalRaceDurationItemACTv;
    this.layoutSetSeasonGoalRaceDurationItemTitleTv = layoutSetSeasonGoalRaceDurationItemTitleTv;
    this.layoutSetSeasonGoalRaceDurationTitleTv = layoutSetSeasonGoalRaceDurationTitleTv;
    this.layoutSetSeasonGoalRaceEndDateBtn = layoutSetSeasonGoalRaceEndDateBtn;
    this.layoutSetSeasonGoalRaceEndDateErrorTv = layoutSetSeasonGoalRaceEndDateErrorTv;
    this.layoutSetSeasonGoalRaceEndingDateTitleTv = layoutSetSeasonGoalRaceEndingDateTitleTv;
    this.layoutSetSeasonGoalRaceStartingDateBtn = layoutSetSeasonGoalRaceStartingDateBtn;
    this.layoutSetSeasonGoalRaceStartingDateErrorTv = layoutSetSeasonGoalRaceStartingDateErrorTv;
    this.layoutSetSeasonGoalRaceStartingDateTitleTv = layoutSetSeasonGoalRaceStartingDateTitleTv;
    this.layoutSetSeasonGoalRaceTypologyTypeOfEventTil = layoutSetSeasonGoalRaceTypologyTypeOfEventTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; adding it to a container is the caller's job
    // unless it was inflated with attachToParent true.
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonGoalRaceDurationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonGoalRaceDurationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // parameters from parent without adding it yet; attaching is done separately below, so bind
    // receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.layout_set_season_goal_race_duration_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonGoalRaceDurationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw with id still holding the failing id. Because lookups run in field
    // order, if both the end-date button and its error text were absent, the message would name
    // the button.
    missingId: {
      id = R.id.layoutSetSeasonGoalRaceDurationItemACTv;
      // findChildViewById searches below rootView and returns the match as the declared type; a
      // view that exists under this id but has another class fails here with ClassCastException
      // instead of reaching the null check.
      MaterialAutoCompleteTextView layoutSetSeasonGoalRaceDurationItemACTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceDurationItemACTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceDurationItemTitleTv;
      MaterialTextView layoutSetSeasonGoalRaceDurationItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceDurationItemTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceDurationTitleTv;
      MaterialTextView layoutSetSeasonGoalRaceDurationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceDurationTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceEndDateBtn;
      MaterialButton layoutSetSeasonGoalRaceEndDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceEndDateBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceEndDateErrorTv;
      MaterialTextView layoutSetSeasonGoalRaceEndDateErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceEndDateErrorTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceEndingDateTitleTv;
      MaterialTextView layoutSetSeasonGoalRaceEndingDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceEndingDateTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceStartingDateBtn;
      MaterialButton layoutSetSeasonGoalRaceStartingDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceStartingDateBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceStartingDateErrorTv;
      MaterialTextView layoutSetSeasonGoalRaceStartingDateErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceStartingDateErrorTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceStartingDateTitleTv;
      MaterialTextView layoutSetSeasonGoalRaceStartingDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceStartingDateTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalRaceTypologyTypeOfEventTil;
      TextInputLayout layoutSetSeasonGoalRaceTypologyTypeOfEventTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalRaceTypologyTypeOfEventTil == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException, even after all ten lookups have succeeded.
      return new LayoutSetSeasonGoalRaceDurationItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonGoalRaceDurationItemACTv, layoutSetSeasonGoalRaceDurationItemTitleTv,
          layoutSetSeasonGoalRaceDurationTitleTv, layoutSetSeasonGoalRaceEndDateBtn,
          layoutSetSeasonGoalRaceEndDateErrorTv, layoutSetSeasonGoalRaceEndingDateTitleTv,
          layoutSetSeasonGoalRaceStartingDateBtn, layoutSetSeasonGoalRaceStartingDateErrorTv,
          layoutSetSeasonGoalRaceStartingDateTitleTv, layoutSetSeasonGoalRaceTypologyTypeOfEventTil);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
