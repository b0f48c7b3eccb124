/*
 * Wraps the inflated view tree of one profile layout in an object whose fields point straight at
 * its app bar, description text, list and save button. Both inflate overloads create the tree from
 * the layout resource and pass its root to bind. bind looks up each required child by ID, wraps
 * the app bar and save button in their own binding types, and builds the instance. If any child is
 * absent, bind throws a NullPointerException naming that ID instead of returning.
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

public final class FragmentProfileLifeStyleHowDoYouLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the included app bar's binding rather than the bare view, so its inner views are
   * reached through that object.
   */
  @NonNull
  public final LayoutProfileAppBarBinding profilePersonalDataAppBar;

  @NonNull
  public final MaterialTextView profilePersonalDataDescription;

  @NonNull
  public final RecyclerView profilePersonalDataRv;

  @NonNull
  public final LayoutProfileSaveButtonBinding profilePersonalDataSaveBtn;

  private FragmentProfileLifeStyleHowDoYouLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileAppBarBinding profilePersonalDataAppBar,
      @NonNull MaterialTextView profilePersonalDataDescription,
      @NonNull RecyclerView profilePersonalDataRv,
      @NonNull LayoutProfileSaveButtonBinding profilePersonalDataSaveBtn) {
    this.rootView = rootView;
    this.profilePersonalDataAppBar = profilePersonalDataAppBar;
    this.profilePersonalDataDescription = profilePersonalDataDescription;
    this.profilePersonalDataRv = profilePersonalDataRv;
    this.profilePersonalDataSaveBtn = profilePersonalDataSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLifeStyleHowDoYouLiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLifeStyleHowDoYouLiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false every time and attaches by hand below, so the parent only supplies
    // layout params here; with attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_profile_life_style_how_do_you_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a lookup fails the root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLifeStyleHowDoYouLiveBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the ID of the first absent view.
    int id;
    missingId: {
      id = R.id.profilePersonalDataAppBar;
      View profilePersonalDataAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataAppBar == null) {
        break missingId;
      }
      LayoutProfileAppBarBinding binding_profilePersonalDataAppBar = LayoutProfileAppBarBinding.bind(profilePersonalDataAppBar);

      id = R.id.profilePersonalDataDescription;
      MaterialTextView profilePersonalDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataDescription == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataRv;
      RecyclerView profilePersonalDataRv = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataRv == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataSaveBtn;
      View profilePersonalDataSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataSaveBtn == null) {
        break missingId;
      }
      LayoutProfileSaveButtonBinding binding_profilePersonalDataSaveBtn = LayoutProfileSaveButtonBinding.bind(profilePersonalDataSaveBtn);

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup passed.
      return new FragmentProfileLifeStyleHowDoYouLiveBinding((ConstraintLayout) rootView,
          binding_profilePersonalDataAppBar, profilePersonalDataDescription, profilePersonalDataRv,
          binding_profilePersonalDataSaveBtn);
    }
    // The name has package:type/entry form, for example
    // "com.galnenix.bikevo.outdoor:id/profilePersonalDataRv" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The checks run in a fixed order, so with both the description and the list absent, only the
    // description's ID is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
