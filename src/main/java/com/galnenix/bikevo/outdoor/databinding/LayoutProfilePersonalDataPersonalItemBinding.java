/*
 * Inflates or wraps the layout_profile_personal_data_personal_item layout and keeps typed
 * references to its ConstraintLayout root and eleven children: two MaterialCardViews, two sets of
 * TextInputEditText, TextInputLayout and MaterialTextView, a RadioGroup and two
 * MaterialRadioButtons. Both inflate overloads end in bind, which looks up the children one by one
 * in a fixed order and stops at the first one missing. Only bind calls the private constructor, so
 * every field of a built instance is non-null and set once.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfilePersonalDataPersonalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final TextInputEditText profilePersonalDataFirstNameEt;

  @NonNull
  public final TextInputLayout profilePersonalDataFirstNameTil;

  @NonNull
  public final MaterialTextView profilePersonalDataFirstNameTitleTv;

  @NonNull
  public final TextInputEditText profilePersonalDataLastNameEt;

  @NonNull
  public final TextInputLayout profilePersonalDataLastNameTil;

  @NonNull
  public final MaterialTextView profilePersonalDataLastNameTitleTv;

  /**
   * Typed as the platform RadioGroup, while the two buttons below are MaterialRadioButtons; bind
   * casts each lookup to the type declared here.
   */
  @NonNull
  public final RadioGroup profilePersonalDataSegmentedBtn;

  @NonNull
  public final MaterialRadioButton profilePersonalDataSegmentedFemaleBtn;

  @NonNull
  public final MaterialRadioButton profilePersonalDataSegmentedMaleBtn;

  private LayoutProfilePersonalDataPersonalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2,
      @NonNull TextInputEditText profilePersonalDataFirstNameEt,
      @NonNull TextInputLayout profilePersonalDataFirstNameTil,
      @NonNull MaterialTextView profilePersonalDataFirstNameTitleTv,
      @NonNull TextInputEditText profilePersonalDataLastNameEt,
      @NonNull TextInputLayout profilePersonalDataLastNameTil,
      @NonNull MaterialTextView profilePersonalDataLastNameTitleTv,
      @NonNull RadioGroup profilePersonalDataSegmentedBtn,
      @NonNull MaterialRadioButton profilePersonalDataSegmentedFemaleBtn,
      @NonNull MaterialRadioButton profilePersonalDataSegmentedMaleBtn) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.profilePersonalDataFirstNameEt = profilePersonalDataFirstNameEt;
    this.profilePersonalDataFirstNameTil = profilePersonalDataFirstNameTil;
    this.profilePersonalDataFirstNameTitleTv = profilePersonalDataFirstNameTitleTv;
    this.profilePersonalDataLastNameEt = profilePersonalDataLastNameEt;
    this.profilePersonalDataLastNameTil = profilePersonalDataLastNameTil;
    this.profilePersonalDataLastNameTitleTv = profilePersonalDataLastNameTitleTv;
    this.profilePersonalDataSegmentedBtn = profilePersonalDataSegmentedBtn;
    this.profilePersonalDataSegmentedFemaleBtn = profilePersonalDataSegmentedFemaleBtn;
    this.profilePersonalDataSegmentedMaleBtn = profilePersonalDataSegmentedMaleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePersonalDataPersonalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfilePersonalDataPersonalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root itself rather than the parent, so
    // bind gets the view it expects; attaching is then done by hand. A true attachToParent
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_profile_personal_data_personal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePersonalDataPersonalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run in this order; if both the last-name edit text and the male button are missing,
      // only profilePersonalDataLastNameEt is reported, because the block is left at the first
      // null.
      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataFirstNameEt;
      TextInputEditText profilePersonalDataFirstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataFirstNameEt == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataFirstNameTil;
      TextInputLayout profilePersonalDataFirstNameTil = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataFirstNameTil == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataFirstNameTitleTv;
      MaterialTextView profilePersonalDataFirstNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataFirstNameTitleTv == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataLastNameEt;
      TextInputEditText profilePersonalDataLastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataLastNameEt == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataLastNameTil;
      TextInputLayout profilePersonalDataLastNameTil = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataLastNameTil == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataLastNameTitleTv;
      MaterialTextView profilePersonalDataLastNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataLastNameTitleTv == null) {
        break missingId;
      }

      // A lookup returning a view of another type fails with ClassCastException at this assignment
      // rather than through the null check.
      id = R.id.profilePersonalDataSegmentedBtn;
      RadioGroup profilePersonalDataSegmentedBtn = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataSegmentedBtn == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataSegmentedFemaleBtn;
      MaterialRadioButton profilePersonalDataSegmentedFemaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataSegmentedFemaleBtn == null) {
        break missingId;
      }

      id = R.id.profilePersonalDataSegmentedMaleBtn;
      MaterialRadioButton profilePersonalDataSegmentedMaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (profilePersonalDataSegmentedMaleBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown before any instance exists.
      return new LayoutProfilePersonalDataPersonalItemBinding((ConstraintLayout) rootView, card1,
          card2, profilePersonalDataFirstNameEt, profilePersonalDataFirstNameTil,
          profilePersonalDataFirstNameTitleTv, profilePersonalDataLastNameEt,
          profilePersonalDataLastNameTil, profilePersonalDataLastNameTitleTv,
          profilePersonalDataSegmentedBtn, profilePersonalDataSegmentedFemaleBtn,
          profilePersonalDataSegmentedMaleBtn);
    }
    // getResourceName turns the failed id into its full name, such as
    // "<package>:id/profilePersonalDataLastNameEt", which becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
