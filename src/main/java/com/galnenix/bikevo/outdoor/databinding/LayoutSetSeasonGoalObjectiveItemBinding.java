/*
 * Binds the views of the layout_set_season_goal_objective_item layout. The inflate overloads
 * inflate the layout and pass the root to bind, which looks up five child views in declaration
 * order. One of them is the app's own TextInputEditTextWithSuffix class, alongside Material text
 * fields, an autocomplete view and a title text view. If any lookup returns null, bind throws with
 * the name of that id; otherwise it wraps the ConstraintLayout root and the five views in a
 * binding whose fields are all non-null.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.textinputedittext.TextInputEditTextWithSuffix;

public final class LayoutSetSeasonGoalObjectiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the app's TextInputEditTextWithSuffix type, so the view under this id must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditTextWithSuffix layoutSetSeasonGoalObjectiveDistanceEt;

  @NonNull
  public final TextInputLayout layoutSetSeasonGoalObjectiveDistanceTil;

  /**
   * Typed as MaterialAutoCompleteTextView, so the layout must place that widget class, or a
   * subclass, under this id.
   */
  @NonNull
  public final MaterialAutoCompleteTextView layoutSetSeasonGoalObjectiveDurationRaceACTv;

  /**
   * Bound as the TextInputLayout container only; no edit text under it is looked up here.
   */
  @NonNull
  public final TextInputLayout layoutSetSeasonGoalObjectiveHeightDifferenceTil;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalObjectiveTitleTv;

  private LayoutSetSeasonGoalObjectiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextWithSuffix layoutSetSeasonGoalObjectiveDistanceEt,
      @NonNull TextInputLayout layoutSetSeasonGoalObjectiveDistanceTil,
      @NonNull MaterialAutoCompleteTextView layoutSetSeasonGoalObjectiveDurationRaceACTv,
      @NonNull TextInputLayout layoutSetSeasonGoalObjectiveHeightDifferenceTil,
      @NonNull MaterialTextView layoutSetSeasonGoalObjectiveTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonGoalObjectiveDistanceEt = layoutSetSeasonGoalObjectiveDistanceEt;
    this.layoutSetSeasonGoalObjectiveDistanceTil = layoutSetSeasonGoalObjectiveDistanceTil;
    this.layoutSetSeasonGoalObjectiveDurationRaceACTv = layoutSetSeasonGoalObjectiveDurationRaceACTv;
    this.layoutSetSeasonGoalObjectiveHeightDifferenceTil = layoutSetSeasonGoalObjectiveHeightDifferenceTil;
    this.layoutSetSeasonGoalObjectiveTitleTv = layoutSetSeasonGoalObjectiveTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonGoalObjectiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonGoalObjectiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root that bind searches; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_set_season_goal_objective_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonGoalObjectiveItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported below.
    int id;
    missingId: {
      // The edit text is looked up before its TextInputLayout, so if both were missing, the edit
      // text's id is the one reported.
      id = R.id.layoutSetSeasonGoalObjectiveDistanceEt;
      TextInputEditTextWithSuffix layoutSetSeasonGoalObjectiveDistanceEt = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalObjectiveDistanceEt == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalObjectiveDistanceTil;
      TextInputLayout layoutSetSeasonGoalObjectiveDistanceTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalObjectiveDistanceTil == null) {
        break missingId;
      }

      // Each lookup runs only after all earlier ones succeeded; a null here leaves id as
      // R.id.layoutSetSeasonGoalObjectiveDurationRaceACTv, and the last two ids are not searched.
      id = R.id.layoutSetSeasonGoalObjectiveDurationRaceACTv;
      MaterialAutoCompleteTextView layoutSetSeasonGoalObjectiveDurationRaceACTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalObjectiveDurationRaceACTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalObjectiveHeightDifferenceTil;
      TextInputLayout layoutSetSeasonGoalObjectiveHeightDifferenceTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalObjectiveHeightDifferenceTil == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalObjectiveTitleTv;
      MaterialTextView layoutSetSeasonGoalObjectiveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalObjectiveTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child lookup passed.
      return new LayoutSetSeasonGoalObjectiveItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonGoalObjectiveDistanceEt, layoutSetSeasonGoalObjectiveDistanceTil,
          layoutSetSeasonGoalObjectiveDurationRaceACTv, layoutSetSeasonGoalObjectiveHeightDifferenceTil,
          layoutSetSeasonGoalObjectiveTitleTv);
    }
    // Reached only through a break; getResourceName turns the recorded id into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
