/*
 * Binds the activity_set_next_season layout under a CoordinatorLayout root. bind looks up eight
 * children in declared order. The container, the footer ConstraintLayout, the progress indicator
 * and constraintLayout are kept as plain views, while four included layouts are wrapped in their
 * own binding classes. Two of those wrappers share the type
 * LayoutIndeterminateCircleProgressBinding but come from different ids,
 * activitySetSecondSeasonProgress and progress. The first null lookup ends the block and its id is
 * reported in a NullPointerException; otherwise the private constructor sets every field once.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galnenix.bikevo.outdoor.R;

public final class ActivitySetNextSeasonBinding implements ViewBinding {
  /**
   * Private, and its type is fixed by the cast in bind; it is exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView activitySetSecondSeasonContainerView;

  @NonNull
  public final ConstraintLayout activitySetSecondSeasonFooterControlsCL;

  /**
   * A nested binding built from the view with id activitySetSecondSeasonFooterControlsLayout. It
   * is distinct from activitySetSecondSeasonFooterControlsCL, which is kept as a plain
   * ConstraintLayout.
   */
  @NonNull
  public final LayoutControlButtonsWithWikiBinding activitySetSecondSeasonFooterControlsLayout;

  @NonNull
  public final LinearProgressIndicator activitySetSecondSeasonLPI;

  /**
   * Same binding type as progress below but bound to the view with id
   * activitySetSecondSeasonProgress, so the two fields wrap different views.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding activitySetSecondSeasonProgress;

  @NonNull
  public final LayoutBottomSheetProfilingWikiBinding activitySetSecondSeasonWikiBottomSheet;

  /**
   * Found by id R.id.constraintLayout beneath the root. The root itself is the CoordinatorLayout
   * returned by getRoot, not this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  /**
   * Private, so the only way to get an instance is through bind after all eight lookups have
   * succeeded.
   */
  private ActivitySetNextSeasonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView activitySetSecondSeasonContainerView,
      @NonNull ConstraintLayout activitySetSecondSeasonFooterControlsCL,
      @NonNull LayoutControlButtonsWithWikiBinding activitySetSecondSeasonFooterControlsLayout,
      @NonNull LinearProgressIndicator activitySetSecondSeasonLPI,
      @NonNull LayoutIndeterminateCircleProgressBinding activitySetSecondSeasonProgress,
      @NonNull LayoutBottomSheetProfilingWikiBinding activitySetSecondSeasonWikiBottomSheet,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.activitySetSecondSeasonContainerView = activitySetSecondSeasonContainerView;
    this.activitySetSecondSeasonFooterControlsCL = activitySetSecondSeasonFooterControlsCL;
    this.activitySetSecondSeasonFooterControlsLayout = activitySetSecondSeasonFooterControlsLayout;
    this.activitySetSecondSeasonLPI = activitySetSecondSeasonLPI;
    this.activitySetSecondSeasonProgress = activitySetSecondSeasonProgress;
    this.activitySetSecondSeasonWikiBottomSheet = activitySetSecondSeasonWikiBottomSheet;
    this.constraintLayout = constraintLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNextSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNextSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. When attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_next_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNextSeasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.activitySetSecondSeasonContainerView;
      // Checks run top to bottom. A layout lacking both the container and progress fails with the
      // container's id, since the block is left at the first null.
      FragmentContainerView activitySetSecondSeasonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (activitySetSecondSeasonContainerView == null) {
        break missingId;
      }

      id = R.id.activitySetSecondSeasonFooterControlsCL;
      ConstraintLayout activitySetSecondSeasonFooterControlsCL = ViewBindings.findChildViewById(rootView, id);
      if (activitySetSecondSeasonFooterControlsCL == null) {
        break missingId;
      }

      id = R.id.activitySetSecondSeasonFooterControlsLayout;
      // Typed as View because it is only passed to the nested binding's bind.
      View activitySetSecondSeasonFooterControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySetSecondSeasonFooterControlsLayout == null) {
        break missingId;
      }
      LayoutControlButtonsWithWikiBinding binding_activitySetSecondSeasonFooterControlsLayout = LayoutControlButtonsWithWikiBinding.bind(activitySetSecondSeasonFooterControlsLayout);

      id = R.id.activitySetSecondSeasonLPI;
      LinearProgressIndicator activitySetSecondSeasonLPI = ViewBindings.findChildViewById(rootView, id);
      if (activitySetSecondSeasonLPI == null) {
        break missingId;
      }

      id = R.id.activitySetSecondSeasonProgress;
      View activitySetSecondSeasonProgress = ViewBindings.findChildViewById(rootView, id);
      if (activitySetSecondSeasonProgress == null) {
        break missingId;
      }
      // Built as soon as its view is found. If constraintLayout or progress is missing later, this
      // wrapper is dropped with the thrown exception.
      LayoutIndeterminateCircleProgressBinding binding_activitySetSecondSeasonProgress = LayoutIndeterminateCircleProgressBinding.bind(activitySetSecondSeasonProgress);

      id = R.id.activitySetSecondSeasonWikiBottomSheet;
      View activitySetSecondSeasonWikiBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (activitySetSecondSeasonWikiBottomSheet == null) {
        break missingId;
      }
      LayoutBottomSheetProfilingWikiBinding binding_activitySetSecondSeasonWikiBottomSheet = LayoutBottomSheetProfilingWikiBinding.bind(activitySetSecondSeasonWikiBottomSheet);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // A second LayoutIndeterminateCircleProgressBinding, created from a different view than
      // binding_activitySetSecondSeasonProgress.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      // Arguments must follow the constructor's parameter order. Two parameters are
      // ConstraintLayout and two are LayoutIndeterminateCircleProgressBinding, so swapping either
      // pair would still compile but store the views in the wrong fields. The cast throws
      // ClassCastException for a root that is not a CoordinatorLayout.
      return new ActivitySetNextSeasonBinding((CoordinatorLayout) rootView,
          activitySetSecondSeasonContainerView, activitySetSecondSeasonFooterControlsCL,
          binding_activitySetSecondSeasonFooterControlsLayout, activitySetSecondSeasonLPI,
          binding_activitySetSecondSeasonProgress, binding_activitySetSecondSeasonWikiBottomSheet,
          constraintLayout, binding_progress);
    }
    // Reached only by a break, so id holds the first id that was not found, and getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
