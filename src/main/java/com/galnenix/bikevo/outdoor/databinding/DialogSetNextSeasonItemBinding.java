/*
 * Binds a layout whose top view is a MaterialCardView wrapping a ConstraintLayout with a title
 * text, a description text and an exit button. inflate builds dialog_set_next_season_item and
 * hands the root to bind, which resolves the inner layout first and then its three children.
 * getRoot therefore returns the card, and the inner ConstraintLayout is a separate field.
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
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class DialogSetNextSeasonItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root to that type; any other root element
   * fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout dialogSetNextSeasonCl;

  @NonNull
  public final MaterialTextView dialogSetNextSeasonDescriptionTv;

  @NonNull
  public final MaterialButton dialogSetNextSeasonExitIv;

  @NonNull
  public final MaterialTextView dialogSetNextSeasonTitleTv;

  private DialogSetNextSeasonItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout dialogSetNextSeasonCl,
      @NonNull MaterialTextView dialogSetNextSeasonDescriptionTv,
      @NonNull MaterialButton dialogSetNextSeasonExitIv,
      @NonNull MaterialTextView dialogSetNextSeasonTitleTv) {
    this.rootView = rootView;
    this.dialogSetNextSeasonCl = dialogSetNextSeasonCl;
    this.dialogSetNextSeasonDescriptionTv = dialogSetNextSeasonDescriptionTv;
    this.dialogSetNextSeasonExitIv = dialogSetNextSeasonExitIv;
    this.dialogSetNextSeasonTitleTv = dialogSetNextSeasonTitleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNextSeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNextSeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only lends layout parameters, and the next step
    // attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_next_season_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNextSeasonItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the four lookups and kept on a break, so the exception names
    // the first view not found. With the card and inner layout present but no exit button, the
    // exit button's id is reported.
    missingId: {
      id = R.id.dialogSetNextSeasonCl;
      // The inner ConstraintLayout is a descendant of the card, so findChildViewById, which skips
      // the root itself, can find it.
      ConstraintLayout dialogSetNextSeasonCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetNextSeasonCl == null) {
        break missingId;
      }

      id = R.id.dialogSetNextSeasonDescriptionTv;
      MaterialTextView dialogSetNextSeasonDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetNextSeasonDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialogSetNextSeasonExitIv;
      MaterialButton dialogSetNextSeasonExitIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetNextSeasonExitIv == null) {
        break missingId;
      }

      id = R.id.dialogSetNextSeasonTitleTv;
      MaterialTextView dialogSetNextSeasonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetNextSeasonTitleTv == null) {
        break missingId;
      }

      return new DialogSetNextSeasonItemBinding((MaterialCardView) rootView, dialogSetNextSeasonCl,
          dialogSetNextSeasonDescriptionTv, dialogSetNextSeasonExitIv, dialogSetNextSeasonTitleTv);
    }
    // getResourceName supplies the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
