/*
 * Binds the activity_permissions layout and keeps a typed reference to its one required
 * FragmentContainerView. Both inflate overloads end in bind. bind looks that child up beneath the
 * root and either wraps root and child in a new instance or throws a NullPointerException naming
 * the missing id.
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

public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContentPermissions;

  /**
   * Private, so bind is the only way to create an instance, and it never passes a null child.
   */
  private ActivityPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentContentPermissions) {
    this.rootView = rootView;
    this.navHostFragmentContentPermissions = navHostFragmentContentPermissions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself; addView
    // below attaches it only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_content_permissions;
      FragmentContainerView navHostFragmentContentPermissions = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentPermissions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityPermissionsBinding((ConstraintLayout) rootView,
          navHostFragmentContentPermissions);
    }
    // With a single lookup, id here can only be nav_host_fragment_content_permissions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
