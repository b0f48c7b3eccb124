/*
 * Binds the RPM pre-field item layout to six views: a border card, error message, description and
 * title text views, and a text input layout with its edit text. Both inflate overloads create the
 * tree from the layout resource and hand its root to bind. bind resolves every view by ID in field
 * order and returns a binding only when all six are found. The first missing ID ends the search
 * and is reported in a NullPointerException. Each reference is final and tied to the one view tree
 * passed to bind.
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

public final class LayoutSetSeasonRpmPreFieldItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView borderCv;

  @NonNull
  public final MaterialTextView layoutSetSeasonRpmErrorMessageTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonRpmPreFieldDescriptionTv;

  /**
   * The edit text and its TextInputLayout are found separately by their own IDs, so neither
   * reference is taken from the other.
   */
  @NonNull
  public final TextInputEditText layoutSetSeasonRpmPreFieldEt;

  @NonNull
  public final TextInputLayout layoutSetSeasonRpmPreFieldTil;

  @NonNull
  public final MaterialTextView layoutSetSeasonRpmPreFieldTitleTv;

  private LayoutSetSeasonRpmPreFieldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView borderCv,
      @NonNull MaterialTextView layoutSetSeasonRpmErrorMessageTv,
      @NonNull MaterialTextView layoutSetSeasonRpmPreFieldDescriptionTv,
      @NonNull TextInputEditText layoutSetSeasonRpmPreFieldEt,
      @NonNull TextInputLayout layoutSetSeasonRpmPreFieldTil,
      @NonNull MaterialTextView layoutSetSeasonRpmPreFieldTitleTv) {
    this.rootView = rootView;
    this.borderCv = borderCv;
    this.layoutSetSeasonRpmErrorMessageTv = layoutSetSeasonRpmErrorMessageTv;
    this.layoutSetSeasonRpmPreFieldDescriptionTv = layoutSetSeasonRpmPreFieldDescriptionTv;
    this.layoutSetSeasonRpmPreFieldEt = layoutSetSeasonRpmPreFieldEt;
    this.layoutSetSeasonRpmPreFieldTil = layoutSetSeasonRpmPreFieldTil;
    this.layoutSetSeasonRpmPreFieldTitleTv = layoutSetSeasonRpmPreFieldTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonRpmPreFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonRpmPreFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_set_season_rpm_pre_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonRpmPreFieldItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With six lookups, the check order decides what is reported. For example, if the error
      // message and title views are both absent, the break occurs at the second lookup and the
      // message names layoutSetSeasonRpmErrorMessageTv.
      id = R.id.borderCv;
      MaterialCardView borderCv = ViewBindings.findChildViewById(rootView, id);
      if (borderCv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonRpmErrorMessageTv;
      MaterialTextView layoutSetSeasonRpmErrorMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonRpmErrorMessageTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonRpmPreFieldDescriptionTv;
      MaterialTextView layoutSetSeasonRpmPreFieldDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonRpmPreFieldDescriptionTv == null) {
        break missingId;
      }

      // The edit text is looked up before its TextInputLayout, and each search starts from
      // rootView, not from the view that contains it.
      id = R.id.layoutSetSeasonRpmPreFieldEt;
      TextInputEditText layoutSetSeasonRpmPreFieldEt = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonRpmPreFieldEt == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonRpmPreFieldTil;
      TextInputLayout layoutSetSeasonRpmPreFieldTil = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonRpmPreFieldTil == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonRpmPreFieldTitleTv;
      MaterialTextView layoutSetSeasonRpmPreFieldTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonRpmPreFieldTitleTv == null) {
        break missingId;
      }

      return new LayoutSetSeasonRpmPreFieldItemBinding((ConstraintLayout) rootView, borderCv,
          layoutSetSeasonRpmErrorMessageTv, layoutSetSeasonRpmPreFieldDescriptionTv,
          layoutSetSeasonRpmPreFieldEt, layoutSetSeasonRpmPreFieldTil,
          layoutSetSeasonRpmPreFieldTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to catch this
    // failure must catch that type; the text carries the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
