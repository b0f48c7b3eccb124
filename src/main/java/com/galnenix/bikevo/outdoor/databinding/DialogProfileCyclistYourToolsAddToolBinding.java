/*
 * Holds typed references to the views of the dialog_profile_cyclist_your_tools_add_tool layout:
 * two buttons, a title and a description under a ConstraintLayout root. Each inflate overload
 * creates the tree and passes its root to bind. bind looks up the four children by id and builds
 * the binding only when all are present; otherwise it throws, naming the first missing one. A
 * returned binding therefore has every field set.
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

public final class DialogProfileCyclistYourToolsAddToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogProfileAddToolsBikeBtn;

  @NonNull
  public final MaterialTextView dialogProfileAddToolsDescriptionTv;

  @NonNull
  public final MaterialButton dialogProfileAddToolsHomeTrainerBtn;

  @NonNull
  public final MaterialTextView dialogProfileAddToolsTitleTv;

  /**
   * Private so that instances come only from bind, which has already null-checked each view.
   */
  private DialogProfileCyclistYourToolsAddToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogProfileAddToolsBikeBtn,
      @NonNull MaterialTextView dialogProfileAddToolsDescriptionTv,
      @NonNull MaterialButton dialogProfileAddToolsHomeTrainerBtn,
      @NonNull MaterialTextView dialogProfileAddToolsTitleTv) {
    this.rootView = rootView;
    this.dialogProfileAddToolsBikeBtn = dialogProfileAddToolsBikeBtn;
    this.dialogProfileAddToolsDescriptionTv = dialogProfileAddToolsDescriptionTv;
    this.dialogProfileAddToolsHomeTrainerBtn = dialogProfileAddToolsHomeTrainerBtn;
    this.dialogProfileAddToolsTitleTv = dialogProfileAddToolsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileCyclistYourToolsAddToolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileCyclistYourToolsAddToolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater read the root's layout_ attributes, while attaching
    // stays off so the returned view is the inflated root.
    View root = inflater.inflate(R.layout.dialog_profile_cyclist_your_tools_add_tool, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileCyclistYourToolsAddToolBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early break, it still identifies the view that
    // failed.
    int id;
    // Breaking out of this labeled block skips the constructor and continues at the error code
    // after it.
    missingId: {
      id = R.id.dialogProfileAddToolsBikeBtn;
      MaterialButton dialogProfileAddToolsBikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogProfileAddToolsBikeBtn == null) {
        break missingId;
      }

      id = R.id.dialogProfileAddToolsDescriptionTv;
      MaterialTextView dialogProfileAddToolsDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogProfileAddToolsDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialogProfileAddToolsHomeTrainerBtn;
      MaterialButton dialogProfileAddToolsHomeTrainerBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogProfileAddToolsHomeTrainerBtn == null) {
        break missingId;
      }

      id = R.id.dialogProfileAddToolsTitleTv;
      MaterialTextView dialogProfileAddToolsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogProfileAddToolsTitleTv == null) {
        break missingId;
      }

      // rootView has to be this layout's ConstraintLayout root; any other view type makes the cast
      // throw ClassCastException.
      return new DialogProfileCyclistYourToolsAddToolBinding((ConstraintLayout) rootView,
          dialogProfileAddToolsBikeBtn, dialogProfileAddToolsDescriptionTv,
          dialogProfileAddToolsHomeTrainerBtn, dialogProfileAddToolsTitleTv);
    }
    // Converts the id of the missing view to its resource name, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
