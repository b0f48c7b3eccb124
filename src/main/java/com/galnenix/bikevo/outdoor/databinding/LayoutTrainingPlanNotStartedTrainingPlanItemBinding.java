/*
 * Binds an inflated plan item made of an arrow image, a description text and a title text, all
 * required. inflate builds the view tree and defers to bind, which resolves the children by ID in
 * the order arrow, description, title. It stops at the first one missing and throws with its
 * resource name. Otherwise it passes the root, cast to ConstraintLayout, and the three views to
 * the private constructor.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutTrainingPlanNotStartedTrainingPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView layoutModifySeasonNotStartedPlanArrowIv;

  @NonNull
  public final MaterialTextView layoutModifySeasonNotStartedPlanDescriptionTv;

  @NonNull
  public final MaterialTextView layoutModifySeasonNotStartedPlanTitleTv;

  /**
   * Arguments follow the field order: arrow image, then description, then title. bind calls it in
   * the same order.
   */
  private LayoutTrainingPlanNotStartedTrainingPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView layoutModifySeasonNotStartedPlanArrowIv,
      @NonNull MaterialTextView layoutModifySeasonNotStartedPlanDescriptionTv,
      @NonNull MaterialTextView layoutModifySeasonNotStartedPlanTitleTv) {
    this.rootView = rootView;
    this.layoutModifySeasonNotStartedPlanArrowIv = layoutModifySeasonNotStartedPlanArrowIv;
    this.layoutModifySeasonNotStartedPlanDescriptionTv = layoutModifySeasonNotStartedPlanDescriptionTv;
    this.layoutModifySeasonNotStartedPlanTitleTv = layoutModifySeasonNotStartedPlanTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedTrainingPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutTrainingPlanNotStartedTrainingPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_training_plan_not_started_training_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedTrainingPlanItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order, so when several views are absent the message names the
    // first in that order. For example, if both the arrow and the title are missing, the arrow's
    // ID is reported.
    missingId: {
      id = R.id.layoutModifySeasonNotStartedPlanArrowIv;
      ShapeableImageView layoutModifySeasonNotStartedPlanArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifySeasonNotStartedPlanArrowIv == null) {
        break missingId;
      }

      id = R.id.layoutModifySeasonNotStartedPlanDescriptionTv;
      MaterialTextView layoutModifySeasonNotStartedPlanDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifySeasonNotStartedPlanDescriptionTv == null) {
        break missingId;
      }

      // The title is looked up last, so it is reported only once the arrow and description have
      // both been found.
      id = R.id.layoutModifySeasonNotStartedPlanTitleTv;
      MaterialTextView layoutModifySeasonNotStartedPlanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifySeasonNotStartedPlanTitleTv == null) {
        break missingId;
      }

      return new LayoutTrainingPlanNotStartedTrainingPlanItemBinding((ConstraintLayout) rootView, layoutModifySeasonNotStartedPlanArrowIv, layoutModifySeasonNotStartedPlanDescriptionTv, layoutModifySeasonNotStartedPlanTitleTv);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
