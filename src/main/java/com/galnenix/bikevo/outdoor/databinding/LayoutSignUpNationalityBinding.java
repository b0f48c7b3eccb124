/*
 * Binds the nationality step of sign-up: an auto-complete text view, its TextInputLayout and a
 * title text view, all under a ConstraintLayout root. The inflate overloads build
 * R.layout.layout_sign_up_nationality and hand the tree to bind. bind looks up the three children
 * by id and alone calls the private constructor, so every public field of a binding is non-null.
 * Callers reach the whole tree through getRoot.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSignUpNationalityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept apart from signUpNationalityTil, and bind looks both up from rootView; neither is reached
   * through the other.
   */
  @NonNull
  public final MaterialAutoCompleteTextView signUpNationalityActv;

  @NonNull
  public final TextInputLayout signUpNationalityTil;

  @NonNull
  public final MaterialTextView signUpNationalityTitleTv;

  private LayoutSignUpNationalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView signUpNationalityActv,
      @NonNull TextInputLayout signUpNationalityTil,
      @NonNull MaterialTextView signUpNationalityTitleTv) {
    this.rootView = rootView;
    this.signUpNationalityActv = signUpNationalityActv;
    this.signUpNationalityTil = signUpNationalityTil;
    this.signUpNationalityTitleTv = signUpNationalityTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpNationalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpNationalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the branch below rather than by inflate, so root stays the layout's
    // root view; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sign_up_nationality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpNationalityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is auto-complete view, input layout, then title, and id keeps the last one tried.
    // Example: if only the input layout is missing, the loop breaks with id =
    // R.id.signUpNationalityTilI and that view's name is reported.
    missingId: {
      id = R.id.signUpNationalityActv;
      MaterialAutoCompleteTextView signUpNationalityActv = ViewBindings.findChildViewById(rootView, id);
      if (signUpNationalityActv == null) {
        break missingId;
      }

      id = R.id.signUpNationalityTil;
      TextInputLayout signUpNationalityTil = ViewBindings.findChildViewById(rootView, id);
      if (signUpNationalityTil == null) {
        break missingId;
      }

      id = R.id.signUpNationalityTitleTv;
      MaterialTextView signUpNationalityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpNationalityTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutSignUpNationalityBinding((ConstraintLayout) rootView, signUpNationalityActv,
          signUpNationalityTil, signUpNationalityTitleTv);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
