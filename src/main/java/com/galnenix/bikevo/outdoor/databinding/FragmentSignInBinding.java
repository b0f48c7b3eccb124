/*
 * Holds typed references to the sign-in screen's views: an email field and a password field, each
 * with its text-input wrapper, plus an error text, an image, a login button and two underlined
 * link-style buttons. The inflate overloads build the view tree from R.layout.fragment_sign_in and
 * hand its root to bind. bind looks up each child by id, then either returns a filled binding or
 * throws with the first id it could not find. Every field is final, so callers read the public
 * fields directly and use getRoot for the top-level layout.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.buttons.BikevoButtonUnderlined;

public final class FragmentSignInBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, as ViewBinding requires; bind fills it
   * by casting the inflated root, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The email edit text and its TextInputLayout wrapper are separate views with separate ids, and
   * bind checks each one.
   */
  @NonNull
  public final TextInputEditText signInAccountEmailEt;

  @NonNull
  public final TextInputLayout signInAccountEmailTil;

  @NonNull
  public final MaterialTextView signInAccountErrorTv;

  @NonNull
  public final BikevoButtonUnderlined signInAccountForgotPasswordBtn;

  @NonNull
  public final ShapeableImageView signInAccountLogIv;

  @NonNull
  public final MaterialButton signInAccountLoginBtn;

  @NonNull
  public final TextInputEditText signInAccountPasswordEt;

  @NonNull
  public final TextInputLayout signInAccountPasswordTil;

  @NonNull
  public final BikevoButtonUnderlined signInAccountSignUpBtn;

  /**
   * Private so instances come only from bind, which has already found every argument non-null.
   */
  private FragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText signInAccountEmailEt, @NonNull TextInputLayout signInAccountEmailTil,
      @NonNull MaterialTextView signInAccountErrorTv,
      @NonNull BikevoButtonUnderlined signInAccountForgotPasswordBtn,
      @NonNull ShapeableImageView signInAccountLogIv, @NonNull MaterialButton signInAccountLoginBtn,
      @NonNull TextInputEditText signInAccountPasswordEt,
      @NonNull TextInputLayout signInAccountPasswordTil,
      @NonNull BikevoButtonUnderlined signInAccountSignUpBtn) {
    this.rootView = rootView;
    this.signInAccountEmailEt = signInAccountEmailEt;
    this.signInAccountEmailTil = signInAccountEmailTil;
    this.signInAccountErrorTv = signInAccountErrorTv;
    this.signInAccountForgotPasswordBtn = signInAccountForgotPasswordBtn;
    this.signInAccountLogIv = signInAccountLogIv;
    this.signInAccountLoginBtn = signInAccountLoginBtn;
    this.signInAccountPasswordEt = signInAccountPasswordEt;
    this.signInAccountPasswordTil = signInAccountPasswordTil;
    this.signInAccountSignUpBtn = signInAccountSignUpBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout params from the XML are not resolved against any
   * container, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so that inflate returns the new root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search so a break carries it out of the block. findChildViewById
    // searches the subtree below rootView, not only its direct children.
    missingId: {
      id = R.id.signInAccountEmailEt;
      TextInputEditText signInAccountEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (signInAccountEmailEt == null) {
        break missingId;
      }

      id = R.id.signInAccountEmailTil;
      TextInputLayout signInAccountEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (signInAccountEmailTil == null) {
        break missingId;
      }

      id = R.id.signInAccountErrorTv;
      MaterialTextView signInAccountErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (signInAccountErrorTv == null) {
        break missingId;
      }

      id = R.id.signInAccountForgotPasswordBtn;
      BikevoButtonUnderlined signInAccountForgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInAccountForgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.signInAccountLogIv;
      ShapeableImageView signInAccountLogIv = ViewBindings.findChildViewById(rootView, id);
      if (signInAccountLogIv == null) {
        break missingId;
      }

      id = R.id.signInAccountLoginBtn;
      MaterialButton signInAccountLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInAccountLoginBtn == null) {
        break missingId;
      }

      id = R.id.signInAccountPasswordEt;
      TextInputEditText signInAccountPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (signInAccountPasswordEt == null) {
        break missingId;
      }

      id = R.id.signInAccountPasswordTil;
      TextInputLayout signInAccountPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (signInAccountPasswordTil == null) {
        break missingId;
      }

      id = R.id.signInAccountSignUpBtn;
      BikevoButtonUnderlined signInAccountSignUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInAccountSignUpBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSignInBinding((ConstraintLayout) rootView, signInAccountEmailEt,
          signInAccountEmailTil, signInAccountErrorTv, signInAccountForgotPasswordBtn,
          signInAccountLogIv, signInAccountLoginBtn, signInAccountPasswordEt,
          signInAccountPasswordTil, signInAccountSignUpBtn);
    }
    // Example: if the email edit text is found but its wrapper is not, id still holds
    // R.id.signInAccountEmailTil, and the message ends with the package:id/signInAccountEmailTil
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
