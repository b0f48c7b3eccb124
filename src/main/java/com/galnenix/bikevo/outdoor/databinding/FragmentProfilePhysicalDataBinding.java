/*
 * Gives typed access to the views of the fragment_profile_physical_data layout: a RecyclerView, a
 * description text view, and two included layouts, a save button and an app bar, each held as its
 * own nested binding. bind resolves them in field order, binding each include as soon as its view
 * is found, and throws a NullPointerException for the first id it cannot find. Both inflate
 * overloads build the root and then defer to bind.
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

public final class FragmentProfilePhysicalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView profilePersonalDataRv;

  @NonNull
  public final LayoutProfileSaveButtonBinding profilePersonalDataSaveBtn;

  @NonNull
  public final LayoutProfileAppBarBinding profilePhysicalDataAppBar;

  @NonNull
  public final MaterialTextView profilePhysicalDatasDescription;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private FragmentProfilePhysicalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView profilePersonalDataRv,
      @NonNull LayoutProfileSaveButtonBinding profilePersonalDataSaveBtn,
      @NonNull LayoutProfileAppBarBinding profilePhysicalDataAppBar,
      @NonNull MaterialTextView profilePhysicalDatasDescription) {
    this.rootView = rootView;
    this.profilePersonalDataRv = profilePersonalDataRv;
    this.profilePersonalDataSaveBtn = profilePersonalDataSaveBtn;
    this.profilePhysicalDataAppBar = profilePhysicalDataAppBar;
    this.profilePhysicalDatasDescription = profilePhysicalDatasDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePhysicalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePhysicalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of the parent. Attaching is
    // then manual and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_physical_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePhysicalDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profilePersonalDataRv;
      RecyclerView profilePersonalDataRv = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataRv == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataSaveBtn;
      // Held as a plain View, since the include is wrapped by its own binding class in the next
      // step.
      View profilePersonalDataSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataSaveBtn == null) {
        break missingId;
      }
      LayoutProfileSaveButtonBinding binding_profilePersonalDataSaveBtn = LayoutProfileSaveButtonBinding.bind(profilePersonalDataSaveBtn);

      id = R.id.profilePhysicalDataAppBar;
      View profilePhysicalDataAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicalDataAppBar == null) {
        break missingId;
      }
      // The app bar include is bound before the description is checked, so a missing description
      // is reported only after both nested binds have run.
      LayoutProfileAppBarBinding binding_profilePhysicalDataAppBar = LayoutProfileAppBarBinding.bind(profilePhysicalDataAppBar);

      id = R.id.profilePhysicalDatasDescription;
      MaterialTextView profilePhysicalDatasDescription = ViewBindings.findChildViewById(rootView, id);
      if (profilePhysicalDatasDescription == null) {
        break missingId;
      }

      return new FragmentProfilePhysicalDataBinding((ConstraintLayout) rootView,
          profilePersonalDataRv, binding_profilePersonalDataSaveBtn,
          binding_profilePhysicalDataAppBar, profilePhysicalDatasDescription);
    }
    // With the list present but both includes absent, id still holds the save button's id, so the
    // message names profilePersonalDataSaveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
