/*
 * Gives typed access to the views of the fragment_profile_my_engine layout: an included
 * blocked-content block, held as a nested binding, and a RecyclerView. Inflation and binding are
 * split, so a caller can either inflate here or bind a root it already has. In both cases bind
 * checks the blocked-content view first and the list second, and a missing one stops it with a
 * NullPointerException.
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

public final class FragmentProfileMyEngineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProfileBlockedContentBinding profileMyEngineBlockedContentView;

  @NonNull
  public final RecyclerView profileMyEngineRv;

  /**
   * Private, so every instance comes from bind with all fields already checked non-null.
   */
  private FragmentProfileMyEngineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileBlockedContentBinding profileMyEngineBlockedContentView,
      @NonNull RecyclerView profileMyEngineRv) {
    this.rootView = rootView;
    this.profileMyEngineBlockedContentView = profileMyEngineBlockedContentView;
    this.profileMyEngineRv = profileMyEngineRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMyEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMyEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // while inflate still returns the root itself. The manual addView then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_profile_my_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMyEngineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profileMyEngineBlockedContentView;
      View profileMyEngineBlockedContentView = ViewBindings.findChildViewById(rootView, id);
      if (profileMyEngineBlockedContentView == null) {
        break missingId;
      }
      LayoutProfileBlockedContentBinding binding_profileMyEngineBlockedContentView = LayoutProfileBlockedContentBinding.bind(profileMyEngineBlockedContentView);

      id = R.id.profileMyEngineRv;
      RecyclerView profileMyEngineRv = ViewBindings.findChildViewById(rootView, id);
      if (profileMyEngineRv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentProfileMyEngineBinding((ConstraintLayout) rootView,
          binding_profileMyEngineBlockedContentView, profileMyEngineRv);
    }
    // If both children are absent, only the blocked-content id is reported, since its check runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
