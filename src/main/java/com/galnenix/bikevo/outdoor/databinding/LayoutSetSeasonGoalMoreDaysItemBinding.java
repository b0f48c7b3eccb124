/*
 * Binds the views of the layout_set_season_goal_more_days_item layout. The inflate overloads
 * inflate the layout against an optional parent and pass the root to bind. bind looks up an add
 * button, a RecyclerView and a title text view in that order, returns a binding over the
 * ConstraintLayout root when all three are found, and otherwise throws naming the first missing
 * id. Fields of a returned binding are therefore always non-null.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSetSeasonGoalMoreDaysItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutSetSeasonGoalMoreDaysItemAddBtn;

  /**
   * Typed as RecyclerView, so whatever view sits under this id must be a RecyclerView or subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView layoutSetSeasonGoalMoreDaysItemRv;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalMoreDaysItemTitleTv;

  private LayoutSetSeasonGoalMoreDaysItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutSetSeasonGoalMoreDaysItemAddBtn,
      @NonNull RecyclerView layoutSetSeasonGoalMoreDaysItemRv,
      @NonNull MaterialTextView layoutSetSeasonGoalMoreDaysItemTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonGoalMoreDaysItemAddBtn = layoutSetSeasonGoalMoreDaysItemAddBtn;
    this.layoutSetSeasonGoalMoreDaysItemRv = layoutSetSeasonGoalMoreDaysItemRv;
    this.layoutSetSeasonGoalMoreDaysItemTitleTv = layoutSetSeasonGoalMoreDaysItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonGoalMoreDaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonGoalMoreDaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item's root; attaching afterward
    // with addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_set_season_goal_more_days_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonGoalMoreDaysItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported below.
    int id;
    missingId: {
      // The button is looked up first, so if both it and the RecyclerView were missing, only the
      // button's id would be reported.
      id = R.id.layoutSetSeasonGoalMoreDaysItemAddBtn;
      MaterialButton layoutSetSeasonGoalMoreDaysItemAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalMoreDaysItemAddBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalMoreDaysItemRv;
      RecyclerView layoutSetSeasonGoalMoreDaysItemRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalMoreDaysItemRv == null) {
        break missingId;
      }

      // Reached only when the first two lookups succeeded; a missing title view leaves id as
      // R.id.layoutSetSeasonGoalMoreDaysItemTitleTv for the message.
      id = R.id.layoutSetSeasonGoalMoreDaysItemTitleTv;
      MaterialTextView layoutSetSeasonGoalMoreDaysItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalMoreDaysItemTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new LayoutSetSeasonGoalMoreDaysItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonGoalMoreDaysItemAddBtn, layoutSetSeasonGoalMoreDaysItemRv,
          layoutSetSeasonGoalMoreDaysItemTitleTv);
    }
    // getResourceName resolves the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
