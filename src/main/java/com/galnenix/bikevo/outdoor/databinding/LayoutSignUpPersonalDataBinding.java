/*
 * Binds the personal-data step of sign-up, which has a ConstraintLayout root and eight child
 * views. The children are an edit text and TextInputLayout for the first name, the same pair for
 * the last name, a RadioGroup with two MaterialRadioButton fields, and a title text view. The
 * inflate overloads build R.layout.layout_sign_up_personal_data and pass it to bind. bind resolves
 * all eight by id and is the only path to the private constructor, so a binding either holds every
 * view or is never made. Callers read input and selection state through the public final fields.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSignUpPersonalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText signUpPersonalDataFirstNameEt;

  @NonNull
  public final TextInputLayout signUpPersonalDataFirstNameTil;

  @NonNull
  public final TextInputEditText signUpPersonalDataLastNameEt;

  @NonNull
  public final TextInputLayout signUpPersonalDataLastNameTil;

  /**
   * A RadioGroup despite its name. bind looks up the two radio button fields below by id from
   * rootView, not from this group.
   */
  @NonNull
  public final RadioGroup signUpPersonalDataSegmentedBtn;

  @NonNull
  public final MaterialRadioButton signUpPersonalDataSegmentedFemaleBtn;

  @NonNull
  public final MaterialRadioButton signUpPersonalDataSegmentedMaleBtn;

  @NonNull
  public final MaterialTextView signUpPersonalDataTitleTv;

  /**
   * Takes the eight children in the same order that bind looks them up and passes them.
   */
  private LayoutSignUpPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText signUpPersonalDataFirstNameEt,
      @NonNull TextInputLayout signUpPersonalDataFirstNameTil,
      @NonNull TextInputEditText signUpPersonalDataLastNameEt,
      @NonNull TextInputLayout signUpPersonalDataLastNameTil,
      @NonNull RadioGroup signUpPersonalDataSegmentedBtn,
      @NonNull MaterialRadioButton signUpPersonalDataSegmentedFemaleBtn,
      @NonNull MaterialRadioButton signUpPersonalDataSegmentedMaleBtn,
      @NonNull MaterialTextView signUpPersonalDataTitleTv) {
    this.rootView = rootView;
    this.signUpPersonalDataFirstNameEt = signUpPersonalDataFirstNameEt;
    this.signUpPersonalDataFirstNameTil = signUpPersonalDataFirstNameTil;
    this.signUpPersonalDataLastNameEt = signUpPersonalDataLastNameEt;
    this.signUpPersonalDataLastNameTil = signUpPersonalDataLastNameTil;
    this.signUpPersonalDataSegmentedBtn = signUpPersonalDataSegmentedBtn;
    this.signUpPersonalDataSegmentedFemaleBtn = signUpPersonalDataSegmentedFemaleBtn;
    this.signUpPersonalDataSegmentedMaleBtn = signUpPersonalDataSegmentedMaleBtn;
    this.signUpPersonalDataTitleTv = signUpPersonalDataTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is always this layout's root, then adds it by hand.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_sign_up_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpPersonalDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing view in this
    // order. Example: if the last-name edit text is absent, both first-name lookups succeed, the
    // third returns null, and R.id.signUpPersonalDataLastNameEt is reported. The title is checked
    // last, so it is reported only when all seven views before it exist.
    missingId: {
      id = R.id.signUpPersonalDataFirstNameEt;
      TextInputEditText signUpPersonalDataFirstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (signUpPersonalDataFirstNameEt == null) {
        break missingId;
      }

      id = R.id.signUpPersonalDataFirstNameTil;
      TextInputLayout signUpPersonalDataFirstNameTil = ViewBindings.findChildViewById(rootView, id);
      if (signUpPersonalDataFirstNameTil == null) {
        break missingId;
      }

      id = R.id.signUpPersonalDataLastNameEt;
      TextInputEditText signUpPersonalDataLastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (signUpPersonalDataLastNameEt == null) {
        break missingId;
      }

      id = R.id.signUpPersonalDataLastNameTil;
      TextInputLayout signUpPersonalDataLastNameTil = ViewBindings.findChildViewById(rootView, id);
      if (signUpPersonalDataLastNameTil == null) {
        break missingId;
      }

      // The group and both buttons are each required on their own. A layout with the group but
      // missing either button still fails below.
      id = R.id.signUpPersonalDataSegmentedBtn;
      RadioGroup signUpPersonalDataSegmentedBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpPersonalDataSegmentedBtn == null) {
        break missingId;
      }

      // Searched from rootView, so the buttons need only be descendants of the root, wherever they
      // sit in the tree.
      id = R.id.signUpPersonalDataSegmentedFemaleBtn;
      MaterialRadioButton signUpPersonalDataSegmentedFemaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpPersonalDataSegmentedFemaleBtn == null) {
        break missingId;
      }

      id = R.id.signUpPersonalDataSegmentedMaleBtn;
      MaterialRadioButton signUpPersonalDataSegmentedMaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpPersonalDataSegmentedMaleBtn == null) {
        break missingId;
      }

      id = R.id.signUpPersonalDataTitleTv;
      MaterialTextView signUpPersonalDataTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpPersonalDataTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. The arguments
      // must keep the constructor's order, because two pairs share a type and would be swapped
      // silently.
      return new LayoutSignUpPersonalDataBinding((ConstraintLayout) rootView,
          signUpPersonalDataFirstNameEt, signUpPersonalDataFirstNameTil, signUpPersonalDataLastNameEt,
          signUpPersonalDataLastNameTil, signUpPersonalDataSegmentedBtn, signUpPersonalDataSegmentedFemaleBtn,
          signUpPersonalDataSegmentedMaleBtn, signUpPersonalDataTitleTv);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
