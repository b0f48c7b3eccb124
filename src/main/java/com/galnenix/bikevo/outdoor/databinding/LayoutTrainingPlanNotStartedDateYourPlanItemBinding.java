/*
 * Binds the your-plan item layout of the not-started plan screen: a ConstraintLayout root holding
 * an inner ConstraintLayout, a RecyclerView and a title text view. inflate produces the layout and
 * hands its root to bind. bind finds the three children by ID in order, and returns a binding only
 * when all are present, otherwise it throws naming the first missing one. The RecyclerView is only
 * looked up here; its adapter and layout manager are not set in this class.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutTrainingPlanNotStartedDateYourPlanItemBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the root it receives to ConstraintLayout and throws
   * ClassCastException for another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout located by its own ID inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutSetSeasonYourPlanConstraintLayout;

  @NonNull
  public final RecyclerView layoutSetSeasonYourPlanRv;

  @NonNull
  public final MaterialTextView layoutSetSeasonYourPlanTitleTv;

  private LayoutTrainingPlanNotStartedDateYourPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSetSeasonYourPlanConstraintLayout,
      @NonNull RecyclerView layoutSetSeasonYourPlanRv,
      @NonNull MaterialTextView layoutSetSeasonYourPlanTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonYourPlanConstraintLayout = layoutSetSeasonYourPlanConstraintLayout;
    this.layoutSetSeasonYourPlanRv = layoutSetSeasonYourPlanRv;
    this.layoutSetSeasonYourPlanTitleTv = layoutSetSeasonYourPlanTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDateYourPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDateYourPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root instead of parent, while parent,
    // if given, still sets layout params.
    View root = inflater.inflate(R.layout.layout_training_plan_not_started_date_your_plan_item, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDateYourPlanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so a break at any of the three steps leaves the failing
      // ID in place; if only the RecyclerView is missing, the break comes at the second step with
      // its ID.
      id = R.id.layoutSetSeasonYourPlanConstraintLayout;
      ConstraintLayout layoutSetSeasonYourPlanConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanConstraintLayout == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonYourPlanRv;
      RecyclerView layoutSetSeasonYourPlanRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanRv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonYourPlanTitleTv;
      MaterialTextView layoutSetSeasonYourPlanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanTitleTv == null) {
        break missingId;
      }

      // Reached only after the inner layout, RecyclerView and title were all found.
      return new LayoutTrainingPlanNotStartedDateYourPlanItemBinding((ConstraintLayout) rootView, layoutSetSeasonYourPlanConstraintLayout, layoutSetSeasonYourPlanRv, layoutSetSeasonYourPlanTitleTv);
    }
    // Turns the failing ID into its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
