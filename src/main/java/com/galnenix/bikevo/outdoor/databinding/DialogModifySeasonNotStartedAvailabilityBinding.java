/*
 * Holds typed references to the views of the dialog_modify_season_not_started_availability layout:
 * back and continue buttons plus title and description text views in a ConstraintLayout root. Both
 * inflate overloads build the layout and pass its root to bind. bind resolves the four children by
 * id, throwing NullPointerException for the first one it cannot find, and only then calls the
 * private constructor. As a result, every public field of a returned binding is set. The view ids
 * share the dialogSetSeasonAvailability prefix rather than matching the layout file's name.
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
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class DialogModifySeasonNotStartedAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogSetSeasonAvailabilityBackBtn;

  @NonNull
  public final MaterialButton dialogSetSeasonAvailabilityContinueBtn;

  @NonNull
  public final MaterialTextView dialogSetSeasonAvailabilityDescriptionTv;

  @NonNull
  public final MaterialTextView dialogSetSeasonAvailabilityTitleTv;

  /**
   * Private so that construction goes through bind, which guarantees no argument is null.
   */
  private DialogModifySeasonNotStartedAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogSetSeasonAvailabilityBackBtn,
      @NonNull MaterialButton dialogSetSeasonAvailabilityContinueBtn,
      @NonNull MaterialTextView dialogSetSeasonAvailabilityDescriptionTv,
      @NonNull MaterialTextView dialogSetSeasonAvailabilityTitleTv) {
    this.rootView = rootView;
    this.dialogSetSeasonAvailabilityBackBtn = dialogSetSeasonAvailabilityBackBtn;
    this.dialogSetSeasonAvailabilityContinueBtn = dialogSetSeasonAvailabilityContinueBtn;
    this.dialogSetSeasonAvailabilityDescriptionTv = dialogSetSeasonAvailabilityDescriptionTv;
    this.dialogSetSeasonAvailabilityTitleTv = dialogSetSeasonAvailabilityTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifySeasonNotStartedAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifySeasonNotStartedAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root, not the parent, is returned; attaching
    // happens separately below when requested.
    View root = inflater.inflate(R.layout.dialog_modify_season_not_started_availability, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifySeasonNotStartedAvailabilityBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error path can name it after an early break.
    int id;
    // A break from this labeled block skips the return and goes straight to the exception code.
    missingId: {
      id = R.id.dialogSetSeasonAvailabilityBackBtn;
      MaterialButton dialogSetSeasonAvailabilityBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonAvailabilityBackBtn == null) {
        break missingId;
      }

      id = R.id.dialogSetSeasonAvailabilityContinueBtn;
      MaterialButton dialogSetSeasonAvailabilityContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonAvailabilityContinueBtn == null) {
        break missingId;
      }

      id = R.id.dialogSetSeasonAvailabilityDescriptionTv;
      MaterialTextView dialogSetSeasonAvailabilityDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonAvailabilityDescriptionTv == null) {
        break missingId;
      }

      id = R.id.dialogSetSeasonAvailabilityTitleTv;
      MaterialTextView dialogSetSeasonAvailabilityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetSeasonAvailabilityTitleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, as the top of this layout is; any
      // other root type throws ClassCastException.
      return new DialogModifySeasonNotStartedAvailabilityBinding((ConstraintLayout) rootView,
          dialogSetSeasonAvailabilityBackBtn, dialogSetSeasonAvailabilityContinueBtn,
          dialogSetSeasonAvailabilityDescriptionTv, dialogSetSeasonAvailabilityTitleTv);
    }
    // Resolves the numeric id to its resource name so the exception message points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
