/*
 * Gives typed, final references to the views of the dialog_training_preview_send_data layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up nine child views
 * by id in a fixed order and constructs the object only when every one is found. A missing child
 * ends binding with a NullPointerException naming that view's resource, and a root that is not a
 * MaterialCardView fails the cast. Fields are set once, and getRoot returns the same root that
 * bind received.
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class DialogTrainingPreviewSendDataBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A child found by id, separate from rootView even though both are MaterialCardView.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialAutoCompleteTextView ddialogTrainingPreviewTypeTv;

  @NonNull
  public final ConstraintLayout dialogTestRecapCl;

  @NonNull
  public final MaterialButton dialogTrainingPreviewBackBtn;

  @NonNull
  public final MaterialButton dialogTrainingPreviewCloseIv;

  @NonNull
  public final MaterialButton dialogTrainingPreviewSaveBtn;

  @NonNull
  public final MaterialTextView dialogTrainingPreviewTitleIv;

  @NonNull
  public final TextInputLayout dialogTrainingPreviewTypeTil;

  /**
   * A ConstraintLayout helper that positions other views; it is looked up like any other child, so
   * the layout must contain it.
   */
  @NonNull
  public final Flow freeTrainingFooterFlow;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives has
   * already been checked for null.
   */
  private DialogTrainingPreviewSendDataBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull MaterialAutoCompleteTextView ddialogTrainingPreviewTypeTv,
      @NonNull ConstraintLayout dialogTestRecapCl, @NonNull MaterialButton dialogTrainingPreviewBackBtn,
      @NonNull MaterialButton dialogTrainingPreviewCloseIv,
      @NonNull MaterialButton dialogTrainingPreviewSaveBtn,
      @NonNull MaterialTextView dialogTrainingPreviewTitleIv,
      @NonNull TextInputLayout dialogTrainingPreviewTypeTil, @NonNull Flow freeTrainingFooterFlow) {
    this.rootView = rootView;
    this.card = card;
    this.ddialogTrainingPreviewTypeTv = ddialogTrainingPreviewTypeTv;
    this.dialogTestRecapCl = dialogTestRecapCl;
    this.dialogTrainingPreviewBackBtn = dialogTrainingPreviewBackBtn;
    this.dialogTrainingPreviewCloseIv = dialogTrainingPreviewCloseIv;
    this.dialogTrainingPreviewSaveBtn = dialogTrainingPreviewSaveBtn;
    this.dialogTrainingPreviewTitleIv = dialogTrainingPreviewTitleIv;
    this.dialogTrainingPreviewTypeTil = dialogTrainingPreviewTypeTil;
    this.freeTrainingFooterFlow = freeTrainingFooterFlow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingPreviewSendDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingPreviewSendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take the parent's LayoutParams, while
    // inflate still returns the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_training_preview_send_data, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingPreviewSendDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if card is found but ddialogTrainingPreviewTypeTv is not, id holds
    // R.id.ddialogTrainingPreviewTypeTv when control leaves the block, and no later lookup runs.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ddialogTrainingPreviewTypeTv;
      MaterialAutoCompleteTextView ddialogTrainingPreviewTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (ddialogTrainingPreviewTypeTv == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapCl;
      ConstraintLayout dialogTestRecapCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapCl == null) {
        break missingId;
      }

      id = R.id.dialogTrainingPreviewBackBtn;
      MaterialButton dialogTrainingPreviewBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogTrainingPreviewBackBtn == null) {
        break missingId;
      }

      id = R.id.dialogTrainingPreviewCloseIv;
      MaterialButton dialogTrainingPreviewCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTrainingPreviewCloseIv == null) {
        break missingId;
      }

      id = R.id.dialogTrainingPreviewSaveBtn;
      MaterialButton dialogTrainingPreviewSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogTrainingPreviewSaveBtn == null) {
        break missingId;
      }

      id = R.id.dialogTrainingPreviewTitleIv;
      MaterialTextView dialogTrainingPreviewTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTrainingPreviewTitleIv == null) {
        break missingId;
      }

      id = R.id.dialogTrainingPreviewTypeTil;
      TextInputLayout dialogTrainingPreviewTypeTil = ViewBindings.findChildViewById(rootView, id);
      if (dialogTrainingPreviewTypeTil == null) {
        break missingId;
      }

      id = R.id.freeTrainingFooterFlow;
      Flow freeTrainingFooterFlow = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingFooterFlow == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if
      // rootView is not a MaterialCardView.
      return new DialogTrainingPreviewSendDataBinding((MaterialCardView) rootView, card,
          ddialogTrainingPreviewTypeTv, dialogTestRecapCl, dialogTrainingPreviewBackBtn,
          dialogTrainingPreviewCloseIv, dialogTrainingPreviewSaveBtn, dialogTrainingPreviewTitleIv,
          dialogTrainingPreviewTypeTil, freeTrainingFooterFlow);
    }
    // Converts the numeric id into its resource name for the message; since checks stop at the
    // first miss, only one missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
