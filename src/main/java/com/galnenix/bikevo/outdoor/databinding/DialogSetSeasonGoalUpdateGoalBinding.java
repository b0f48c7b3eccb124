/*
 * Binds dialog_set_season_goal_update_goal, holding the cancel button, the RecyclerView and the
 * save button. Both inflate paths end in bind, which checks each ID in a fixed order and builds
 * the object only when all three views exist. Otherwise it throws a NullPointerException that
 * names the first missing view, so an object that bind returns has no null fields.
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

public final class DialogSetSeasonGoalUpdateGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogSetSeasonGoalUpdateGoalCancelBtn;

  @NonNull
  public final RecyclerView dialogSetSeasonUpdateGoalRv;

  @NonNull
  public final MaterialButton dialogSetSeasonUpdateGoalSaveBtn;

  private DialogSetSeasonGoalUpdateGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogSetSeasonGoalUpdateGoalCancelBtn,
      @NonNull RecyclerView dialogSetSeasonUpdateGoalRv,
      @NonNull MaterialButton dialogSetSeasonUpdateGoalSaveBtn) {
    this.rootView = rootView;
    this.dialogSetSeasonGoalUpdateGoalCancelBtn = dialogSetSeasonGoalUpdateGoalCancelBtn;
    this.dialogSetSeasonUpdateGoalRv = dialogSetSeasonUpdateGoalRv;
    this.dialogSetSeasonUpdateGoalSaveBtn = dialogSetSeasonUpdateGoalSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSeasonGoalUpdateGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSeasonGoalUpdateGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation, and the optional addView supplies the attaching, so parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_set_season_goal_update_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSeasonGoalUpdateGoalBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the view being looked up. A break leaves it pointing at the first
    // view that could not be found.
    missingId: {
      id = R.id.dialogSetSeasonGoalUpdateGoalCancelBtn;
      MaterialButton dialogSetSeasonGoalUpdateGoalCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonGoalUpdateGoalCancelBtn == null) {
        break missingId;
      }

      // Runs only after the cancel button was found. If the list is missing, the save button is
      // not checked and the error names the list's ID.
      id = R.id.dialogSetSeasonUpdateGoalRv;
      RecyclerView dialogSetSeasonUpdateGoalRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonUpdateGoalRv == null) {
        break missingId;
      }

      // The last lookup; after it succeeds, the return below is the only way out of the block.
      id = R.id.dialogSetSeasonUpdateGoalSaveBtn;
      MaterialButton dialogSetSeasonUpdateGoalSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonUpdateGoalSaveBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new DialogSetSeasonGoalUpdateGoalBinding((ConstraintLayout) rootView, dialogSetSeasonGoalUpdateGoalCancelBtn, dialogSetSeasonUpdateGoalRv, dialogSetSeasonUpdateGoalSaveBtn);
    }
    // The resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
