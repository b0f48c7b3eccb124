/*
 * Binds the training-type profile layout, exposing the included app bar and save button bindings,
 * a description text and a RecyclerView. inflate creates the view tree and hands its root to bind.
 * bind resolves the four children in declaration order and either constructs the binding or throws
 * NullPointerException naming the first missing id.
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
 * Only bind can construct it, and only once every child has been found.
 */
public final class FragmentProfileCyclistProfileTrainingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProfileAppBarBinding profileAppBar;

  @NonNull
  public final MaterialTextView profileDescription;

  /**
   * Plain RecyclerView reference; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView profileRv;

  @NonNull
  public final LayoutProfileSaveButtonBinding profileSaveBtn;

  private FragmentProfileCyclistProfileTrainingTypeBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentProfileCyclistProfileTrainingTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCyclistProfileTrainingTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; with true the inflater would
    // return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_cyclist_profile_training_type, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCyclistProfileTrainingTypeBinding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside this block, and falling out of it happens only through a break,
    // so the code after it handles only the missing-view case.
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
      LayoutProfileSaveButtonBinding binding_profileSaveBtn = LayoutProfileSaveButtonBinding.bind(profileSaveBtn);

      return new FragmentProfileCyclistProfileTrainingTypeBinding((ConstraintLayout) rootView,
          binding_profileAppBar, profileDescription, profileRv, binding_profileSaveBtn);
    }
    // For example, if profileDescription is absent, id still equals R.id.profileDescription here,
    // and the message ends in :id/profileDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
