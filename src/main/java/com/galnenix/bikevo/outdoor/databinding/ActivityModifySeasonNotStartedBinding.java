/*
 * Holds typed references to the views of the activity_modify_season_not_started layout so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by id in a fixed order and wraps the
 * included progress view in its own binding class. It then passes everything to the private
 * constructor. Every public field is final and set once there, so a binding instance either has
 * all its views or is never created.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class ActivityModifySeasonNotStartedBinding implements ViewBinding {
  /**
   * Private. Callers reach it through getRoot, and the cast in bind fixes its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout activityFreeTrainingAppBarLayout;

  @NonNull
  public final FragmentContainerView activityFreeTrainingAppNavHost;

  @NonNull
  public final MaterialToolbar activityFreeTrainingAppToolbar;

  @NonNull
  public final MaterialTextView activityFreeTrainingAppToolbarTv;

  @NonNull
  public final MaterialButton activityFreeTrainingBackArrow;

  /**
   * Holds a binding object, not the raw view. bind wraps the child with id progress in
   * LayoutIndeterminateCircleProgressBinding, so that layout's inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private ActivityModifySeasonNotStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout activityFreeTrainingAppBarLayout,
      @NonNull FragmentContainerView activityFreeTrainingAppNavHost,
      @NonNull MaterialToolbar activityFreeTrainingAppToolbar,
      @NonNull MaterialTextView activityFreeTrainingAppToolbarTv,
      @NonNull MaterialButton activityFreeTrainingBackArrow,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.activityFreeTrainingAppBarLayout = activityFreeTrainingAppBarLayout;
    this.activityFreeTrainingAppNavHost = activityFreeTrainingAppNavHost;
    this.activityFreeTrainingAppToolbar = activityFreeTrainingAppToolbar;
    this.activityFreeTrainingAppToolbarTv = activityFreeTrainingAppToolbarTv;
    this.activityFreeTrainingBackArrow = activityFreeTrainingBackArrow;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifySeasonNotStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifySeasonNotStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated layout, and bind must receive the layout root. Supplying parent
    // still lets the root get matching layout params.
    View root = inflater.inflate(R.layout.activity_modify_season_not_started, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifySeasonNotStartedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both the toolbar and the progress
      // view were absent, the exception would name only the toolbar id.
      id = R.id.activityFreeTrainingAppBarLayout;
      AppBarLayout activityFreeTrainingAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrainingAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activityFreeTrainingAppNavHost;
      FragmentContainerView activityFreeTrainingAppNavHost = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrainingAppNavHost == null) {
        break missingId;
      }

      id = R.id.activityFreeTrainingAppToolbar;
      MaterialToolbar activityFreeTrainingAppToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrainingAppToolbar == null) {
        break missingId;
      }

      id = R.id.activityFreeTrainingAppToolbarTv;
      MaterialTextView activityFreeTrainingAppToolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrainingAppToolbarTv == null) {
        break missingId;
      }

      id = R.id.activityFreeTrainingBackArrow;
      MaterialButton activityFreeTrainingBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrainingBackArrow == null) {
        break missingId;
      }

      id = R.id.progress;
      // Kept as a plain View because it is only handed on to the nested binding's bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityModifySeasonNotStartedBinding((ConstraintLayout) rootView,
          activityFreeTrainingAppBarLayout, activityFreeTrainingAppNavHost,
          activityFreeTrainingAppToolbar, activityFreeTrainingAppToolbarTv,
          activityFreeTrainingBackArrow, binding_progress);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
