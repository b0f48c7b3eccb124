/*
 * Binds activity_user_profiling, whose CoordinatorLayout root holds a nav host, a linear progress
 * indicator, a footer ConstraintLayout and three included layouts with their own binding classes.
 * bind visits these six IDs in a fixed order. For each include, it finds the included root, passes
 * it to that layout's bind and stores the nested binding. The first missing view stops the
 * sequence with a NullPointerException naming it, so a returned instance always has all six fields
 * set.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityUserProfilingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included layout with ID progress, not a view; its views are reached
   * through it.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  /**
   * The footer ConstraintLayout and the included footer layout are each found by ID anywhere under
   * the root, so the include may sit inside this ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout userProfilingFooterControlsCL;

  @NonNull
  public final LayoutControlButtonsWithWikiBinding userProfilingFooterControlsLayout;

  @NonNull
  public final LinearProgressIndicator userProfilingLPI;

  @NonNull
  public final FragmentContainerView userProfilingNavHostFragment;

  @NonNull
  public final LayoutBottomSheetProfilingWikiBinding userProfilingWikiBottomSheet;

  private ActivityUserProfilingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutIndeterminateCircleProgressBinding progress,
      @NonNull ConstraintLayout userProfilingFooterControlsCL,
      @NonNull LayoutControlButtonsWithWikiBinding userProfilingFooterControlsLayout,
      @NonNull LinearProgressIndicator userProfilingLPI,
      @NonNull FragmentContainerView userProfilingNavHostFragment,
      @NonNull LayoutBottomSheetProfilingWikiBinding userProfilingWikiBottomSheet) {
    this.rootView = rootView;
    this.progress = progress;
    this.userProfilingFooterControlsCL = userProfilingFooterControlsCL;
    this.userProfilingFooterControlsLayout = userProfilingFooterControlsLayout;
    this.userProfilingLPI = userProfilingLPI;
    this.userProfilingNavHostFragment = userProfilingNavHostFragment;
    this.userProfilingWikiBottomSheet = userProfilingWikiBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfilingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only informs layout parameters; attaching with a null
    // parent would fail in addView.
    View root = inflater.inflate(R.layout.activity_user_profiling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfilingBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order, and id is updated before each. If progress and the footer
    // ConstraintLayout exist but userProfilingFooterControlsLayout does not, the exception names
    // userProfilingFooterControlsLayout, and the later three IDs are never searched.
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The include is bound right after its lookup, so a missing view inside it throws before the
      // remaining IDs are checked.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      id = R.id.userProfilingFooterControlsCL;
      ConstraintLayout userProfilingFooterControlsCL = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingFooterControlsCL == null) {
        break missingId;
      }

      id = R.id.userProfilingFooterControlsLayout;
      View userProfilingFooterControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingFooterControlsLayout == null) {
        break missingId;
      }
      LayoutControlButtonsWithWikiBinding binding_userProfilingFooterControlsLayout = LayoutControlButtonsWithWikiBinding.bind(userProfilingFooterControlsLayout);

      id = R.id.userProfilingLPI;
      LinearProgressIndicator userProfilingLPI = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingLPI == null) {
        break missingId;
      }

      id = R.id.userProfilingNavHostFragment;
      FragmentContainerView userProfilingNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingNavHostFragment == null) {
        break missingId;
      }

      id = R.id.userProfilingWikiBottomSheet;
      View userProfilingWikiBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingWikiBottomSheet == null) {
        break missingId;
      }
      LayoutBottomSheetProfilingWikiBinding binding_userProfilingWikiBottomSheet = LayoutBottomSheetProfilingWikiBinding.bind(userProfilingWikiBottomSheet);

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityUserProfilingBinding((CoordinatorLayout) rootView, binding_progress, userProfilingFooterControlsCL, binding_userProfilingFooterControlsLayout, userProfilingLPI, userProfilingNavHostFragment, binding_userProfilingWikiBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
