/*
 * Binds the principal peak item layout to typed references for its two text views: one named as a
 * title, and one with a TIET suffix, though both are typed as MaterialTextView. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind checks each required child in
 * turn and builds the binding only when both are found. Nothing is shared between instances, and
 * the private constructor sets every field once.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSetSeasonPeaksPeriodsPrincipalPeakItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutSetSeasonPeaksPeriodsPrincipalPeakTIET;

  @NonNull
  public final MaterialTextView layoutSetSeasonPeaksPeriodsPrincipalPeakTitleTv;

  private LayoutSetSeasonPeaksPeriodsPrincipalPeakItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutSetSeasonPeaksPeriodsPrincipalPeakTIET,
      @NonNull MaterialTextView layoutSetSeasonPeaksPeriodsPrincipalPeakTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonPeaksPeriodsPrincipalPeakTIET = layoutSetSeasonPeaksPeriodsPrincipalPeakTIET;
    this.layoutSetSeasonPeaksPeriodsPrincipalPeakTitleTv = layoutSetSeasonPeaksPeriodsPrincipalPeakTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonPeaksPeriodsPrincipalPeakItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no layout
    // parameters from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonPeaksPeriodsPrincipalPeakItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_set_season_peaks_periods_principal_peak_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonPeaksPeriodsPrincipalPeakItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, the TIET view before the title, so when both are absent the
    // TIET's ID is the one reported.
    missingId: {
      id = R.id.layoutSetSeasonPeaksPeriodsPrincipalPeakTIET;
      MaterialTextView layoutSetSeasonPeaksPeriodsPrincipalPeakTIET = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonPeaksPeriodsPrincipalPeakTIET == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonPeaksPeriodsPrincipalPeakTitleTv;
      MaterialTextView layoutSetSeasonPeaksPeriodsPrincipalPeakTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonPeaksPeriodsPrincipalPeakTitleTv == null) {
        break missingId;
      }

      return new LayoutSetSeasonPeaksPeriodsPrincipalPeakItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonPeaksPeriodsPrincipalPeakTIET, layoutSetSeasonPeaksPeriodsPrincipalPeakTitleTv);
    }
    // getResourceName turns the integer ID back into its full "package:id/name" form, so the
    // message names the missing view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
