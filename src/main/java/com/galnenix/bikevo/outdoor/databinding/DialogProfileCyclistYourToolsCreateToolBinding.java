/*
 * Gives typed, non-null access to the views of a dialog layout holding a RecyclerView, a Flow
 * helper and cancel and save buttons. Both inflate overloads build the tree from
 * dialog_profile_cyclist_your_tools_create_tool and pass its root to bind, which finds every
 * required child before calling the private constructor. Code that already holds an inflated view
 * can call bind directly.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galnenix.bikevo.outdoor.R;

public final class DialogProfileCyclistYourToolsCreateToolBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout with another top element fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogProfileCyclistYourToolsCreateToolCancelBtn;

  @NonNull
  public final Flow dialogProfileCyclistYourToolsCreateToolFooterFlow;

  @NonNull
  public final RecyclerView dialogProfileCyclistYourToolsCreateToolRv;

  @NonNull
  public final MaterialButton dialogProfileCyclistYourToolsCreateToolSaveBtn;

  private DialogProfileCyclistYourToolsCreateToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogProfileCyclistYourToolsCreateToolCancelBtn,
      @NonNull Flow dialogProfileCyclistYourToolsCreateToolFooterFlow,
      @NonNull RecyclerView dialogProfileCyclistYourToolsCreateToolRv,
      @NonNull MaterialButton dialogProfileCyclistYourToolsCreateToolSaveBtn) {
    this.rootView = rootView;
    this.dialogProfileCyclistYourToolsCreateToolCancelBtn = dialogProfileCyclistYourToolsCreateToolCancelBtn;
    this.dialogProfileCyclistYourToolsCreateToolFooterFlow = dialogProfileCyclistYourToolsCreateToolFooterFlow;
    this.dialogProfileCyclistYourToolsCreateToolRv = dialogProfileCyclistYourToolsCreateToolRv;
    this.dialogProfileCyclistYourToolsCreateToolSaveBtn = dialogProfileCyclistYourToolsCreateToolSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileCyclistYourToolsCreateToolBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters, so the root's layout
    // attributes from the XML take no effect until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileCyclistYourToolsCreateToolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_profile_cyclist_your_tools_create_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileCyclistYourToolsCreateToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so the first null lookup breaks out with id naming
    // that view and skips the rest. If the cancel button exists but the flow does not, the throw
    // reports the flow's id.
    missingId: {
      id = R.id.dialogProfileCyclistYourToolsCreateToolCancelBtn;
      // findChildViewById searches below rootView, not rootView itself, and gives null when
      // rootView is not a ViewGroup.
      MaterialButton dialogProfileCyclistYourToolsCreateToolCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogProfileCyclistYourToolsCreateToolCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogProfileCyclistYourToolsCreateToolFooterFlow;
      Flow dialogProfileCyclistYourToolsCreateToolFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (dialogProfileCyclistYourToolsCreateToolFooterFlow == null) {
        break missingId;
      }

      id = R.id.dialogProfileCyclistYourToolsCreateToolRv;
      RecyclerView dialogProfileCyclistYourToolsCreateToolRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogProfileCyclistYourToolsCreateToolRv == null) {
        break missingId;
      }

      id = R.id.dialogProfileCyclistYourToolsCreateToolSaveBtn;
      MaterialButton dialogProfileCyclistYourToolsCreateToolSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogProfileCyclistYourToolsCreateToolSaveBtn == null) {
        break missingId;
      }

      return new DialogProfileCyclistYourToolsCreateToolBinding((ConstraintLayout) rootView,
          dialogProfileCyclistYourToolsCreateToolCancelBtn,
          dialogProfileCyclistYourToolsCreateToolFooterFlow, dialogProfileCyclistYourToolsCreateToolRv,
          dialogProfileCyclistYourToolsCreateToolSaveBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
