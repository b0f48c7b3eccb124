/*
 * Binds the not-started duration-plan item layout: a ConstraintLayout root, a chip group and a
 * title text view. It inflates its own layout resource but looks children up by the same IDs as
 * LayoutSetSeasonDurationPlanItemBinding. inflate routes the root into bind, which resolves the
 * chip group and then the title, and throws naming whichever is missing first.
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
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutTrainingPlanNotStartedDateDurationPlanItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root given to bind must be a ConstraintLayout for the cast to
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup layoutSetSeasonDurationPlanChipsGroup;

  @NonNull
  public final MaterialTextView layoutSetSeasonDurationPlanTitleTv;

  private LayoutTrainingPlanNotStartedDateDurationPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup layoutSetSeasonDurationPlanChipsGroup,
      @NonNull MaterialTextView layoutSetSeasonDurationPlanTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonDurationPlanChipsGroup = layoutSetSeasonDurationPlanChipsGroup;
    this.layoutSetSeasonDurationPlanTitleTv = layoutSetSeasonDurationPlanTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDateDurationPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDateDurationPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than parent, and parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.layout_training_plan_not_started_date_duration_plan_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDateDurationPlanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chip group's ID is stored in id before the search, so it survives the break if the
      // group is missing.
      id = R.id.layoutSetSeasonDurationPlanChipsGroup;
      ChipGroup layoutSetSeasonDurationPlanChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonDurationPlanChipsGroup == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonDurationPlanTitleTv;
      MaterialTextView layoutSetSeasonDurationPlanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonDurationPlanTitleTv == null) {
        break missingId;
      }

      return new LayoutTrainingPlanNotStartedDateDurationPlanItemBinding((ConstraintLayout) rootView, layoutSetSeasonDurationPlanChipsGroup, layoutSetSeasonDurationPlanTitleTv);
    }
    // Maps the ID that failed to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
