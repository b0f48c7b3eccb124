/*
 * Inflates or wraps the activity_free_training layout and looks up its two views by id once, so
 * callers reach them as final fields. bind is the single way into the private constructor, and
 * both inflate methods end there.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_free_training: the toolbar and the container of the free-training graph.
 */
public final class ActivityFreeTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView activityFreeTrainingFragmentContainerView;

  @NonNull
  public final MaterialToolbar activityFreeTrainingToolbar;

  private ActivityFreeTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView activityFreeTrainingFragmentContainerView,
      @NonNull MaterialToolbar activityFreeTrainingToolbar) {
    this.rootView = rootView;
    this.activityFreeTrainingFragmentContainerView = activityFreeTrainingFragmentContainerView;
    this.activityFreeTrainingToolbar = activityFreeTrainingToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand, so bind receives the
    // inflated root rather than the parent. With attachToParent set, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_free_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the first view not found. The
    // checks run container first, then toolbar.
    missingId: {
      id = R.id.activityFreeTrainingFragmentContainerView;
      FragmentContainerView activityFreeTrainingFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrainingFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.activityFreeTrainingToolbar;
      MaterialToolbar activityFreeTrainingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityFreeTrainingToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ActivityFreeTrainingBinding((ConstraintLayout) rootView, activityFreeTrainingFragmentContainerView, activityFreeTrainingToolbar);
    }
    // getResourceName turns the int id into its full name for the message, for example
    // com.galnenix.bikevo.outdoor:id/activityFreeTrainingToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
