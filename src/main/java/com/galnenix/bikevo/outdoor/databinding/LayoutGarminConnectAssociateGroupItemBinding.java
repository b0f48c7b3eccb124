/*
 * Binds a LinearLayout-rooted layout with two required MaterialButton children, exposed as public
 * final fields. inflate builds the tree, and bind looks up the two buttons in order: the associate
 * button, then the no-associate button. The binding is created only when both exist; otherwise a
 * NullPointerException names the first missing id.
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

public final class LayoutGarminConnectAssociateGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton garminConnectAssociateBtn;

  @NonNull
  public final MaterialButton garminConnectNoAssociateBtn;

  /**
   * The constructor is private, and bind is its only caller, passing the two buttons in the order
   * they were found.
   */
  private LayoutGarminConnectAssociateGroupItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton garminConnectAssociateBtn, @NonNull MaterialButton garminConnectNoAssociateBtn) {
    this.rootView = rootView;
    this.garminConnectAssociateBtn = garminConnectAssociateBtn;
    this.garminConnectNoAssociateBtn = garminConnectNoAssociateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectAssociateGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, leaving the caller to decide where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectAssociateGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_garmin_connect_associate_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectAssociateGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names exactly the button that
      // was missing. When both buttons are missing, only the first is reported.
      id = R.id.garminConnectAssociateBtn;
      MaterialButton garminConnectAssociateBtn = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectAssociateBtn == null) {
        break missingId;
      }

      id = R.id.garminConnectNoAssociateBtn;
      MaterialButton garminConnectNoAssociateBtn = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectNoAssociateBtn == null) {
        break missingId;
      }

      return new LayoutGarminConnectAssociateGroupItemBinding((LinearLayout) rootView, garminConnectAssociateBtn, garminConnectNoAssociateBtn);
    }
    // This line is reached only by a break, and getResourceName expands id to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
