/*
 * Inflates or wraps the layout_profile_personal_data_birth_date_item layout and keeps typed
 * references to its ConstraintLayout root, a MaterialButton and a MaterialTextView. Both inflate
 * overloads end in bind, which looks up the two children by id and alone calls the private
 * constructor, so a built instance never holds a null view.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfilePersonalDataBirthDateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton profileBirthDateBtn;

  @NonNull
  public final MaterialTextView profileBirthDateTitleTv;

  private LayoutProfilePersonalDataBirthDateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton profileBirthDateBtn,
      @NonNull MaterialTextView profileBirthDateTitleTv) {
    this.rootView = rootView;
    this.profileBirthDateBtn = profileBirthDateBtn;
    this.profileBirthDateTitleTv = profileBirthDateTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePersonalDataBirthDateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfilePersonalDataBirthDateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate hand back the inflated root, not the parent, so bind gets
    // the right view; attaching happens by hand, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_profile_personal_data_birth_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePersonalDataBirthDateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both children are missing the button's id is the one
      // reported.
      id = R.id.profileBirthDateBtn;
      MaterialButton profileBirthDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileBirthDateBtn == null) {
        break missingId;
      }

      id = R.id.profileBirthDateTitleTv;
      MaterialTextView profileBirthDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profileBirthDateTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LayoutProfilePersonalDataBirthDateItemBinding((ConstraintLayout) rootView,
          profileBirthDateBtn, profileBirthDateTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
