/*
 * Binds the start-date item layout of the not-started plan screen: a ConstraintLayout root, a
 * start-date button and a title text view. inflate creates the layout and passes its root to bind.
 * bind resolves the button and then the title by ID, and returns a binding only when both exist;
 * otherwise it throws with the missing view's resource name.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutTrainingPlanNotStartedDateStartPlaneItemBinding implements ViewBinding {
  /**
   * The root that getRoot returns; bind casts the supplied root to ConstraintLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutSetSeasonStartDateBtn;

  @NonNull
  public final MaterialTextView layoutSetSeasonStartPlaneDateTitleTv;

  private LayoutTrainingPlanNotStartedDateStartPlaneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutSetSeasonStartDateBtn,
      @NonNull MaterialTextView layoutSetSeasonStartPlaneDateTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonStartDateBtn = layoutSetSeasonStartDateBtn;
    this.layoutSetSeasonStartPlaneDateTitleTv = layoutSetSeasonStartPlaneDateTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDateStartPlaneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDateStartPlaneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs, while
    // a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.layout_training_plan_not_started_date_start_plane_item, parent, false);
    // Attaching happens here by hand; a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingPlanNotStartedDateStartPlaneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recording the ID first means a missing button leaves id set to the button's ID when
      // control breaks to the error path.
      id = R.id.layoutSetSeasonStartDateBtn;
      MaterialButton layoutSetSeasonStartDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonStartDateBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonStartPlaneDateTitleTv;
      MaterialTextView layoutSetSeasonStartPlaneDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonStartPlaneDateTitleTv == null) {
        break missingId;
      }

      // Both lookups succeeded, so neither field can be null.
      return new LayoutTrainingPlanNotStartedDateStartPlaneItemBinding((ConstraintLayout) rootView, layoutSetSeasonStartDateBtn, layoutSetSeasonStartPlaneDateTitleTv);
    }
    // Converts the failing ID into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
