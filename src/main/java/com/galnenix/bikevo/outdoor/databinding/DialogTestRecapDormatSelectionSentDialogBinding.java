/*
 * Wraps one inflated dialog layout whose root is a MaterialCardView and gives typed access to a
 * button, a constraint layout, an image view and a text view inside it. Callers either use
 * inflate, which inflates the layout and hands the new root to bind, or call bind on a view they
 * already hold. Bind looks up all four children once, so the public fields never need another
 * lookup, and the binding keeps no other state.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class DialogTestRecapDormatSelectionSentDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns this same instance for as long as
   * the binding lives.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogTestRecapSentBnt;

  @NonNull
  public final ConstraintLayout dialogTestRecapSentCl;

  @NonNull
  public final ShapeableImageView dialogTestRecapSentIv;

  @NonNull
  public final MaterialTextView dialogTestRecapSentTv;

  /**
   * Private, so instances come only from bind, and only after all four lookups have returned a
   * view.
   */
  private DialogTestRecapDormatSelectionSentDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogTestRecapSentBnt,
      @NonNull ConstraintLayout dialogTestRecapSentCl,
      @NonNull ShapeableImageView dialogTestRecapSentIv,
      @NonNull MaterialTextView dialogTestRecapSentTv) {
    this.rootView = rootView;
    this.dialogTestRecapSentBnt = dialogTestRecapSentBnt;
    this.dialogTestRecapSentCl = dialogTestRecapSentCl;
    this.dialogTestRecapSentIv = dialogTestRecapSentIv;
    this.dialogTestRecapSentTv = dialogTestRecapSentTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestRecapDormatSelectionSentDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestRecapDormatSelectionSentDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent
    // instead of the layout root that bind needs. The root is added by hand below. Supplying the
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.dialog_test_recap_dormat_selection_sent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestRecapDormatSelectionSentDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the exception. Because id keeps the
    // last id tried, the message names the first missing view.
    missingId: {
      id = R.id.dialogTestRecapSentBnt;
      MaterialButton dialogTestRecapSentBnt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapSentBnt == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapSentCl;
      ConstraintLayout dialogTestRecapSentCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapSentCl == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapSentIv;
      ShapeableImageView dialogTestRecapSentIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapSentIv == null) {
        break missingId;
      }

      id = R.id.dialogTestRecapSentTv;
      MaterialTextView dialogTestRecapSentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTestRecapSentTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a MaterialCardView.
      return new DialogTestRecapDormatSelectionSentDialogBinding((MaterialCardView) rootView,
          dialogTestRecapSentBnt, dialogTestRecapSentCl, dialogTestRecapSentIv,
          dialogTestRecapSentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
