/*
 * Inflates or wraps the layout_profile_personal_data_account_item layout and keeps typed
 * references to its ConstraintLayout root and four child views: a MaterialCardView, a
 * TextInputEditText, a TextInputLayout and a MaterialTextView. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so a finished instance never holds a
 * null view.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfilePersonalDataAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextInputEditText profileAccountEmailEt;

  @NonNull
  public final TextInputLayout profileAccountEmailTil;

  @NonNull
  public final MaterialTextView profileAccountTitleTv;

  private LayoutProfilePersonalDataAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull TextInputEditText profileAccountEmailEt,
      @NonNull TextInputLayout profileAccountEmailTil,
      @NonNull MaterialTextView profileAccountTitleTv) {
    this.rootView = rootView;
    this.card = card;
    this.profileAccountEmailEt = profileAccountEmailEt;
    this.profileAccountEmailTil = profileAccountEmailTil;
    this.profileAccountTitleTv = profileAccountTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePersonalDataAccountItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container while inflating and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfilePersonalDataAccountItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the new root itself rather than the parent,
    // while a non-null parent still supplies layout params; attaching is then done by hand. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_profile_personal_data_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePersonalDataAccountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.profileAccountEmailEt;
      TextInputEditText profileAccountEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountEmailEt == null) {
        break missingId;
      }

      id = R.id.profileAccountEmailTil;
      TextInputLayout profileAccountEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountEmailTil == null) {
        break missingId;
      }

      id = R.id.profileAccountTitleTv;
      MaterialTextView profileAccountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutProfilePersonalDataAccountItemBinding((ConstraintLayout) rootView, card,
          profileAccountEmailEt, profileAccountEmailTil, profileAccountTitleTv);
    }
    // id still holds the lookup that failed, so a missing edit text gives a message ending in
    // "<package>:id/profileAccountEmailEt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
