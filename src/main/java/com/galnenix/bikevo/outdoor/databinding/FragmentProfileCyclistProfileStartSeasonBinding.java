/*
 * Binds the start-season profile layout: an app bar and a save button, each wrapped in its own
 * binding, plus a description text and a RecyclerView. Callers inflate through either overload or
 * call bind on an existing root. bind checks the children in order and throws for the first absent
 * one, so a returned binding never carries a null field.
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

/**
 * Cannot change once built: the private constructor is called only from bind, and every field is
 * final.
 */
public final class FragmentProfileCyclistProfileStartSeasonBinding implements ViewBinding {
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

  private FragmentProfileCyclistProfileStartSeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileAppBarBinding profileAppBar,
      @NonNull MaterialTextView profileDescription, @NonNull RecyclerView profileRv,
      @NonNull LayoutProfileSaveButtonBinding profileSaveBtn) {
    this.rootView = rootView;
    this.profileAppBar = profileAppBar;
    this.profileDescription = profileDescription;
    this.profileRv = profileRv;
    this.profileSaveBtn = profileSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching; with no parent, the layout
   * parameters declared on the root in the XML are not applied.
   */
  @NonNull
  public static FragmentProfileCyclistProfileStartSeasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCyclistProfileStartSeasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // bind runs on this returned root whether or not it is attached below.
    View root = inflater.inflate(R.layout.fragment_profile_cyclist_profile_start_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCyclistProfileStartSeasonBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: each null lookup breaks out here with id still naming
    // that child.
    missingId: {
      id = R.id.profileAppBar;
      View profileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBar == null) {
        break missingId;
      }
      // The included layout's view is bound by its own binding class before the next lookup
      // starts.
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
      LayoutProfileSaveButtonBinding binding_profileSaveBtn = LayoutProfileSaveButtonBinding.bind(profileSaveBtn);

      return new FragmentProfileCyclistProfileStartSeasonBinding((ConstraintLayout) rootView,
          binding_profileAppBar, profileDescription, profileRv, binding_profileSaveBtn);
    }
    // Resources resolves id to a package:type/entry string, for example one ending in
    // :id/profileSaveBtn when the save button include is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
