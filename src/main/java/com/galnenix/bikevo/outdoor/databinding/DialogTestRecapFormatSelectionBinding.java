/*
 * Gives typed access to the views of a card-rooted dialog layout holding two inner cards, back,
 * close and save buttons, title and description texts, an email input, a type drop-down and a Flow
 * helper. The inflate overloads inflate R.layout.dialog_test_recap_format_selection and always
 * finish in bind. Bind resolves thirteen children in a fixed order and builds the binding only if
 * every one is found. It throws on the first one that is missing. All fields are final, so a
 * binding never points at a different view after construction.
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

public final class DialogTestRecapFormatSelectionBinding implements ViewBinding {
  /**
   * The card that bind received, cast to MaterialCardView. It is returned unchanged by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by bind below the root under R.id.card. Being the same type as rootView, it is still
   * looked up separately, so the layout must contain it as a child.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialButton dialogTestRecapBackBtn;

  @NonNull
  public final ConstraintLayout dialogTestRecapCl;

  /**
   * Declared as MaterialButton, so the view under R.id.dialogTestRecapCloseIv must be a
   * MaterialButton, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton dialogTestRecapCloseIv;

  /**
   * Declared as MaterialTextView; the same type rule as the other fields applies to the view under
   * this id.
   */
  @NonNull
  public final MaterialTextView dialogTestRecapDescriptionEmailIv;

  /**
   * Bound separately from dialogTestRecapEmailTil, and each needs its own id to be present in the
   * layout.
   */
  @NonNull
  public final TextInputEditText dialogTestRecapEmailEt;

  @NonNull
  public final TextInputLayout dialogTestRecapEmailTil;

  @NonNull
  public final MaterialButton dialogTestRecapSaveBtn;

  @NonNull
  public final MaterialTextView dialogTestRecapTitleIv;

  @NonNull
  public final TextInputLayout dialogTestRecapTypeTil;

  /**
   * Declared as MaterialAutoCompleteTextView, so a plain text view under this id would fail the
   * cast in bind.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dialogTestRecapTypeTv;

  /**
   * Flow is a ConstraintLayout helper, but it is required here like any drawn child. A layout
   * without R.id.freeTrainingFooterFlow makes bind throw.
   */
  @NonNull
  public final Flow freeTrainingFooterFlow;

  private DialogTestRecapFormatSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull MaterialCardView card1,
      @NonNull MaterialButton dialogTestRecapBackBtn, @NonNull ConstraintLayout dialogTestRecapCl,
      @NonNull MaterialButton dialogTestRecapCloseIv,
      @NonNull MaterialTextView dialogTestRecapDescriptionEmailIv,
      @NonNull TextInputEditText dialogTestRecapEmailEt,
      @NonNull TextInputLayout dialogTestRecapEmailTil,
      @NonNull MaterialButton dialogTestRecapSaveBtn,
      @NonNull MaterialTextView dialogTestRecapTitleIv,
      @NonNull TextInputLayout dialogTestRecapTypeTil,
      @NonNull MaterialAutoCompleteTextView dialogTestRecapTypeTv,
      @NonNull Flow freeTrainingFooterFlow) {
    this.rootView = rootView;
    this.card = card;
    this.card1 = card1;
    this.dialogTestRecapBackBtn = dialogTestRecapBackBtn;
    this.dialogTestRecapCl = dialogTestRecapCl;
    this.dialogTestRecapCloseIv = dialogTestRecapCloseIv;
    this.dialogTestRecapDescriptionEmailIv = dialogTestRecapDescriptionEmailIv;
    this.dialogTestRecapEmailEt = dialogTestRecapEmailEt;
    this.dialogTestRecapEmailTil = dialogTestRecapEmailTil;
    this.dialogTestRecapSaveBtn = dialogTestRecapSaveBtn;
    this.dialogTestRecapTitleIv = dialogTestRecapTitleIv;
    this.dialogTestRecapTypeTil = dialogTestRecapTypeTil;
    this.dialogTestRecapTypeTv = dialogTestRecapTypeTv;
    this.freeTrainingFooterFlow = freeTrainingFooterFlow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestRecapFormatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root is left detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestRecapFormatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the layout root rather than the parent. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_test_recap_format_selection, parent, false);
    if (attachToParent) {
      // Adds the root only after inflating. A null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestRecapFormatSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so later ids are never checked. For
    // example, if card and card1 are found but R.id.dialogTestRecapBackBtn is not, id still holds
    // that back button id when control leaves the block.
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

      id = R.id.dialogTestRecapBackBtn;
      MaterialButton dialogTestRecapBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapBackBtn == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapCl;
      ConstraintLayout dialogTestRecapCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapCl == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapCloseIv;
      MaterialButton dialogTestRecapCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapCloseIv == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapDescriptionEmailIv;
      MaterialTextView dialogTestRecapDescriptionEmailIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapDescriptionEmailIv == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapEmailEt;
      TextInputEditText dialogTestRecapEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapEmailEt == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapEmailTil;
      TextInputLayout dialogTestRecapEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapEmailTil == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapSaveBtn;
      MaterialButton dialogTestRecapSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapSaveBtn == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapTitleIv;
      MaterialTextView dialogTestRecapTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapTitleIv == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapTypeTil;
      TextInputLayout dialogTestRecapTypeTil = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapTypeTil == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapTypeTv;
      MaterialAutoCompleteTextView dialogTestRecapTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapTypeTv == null) {
        break missingId;
      }

      id = R.id.freeTrainingFooterFlow;
      Flow freeTrainingFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingFooterFlow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a MaterialCardView, even when
      // every child was found.
      return new DialogTestRecapFormatSelectionBinding((MaterialCardView) rootView, card, card1,
          dialogTestRecapBackBtn, dialogTestRecapCl, dialogTestRecapCloseIv,
          dialogTestRecapDescriptionEmailIv, dialogTestRecapEmailEt, dialogTestRecapEmailTil,
          dialogTestRecapSaveBtn, dialogTestRecapTitleIv, dialogTestRecapTypeTil,
          dialogTestRecapTypeTv, freeTrainingFooterFlow);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message. This
    // is reached only through a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
