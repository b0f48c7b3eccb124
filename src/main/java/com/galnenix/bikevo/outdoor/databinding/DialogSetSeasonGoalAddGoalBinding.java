/*
 * Binds dialog_set_season_goal_add_goal and exposes its races and special-goal MaterialButtons.
 * Inflation leads to bind, which resolves the two buttons by ID one after the other and builds the
 * holder only when both exist; otherwise it throws a NullPointerException that names the missing
 * view. getRoot returns the ConstraintLayout root for the dialog to show.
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
import com.google.android.material.button.MaterialButton;

public final class DialogSetSeasonGoalAddGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogSetSeasonGoalAddGoalRacesBtn;

  @NonNull
  public final MaterialButton dialogSetSeasonGoalAddGoalSpecialGoalBtn;

  private DialogSetSeasonGoalAddGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogSetSeasonGoalAddGoalRacesBtn,
      @NonNull MaterialButton dialogSetSeasonGoalAddGoalSpecialGoalBtn) {
    this.rootView = rootView;
    this.dialogSetSeasonGoalAddGoalRacesBtn = dialogSetSeasonGoalAddGoalRacesBtn;
    this.dialogSetSeasonGoalAddGoalSpecialGoalBtn = dialogSetSeasonGoalAddGoalSpecialGoalBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSeasonGoalAddGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSeasonGoalAddGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching is false keeps its layout params. The explicit addView
    // below requires the parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_season_goal_add_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSeasonGoalAddGoalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early on the first null lookup, and id then holds that view's ID.
    missingId: {
      id = R.id.dialogSetSeasonGoalAddGoalRacesBtn;
      MaterialButton dialogSetSeasonGoalAddGoalRacesBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonGoalAddGoalRacesBtn == null) {
        break missingId;
      }

      // Reached only when the races button was found. Here id switches to the special-goal button,
      // which is the ID reported if this lookup fails.
      id = R.id.dialogSetSeasonGoalAddGoalSpecialGoalBtn;
      MaterialButton dialogSetSeasonGoalAddGoalSpecialGoalBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonGoalAddGoalSpecialGoalBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogSetSeasonGoalAddGoalBinding((ConstraintLayout) rootView, dialogSetSeasonGoalAddGoalRacesBtn, dialogSetSeasonGoalAddGoalSpecialGoalBtn);
    }
    // Converts the ID to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
