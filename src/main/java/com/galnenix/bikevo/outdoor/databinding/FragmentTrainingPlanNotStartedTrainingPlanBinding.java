/*
 * Wraps a ConstraintLayout-rooted layout and exposes its start button, list, empty-state views and
 * progress indicator as final fields. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order, wraps the progress view in its own nested binding, and
 * only then builds the object. If any lookup fails, no instance is created; instead a
 * NullPointerException names the first missing id. After construction the fields never change, so
 * callers can hold the binding for the life of the view.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentTrainingPlanNotStartedTrainingPlanBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentMSNStartedStartTrainingPlanBtn;

  @NonNull
  public final RecyclerView fragmentMSNStartedStartTrainingPlanRv;

  @NonNull
  public final MaterialButton layoutSetSeasonGoalEmptyStateBtn;

  @NonNull
  public final ConstraintLayout layoutSetSeasonGoalEmptyStateConstraintLayout;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalEmptyStateDescriptionTv;

  @NonNull
  public final ShapeableImageView layoutSetSeasonGoalEmptyStateIv;

  @NonNull
  public final MaterialTextView layoutSetSeasonGoalEmptyStateTitleTv;

  /**
   * A nested binding rather than a plain view, so the progress layout's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null.
   */
  private FragmentTrainingPlanNotStartedTrainingPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentMSNStartedStartTrainingPlanBtn,
      @NonNull RecyclerView fragmentMSNStartedStartTrainingPlanRv,
      @NonNull MaterialButton layoutSetSeasonGoalEmptyStateBtn,
      @NonNull ConstraintLayout layoutSetSeasonGoalEmptyStateConstraintLayout,
      @NonNull MaterialTextView layoutSetSeasonGoalEmptyStateDescriptionTv,
      @NonNull ShapeableImageView layoutSetSeasonGoalEmptyStateIv,
      @NonNull MaterialTextView layoutSetSeasonGoalEmptyStateTitleTv,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.fragmentMSNStartedStartTrainingPlanBtn = fragmentMSNStartedStartTrainingPlanBtn;
    this.fragmentMSNStartedStartTrainingPlanRv = fragmentMSNStartedStartTrainingPlanRv;
    this.layoutSetSeasonGoalEmptyStateBtn = layoutSetSeasonGoalEmptyStateBtn;
    this.layoutSetSeasonGoalEmptyStateConstraintLayout = layoutSetSeasonGoalEmptyStateConstraintLayout;
    this.layoutSetSeasonGoalEmptyStateDescriptionTv = layoutSetSeasonGoalEmptyStateDescriptionTv;
    this.layoutSetSeasonGoalEmptyStateIv = layoutSetSeasonGoalEmptyStateIv;
    this.layoutSetSeasonGoalEmptyStateTitleTv = layoutSetSeasonGoalEmptyStateTitleTv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedTrainingPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedTrainingPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // always false here and is done separately below.
    View root = inflater.inflate(R.layout.fragment_training_plan_not_started_training_plan, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanNotStartedTrainingPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block and falls through to the error path
    // below; only a complete set of views reaches the return.
    missingId: {
      id = R.id.fragmentMSNStartedStartTrainingPlanBtn;
      // The result is cast to the declared type, so a view with this id but a different class
      // throws ClassCastException rather than returning null.
      MaterialButton fragmentMSNStartedStartTrainingPlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMSNStartedStartTrainingPlanBtn == null) {
        break missingId;
      }

      id = R.id.fragmentMSNStartedStartTrainingPlanRv;
      RecyclerView fragmentMSNStartedStartTrainingPlanRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMSNStartedStartTrainingPlanRv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalEmptyStateBtn;
      MaterialButton layoutSetSeasonGoalEmptyStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalEmptyStateBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonGoalEmptyStateConstraintLayout;
      ConstraintLayout layoutSetSeasonGoalEmptyStateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalEmptyStateConstraintLayout == null) {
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

      id = R.id.progress;
      // Looked up as a plain View because it is handed to the nested binding's bind instead of
      // being stored directly.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind does its own lookups, so a child missing inside the progress layout fails
      // there, not at this level.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentTrainingPlanNotStartedTrainingPlanBinding((ConstraintLayout) rootView,
          fragmentMSNStartedStartTrainingPlanBtn, fragmentMSNStartedStartTrainingPlanRv,
          layoutSetSeasonGoalEmptyStateBtn, layoutSetSeasonGoalEmptyStateConstraintLayout,
          layoutSetSeasonGoalEmptyStateDescriptionTv, layoutSetSeasonGoalEmptyStateIv,
          layoutSetSeasonGoalEmptyStateTitleTv, binding_progress);
    }
    // Reached only through a break, so id holds the first id that failed in lookup order. For
    // example, if both the list and the image are missing, the list is reported because it is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form rather than the raw
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
