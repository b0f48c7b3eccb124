/*
 * Binds the sign-up account form under a ConstraintLayout root. It holds email, password and
 * confirm-password inputs, each a TextInputEditText paired with a TextInputLayout, plus a title, a
 * confirm-password label and a password requirement text. inflate turns the layout resource into
 * views and passes the root to bind. bind resolves all nine children by id and builds the binding
 * through the private constructor. The first child not found stops the lookup and raises
 * NullPointerException carrying its resource name, so no partly bound instance is ever returned.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSignUpAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input appears twice, as the editable TextInputEditText and as its TextInputLayout
   * container. Both are bound from their own ids, and both must exist for bind to succeed.
   */
  @NonNull
  public final TextInputEditText signUpAccountConfirmPasswordEt;

  @NonNull
  public final TextInputLayout signUpAccountConfirmPasswordTil;

  @NonNull
  public final MaterialTextView signUpAccountConfirmPasswordTv;

  @NonNull
  public final TextInputEditText signUpAccountEmailEt;

  @NonNull
  public final TextInputLayout signUpAccountEmailTil;

  @NonNull
  public final TextInputEditText signUpAccountPasswordEt;

  @NonNull
  public final TextInputLayout signUpAccountPasswordTil;

  @NonNull
  public final MaterialTextView signUpAccountRequirimentPasswordTv;

  @NonNull
  public final MaterialTextView signUpAccountTitleTv;

  /**
   * Private, and bind calls it only after all nine lookups succeed, so none of the public fields
   * can be null.
   */
  private LayoutSignUpAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText signUpAccountConfirmPasswordEt,
      @NonNull TextInputLayout signUpAccountConfirmPasswordTil,
      @NonNull MaterialTextView signUpAccountConfirmPasswordTv,
      @NonNull TextInputEditText signUpAccountEmailEt,
      @NonNull TextInputLayout signUpAccountEmailTil, @NonNull TextInputEditText signUpAccountPasswordEt,
      @NonNull TextInputLayout signUpAccountPasswordTil,
      @NonNull MaterialTextView signUpAccountRequirimentPasswordTv,
      @NonNull MaterialTextView signUpAccountTitleTv) {
    this.rootView = rootView;
    this.signUpAccountConfirmPasswordEt = signUpAccountConfirmPasswordEt;
    this.signUpAccountConfirmPasswordTil = signUpAccountConfirmPasswordTil;
    this.signUpAccountConfirmPasswordTv = signUpAccountConfirmPasswordTv;
    this.signUpAccountEmailEt = signUpAccountEmailEt;
    this.signUpAccountEmailTil = signUpAccountEmailTil;
    this.signUpAccountPasswordEt = signUpAccountPasswordEt;
    this.signUpAccountPasswordTil = signUpAccountPasswordTil;
    this.signUpAccountRequirimentPasswordTv = signUpAccountRequirimentPasswordTv;
    this.signUpAccountTitleTv = signUpAccountTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the later addView is the one point of attachment. The parent is
    // used here only for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sign_up_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Children are checked in field order, and id is reassigned before each lookup so it names
      // the one being tried. For example, if every view is present except signUpAccountTitleTv,
      // eight lookups pass, id holds the title id on break, and the message reports that name.
      id = R.id.signUpAccountConfirmPasswordEt;
      TextInputEditText signUpAccountConfirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (signUpAccountConfirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.signUpAccountConfirmPasswordTil;
      TextInputLayout signUpAccountConfirmPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (signUpAccountConfirmPasswordTil == null) {
        break missingId;
      }

      id = R.id.signUpAccountConfirmPasswordTv;
      MaterialTextView signUpAccountConfirmPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpAccountConfirmPasswordTv == null) {
        break missingId;
      }

      id = R.id.signUpAccountEmailEt;
      TextInputEditText signUpAccountEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (signUpAccountEmailEt == null) {
        break missingId;
      }

      id = R.id.signUpAccountEmailTil;
      TextInputLayout signUpAccountEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (signUpAccountEmailTil == null) {
        break missingId;
      }

      id = R.id.signUpAccountPasswordEt;
      TextInputEditText signUpAccountPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (signUpAccountPasswordEt == null) {
        break missingId;
      }

      id = R.id.signUpAccountPasswordTil;
      TextInputLayout signUpAccountPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (signUpAccountPasswordTil == null) {
        break missingId;
      }

      id = R.id.signUpAccountRequirimentPasswordTv;
      MaterialTextView signUpAccountRequirimentPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpAccountRequirimentPasswordTv == null) {
        break missingId;
      }

      id = R.id.signUpAccountTitleTv;
      MaterialTextView signUpAccountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpAccountTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutSignUpAccountBinding((ConstraintLayout) rootView,
          signUpAccountConfirmPasswordEt, signUpAccountConfirmPasswordTil,
          signUpAccountConfirmPasswordTv, signUpAccountEmailEt, signUpAccountEmailTil,
          signUpAccountPasswordEt, signUpAccountPasswordTil, signUpAccountRequirimentPasswordTv,
          signUpAccountTitleTv);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
