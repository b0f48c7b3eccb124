/*
 * Gives typed, final references to the two buttons and two text views of the
 * dialog_user_profiling_without_test layout, whose root is a ConstraintLayout. Inflation, with or
 * without a parent, ends in bind. bind fetches the four children by id in declaration order and
 * constructs the binding only when none is missing. The first missing child stops the process with
 * a NullPointerException naming its resource.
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

public final class DialogUserProfilingWithoutTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogUPWithoutTestContinueBtn;

  @NonNull
  public final MaterialTextView dialogUPWithoutTestDescriptionTv;

  @NonNull
  public final MaterialTextView dialogUPWithoutTestTitleTv;

  @NonNull
  public final MaterialButton dialogUPWithoutWithoutTestBackBtn;

  /**
   * Private; bind calls it only after every view has been found.
   */
  private DialogUserProfilingWithoutTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogUPWithoutTestContinueBtn,
      @NonNull MaterialTextView dialogUPWithoutTestDescriptionTv,
      @NonNull MaterialTextView dialogUPWithoutTestTitleTv,
      @NonNull MaterialButton dialogUPWithoutWithoutTestBackBtn) {
    this.rootView = rootView;
    this.dialogUPWithoutTestContinueBtn = dialogUPWithoutTestContinueBtn;
    this.dialogUPWithoutTestDescriptionTv = dialogUPWithoutTestDescriptionTv;
    this.dialogUPWithoutTestTitleTv = dialogUPWithoutTestTitleTv;
    this.dialogUPWithoutWithoutTestBackBtn = dialogUPWithoutWithoutTestBackBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProfilingWithoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProfilingWithoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_user_profiling_without_test, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProfilingWithoutTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in this order: continue button, description, title, back button. If only the back
    // button is absent, the first three lookups pass and id ends as
    // R.id.dialogUPWithoutWithoutTestBackBtn.
    missingId: {
      id = R.id.dialogUPWithoutTestContinueBtn;
      MaterialButton dialogUPWithoutTestContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogUPWithoutTestContinueBtn == null) {
        break missingId;
      }

      id = R.id.dialogUPWithoutTestDescriptionTv;
      MaterialTextView dialogUPWithoutTestDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUPWithoutTestDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialogUPWithoutTestTitleTv;
      MaterialTextView dialogUPWithoutTestTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUPWithoutTestTitleTv == null) {
        break missingId;
      }

      id = R.id.dialogUPWithoutWithoutTestBackBtn;
      MaterialButton dialogUPWithoutWithoutTestBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogUPWithoutWithoutTestBackBtn == null) {
        break missingId;
      }

      // Only reachable once all four lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new DialogUserProfilingWithoutTestBinding((ConstraintLayout) rootView,
          dialogUPWithoutTestContinueBtn, dialogUPWithoutTestDescriptionTv,
          dialogUPWithoutTestTitleTv, dialogUPWithoutWithoutTestBackBtn);
    }
    // Uses the resource name instead of the int so the failing view can be identified from the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
