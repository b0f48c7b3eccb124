/*
 * Binds a list item whose root view is itself the MaterialTextView, so bind needs no child lookup.
 * inflate builds R.layout.layout_sign_up_nationality_list_item and wraps its root. getRoot and
 * signUpNationalityListItemTv return the same object.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutSignUpNationalityListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView signUpNationalityListItemTv;

  private LayoutSignUpNationalityListItemBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView signUpNationalityListItemTv) {
    this.rootView = rootView;
    this.signUpNationalityListItemTv = signUpNationalityListItemTv;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpNationalityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpNationalityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches after inflating, so root is the text view itself and not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sign_up_nationality_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpNationalityListItemBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException named "rootView" before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not a MaterialTextView. The same
    // reference then fills both fields.
    MaterialTextView signUpNationalityListItemTv = (MaterialTextView) rootView;

    return new LayoutSignUpNationalityListItemBinding((MaterialTextView) rootView,
        signUpNationalityListItemTv);
  }
}
