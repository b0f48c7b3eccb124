/*
 * Inflates or wraps the layout_profile_personal_data_nationality_item layout and keeps typed
 * references to its ConstraintLayout root and four children: a MaterialCardView, a
 * MaterialAutoCompleteTextView, a TextInputLayout and a MaterialTextView. Both inflate overloads
 * go through bind, which finds each child by id and alone calls the private constructor, so any
 * built instance has every view set.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfilePersonalDataNationalityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialAutoCompleteTextView profileNationalityActv;

  @NonNull
  public final TextInputLayout profileNationalityTil;

  @NonNull
  public final MaterialTextView profileNationalityTitleTv;

  private LayoutProfilePersonalDataNationalityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card,
      @NonNull MaterialAutoCompleteTextView profileNationalityActv,
      @NonNull TextInputLayout profileNationalityTil,
      @NonNull MaterialTextView profileNationalityTitleTv) {
    this.rootView = rootView;
    this.card = card;
    this.profileNationalityActv = profileNationalityActv;
    this.profileNationalityTil = profileNationalityTil;
    this.profileNationalityTitleTv = profileNationalityTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePersonalDataNationalityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfilePersonalDataNationalityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the new root rather than the parent, while parent
    // still supplies layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_profile_personal_data_nationality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePersonalDataNationalityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById yields null when no view below the root has this id, and
      // the cast to MaterialAutoCompleteTextView happens through its generic return type.
      id = R.id.profileNationalityActv;
      MaterialAutoCompleteTextView profileNationalityActv = ViewBindings.findChildViewById(rootView, id);
      if (profileNationalityActv == null) {
        break missingId;
      }

      id = R.id.profileNationalityTil;
      TextInputLayout profileNationalityTil = ViewBindings.findChildViewById(rootView, id);
      if (profileNationalityTil == null) {
        break missingId;
      }

      id = R.id.profileNationalityTitleTv;
      MaterialTextView profileNationalityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profileNationalityTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LayoutProfilePersonalDataNationalityItemBinding((ConstraintLayout) rootView, card,
          profileNationalityActv, profileNationalityTil, profileNationalityTitleTv);
    }
    // id holds the first failed lookup; for example, with card present but the auto-complete view
    // absent, the message names profileNationalityActv and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
