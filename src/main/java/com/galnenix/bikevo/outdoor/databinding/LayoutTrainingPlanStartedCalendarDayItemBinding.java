/*
 * Binds an inflated calendar day cell rooted at a LinearLayout and exposes six children: an inner
 * LinearLayout container, a container view, week and day texts, and two plain views. inflate
 * passes the tree to bind, which resolves each child by ID in field order. bind throws on the
 * first missing one with its resource name, so a returned binding never holds a null field. The
 * three children typed as View match a view of any class.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingPlanStartedCalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, so bind's typed lookup needs the view with this ID to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutTrainingPlanStartedCircleContainerCl;

  /**
   * Typed only as View, so this ID may belong to any kind of view in the layout.
   */
  @NonNull
  public final View layoutTrainingPlanStartedCircleContainer;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedCircleWeekTv;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedCircleDayTv;

  /**
   * Together with the next field, a plain View, which lets the layout use any view class under
   * these IDs.
   */
  @NonNull
  public final View layoutTrainingPlanStartedCircleItemMetabolicView;

  @NonNull
  public final View layoutTrainingPlanStartedCircleItemPowerView;

  /**
   * Private; only bind builds instances, after confirming each of the six children is present.
   */
  private LayoutTrainingPlanStartedCalendarDayItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTrainingPlanStartedCircleContainerCl, @NonNull View layoutTrainingPlanStartedCircleContainer, @NonNull MaterialTextView layoutTrainingPlanStartedCircleWeekTv, @NonNull MaterialTextView layoutTrainingPlanStartedCircleDayTv, @NonNull View layoutTrainingPlanStartedCircleItemMetabolicView, @NonNull View layoutTrainingPlanStartedCircleItemPowerView) {
    this.rootView = rootView;
    this.layoutTrainingPlanStartedCircleContainerCl = layoutTrainingPlanStartedCircleContainerCl;
    this.layoutTrainingPlanStartedCircleContainer = layoutTrainingPlanStartedCircleContainer;
    this.layoutTrainingPlanStartedCircleWeekTv = layoutTrainingPlanStartedCircleWeekTv;
    this.layoutTrainingPlanStartedCircleDayTv = layoutTrainingPlanStartedCircleDayTv;
    this.layoutTrainingPlanStartedCircleItemMetabolicView = layoutTrainingPlanStartedCircleItemMetabolicView;
    this.layoutTrainingPlanStartedCircleItemPowerView = layoutTrainingPlanStartedCircleItemPowerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanStartedCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never lets the inflater attach. It adds the root to the parent itself when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutTrainingPlanStartedCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_training_plan_started_calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanStartedCalendarDayItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is updated before each one. The exception therefore names
    // the first missing child, e.g. the day text if the container and week text were found.
    missingId: {
      id = R.id.layoutTrainingPlanStartedCircleContainerCl;
      LinearLayout layoutTrainingPlanStartedCircleContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCircleContainerCl == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCircleContainer;
      View layoutTrainingPlanStartedCircleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCircleContainer == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCircleWeekTv;
      MaterialTextView layoutTrainingPlanStartedCircleWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCircleWeekTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCircleDayTv;
      MaterialTextView layoutTrainingPlanStartedCircleDayTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCircleDayTv == null) {
        break missingId;
      }

      // This lookup and the next go through the base View type, so any view with the ID passes.
      id = R.id.layoutTrainingPlanStartedCircleItemMetabolicView;
      View layoutTrainingPlanStartedCircleItemMetabolicView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCircleItemMetabolicView == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCircleItemPowerView;
      View layoutTrainingPlanStartedCircleItemPowerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCircleItemPowerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups succeed, so a different
      // root type throws ClassCastException instead.
      return new LayoutTrainingPlanStartedCalendarDayItemBinding((LinearLayout) rootView, layoutTrainingPlanStartedCircleContainerCl, layoutTrainingPlanStartedCircleContainer, layoutTrainingPlanStartedCircleWeekTv, layoutTrainingPlanStartedCircleDayTv, layoutTrainingPlanStartedCircleItemMetabolicView, layoutTrainingPlanStartedCircleItemPowerView);
    }
    // getResourceName converts the remembered ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
