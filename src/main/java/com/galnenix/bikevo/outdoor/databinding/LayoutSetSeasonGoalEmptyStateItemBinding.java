/*
 * Binds the layout_set_season_goal_empty_state_item layout, whose root doubles as one of the bound
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind takes the root
 * itself for the constraint layout field, looks up only the image view by id, and throws naming
 * that id if it is absent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSetSeasonGoalEmptyStateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout layoutSetSeasonGoalEmptyStateConstraintLayout;

  @NonNull
  public final ShapeableImageView layoutSetSeasonGoalEmptyStateIv;

  private LayoutSetSeasonGoalEmptyStateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSetSeasonGoalEmptyStateConstraintLayout,
      @NonNull ShapeableImageView layoutSetSeasonGoalEmptyStateIv) {
    this.rootView = rootView;
    this.layoutSetSeasonGoalEmptyStateConstraintLayout = layoutSetSeasonGoalEmptyStateConstraintLayout;
    this.layoutSetSeasonGoalEmptyStateIv = layoutSetSeasonGoalEmptyStateIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonGoalEmptyStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonGoalEmptyStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_set_season_goal_empty_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonGoalEmptyStateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported below.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, because findChildViewById searches the
      // root's children and would not return the root itself; no id is assigned and no null check
      // is needed for this step.
      ConstraintLayout layoutSetSeasonGoalEmptyStateConstraintLayout = (ConstraintLayout) rootView;

      // This is the only lookup, so a missing image view is the only case that reaches the throw
      // below.
      id = R.id.layoutSetSeasonGoalEmptyStateIv;
      ShapeableImageView layoutSetSeasonGoalEmptyStateIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonGoalEmptyStateIv == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as the constraint layout
      // field.
      return new LayoutSetSeasonGoalEmptyStateItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonGoalEmptyStateConstraintLayout, layoutSetSeasonGoalEmptyStateIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
