/*
 * Inflates or wraps the layout_profile_physical_data_content_item layout and keeps typed
 * references to its ConstraintLayout root and four children: a MaterialCardView, a
 * TextInputEditText, a TextInputLayout and a MaterialTextView. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order and alone calls the private constructor, so any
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfilePhysicalDataContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextInputEditText profileContentEt;

  @NonNull
  public final TextInputLayout profileContentTil;

  @NonNull
  public final MaterialTextView profileContentTitleTv;

  private LayoutProfilePhysicalDataContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull TextInputEditText profileContentEt,
      @NonNull TextInputLayout profileContentTil,
      @NonNull MaterialTextView profileContentTitleTv) {
    this.rootView = rootView;
    this.card = card;
    this.profileContentEt = profileContentEt;
    this.profileContentTil = profileContentTil;
    this.profileContentTitleTv = profileContentTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePhysicalDataContentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfilePhysicalDataContentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than the parent, so bind gets
    // the right view; attaching is done by hand, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_profile_physical_data_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePhysicalDataContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.profileContentEt;
      TextInputEditText profileContentEt = ViewBindings.findChildViewById(rootView, id);
      if (profileContentEt == null) {
        break missingId;
      }

      id = R.id.profileContentTil;
      TextInputLayout profileContentTil = ViewBindings.findChildViewById(rootView, id);
      if (profileContentTil == null) {
        break missingId;
      }

      id = R.id.profileContentTitleTv;
      MaterialTextView profileContentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profileContentTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LayoutProfilePhysicalDataContentItemBinding((ConstraintLayout) rootView, card,
          profileContentEt, profileContentTil, profileContentTitleTv);
    }
    // With card present but the edit text absent, id is profileContentEt here and the message ends
    // in "<package>:id/profileContentEt"; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
