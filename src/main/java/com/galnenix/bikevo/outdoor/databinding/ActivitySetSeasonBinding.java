/*
 * Binds activity_set_season, a CoordinatorLayout-rooted layout with six required children. bind
 * checks progress first, then the footer ConstraintLayout, the progress indicator, the nav host
 * container and two further included layouts. The three included views (progress,
 * userProfilingFooterControlsLayout and userProfilingWikiBottomSheet) are wrapped in their own
 * binding classes as they are found. A missing child stops the block at its check, and the
 * exception names that child's id. The inflate overloads only build the view tree and hand it to
 * bind.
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

public final class ActivitySetSeasonBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding wrapped around the view with id progress, not the raw view.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  @NonNull
  public final ConstraintLayout setSeasonFooterControlsCL;

  @NonNull
  public final LinearProgressIndicator setSeasonLPI;

  @NonNull
  public final FragmentContainerView setSeasonNavHostFragment;

  /**
   * A nested binding from the view with id userProfilingFooterControlsLayout. It is separate from
   * the plain setSeasonFooterControlsCL.
   */
  @NonNull
  public final LayoutControlButtonsWithWikiBinding userProfilingFooterControlsLayout;

  @NonNull
  public final LayoutBottomSheetProfilingWikiBinding userProfilingWikiBottomSheet;

  /**
   * Private, so instances are made only by bind once all six children are found.
   */
  private ActivitySetSeasonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutIndeterminateCircleProgressBinding progress,
      @NonNull ConstraintLayout setSeasonFooterControlsCL,
      @NonNull LinearProgressIndicator setSeasonLPI,
      @NonNull FragmentContainerView setSeasonNavHostFragment,
      @NonNull LayoutControlButtonsWithWikiBinding userProfilingFooterControlsLayout,
      @NonNull LayoutBottomSheetProfilingWikiBinding userProfilingWikiBottomSheet) {
    this.rootView = rootView;
    this.progress = progress;
    this.setSeasonFooterControlsCL = setSeasonFooterControlsCL;
    this.setSeasonLPI = setSeasonLPI;
    this.setSeasonNavHostFragment = setSeasonNavHostFragment;
    this.userProfilingFooterControlsLayout = userProfilingFooterControlsLayout;
    this.userProfilingWikiBottomSheet = userProfilingWikiBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than parent. addView then attaches it
    // only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_set_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetSeasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // progress is checked first here, so a layout missing it fails with that id even if later
      // children are also absent.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wrapped at once, before the remaining lookups. If a later id is missing, this wrapper is
      // dropped along with the exception.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      id = R.id.setSeasonFooterControlsCL;
      ConstraintLayout setSeasonFooterControlsCL = ViewBindings.findChildViewById(rootView, id);
      if (setSeasonFooterControlsCL == null) {
        break missingId;
      }

      id = R.id.setSeasonLPI;
      LinearProgressIndicator setSeasonLPI = ViewBindings.findChildViewById(rootView, id);
      if (setSeasonLPI == null) {
        break missingId;
      }

      id = R.id.setSeasonNavHostFragment;
      FragmentContainerView setSeasonNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (setSeasonNavHostFragment == null) {
        break missingId;
      }

      id = R.id.userProfilingFooterControlsLayout;
      // Typed as View because it only feeds the nested binding's bind.
      View userProfilingFooterControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingFooterControlsLayout == null) {
        break missingId;
      }
      LayoutControlButtonsWithWikiBinding binding_userProfilingFooterControlsLayout = LayoutControlButtonsWithWikiBinding.bind(userProfilingFooterControlsLayout);

      id = R.id.userProfilingWikiBottomSheet;
      View userProfilingWikiBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingWikiBottomSheet == null) {
        break missingId;
      }
      LayoutBottomSheetProfilingWikiBinding binding_userProfilingWikiBottomSheet = LayoutBottomSheetProfilingWikiBinding.bind(userProfilingWikiBottomSheet);

      // Argument order must match the constructor's parameters. The cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ActivitySetSeasonBinding((CoordinatorLayout) rootView, binding_progress,
          setSeasonFooterControlsCL, setSeasonLPI, setSeasonNavHostFragment,
          binding_userProfilingFooterControlsLayout, binding_userProfilingWikiBottomSheet);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
