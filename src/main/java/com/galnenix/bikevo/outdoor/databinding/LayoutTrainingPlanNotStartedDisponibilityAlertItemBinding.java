/*
 * Wraps an inflated alert item whose single required child is a text view, reached through a
 * public field. The inflate overloads inflate the layout and pass it to bind. bind finds the text
 * view by ID and throws NullPointerException carrying the resource name when it is absent. The
 * root must be a ConstraintLayout, because bind casts it.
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
import com.google.android.material.textview.MaterialTextView;

public final class LayoutTrainingPlanNotStartedDisponibilityAlertItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutSetSeasonPeaksPeriodsAlertTv;

  private LayoutTrainingPlanNotStartedDisponibilityAlertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutSetSeasonPeaksPeriodsAlertTv) {
    this.rootView = rootView;
    this.layoutSetSeasonPeaksPeriodsAlertTv = layoutSetSeasonPeaksPeriodsAlertTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDisponibilityAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView. With false, a null parent
   * just inflates without parent layout parameters.
   */
  @NonNull
  public static LayoutTrainingPlanNotStartedDisponibilityAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_training_plan_not_started_disponibility_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDisponibilityAlertItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the return and falls through to the exception, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.layoutSetSeasonPeaksPeriodsAlertTv;
      MaterialTextView layoutSetSeasonPeaksPeriodsAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonPeaksPeriodsAlertTv == null) {
        break missingId;
      }

      return new LayoutTrainingPlanNotStartedDisponibilityAlertItemBinding((ConstraintLayout) rootView, layoutSetSeasonPeaksPeriodsAlertTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
