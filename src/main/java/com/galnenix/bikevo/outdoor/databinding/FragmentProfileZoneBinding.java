/*
 * Gives typed access to the views of the fragment_profile_zone layout: an included blocked-content
 * block, held as a nested binding, and a RecyclerView. A root inflated by either inflate overload,
 * or supplied directly, goes through bind. bind checks the include before the list and throws a
 * NullPointerException for the first missing id.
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

import com.galnenix.bikevo.outdoor.R;

public final class FragmentProfileZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProfileBlockedContentBinding profileZoneBlockedContentView;

  @NonNull
  public final RecyclerView profileZoneBlockedRv;

  /**
   * Private, so only bind creates instances, with both views already found.
   */
  private FragmentProfileZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileBlockedContentBinding profileZoneBlockedContentView,
      @NonNull RecyclerView profileZoneBlockedRv) {
    this.rootView = rootView;
    this.profileZoneBlockedContentView = profileZoneBlockedContentView;
    this.profileZoneBlockedRv = profileZoneBlockedRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, and so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than the parent. addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profileZoneBlockedContentView;
      View profileZoneBlockedContentView = ViewBindings.findChildViewById(rootView, id);
      if (profileZoneBlockedContentView == null) {
        break missingId;
      }
      LayoutProfileBlockedContentBinding binding_profileZoneBlockedContentView = LayoutProfileBlockedContentBinding.bind(profileZoneBlockedContentView);

      id = R.id.profileZoneBlockedRv;
      RecyclerView profileZoneBlockedRv = ViewBindings.findChildViewById(rootView, id);
      if (profileZoneBlockedRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentProfileZoneBinding((ConstraintLayout) rootView,
          binding_profileZoneBlockedContentView, profileZoneBlockedRv);
    }
    // If the include is missing, the list is never looked up and the message names
    // profileZoneBlockedContentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
