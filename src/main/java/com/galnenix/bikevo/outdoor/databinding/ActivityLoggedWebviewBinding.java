/*
 * Wraps the activity_logged_webview layout. inflate builds the view tree and passes its root to
 * bind, which finds the navigation FragmentContainerView among the root's descendants and returns
 * a holder with it and the ConstraintLayout root. If the container is missing, bind throws a
 * NullPointerException naming its ID.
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
 * Holds the navigation host of activity_logged_webview. The activity sets its graph.
 */
public final class ActivityLoggedWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navLoggedWebview;

  private ActivityLoggedWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navLoggedWebview) {
    this.rootView = rootView;
    this.navLoggedWebview = navLoggedWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggedWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logged_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggedWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_logged_webview;
      FragmentContainerView navLoggedWebview = ViewBindings.findChildViewById(rootView, id);
      if (navLoggedWebview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityLoggedWebviewBinding((ConstraintLayout) rootView, navLoggedWebview);
    }
    // Reached only after a break; getResourceName turns the int ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
