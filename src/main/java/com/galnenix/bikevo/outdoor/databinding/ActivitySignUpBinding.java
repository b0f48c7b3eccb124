/*
 * Wraps the activity_sign_up layout in a typed binding. Each inflate overload creates the views
 * and hands the root to bind, which searches the root's descendants for the navigation host and
 * stores root and host in a new instance; if the host is absent, bind throws with its resource
 * name.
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

/**
 * Holds the single navigation host of activity_sign_up. Only bind creates instances, so the
 * field is never null.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView signUpNavHostFragment;

  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView signUpNavHostFragment) {
    this.rootView = rootView;
    this.signUpNavHostFragment = signUpNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets inflate build the root's layout params for that parent
    // without adding it; the add below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.sign_up_nav_host_fragment;
      FragmentContainerView signUpNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (signUpNavHostFragment == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, signUpNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
