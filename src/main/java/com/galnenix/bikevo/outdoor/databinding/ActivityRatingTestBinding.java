/*
 * Binds the activity_rating_test layout, whose root is a CoordinatorLayout rather than a
 * ConstraintLayout. bind looks up five children in a fixed order. Two of them, the footer controls
 * and the wiki bottom sheet, are included layouts and are stored as their own binding objects
 * rather than as raw views. The first lookup that returns null ends the block, and that view's id
 * is reported in a NullPointerException, so an instance exists only when all five children are
 * present. Both inflate overloads build the tree and route it through the same bind.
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

public final class ActivityRatingTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout ratingTestFooterControlsCL;

  /**
   * Holds the binding built from the view with id ratingTestFooterControlsLayout, not that view
   * itself. It is separate from ratingTestFooterControlsCL, which is stored as a plain
   * ConstraintLayout.
   */
  @NonNull
  public final LayoutControlButtonsWithWikiBinding ratingTestFooterControlsLayout;

  @NonNull
  public final LinearProgressIndicator ratingTestLPI;

  @NonNull
  public final FragmentContainerView ratingTestNavHostFragment;

  /**
   * Also a nested binding, built from the view with id userProfilingWikiBottomSheet.
   */
  @NonNull
  public final LayoutBottomSheetProfilingWikiBinding userProfilingWikiBottomSheet;

  private ActivityRatingTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout ratingTestFooterControlsCL,
      @NonNull LayoutControlButtonsWithWikiBinding ratingTestFooterControlsLayout,
      @NonNull LinearProgressIndicator ratingTestLPI,
      @NonNull FragmentContainerView ratingTestNavHostFragment,
      @NonNull LayoutBottomSheetProfilingWikiBinding userProfilingWikiBottomSheet) {
    this.rootView = rootView;
    this.ratingTestFooterControlsCL = ratingTestFooterControlsCL;
    this.ratingTestFooterControlsLayout = ratingTestFooterControlsLayout;
    this.ratingTestLPI = ratingTestLPI;
    this.ratingTestNavHostFragment = ratingTestNavHostFragment;
    this.userProfilingWikiBottomSheet = userProfilingWikiBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent. The optional addView
    // then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_rating_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ratingTestFooterControlsCL;
      ConstraintLayout ratingTestFooterControlsCL = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestFooterControlsCL == null) {
        break missingId;
      }

      id = R.id.ratingTestFooterControlsLayout;
      // Typed only as View because it is passed straight to the nested binding's bind.
      View ratingTestFooterControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestFooterControlsLayout == null) {
        break missingId;
      }
      // Created before the later lookups run. If ratingTestLPI or a later id is then missing, this
      // nested binding is discarded along with the thrown exception.
      LayoutControlButtonsWithWikiBinding binding_ratingTestFooterControlsLayout = LayoutControlButtonsWithWikiBinding.bind(ratingTestFooterControlsLayout);

      id = R.id.ratingTestLPI;
      LinearProgressIndicator ratingTestLPI = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestLPI == null) {
        break missingId;
      }

      id = R.id.ratingTestNavHostFragment;
      FragmentContainerView ratingTestNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestNavHostFragment == null) {
        break missingId;
      }

      id = R.id.userProfilingWikiBottomSheet;
      View userProfilingWikiBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingWikiBottomSheet == null) {
        break missingId;
      }
      LayoutBottomSheetProfilingWikiBinding binding_userProfilingWikiBottomSheet = LayoutBottomSheetProfilingWikiBinding.bind(userProfilingWikiBottomSheet);

      // The cast throws ClassCastException unless the given view is a CoordinatorLayout, the type
      // getRoot returns.
      return new ActivityRatingTestBinding((CoordinatorLayout) rootView,
          ratingTestFooterControlsCL, binding_ratingTestFooterControlsLayout, ratingTestLPI,
          ratingTestNavHostFragment, binding_userProfilingWikiBottomSheet);
    }
    // For example, if ratingTestLPI and userProfilingWikiBottomSheet are both absent, id equals
    // R.id.ratingTestLPI here, because the block was left at that earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
