/*
 * Binds the sign-up birth date layout: a ConstraintLayout root holding a MaterialButton and two
 * MaterialTextViews, a title and a requirement text. inflate inflates the layout and calls bind.
 * bind looks up the three children by id and builds the binding only when all exist; otherwise it
 * throws NullPointerException with the first missing id's name. getRoot returns the root that bind
 * was given.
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

public final class LayoutSignUpBirthdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton signUpBirthDateBtn;

  @NonNull
  public final MaterialTextView signUpBirthDateRequirimentTv;

  @NonNull
  public final MaterialTextView signUpBirthDateTitleTv;

  /**
   * Private, and reached only through bind once all three lookups have passed, so every field is
   * non-null.
   */
  private LayoutSignUpBirthdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton signUpBirthDateBtn,
      @NonNull MaterialTextView signUpBirthDateRequirimentTv,
      @NonNull MaterialTextView signUpBirthDateTitleTv) {
    this.rootView = rootView;
    this.signUpBirthDateBtn = signUpBirthDateBtn;
    this.signUpBirthDateRequirimentTv = signUpBirthDateRequirimentTv;
    this.signUpBirthDateTitleTv = signUpBirthDateTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it supplies only layout params here. The addView below attaches the
    // root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sign_up_birthdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpBirthdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go button, then requirement text, then title, and id tracks the current one.
      // Because the walk stops at the first gap, a layout missing both texts reports only the
      // requirement text.
      id = R.id.signUpBirthDateBtn;
      MaterialButton signUpBirthDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBirthDateBtn == null) {
        break missingId;
      }

      id = R.id.signUpBirthDateRequirimentTv;
      MaterialTextView signUpBirthDateRequirimentTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpBirthDateRequirimentTv == null) {
        break missingId;
      }

      id = R.id.signUpBirthDateTitleTv;
      MaterialTextView signUpBirthDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpBirthDateTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new LayoutSignUpBirthdateBinding((ConstraintLayout) rootView, signUpBirthDateBtn,
          signUpBirthDateRequirimentTv, signUpBirthDateTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
