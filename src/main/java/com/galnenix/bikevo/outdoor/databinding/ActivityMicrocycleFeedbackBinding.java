/*
 * Ties the activity_microcycle_feedback layout to four typed view references on a ConstraintLayout
 * root. Both inflate overloads end in bind, which finds each view by ID among the root's
 * descendants in a fixed order: app bar, toolbar, back arrow, fragment container. Any missing view
 * aborts with a NullPointerException naming it, so a returned binding always has every field set.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for activity_microcycle_feedback: the app bar with its toolbar and back arrow, and the
 * container hosting the feedback navigation graph.
 */
public final class ActivityMicrocycleFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout activityMicrocycleFeedbackAppBarLayout;

  @NonNull
  public final MaterialToolbar activityMicrocycleFeedbackAppToolbar;

  @NonNull
  public final ShapeableImageView activityMicrocycleFeedbackBackArrow;

  @NonNull
  public final FragmentContainerView activityMicrocycleFeedbackFragmentContainerView;

  private ActivityMicrocycleFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout activityMicrocycleFeedbackAppBarLayout,
      @NonNull MaterialToolbar activityMicrocycleFeedbackAppToolbar,
      @NonNull ShapeableImageView activityMicrocycleFeedbackBackArrow,
      @NonNull FragmentContainerView activityMicrocycleFeedbackFragmentContainerView) {
    this.rootView = rootView;
    this.activityMicrocycleFeedbackAppBarLayout = activityMicrocycleFeedbackAppBarLayout;
    this.activityMicrocycleFeedbackAppToolbar = activityMicrocycleFeedbackAppToolbar;
    this.activityMicrocycleFeedbackBackArrow = activityMicrocycleFeedbackBackArrow;
    this.activityMicrocycleFeedbackFragmentContainerView = activityMicrocycleFeedbackFragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicrocycleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicrocycleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_microcycle_feedback, parent, false);
    // Attaching happens after inflation, so a caller asking to attach must pass a non-null parent,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicrocycleFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step below stores the next ID in id before searching, so a break leaves id on the first
    // view that is absent.
    missingId: {
      id = R.id.activityMicrocycleFeedbackAppBarLayout;
      AppBarLayout activityMicrocycleFeedbackAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMicrocycleFeedbackAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activityMicrocycleFeedbackAppToolbar;
      MaterialToolbar activityMicrocycleFeedbackAppToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMicrocycleFeedbackAppToolbar == null) {
        break missingId;
      }

      id = R.id.activityMicrocycleFeedbackBackArrow;
      // The search covers the whole subtree, so the arrow may sit inside the toolbar. If the view
      // with this ID is not a ShapeableImageView, the generic result fails with ClassCastException
      // on assignment.
      ShapeableImageView activityMicrocycleFeedbackBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (activityMicrocycleFeedbackBackArrow == null) {
        break missingId;
      }

      id = R.id.activityMicrocycleFeedbackFragmentContainerView;
      FragmentContainerView activityMicrocycleFeedbackFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (activityMicrocycleFeedbackFragmentContainerView == null) {
        break missingId;
      }

      return new ActivityMicrocycleFeedbackBinding((ConstraintLayout) rootView, activityMicrocycleFeedbackAppBarLayout, activityMicrocycleFeedbackAppToolbar, activityMicrocycleFeedbackBackArrow, activityMicrocycleFeedbackFragmentContainerView);
    }
    // Reached only through a break; getResourceName converts the numeric ID to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
