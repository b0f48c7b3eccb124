/*
 * Binds the empty state shown when a training plan has not started: an image, a title, a
 * description and one action button inside a ConstraintLayout. Inflating from the layout resource
 * and binding an existing tree both end in bind, which finds the four views by ID and passes them
 * with the root to the private constructor. Unlike the availability and start-training bindings,
 * this layout holds no progress include, so every field is a plain widget reference.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentTrainingPlanNotStartedEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutSetSeasonGoalEmptyStateBtn;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalEmptyStateDescriptionTv;

  @NonNull
  public final ShapeableImageView layoutSetSeasonGoalEmptyStateIv;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalEmptyStateTitleTv;

  private FragmentTrainingPlanNotStartedEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutSetSeasonGoalEmptyStateBtn,
      @NonNull MaterialTextView layoutSetSeasonGoalEmptyStateDescriptionTv,
      @NonNull ShapeableImageView layoutSetSeasonGoalEmptyStateIv,
      @NonNull MaterialTextView layoutSetSeasonGoalEmptyStateTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonGoalEmptyStateBtn = layoutSetSeasonGoalEmptyStateBtn;
    this.layoutSetSeasonGoalEmptyStateDescriptionTv = layoutSetSeasonGoalEmptyStateDescriptionTv;
    this.layoutSetSeasonGoalEmptyStateIv = layoutSetSeasonGoalEmptyStateIv;
    this.layoutSetSeasonGoalEmptyStateTitleTv = layoutSetSeasonGoalEmptyStateTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Used when no container is known yet; layout attributes declared on the root are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // container without adding the view. A null parent is allowed unless attachToParent is true,
    // because addView would then be called on it.
    View root = inflater.inflate(R.layout.fragment_training_plan_not_started_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedEmptyBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit, so the name resolution and the
    // exception are written once. A successful run returns from inside the block and never reaches
    // the code after it.
    missingId: {
      id = R.id.layoutSetSeasonGoalEmptyStateBtn;
      MaterialButton layoutSetSeasonGoalEmptyStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalEmptyStateBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalEmptyStateDescriptionTv;
      MaterialTextView layoutSetSeasonGoalEmptyStateDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalEmptyStateDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalEmptyStateIv;
      ShapeableImageView layoutSetSeasonGoalEmptyStateIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalEmptyStateIv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalEmptyStateTitleTv;
      MaterialTextView layoutSetSeasonGoalEmptyStateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalEmptyStateTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the four widgets were already checked
      // non-null, matching the NonNull fields.
      return new FragmentTrainingPlanNotStartedEmptyBinding((ConstraintLayout) rootView,
          layoutSetSeasonGoalEmptyStateBtn, layoutSetSeasonGoalEmptyStateDescriptionTv,
          layoutSetSeasonGoalEmptyStateIv, layoutSetSeasonGoalEmptyStateTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
