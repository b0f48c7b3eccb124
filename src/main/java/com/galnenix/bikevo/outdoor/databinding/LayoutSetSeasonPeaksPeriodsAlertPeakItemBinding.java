/*
 * Binds the alert peak item layout to typed references for its card view and its text view, so
 * callers skip repeated lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind looks up both children by ID and returns a binding
 * holding them, or throws naming the first ID it could not find. The binding keeps no state beyond
 * the root and the two child references fixed at construction.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSetSeasonPeaksPeriodsAlertPeakItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView layoutSetSeasonPeaksPeriodsAlertCv;

  @NonNull
  public final MaterialTextView layoutSetSeasonPeaksPeriodsAlertTv;

  private LayoutSetSeasonPeaksPeriodsAlertPeakItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView layoutSetSeasonPeaksPeriodsAlertCv,
      @NonNull MaterialTextView layoutSetSeasonPeaksPeriodsAlertTv) {
    this.rootView = rootView;
    this.layoutSetSeasonPeaksPeriodsAlertCv = layoutSetSeasonPeaksPeriodsAlertCv;
    this.layoutSetSeasonPeaksPeriodsAlertTv = layoutSetSeasonPeaksPeriodsAlertTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonPeaksPeriodsAlertPeakItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonPeaksPeriodsAlertPeakItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout parameters. Attaching happens below, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.layout_set_season_peaks_periods_alert_peak_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonPeaksPeriodsAlertPeakItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this block leaves the
    // ID of the first missing view for the error below.
    missingId: {
      id = R.id.layoutSetSeasonPeaksPeriodsAlertCv;
      MaterialCardView layoutSetSeasonPeaksPeriodsAlertCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonPeaksPeriodsAlertCv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonPeaksPeriodsAlertTv;
      MaterialTextView layoutSetSeasonPeaksPeriodsAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonPeaksPeriodsAlertTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type fails here
      // with a ClassCastException, not the NullPointerException below.
      return new LayoutSetSeasonPeaksPeriodsAlertPeakItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonPeaksPeriodsAlertCv, layoutSetSeasonPeaksPeriodsAlertTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
