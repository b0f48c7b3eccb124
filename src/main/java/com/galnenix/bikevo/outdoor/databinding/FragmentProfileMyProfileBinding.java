/*
 * Gives typed access to the views of the fragment_profile_my_profile layout: a description text
 * view, a logout button and a RecyclerView, all looked up directly with no nested bindings.
 * Callers get the fields either through one of the two inflate overloads or by passing an existing
 * root to bind. Each path runs the same ordered lookups, so a half-built binding is never
 * returned.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentProfileMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView profileMyProfileDescTv;

  @NonNull
  public final MaterialButton profileMyProfileLogoutBtn;

  @NonNull
  public final RecyclerView profileMyProfileRv;

  /**
   * Takes views that bind has already verified; the constructor itself does no checking.
   */
  private FragmentProfileMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView profileMyProfileDescTv,
      @NonNull MaterialButton profileMyProfileLogoutBtn,
      @NonNull RecyclerView profileMyProfileRv) {
    this.rootView = rootView;
    this.profileMyProfileDescTv = profileMyProfileDescTv;
    this.profileMyProfileLogoutBtn = profileMyProfileLogoutBtn;
    this.profileMyProfileRv = profileMyProfileRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the inflated root, which bind needs. Attaching
    // happens on the next lines and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profileMyProfileDescTv;
      // findChildViewById is generic, so this assignment sets the result's type. A view with this
      // id but another class fails here with ClassCastException.
      MaterialTextView profileMyProfileDescTv = ViewBindings.findChildViewById(rootView, id);
      if (profileMyProfileDescTv == null) {
        break missingId;
      }

      id = R.id.profileMyProfileLogoutBtn;
      MaterialButton profileMyProfileLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileMyProfileLogoutBtn == null) {
        break missingId;
      }

      id = R.id.profileMyProfileRv;
      RecyclerView profileMyProfileRv = ViewBindings.findChildViewById(rootView, id);
      if (profileMyProfileRv == null) {
        break missingId;
      }

      return new FragmentProfileMyProfileBinding((ConstraintLayout) rootView,
          profileMyProfileDescTv, profileMyProfileLogoutBtn, profileMyProfileRv);
    }
    // Lookup order sets what is reported: a layout missing both the logout button and the list
    // yields profileMyProfileLogoutBtn in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
