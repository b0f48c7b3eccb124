/*
 * Binds the single button of the layout_set_season_goal_add_goal_item layout. The inflate
 * overloads inflate the layout and hand its root to bind, which finds the button by id and either
 * returns a binding wrapping the ConstraintLayout root or throws naming the missing id.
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
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSetSeasonGoalAddGoalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton yourToolsAddBtn;

  private LayoutSetSeasonGoalAddGoalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton yourToolsAddBtn) {
    this.rootView = rootView;
    this.yourToolsAddBtn = yourToolsAddBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonGoalAddGoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonGoalAddGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, which bind needs; attaching
    // is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_set_season_goal_add_goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonGoalAddGoalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported below.
    int id;
    missingId: {
      // The id is assigned inside the call's argument list, so it is already set when the lookup
      // fails and the break leaves the block.
      MaterialButton yourToolsAddBtn = ViewBindings.findChildViewById(rootView, id = R.id.yourToolsAddBtn);
      if (yourToolsAddBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutSetSeasonGoalAddGoalItemBinding((ConstraintLayout) rootView, yourToolsAddBtn);
    }
    // The exception message carries the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
