/*
 * Binds a day cell whose root is a MaterialCardView holding a day text and a week text, so getRoot
 * returns the card rather than a plain layout. The inflate overloads create the tree and pass it
 * to bind. bind resolves the day text first and then the week text, and throws with the first
 * missing ID, so a returned binding holds both views.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_microcycle_feedback_training_days_calendar_day_item: a day card with its
 * weekday and day number; the card itself takes the clicks.
 */
public final class LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView layoutMicrocycleFeedbackDayTv;

  @NonNull
  public final MaterialTextView layoutMicrocycleFeedbackWeekTv;

  private LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView layoutMicrocycleFeedbackDayTv,
      @NonNull MaterialTextView layoutMicrocycleFeedbackWeekTv) {
    this.rootView = rootView;
    this.layoutMicrocycleFeedbackDayTv = layoutMicrocycleFeedbackDayTv;
    this.layoutMicrocycleFeedbackWeekTv = layoutMicrocycleFeedbackWeekTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so it, not the parent, reaches bind; a supplied parent only
    // provides layout params, and attaching through addView requires that parent to be non-null.
    View root = inflater.inflate(R.layout.layout_microcycle_feedback_training_days_calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup; if the day text is present but the week text is not, the
      // break leaves id at layoutMicrocycleFeedbackWeekTv and the message names it.
      id = R.id.layoutMicrocycleFeedbackDayTv;
      MaterialTextView layoutMicrocycleFeedbackDayTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicrocycleFeedbackDayTv == null) {
        break missingId;
      }

      id = R.id.layoutMicrocycleFeedbackWeekTv;
      MaterialTextView layoutMicrocycleFeedbackWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicrocycleFeedbackWeekTv == null) {
        break missingId;
      }

      // Both text views were found when control gets here; the root cast requires a
      // MaterialCardView and throws ClassCastException for a layout with any other root.
      return new LayoutMicrocycleFeedbackTrainingDaysCalendarDayItemBinding((MaterialCardView) rootView, layoutMicrocycleFeedbackDayTv, layoutMicrocycleFeedbackWeekTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
