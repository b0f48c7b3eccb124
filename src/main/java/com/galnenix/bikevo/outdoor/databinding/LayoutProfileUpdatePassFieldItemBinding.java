/*
 * Binds the layout_profile_update_pass_field_item layout. Its ConstraintLayout root holds a card,
 * a text input layout with its edit text, a title text view and a button of the
 * BikevoButtonUnderlined type. inflate builds the view tree and hands the root to bind, which
 * resolves each child by id and passes them, with the root, to the private constructor. Because
 * bind throws before construction when any child is absent, each public field is set once and is
 * never null afterwards.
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
import com.galnenix.bikevo.outdoor.ui.views.buttons.BikevoButtonUnderlined;

/**
 * The fields are final and public, so callers read the views directly, and only getRoot exposes
 * the root.
 */
public final class LayoutProfileUpdatePassFieldItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextInputEditText profileChangePassEt;

  @NonNull
  public final BikevoButtonUnderlined profileChangePassFooterField;

  @NonNull
  public final TextInputLayout profileChangePassIl;

  @NonNull
  public final MaterialTextView profileChangePassTitleField;

  private LayoutProfileUpdatePassFieldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull TextInputEditText profileChangePassEt,
      @NonNull BikevoButtonUnderlined profileChangePassFooterField,
      @NonNull TextInputLayout profileChangePassIl,
      @NonNull MaterialTextView profileChangePassTitleField) {
    this.rootView = rootView;
    this.card = card;
    this.profileChangePassEt = profileChangePassEt;
    this.profileChangePassFooterField = profileChangePassFooterField;
    this.profileChangePassIl = profileChangePassIl;
    this.profileChangePassTitleField = profileChangePassTitleField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no container from which to build layout params for the
   * root, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutProfileUpdatePassFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileUpdatePassFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params for that parent
    // without being added by the inflater. addView below does the attaching and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_update_pass_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileUpdatePassFieldItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in declaration order, so when both card and profileChangePassEt are absent, only
    // card is reported. The return inside the block means the code after the block runs only after
    // a break.
    missingId: {
      MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        id = R.id.card;
        break missingId;
      }
      TextInputEditText profileChangePassEt = ViewBindings.findChildViewById(rootView, R.id.profileChangePassEt);
      if (profileChangePassEt == null) {
        id = R.id.profileChangePassEt;
        break missingId;
      }
      BikevoButtonUnderlined profileChangePassFooterField = ViewBindings.findChildViewById(rootView, R.id.profileChangePassFooterField);
      if (profileChangePassFooterField == null) {
        id = R.id.profileChangePassFooterField;
        break missingId;
      }
      TextInputLayout profileChangePassIl = ViewBindings.findChildViewById(rootView, R.id.profileChangePassIl);
      if (profileChangePassIl == null) {
        id = R.id.profileChangePassIl;
        break missingId;
      }
      MaterialTextView profileChangePassTitleField = ViewBindings.findChildViewById(rootView, R.id.profileChangePassTitleField);
      if (profileChangePassTitleField == null) {
        id = R.id.profileChangePassTitleField;
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new LayoutProfileUpdatePassFieldItemBinding((ConstraintLayout) rootView, card,
          profileChangePassEt, profileChangePassFooterField, profileChangePassIl,
          profileChangePassTitleField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
