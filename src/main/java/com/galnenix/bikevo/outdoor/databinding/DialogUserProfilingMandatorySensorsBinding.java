/*
 * Gives typed, final references to two buttons and two text views of the
 * dialog_user_profiling_mandatory_sensors layout, whose root must be a ConstraintLayout. The
 * inflate overloads create the tree and pass its root to bind. bind finds each child by id and
 * stops at the first one absent. It either returns a complete binding or throws a
 * NullPointerException naming that view. Every public field is set once in the private constructor
 * and is never null afterward.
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

public final class DialogUserProfilingMandatorySensorsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogUPMandatorySensorsContinueBtn;

  @NonNull
  public final MaterialTextView dialogUPMandatorySensorsDescriptionTv;

  @NonNull
  public final MaterialTextView dialogUPMandatorySensorsTitleTv;

  @NonNull
  public final MaterialButton dialogUPMandatorySensorsWithoutTestBtn;

  /**
   * Only bind calls this, passing views it has already null-checked.
   */
  private DialogUserProfilingMandatorySensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogUPMandatorySensorsContinueBtn,
      @NonNull MaterialTextView dialogUPMandatorySensorsDescriptionTv,
      @NonNull MaterialTextView dialogUPMandatorySensorsTitleTv,
      @NonNull MaterialButton dialogUPMandatorySensorsWithoutTestBtn) {
    this.rootView = rootView;
    this.dialogUPMandatorySensorsContinueBtn = dialogUPMandatorySensorsContinueBtn;
    this.dialogUPMandatorySensorsDescriptionTv = dialogUPMandatorySensorsDescriptionTv;
    this.dialogUPMandatorySensorsTitleTv = dialogUPMandatorySensorsTitleTv;
    this.dialogUPMandatorySensorsWithoutTestBtn = dialogUPMandatorySensorsWithoutTestBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProfilingMandatorySensorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProfilingMandatorySensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated without attaching so that bind receives that root and not
    // parent.
    View root = inflater.inflate(R.layout.dialog_user_profiling_mandatory_sensors, parent, false);
    if (attachToParent) {
      // Only reached when attaching was requested, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProfilingMandatorySensorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of lookups sets which view is reported when several are absent: with both buttons
    // missing, the continue button is named because it is checked first.
    missingId: {
      id = R.id.dialogUPMandatorySensorsContinueBtn;
      MaterialButton dialogUPMandatorySensorsContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogUPMandatorySensorsContinueBtn == null) {
        break missingId;
      }

      id = R.id.dialogUPMandatorySensorsDescriptionTv;
      MaterialTextView dialogUPMandatorySensorsDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUPMandatorySensorsDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialogUPMandatorySensorsTitleTv;
      MaterialTextView dialogUPMandatorySensorsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUPMandatorySensorsTitleTv == null) {
        break missingId;
      }

      id = R.id.dialogUPMandatorySensorsWithoutTestBtn;
      MaterialButton dialogUPMandatorySensorsWithoutTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogUPMandatorySensorsWithoutTestBtn == null) {
        break missingId;
      }

      // Runs only after all four views were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogUserProfilingMandatorySensorsBinding((ConstraintLayout) rootView,
          dialogUPMandatorySensorsContinueBtn, dialogUPMandatorySensorsDescriptionTv,
          dialogUPMandatorySensorsTitleTv, dialogUPMandatorySensorsWithoutTestBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
