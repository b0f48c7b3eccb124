/*
 * Binds the views of the layout_set_season_goal_one_day_item layout. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up a calendar button and two text views in
 * order, stops at the first id that is not found and throws naming it, and otherwise returns a
 * binding over the ConstraintLayout root whose fields are all non-null.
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

public final class LayoutSetSeasonGoalOneDayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutSetSeasonGoalOneDayItemCalendarBtn;

  /**
   * Bound like any other view; whether it is shown or hidden is decided by the code that uses the
   * binding, not here.
   */
  @NonNull
  public final MaterialTextView layoutSetSeasonGoalOneDayItemCalendarErrorTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalOneDayItemTitleTv;

  private LayoutSetSeasonGoalOneDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutSetSeasonGoalOneDayItemCalendarBtn,
      @NonNull MaterialTextView layoutSetSeasonGoalOneDayItemCalendarErrorTv,
      @NonNull MaterialTextView layoutSetSeasonGoalOneDayItemTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonGoalOneDayItemCalendarBtn = layoutSetSeasonGoalOneDayItemCalendarBtn;
    this.layoutSetSeasonGoalOneDayItemCalendarErrorTv = layoutSetSeasonGoalOneDayItemCalendarErrorTv;
    this.layoutSetSeasonGoalOneDayItemTitleTv = layoutSetSeasonGoalOneDayItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonGoalOneDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonGoalOneDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's root that bind needs; attaching
    // is done afterward by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_set_season_goal_one_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonGoalOneDayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported below.
    int id;
    missingId: {
      // The button is looked up first, so if it and either text view were missing, only the
      // button's id would appear in the exception.
      id = R.id.layoutSetSeasonGoalOneDayItemCalendarBtn;
      MaterialButton layoutSetSeasonGoalOneDayItemCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalOneDayItemCalendarBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalOneDayItemCalendarErrorTv;
      MaterialTextView layoutSetSeasonGoalOneDayItemCalendarErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalOneDayItemCalendarErrorTv == null) {
        break missingId;
      }

      // Reached only after the button and error text view were found; a null here leaves id as
      // R.id.layoutSetSeasonGoalOneDayItemTitleTv.
      id = R.id.layoutSetSeasonGoalOneDayItemTitleTv;
      MaterialTextView layoutSetSeasonGoalOneDayItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalOneDayItemTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // three lookups have passed.
      return new LayoutSetSeasonGoalOneDayItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonGoalOneDayItemCalendarBtn, layoutSetSeasonGoalOneDayItemCalendarErrorTv,
          layoutSetSeasonGoalOneDayItemTitleTv);
    }
    // getResourceName resolves the recorded id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
