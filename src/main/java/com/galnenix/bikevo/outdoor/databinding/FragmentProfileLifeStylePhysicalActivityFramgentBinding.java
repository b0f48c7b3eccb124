/*
 * Binds the inflated tree of a profile layout to typed fields for a chip item, an app bar, a
 * description text, a list and a save button. Each inflate overload builds the tree from the
 * layout resource and hands the root to bind. bind finds the five children by ID in a fixed order,
 * wrapping the chip item, app bar and save button in their own binding classes. It either returns
 * an instance built from all five or throws a NullPointerException naming the first absent ID.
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

public final class FragmentProfileLifeStylePhysicalActivityFramgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as the chip item's binding, so callers reach its inner views through that object instead
   * of a raw view.
   */
  @NonNull
  public final LayoutProfileChipItemBinding physicalActivityNoCommentChipLayout;

  @NonNull
  public final LayoutProfileAppBarBinding profileLifeStyleAppBar;

  @NonNull
  public final MaterialTextView profileLifeStyleDescription;

  @NonNull
  public final RecyclerView profilePersonalDataRv;

  @NonNull
  public final LayoutProfileSaveButtonBinding profilePersonalDataSaveBtn;

  /**
   * Private, so the only way to get an instance is bind, after all five children were found.
   */
  private FragmentProfileLifeStylePhysicalActivityFramgentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileChipItemBinding physicalActivityNoCommentChipLayout,
      @NonNull LayoutProfileAppBarBinding profileLifeStyleAppBar,
      @NonNull MaterialTextView profileLifeStyleDescription,
      @NonNull RecyclerView profilePersonalDataRv,
      @NonNull LayoutProfileSaveButtonBinding profilePersonalDataSaveBtn) {
    this.rootView = rootView;
    this.physicalActivityNoCommentChipLayout = physicalActivityNoCommentChipLayout;
    this.profileLifeStyleAppBar = profileLifeStyleAppBar;
    this.profileLifeStyleDescription = profileLifeStyleDescription;
    this.profilePersonalDataRv = profilePersonalDataRv;
    this.profilePersonalDataSaveBtn = profilePersonalDataSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLifeStylePhysicalActivityFramgentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so nothing is attached and no container
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLifeStylePhysicalActivityFramgentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below; the parent is still given here so the root's layout
    // params come from it.
    View root = inflater.inflate(R.layout.fragment_profile_life_style_physical_activity_framgent, parent, false);
    // When attachToParent is true a null parent makes addView throw, and the lookups in bind then
    // never run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLifeStylePhysicalActivityFramgentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the ID of the first absent view.
    int id;
    // The chip layout is tried first, so when it is missing its ID is reported ahead of any other
    // absent view.
    missingId: {
      id = R.id.physicalActivityNoCommentChipLayout;
      View physicalActivityNoCommentChipLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicalActivityNoCommentChipLayout == null) {
        break missingId;
      }
      // The found view is handed to the chip item's bind and only the resulting binding is kept.
      LayoutProfileChipItemBinding binding_physicalActivityNoCommentChipLayout = LayoutProfileChipItemBinding.bind(physicalActivityNoCommentChipLayout);

      id = R.id.profileLifeStyleAppBar;
      View profileLifeStyleAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileLifeStyleAppBar == null) {
        break missingId;
      }
      LayoutProfileAppBarBinding binding_profileLifeStyleAppBar = LayoutProfileAppBarBinding.bind(profileLifeStyleAppBar);

      id = R.id.profileLifeStyleDescription;
      MaterialTextView profileLifeStyleDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileLifeStyleDescription == null) {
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

      // The cast expects a ConstraintLayout root; another root type fails here with
      // ClassCastException after all lookups succeeded.
      return new FragmentProfileLifeStylePhysicalActivityFramgentBinding((ConstraintLayout) rootView,
          binding_physicalActivityNoCommentChipLayout, binding_profileLifeStyleAppBar,
          profileLifeStyleDescription, profilePersonalDataRv, binding_profilePersonalDataSaveBtn);
    }
    // Gives package:type/entry, for example
    // "com.galnenix.bikevo.outdoor:id/physicalActivityNoCommentChipLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus one resource name, so it names a single ID even when
    // several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
