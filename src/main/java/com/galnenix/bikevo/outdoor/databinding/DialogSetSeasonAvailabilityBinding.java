/*
 * Binds dialog_set_season_availability to a typed holder of its back and continue MaterialButtons.
 * Both inflate overloads end in bind, which looks each button up by ID in a fixed order and only
 * then calls the private constructor with the ConstraintLayout root. So any object that bind
 * returns has both fields set, and a missing view stops construction with an exception that names
 * it.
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

public final class DialogSetSeasonAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogSetSeasonAvailabilityBackBtn;

  @NonNull
  public final MaterialButton dialogSetSeasonAvailabilityContinueBtn;

  private DialogSetSeasonAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogSetSeasonAvailabilityBackBtn,
      @NonNull MaterialButton dialogSetSeasonAvailabilityContinueBtn) {
    this.rootView = rootView;
    this.dialogSetSeasonAvailabilityBackBtn = dialogSetSeasonAvailabilityBackBtn;
    this.dialogSetSeasonAvailabilityContinueBtn = dialogSetSeasonAvailabilityContinueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSeasonAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSeasonAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and attaching happens through addView. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_season_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSeasonAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view. If the back button is missing,
    // the continue button is never looked up.
    missingId: {
      id = R.id.dialogSetSeasonAvailabilityBackBtn;
      MaterialButton dialogSetSeasonAvailabilityBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonAvailabilityBackBtn == null) {
        break missingId;
      }

      // Reuses id for the next lookup, so the error below always reports the first view that was
      // not found.
      id = R.id.dialogSetSeasonAvailabilityContinueBtn;
      MaterialButton dialogSetSeasonAvailabilityContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonAvailabilityContinueBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is some other view type.
      return new DialogSetSeasonAvailabilityBinding((ConstraintLayout) rootView, dialogSetSeasonAvailabilityBackBtn, dialogSetSeasonAvailabilityContinueBtn);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
