/*
 * Inflates or binds a layout whose root is a ConstraintLayout and keeps typed references to twelve
 * of its descendants: text views, a Flow helper, a plain divider-like View, a CombinedChart and
 * two nested ConstraintLayouts. Both inflate overloads end in bind, which looks up each view by id
 * in a fixed order and stops at the first one missing. Construction is private, so every instance
 * comes from bind with all twelve references checked non-null. The class only exposes views;
 * filling the texts or the chart is left to whoever holds the binding.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingPlanStartedCyclistQualityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedCyclistQualityAimTv;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedCyclistQualityDatesTv;

  /**
   * Flow is a ConstraintLayout helper that lays out the views it references, yet it is found by id
   * like any other child.
   */
  @NonNull
  public final Flow layoutTrainingPlanStartedCyclistQualityFlow;

  /**
   * Typed as a plain View, so whatever view class carries this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View layoutTrainingPlanStartedCyclistQualityLineView;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedCyclistQualityNumberWeeksTv;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedCyclistQualityTitleTv;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedCyclistQualityTrainingNumbersTv;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedCyclistQualityTrainingTv;

  /**
   * Nested ConstraintLayouts are exposed as containers, which lets a caller show, hide or restyle
   * a whole group at once.
   */
  @NonNull
  public final ConstraintLayout layoutTrainingPlanStartedCyclistQualityTrainingsCl;

  /**
   * The chart is handed over empty of data here; its data and styling are set through this
   * reference after binding.
   */
  @NonNull
  public final CombinedChart layoutTrainingPlanStartedCyclistQualityView;

  @NonNull
  public final ConstraintLayout layoutTrainingPlanStartedCyclistQualityWeeksCl;

  @NonNull
  public final MaterialTextView layoutTrainingPlanStartedCyclistQualityWeeksTv;

  /**
   * Private, so the only way in is bind, which has already checked each argument for null.
   */
  private LayoutTrainingPlanStartedCyclistQualityItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutTrainingPlanStartedCyclistQualityAimTv,
      @NonNull MaterialTextView layoutTrainingPlanStartedCyclistQualityDatesTv,
      @NonNull Flow layoutTrainingPlanStartedCyclistQualityFlow,
      @NonNull View layoutTrainingPlanStartedCyclistQualityLineView,
      @NonNull MaterialTextView layoutTrainingPlanStartedCyclistQualityNumberWeeksTv,
      @NonNull MaterialTextView layoutTrainingPlanStartedCyclistQualityTitleTv,
      @NonNull MaterialTextView layoutTrainingPlanStartedCyclistQualityTrainingNumbersTv,
      @NonNull MaterialTextView layoutTrainingPlanStartedCyclistQualityTrainingTv,
      @NonNull ConstraintLayout layoutTrainingPlanStartedCyclistQualityTrainingsCl,
      @NonNull CombinedChart layoutTrainingPlanStartedCyclistQualityView,
      @NonNull ConstraintLayout layoutTrainingPlanStartedCyclistQualityWeeksCl,
      @NonNull MaterialTextView layoutTrainingPlanStartedCyclistQualityWeeksTv) {
    this.rootView = rootView;
    this.layoutTrainingPlanStartedCyclistQualityAimTv = layoutTrainingPlanStartedCyclistQualityAimTv;
    this.layoutTrainingPlanStartedCyclistQualityDatesTv = layoutTrainingPlanStartedCyclistQualityDatesTv;
    this.layoutTrainingPlanStartedCyclistQualityFlow = layoutTrainingPlanStartedCyclistQualityFlow;
    this.layoutTrainingPlanStartedCyclistQualityLineView = layoutTrainingPlanStartedCyclistQualityLineView;
    this.layoutTrainingPlanStartedCyclistQualityNumberWeeksTv = layoutTrainingPlanStartedCyclistQualityNumberWeeksTv;
    this.layoutTrainingPlanStartedCyclistQualityTitleTv = layoutTrainingPlanStartedCyclistQualityTitleTv;
    this.layoutTrainingPlanStartedCyclistQualityTrainingNumbersTv = layoutTrainingPlanStartedCyclistQualityTrainingNumbersTv;
    this.layoutTrainingPlanStartedCyclistQualityTrainingTv = layoutTrainingPlanStartedCyclistQualityTrainingTv;
    this.layoutTrainingPlanStartedCyclistQualityTrainingsCl = layoutTrainingPlanStartedCyclistQualityTrainingsCl;
    this.layoutTrainingPlanStartedCyclistQualityView = layoutTrainingPlanStartedCyclistQualityView;
    this.layoutTrainingPlanStartedCyclistQualityWeeksCl = layoutTrainingPlanStartedCyclistQualityWeeksCl;
    this.layoutTrainingPlanStartedCyclistQualityWeeksTv = layoutTrainingPlanStartedCyclistQualityWeeksTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanStartedCyclistQualityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached root; the caller decides where and when it is added to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingPlanStartedCyclistQualityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only shapes layout params, and the
    // manual addView below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.layout_training_plan_started_cyclist_quality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanStartedCyclistQualityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Control leaves this block either by the return at its end or by a break, which lands on the
    // throw below with id naming the view that failed.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one is
      // reported.
      id = R.id.layoutTrainingPlanStartedCyclistQualityAimTv;
      // The found view is cast to the local's declared type, so a view with this id but a
      // different class throws ClassCastException instead of returning null.
      MaterialTextView layoutTrainingPlanStartedCyclistQualityAimTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityAimTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCyclistQualityDatesTv;
      MaterialTextView layoutTrainingPlanStartedCyclistQualityDatesTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityDatesTv == null) {
        break missingId;
      }

      // If the aim view exists but the dates view does not, the previous check breaks with id
      // equal to the dates view's id, and these ten later lookups never run.
      id = R.id.layoutTrainingPlanStartedCyclistQualityFlow;
      Flow layoutTrainingPlanStartedCyclistQualityFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityFlow == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCyclistQualityLineView;
      View layoutTrainingPlanStartedCyclistQualityLineView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityLineView == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCyclistQualityNumberWeeksTv;
      MaterialTextView layoutTrainingPlanStartedCyclistQualityNumberWeeksTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityNumberWeeksTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCyclistQualityTitleTv;
      MaterialTextView layoutTrainingPlanStartedCyclistQualityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCyclistQualityTrainingNumbersTv;
      MaterialTextView layoutTrainingPlanStartedCyclistQualityTrainingNumbersTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityTrainingNumbersTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCyclistQualityTrainingTv;
      MaterialTextView layoutTrainingPlanStartedCyclistQualityTrainingTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityTrainingTv == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCyclistQualityTrainingsCl;
      ConstraintLayout layoutTrainingPlanStartedCyclistQualityTrainingsCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityTrainingsCl == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCyclistQualityView;
      // A missing chart fails the same way as a missing text view, even though it is the only
      // chart in the layout.
      CombinedChart layoutTrainingPlanStartedCyclistQualityView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityView == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCyclistQualityWeeksCl;
      ConstraintLayout layoutTrainingPlanStartedCyclistQualityWeeksCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityWeeksCl == null) {
        break missingId;
      }

      id = R.id.layoutTrainingPlanStartedCyclistQualityWeeksTv;
      MaterialTextView layoutTrainingPlanStartedCyclistQualityWeeksTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingPlanStartedCyclistQualityWeeksTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another root type throws
      // ClassCastException rather than NullPointerException.
      return new LayoutTrainingPlanStartedCyclistQualityItemBinding((ConstraintLayout) rootView,
          layoutTrainingPlanStartedCyclistQualityAimTv, layoutTrainingPlanStartedCyclistQualityDatesTv,
          layoutTrainingPlanStartedCyclistQualityFlow, layoutTrainingPlanStartedCyclistQualityLineView,
          layoutTrainingPlanStartedCyclistQualityNumberWeeksTv,
          layoutTrainingPlanStartedCyclistQualityTitleTv,
          layoutTrainingPlanStartedCyclistQualityTrainingNumbersTv,
          layoutTrainingPlanStartedCyclistQualityTrainingTv,
          layoutTrainingPlanStartedCyclistQualityTrainingsCl,
          layoutTrainingPlanStartedCyclistQualityView,
          layoutTrainingPlanStartedCyclistQualityWeeksCl,
          layoutTrainingPlanStartedCyclistQualityWeeksTv);
    }
    // Turns the numeric id back into its package-qualified resource name so the error names the
    // missing view; an id with no resource name would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, never as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
