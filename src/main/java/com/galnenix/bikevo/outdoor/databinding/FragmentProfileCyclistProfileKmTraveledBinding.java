/*
 * Binds the km-traveled profile layout, which has the same app bar, description, RecyclerView and
 * save button as the other profile bindings, plus a title text view. Both inflate overloads funnel
 * into bind, which requires all five children. The first child not found stops the lookups and is
 * reported by name in a NullPointerException.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentProfileCyclistProfileKmTraveledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProfileAppBarBinding profileAppBar;

  @NonNull
  public final MaterialTextView profileDescription;

  @NonNull
  public final RecyclerView profileRv;

  @NonNull
  public final LayoutProfileSaveButtonBinding profileSaveBtn;

  /**
   * Looked up last in bind, after the save button binding is built, so a missing title is reported
   * only when the other four children exist.
   */
  @NonNull
  public final MaterialTextView profileTitleTv;

  private FragmentProfileCyclistProfileKmTraveledBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileAppBarBinding profileAppBar,
      @NonNull MaterialTextView profileDescription, @NonNull RecyclerView profileRv,
      @NonNull LayoutProfileSaveButtonBinding profileSaveBtn,
      @NonNull MaterialTextView profileTitleTv) {
    this.rootView = rootView;
    this.profileAppBar = profileAppBar;
    this.profileDescription = profileDescription;
    this.profileRv = profileRv;
    this.profileSaveBtn = profileSaveBtn;
    this.profileTitleTv = profileTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCyclistProfileKmTraveledBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCyclistProfileKmTraveledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so it returns the inflated root rather than parent,
    // and that root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_profile_cyclist_profile_km_traveled, parent, false);
    // Attaching is done by hand; a true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCyclistProfileKmTraveledBinding bind(@NonNull View rootView) {
    int id;
    // The block is left only by a break on a missing child; a complete set returns from inside it,
    // so reaching the statements after it means failure.
    missingId: {
      id = R.id.profileAppBar;
      View profileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBar == null) {
        break missingId;
      }
      LayoutProfileAppBarBinding binding_profileAppBar = LayoutProfileAppBarBinding.bind(profileAppBar);

      id = R.id.profileDescription;
      MaterialTextView profileDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileDescription == null) {
        break missingId;
      }

      id = R.id.profileRv;
      RecyclerView profileRv = ViewBindings.findChildViewById(rootView, id);
      if (profileRv == null) {
        break missingId;
      }

      id = R.id.profileSaveBtn;
      View profileSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileSaveBtn == null) {
        break missingId;
      }
      // Built before profileTitleTv is checked, so if the title is missing this nested binding is
      // discarded.
      LayoutProfileSaveButtonBinding binding_profileSaveBtn = LayoutProfileSaveButtonBinding.bind(profileSaveBtn);

      id = R.id.profileTitleTv;
      MaterialTextView profileTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profileTitleTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new FragmentProfileCyclistProfileKmTraveledBinding((ConstraintLayout) rootView,
          binding_profileAppBar, profileDescription, profileRv, binding_profileSaveBtn,
          profileTitleTv);
    }
    // id holds the last value assigned before the break, for example R.id.profileTitleTv when only
    // the title is missing, giving a message that ends in :id/profileTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
