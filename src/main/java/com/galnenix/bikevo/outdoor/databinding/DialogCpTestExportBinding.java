/*
 * Holds typed references to the views of the dialog_cp_test_export layout: a MaterialCardView root
 * whose children include two cards, a ConstraintLayout, back, close and save buttons, two text
 * views, an email field and a type dropdown each wrapped in a TextInputLayout, and a Flow helper.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up every
 * required child by id and passes them all to the private constructor. Any absent child makes bind
 * throw, so a binding that is returned has every field set.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * Every view reference is final and set once in the constructor, so a binding stays tied to the
 * one view tree it was bound from; inflating the layout again needs a new binding.
 */
public final class DialogCpTestExportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialButton dialogCpTestExportBackBtn;

  @NonNull
  public final ConstraintLayout dialogCpTestExportCl;

  @NonNull
  public final MaterialButton dialogCpTestExportCloseIv;

  @NonNull
  public final MaterialTextView dialogCpTestExportDescriptionEmailIv;

  @NonNull
  public final TextInputEditText dialogCpTestExportEmailEt;

  @NonNull
  public final MaterialButton dialogCpTestExportSaveBtn;

  @NonNull
  public final MaterialTextView dialogCpTestExportTitleIv;

  @NonNull
  public final TextInputLayout dialogCpTestExportTypeTil;

  @NonNull
  public final MaterialAutoCompleteTextView dialogCpTestExportTypeTv;

  @NonNull
  public final TextInputLayout dialogTestRecapEmailTil;

  /**
   * A ConstraintLayout virtual helper that arranges the views it references; it is still looked up
   * by id like the real children, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Flow freeTrainingFooterFlow;

  /**
   * Private so that only bind creates instances, after it has null-checked every argument; the
   * constructor itself does no checking.
   */
  private DialogCpTestExportBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull MaterialCardView card1,
      @NonNull MaterialButton dialogCpTestExportBackBtn,
      @NonNull ConstraintLayout dialogCpTestExportCl,
      @NonNull MaterialButton dialogCpTestExportCloseIv,
      @NonNull MaterialTextView dialogCpTestExportDescriptionEmailIv,
      @NonNull TextInputEditText dialogCpTestExportEmailEt,
      @NonNull MaterialButton dialogCpTestExportSaveBtn,
      @NonNull MaterialTextView dialogCpTestExportTitleIv,
      @NonNull TextInputLayout dialogCpTestExportTypeTil,
      @NonNull MaterialAutoCompleteTextView dialogCpTestExportTypeTv,
      @NonNull TextInputLayout dialogTestRecapEmailTil, @NonNull Flow freeTrainingFooterFlow) {
    this.rootView = rootView;
    this.card = card;
    this.card1 = card1;
    this.dialogCpTestExportBackBtn = dialogCpTestExportBackBtn;
    this.dialogCpTestExportCl = dialogCpTestExportCl;
    this.dialogCpTestExportCloseIv = dialogCpTestExportCloseIv;
    this.dialogCpTestExportDescriptionEmailIv = dialogCpTestExportDescriptionEmailIv;
    this.dialogCpTestExportEmailEt = dialogCpTestExportEmailEt;
    this.dialogCpTestExportSaveBtn = dialogCpTestExportSaveBtn;
    this.dialogCpTestExportTitleIv = dialogCpTestExportTitleIv;
    this.dialogCpTestExportTypeTil = dialogCpTestExportTypeTil;
    this.dialogCpTestExportTypeTv = dialogCpTestExportTypeTv;
    this.dialogTestRecapEmailTil = dialogTestRecapEmailTil;
    this.freeTrainingFooterFlow = freeTrainingFooterFlow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpTestExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpTestExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from the root's layout_
    // attributes, but attaching is forced off because LayoutInflater.inflate would then return the
    // parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.dialog_cp_test_export, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpTestExportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // Each break leaves this labeled block early, skipping the constructor and falling through to
    // the exception code after it.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.dialogCpTestExportBackBtn;
      MaterialButton dialogCpTestExportBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpTestExportBackBtn == null) {
        break missingId;
      }

      id = R.id.dialogCpTestExportCl;
      ConstraintLayout dialogCpTestExportCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpTestExportCl == null) {
        break missingId;
      }

      id = R.id.dialogCpTestExportCloseIv;
      MaterialButton dialogCpTestExportCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpTestExportCloseIv == null) {
        break missingId;
      }

      id = R.id.dialogCpTestExportDescriptionEmailIv;
      MaterialTextView dialogCpTestExportDescriptionEmailIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpTestExportDescriptionEmailIv == null) {
        break missingId;
      }

      id = R.id.dialogCpTestExportEmailEt;
      TextInputEditText dialogCpTestExportEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpTestExportEmailEt == null) {
        break missingId;
      }

      id = R.id.dialogCpTestExportSaveBtn;
      MaterialButton dialogCpTestExportSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpTestExportSaveBtn == null) {
        break missingId;
      }

      id = R.id.dialogCpTestExportTitleIv;
      MaterialTextView dialogCpTestExportTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpTestExportTitleIv == null) {
        break missingId;
      }

      id = R.id.dialogCpTestExportTypeTil;
      TextInputLayout dialogCpTestExportTypeTil = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpTestExportTypeTil == null) {
        break missingId;
      }

      id = R.id.dialogCpTestExportTypeTv;
      MaterialAutoCompleteTextView dialogCpTestExportTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpTestExportTypeTv == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapEmailTil;
      TextInputLayout dialogTestRecapEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapEmailTil == null) {
        break missingId;
      }

      id = R.id.freeTrainingFooterFlow;
      Flow freeTrainingFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingFooterFlow == null) {
        break missingId;
      }

      // The root must be the MaterialCardView at the top of this layout; passing a view of another
      // type throws ClassCastException here.
      return new DialogCpTestExportBinding((MaterialCardView) rootView, card, card1,
          dialogCpTestExportBackBtn, dialogCpTestExportCl, dialogCpTestExportCloseIv,
          dialogCpTestExportDescriptionEmailIv, dialogCpTestExportEmailEt, dialogCpTestExportSaveBtn,
          dialogCpTestExportTitleIv, dialogCpTestExportTypeTil, dialogCpTestExportTypeTv,
          dialogTestRecapEmailTil, freeTrainingFooterFlow);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
