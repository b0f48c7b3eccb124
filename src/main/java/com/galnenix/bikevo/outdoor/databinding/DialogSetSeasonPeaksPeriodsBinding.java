/*
 * Binds dialog_set_season_peaks_periods, exposing its can-change and continue MaterialButtons
 * along with the ConstraintLayout root. Inflation always goes through bind, which finds the two
 * buttons by ID in order and passes them to the private constructor. If either is missing it
 * throws instead, so both fields are set on every instance that bind returns.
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

public final class DialogSetSeasonPeaksPeriodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogSetSeasonPeaksPeriodsCanChangeBtn;

  @NonNull
  public final MaterialButton dialogSetSeasonPeaksPeriodsContinueBtn;

  private DialogSetSeasonPeaksPeriodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogSetSeasonPeaksPeriodsCanChangeBtn,
      @NonNull MaterialButton dialogSetSeasonPeaksPeriodsContinueBtn) {
    this.rootView = rootView;
    this.dialogSetSeasonPeaksPeriodsCanChangeBtn = dialogSetSeasonPeaksPeriodsCanChangeBtn;
    this.dialogSetSeasonPeaksPeriodsContinueBtn = dialogSetSeasonPeaksPeriodsContinueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetSeasonPeaksPeriodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSeasonPeaksPeriodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked. This is why attachToParent needs
    // a real parent.
    View root = inflater.inflate(R.layout.dialog_set_season_peaks_periods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSeasonPeaksPeriodsBinding bind(@NonNull View rootView) {
    int id;
    // If the can-change button is missing, the break leaves with its ID in id, and the continue
    // button is not looked up.
    missingId: {
      id = R.id.dialogSetSeasonPeaksPeriodsCanChangeBtn;
      MaterialButton dialogSetSeasonPeaksPeriodsCanChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonPeaksPeriodsCanChangeBtn == null) {
        break missingId;
      }

      // Here id moves on to the continue button, so a failure from this point names it instead.
      id = R.id.dialogSetSeasonPeaksPeriodsContinueBtn;
      MaterialButton dialogSetSeasonPeaksPeriodsContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonPeaksPeriodsContinueBtn == null) {
        break missingId;
      }

      // Reached only when both buttons exist. The root cast throws if the root is not a
      // ConstraintLayout.
      return new DialogSetSeasonPeaksPeriodsBinding((ConstraintLayout) rootView, dialogSetSeasonPeaksPeriodsCanChangeBtn, dialogSetSeasonPeaksPeriodsContinueBtn);
    }
    // The numeric ID is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
