/*
 * Wraps one inflated row layout and exposes its title text, description text and image as typed
 * fields. Both inflate overloads end in bind, which looks up each child by ID under the root and
 * builds the object only when all three are found. Otherwise it throws, naming the first ID that
 * was absent. getRoot returns the same root view that bind received.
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

public final class LayoutTrainingPlanNotStartedDateYourPlanRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutSetSeasonYourPlanDataTitleTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonYourPlanDescriptionTv;

  @NonNull
  public final ShapeableImageView layoutSetSeasonYourPlanIv;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutTrainingPlanNotStartedDateYourPlanRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutSetSeasonYourPlanDataTitleTv,
      @NonNull MaterialTextView layoutSetSeasonYourPlanDescriptionTv,
      @NonNull ShapeableImageView layoutSetSeasonYourPlanIv) {
    this.rootView = rootView;
    this.layoutSetSeasonYourPlanDataTitleTv = layoutSetSeasonYourPlanDataTitleTv;
    this.layoutSetSeasonYourPlanDescriptionTv = layoutSetSeasonYourPlanDescriptionTv;
    this.layoutSetSeasonYourPlanIv = layoutSetSeasonYourPlanIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDateYourPlanRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters. The
   * view is then added by hand, which needs a non-null parent whenever attachToParent is true, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static LayoutTrainingPlanNotStartedDateYourPlanRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_training_plan_not_started_date_your_plan_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only after every lookup succeeds, so a root of another
   * type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static LayoutTrainingPlanNotStartedDateYourPlanRowItemBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the missing view. For example, a row
    // lacking the description text reports that ID even though the title was found.
    int id;
    missingId: {
      id = R.id.layoutSetSeasonYourPlanDataTitleTv;
      MaterialTextView layoutSetSeasonYourPlanDataTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanDataTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonYourPlanDescriptionTv;
      MaterialTextView layoutSetSeasonYourPlanDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonYourPlanIv;
      ShapeableImageView layoutSetSeasonYourPlanIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanIv == null) {
        break missingId;
      }

      return new LayoutTrainingPlanNotStartedDateYourPlanRowItemBinding((ConstraintLayout) rootView, layoutSetSeasonYourPlanDataTitleTv, layoutSetSeasonYourPlanDescriptionTv, layoutSetSeasonYourPlanIv);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
