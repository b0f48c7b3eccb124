/*
 * Binds the second peak item layout to typed references for five views: an underlined custom
 * button, a material button, an inner ConstraintLayout and two text views. bind is the single
 * place where views are resolved, and both inflate overloads funnel into it after building the
 * tree from the layout resource. bind searches for each child in a fixed order and stops at the
 * first one missing, reporting that ID in a NullPointerException. A binding therefore exists only
 * when all five views are present. The root and the five children are stored once in final fields
 * and never replaced.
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
import com.galnenix.bikevo.outdoor.ui.views.buttons.BikevoButtonUnderlined;

public final class LayoutSetSeasonPeaksPeriodsSecondPeakItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BikevoButtonUnderlined layoutSetSeasonPeaksPeriodsPrincipalPeakBtn;

  @NonNull
  public final MaterialButton layoutSetSeasonPeaksPeriodsSecondPeakBtn;

  @NonNull
  public final ConstraintLayout layoutSetSeasonPeaksPeriodsSecondPeakConstraintLayout;

  @NonNull
  public final MaterialTextView layoutSetSeasonPeaksPeriodsSecondPeakDescriptionTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonPeaksPeriodsSecondPeakTitleTv;

  private LayoutSetSeasonPeaksPeriodsSecondPeakItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BikevoButtonUnderlined layoutSetSeasonPeaksPeriodsPrincipalPeakBtn,
      @NonNull MaterialButton layoutSetSeasonPeaksPeriodsSecondPeakBtn,
      @NonNull ConstraintLayout layoutSetSeasonPeaksPeriodsSecondPeakConstraintLayout,
      @NonNull MaterialTextView layoutSetSeasonPeaksPeriodsSecondPeakDescriptionTv,
      @NonNull MaterialTextView layoutSetSeasonPeaksPeriodsSecondPeakTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonPeaksPeriodsPrincipalPeakBtn = layoutSetSeasonPeaksPeriodsPrincipalPeakBtn;
    this.layoutSetSeasonPeaksPeriodsSecondPeakBtn = layoutSetSeasonPeaksPeriodsSecondPeakBtn;
    this.layoutSetSeasonPeaksPeriodsSecondPeakConstraintLayout = layoutSetSeasonPeaksPeriodsSecondPeakConstraintLayout;
    this.layoutSetSeasonPeaksPeriodsSecondPeakDescriptionTv = layoutSetSeasonPeaksPeriodsSecondPeakDescriptionTv;
    this.layoutSetSeasonPeaksPeriodsSecondPeakTitleTv = layoutSetSeasonPeaksPeriodsSecondPeakTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonPeaksPeriodsSecondPeakItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonPeaksPeriodsSecondPeakItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_set_season_peaks_periods_second_peak_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonPeaksPeriodsSecondPeakItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups happen in this order. For example, if only the description and title text
    // views are absent, the break comes at the description check and the message names
    // layoutSetSeasonPeaksPeriodsSecondPeakDescriptionTv; the title check is never reached.
    missingId: {
      id = R.id.layoutSetSeasonPeaksPeriodsPrincipalPeakBtn;
      BikevoButtonUnderlined layoutSetSeasonPeaksPeriodsPrincipalPeakBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonPeaksPeriodsPrincipalPeakBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonPeaksPeriodsSecondPeakBtn;
      MaterialButton layoutSetSeasonPeaksPeriodsSecondPeakBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonPeaksPeriodsSecondPeakBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonPeaksPeriodsSecondPeakConstraintLayout;
      ConstraintLayout layoutSetSeasonPeaksPeriodsSecondPeakConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonPeaksPeriodsSecondPeakConstraintLayout == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonPeaksPeriodsSecondPeakDescriptionTv;
      MaterialTextView layoutSetSeasonPeaksPeriodsSecondPeakDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonPeaksPeriodsSecondPeakDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonPeaksPeriodsSecondPeakTitleTv;
      MaterialTextView layoutSetSeasonPeaksPeriodsSecondPeakTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonPeaksPeriodsSecondPeakTitleTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: the two buttons, then the inner
      // layout, then description and title. Description and title share a type, so swapping them
      // here would still compile but would bind each view to the other's field.
      return new LayoutSetSeasonPeaksPeriodsSecondPeakItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonPeaksPeriodsPrincipalPeakBtn, layoutSetSeasonPeaksPeriodsSecondPeakBtn,
          layoutSetSeasonPeaksPeriodsSecondPeakConstraintLayout,
          layoutSetSeasonPeaksPeriodsSecondPeakDescriptionTv,
          layoutSetSeasonPeaksPeriodsSecondPeakTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
