/*
 * Binds dialog_set_season_goal_create_goal and exposes a cancel button, a RecyclerView and a save
 * button, whose field names come from the layout IDs. Bind resolves the three views by ID in order
 * and stops at the first that is missing. Only when all three exist does it call the private
 * constructor, so callers can use the fields without null checks.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSetSeasonGoalCreateGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogSetSeasonGoalEditGoalCancelBtn;

  @NonNull
  public final RecyclerView dialogSetSeasonGoalEditGoalRv;

  @NonNull
  public final MaterialButton dialogSetSeasonGoalEditGoalSaveBtn;

  private DialogSetSeasonGoalCreateGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogSetSeasonGoalEditGoalCancelBtn,
      @NonNull RecyclerView dialogSetSeasonGoalEditGoalRv,
      @NonNull MaterialButton dialogSetSeasonGoalEditGoalSaveBtn) {
    this.rootView = rootView;
    this.dialogSetSeasonGoalEditGoalCancelBtn = dialogSetSeasonGoalEditGoalCancelBtn;
    this.dialogSetSeasonGoalEditGoalRv = dialogSetSeasonGoalEditGoalRv;
    this.dialogSetSeasonGoalEditGoalSaveBtn = dialogSetSeasonGoalEditGoalSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSeasonGoalCreateGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSeasonGoalCreateGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view can be added explicitly afterwards. A true
    // attachToParent with a null parent cannot work here.
    View root = inflater.inflate(R.layout.dialog_set_season_goal_create_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSeasonGoalCreateGoalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: cancel, list, save. For example, if only the RecyclerView is absent,
    // cancel is found, id becomes dialogSetSeasonGoalEditGoalRv, the break fires, and save is
    // never searched.
    missingId: {
      id = R.id.dialogSetSeasonGoalEditGoalCancelBtn;
      MaterialButton dialogSetSeasonGoalEditGoalCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonGoalEditGoalCancelBtn == null) {
        break missingId;
      }

      // The generic findChildViewById returns the type of the variable, so a view with this ID
      // that is not a RecyclerView gives a ClassCastException rather than a null.
      id = R.id.dialogSetSeasonGoalEditGoalRv;
      RecyclerView dialogSetSeasonGoalEditGoalRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonGoalEditGoalRv == null) {
        break missingId;
      }

      id = R.id.dialogSetSeasonGoalEditGoalSaveBtn;
      MaterialButton dialogSetSeasonGoalEditGoalSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonGoalEditGoalSaveBtn == null) {
        break missingId;
      }

      // All three views were found at this point. The cast of the root still throws if it is not a
      // ConstraintLayout.
      return new DialogSetSeasonGoalCreateGoalBinding((ConstraintLayout) rootView, dialogSetSeasonGoalEditGoalCancelBtn, dialogSetSeasonGoalEditGoalRv, dialogSetSeasonGoalEditGoalSaveBtn);
    }
    // The name comes from whichever ID id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
