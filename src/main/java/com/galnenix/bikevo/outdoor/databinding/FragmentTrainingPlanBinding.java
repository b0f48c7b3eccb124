/*
 * Holds typed references to the views of the training plan screen: an app bar with a toolbar and
 * title text, a list, and an included progress indicator. Callers either inflate the layout
 * through one of the two inflate methods or wrap an already inflated tree with bind. Both paths
 * end in bind, which finds every view once and hands them to the private constructor. The fields
 * are final, so the references never change after construction, and getRoot returns the
 * ConstraintLayout at the top of the tree.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentTrainingPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout activityFreeTrainingAppBarLayout;

  @NonNull
  public final MaterialToolbar activityFreeTrainingAppToolbar;

  @NonNull
  public final MaterialTextView activityFreeTrainingAppToolbarTv;

  @NonNull
  public final RecyclerView fragmentTrainingPlanRv;

  /**
   * Wraps the included progress layout in its own binding rather than exposing the bare view, so
   * the views inside it are reached through that object.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  private FragmentTrainingPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout activityFreeTrainingAppBarLayout,
      @NonNull MaterialToolbar activityFreeTrainingAppToolbar,
      @NonNull MaterialTextView activityFreeTrainingAppToolbarTv,
      @NonNull RecyclerView fragmentTrainingPlanRv,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.activityFreeTrainingAppBarLayout = activityFreeTrainingAppBarLayout;
    this.activityFreeTrainingAppToolbar = activityFreeTrainingAppToolbar;
    this.activityFreeTrainingAppToolbarTv = activityFreeTrainingAppToolbarTv;
    this.fragmentTrainingPlanRv = fragmentTrainingPlanRv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match the container; attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_training_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingPlanBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw below with id still naming the missing view. Because the views are checked in a
    // fixed order, only the first missing one is reported.
    missingId: {
      id = R.id.activityFreeTrainingAppBarLayout;
      AppBarLayout activityFreeTrainingAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrainingAppBarLayout == null) {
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

      id = R.id.fragmentTrainingPlanRv;
      RecyclerView fragmentTrainingPlanRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingPlanRv == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentTrainingPlanBinding((ConstraintLayout) rootView,
          activityFreeTrainingAppBarLayout, activityFreeTrainingAppToolbar,
          activityFreeTrainingAppToolbarTv, fragmentTrainingPlanRv, binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
