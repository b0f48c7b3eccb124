/*
 * Gives typed, final references to one button and two text views of the
 * dialog_user_profiling_race_mandatory_sensors layout, whose root is a ConstraintLayout. bind
 * looks up those three children by id in a fixed order and returns a binding only if all are
 * present. The inflate overloads create the tree first and then call bind. A missing child
 * produces a NullPointerException with its resource name.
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

public final class DialogUserProfilingRaceMandatorySensorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogUPMandatorySensorsRaceContinueBtn;

  @NonNull
  public final MaterialTextView dialogUPMandatorySensorsRaceDescriptionTv;

  @NonNull
  public final MaterialTextView dialogUPMandatorySensorsRaceTitleTv;

  /**
   * Private, so a binding can only come from bind with three non-null views.
   */
  private DialogUserProfilingRaceMandatorySensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogUPMandatorySensorsRaceContinueBtn,
      @NonNull MaterialTextView dialogUPMandatorySensorsRaceDescriptionTv,
      @NonNull MaterialTextView dialogUPMandatorySensorsRaceTitleTv) {
    this.rootView = rootView;
    this.dialogUPMandatorySensorsRaceContinueBtn = dialogUPMandatorySensorsRaceContinueBtn;
    this.dialogUPMandatorySensorsRaceDescriptionTv = dialogUPMandatorySensorsRaceDescriptionTv;
    this.dialogUPMandatorySensorsRaceTitleTv = dialogUPMandatorySensorsRaceTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProfilingRaceMandatorySensorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProfilingRaceMandatorySensorsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the inflated root itself; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_user_profiling_race_mandatory_sensors, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProfilingRaceMandatorySensorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With all three present the block ends in a return; with any absent, id is left on that view
    // and control falls to the throw below.
    missingId: {
      id = R.id.dialogUPMandatorySensorsRaceContinueBtn;
      MaterialButton dialogUPMandatorySensorsRaceContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogUPMandatorySensorsRaceContinueBtn == null) {
        break missingId;
      }

      id = R.id.dialogUPMandatorySensorsRaceDescriptionTv;
      MaterialTextView dialogUPMandatorySensorsRaceDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUPMandatorySensorsRaceDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialogUPMandatorySensorsRaceTitleTv;
      MaterialTextView dialogUPMandatorySensorsRaceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUPMandatorySensorsRaceTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogUserProfilingRaceMandatorySensorsBinding((ConstraintLayout) rootView,
          dialogUPMandatorySensorsRaceContinueBtn, dialogUPMandatorySensorsRaceDescriptionTv,
          dialogUPMandatorySensorsRaceTitleTv);
    }
    // The name comes from the view's resources, so the message reads as package:type/name rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
