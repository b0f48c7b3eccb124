/*
 * Binds a confirm-data field item: a card, an input field, its text-input layout and a title text,
 * under a ConstraintLayout root. inflate builds the tree and calls bind, the only route to the
 * private constructor. bind checks the four children starting with the card and throws a
 * NullPointerException naming the first missing one, so no instance has a null field.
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

public final class LayoutRatingTestConfirmDataFieldItemBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the card below is a child of it, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID like the other children, so the card must be a descendant of the root rather than
   * the root itself.
   */
  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final TextInputEditText rtConfirmDataContentFieldDataEt;

  @NonNull
  public final TextInputLayout rtConfirmDataContentFieldDataTil;

  @NonNull
  public final MaterialTextView rtConfirmDataTitleTv;

  private LayoutRatingTestConfirmDataFieldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card1, @NonNull TextInputEditText rtConfirmDataContentFieldDataEt,
      @NonNull TextInputLayout rtConfirmDataContentFieldDataTil,
      @NonNull MaterialTextView rtConfirmDataTitleTv) {
    this.rootView = rootView;
    this.card1 = card1;
    this.rtConfirmDataContentFieldDataEt = rtConfirmDataContentFieldDataEt;
    this.rtConfirmDataContentFieldDataTil = rtConfirmDataContentFieldDataTil;
    this.rtConfirmDataTitleTv = rtConfirmDataTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingTestConfirmDataFieldItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-resolved layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingTestConfirmDataFieldItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root. With attachToParent
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.layout_rating_test_confirm_data_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingTestConfirmDataFieldItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Order matters only for which ID is reported: if both the card and the title are missing, the
    // message names the card because it is checked first.
    missingId: {
      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.rtConfirmDataContentFieldDataEt;
      TextInputEditText rtConfirmDataContentFieldDataEt = ViewBindings.findChildViewById(rootView, id);
      if (rtConfirmDataContentFieldDataEt == null) {
        break missingId;
      }

      id = R.id.rtConfirmDataContentFieldDataTil;
      TextInputLayout rtConfirmDataContentFieldDataTil = ViewBindings.findChildViewById(rootView, id);
      if (rtConfirmDataContentFieldDataTil == null) {
        break missingId;
      }

      id = R.id.rtConfirmDataTitleTv;
      MaterialTextView rtConfirmDataTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rtConfirmDataTitleTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to rootView itself; a root of any other type throws
      // ClassCastException here.
      return new LayoutRatingTestConfirmDataFieldItemBinding((ConstraintLayout) rootView, card1,
          rtConfirmDataContentFieldDataEt, rtConfirmDataContentFieldDataTil, rtConfirmDataTitleTv);
    }
    // Turns the numeric ID into its package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
