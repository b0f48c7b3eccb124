/*
 * Binds the activity_locked_content layout to a typed holder. The inflate methods build the layout
 * and hand its root to bind, which looks up the one required FragmentContainerView, checks that it
 * exists and casts the root to ConstraintLayout. Instances are built only by bind, so both fields
 * are set once and are never null.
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
 * Holds the views of activity_locked_content: the container that shows the locked content fragment.
 */
public final class ActivityLockedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView lockedContentFragment;

  private ActivityLockedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView lockedContentFragment) {
    this.rootView = rootView;
    this.lockedContentFragment = lockedContentFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching happens below, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_locked_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockedContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early with id still holding the resource ID of the missing view, so
    // the exception below can name it through getResourceName.
    missingId: {
      id = R.id.locked_content_fragment;
      FragmentContainerView lockedContentFragment = ViewBindings.findChildViewById(rootView, id);
      if (lockedContentFragment == null) {
        break missingId;
      }

      return new ActivityLockedContentBinding((ConstraintLayout) rootView, lockedContentFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
