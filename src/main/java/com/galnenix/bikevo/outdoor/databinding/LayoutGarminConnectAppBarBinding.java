/*
 * Binds a LinearLayout-rooted layout with one required MaterialButton. inflate creates the tree
 * and bind finds the button by id. bind returns a binding that exposes the button, or throws a
 * NullPointerException with the button's resource name when it is absent.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutGarminConnectAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button is public and final, so callers reach it directly, and it is never null on a
   * constructed binding.
   */
  @NonNull
  public final MaterialButton garminConnectBtnBack;

  private LayoutGarminConnectAppBarBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton garminConnectBtnBack) {
    this.rootView = rootView;
    this.garminConnectBtnBack = garminConnectBtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the LinearLayout root, while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_garmin_connect_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.garminConnectBtnBack;
      // The search covers the descendants of rootView, not rootView itself.
      MaterialButton garminConnectBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectBtnBack == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LayoutGarminConnectAppBarBinding((LinearLayout) rootView, garminConnectBtnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
