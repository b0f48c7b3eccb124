/*
 * Gives typed, final references to the four child views of the dialog_training_test_failed layout,
 * whose root is a ConstraintLayout. Either inflate overload hands the inflated root to bind. bind
 * checks each child by id in declaration order and builds the instance only when all four exist.
 * Otherwise it throws a NullPointerException carrying the first missing view's resource name.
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

public final class DialogTrainingTestFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView criticalTestFailedDescriptionTv;

  @NonNull
  public final MaterialButton criticalTestFailedGoHomeBtn;

  @NonNull
  public final MaterialButton criticalTestFailedRepeatBtn;

  @NonNull
  public final MaterialTextView criticalTestInterruptedTitleTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogTrainingTestFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView criticalTestFailedDescriptionTv,
      @NonNull MaterialButton criticalTestFailedGoHomeBtn,
      @NonNull MaterialButton criticalTestFailedRepeatBtn,
      @NonNull MaterialTextView criticalTestInterruptedTitleTv) {
    this.rootView = rootView;
    this.criticalTestFailedDescriptionTv = criticalTestFailedDescriptionTv;
    this.criticalTestFailedGoHomeBtn = criticalTestFailedGoHomeBtn;
    this.criticalTestFailedRepeatBtn = criticalTestFailedRepeatBtn;
    this.criticalTestInterruptedTitleTv = criticalTestInterruptedTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingTestFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingTestFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's root, not parent, while still
    // using parent for layout params.
    View root = inflater.inflate(R.layout.dialog_training_test_failed, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingTestFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so after a break it names the view whose lookup
    // returned null; when all four are found, the block returns instead.
    missingId: {
      id = R.id.criticalTestFailedDescriptionTv;
      MaterialTextView criticalTestFailedDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFailedDescriptionTv == null) {
        break missingId;
      }

      id = R.id.criticalTestFailedGoHomeBtn;
      MaterialButton criticalTestFailedGoHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFailedGoHomeBtn == null) {
        break missingId;
      }

      id = R.id.criticalTestFailedRepeatBtn;
      MaterialButton criticalTestFailedRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFailedRepeatBtn == null) {
        break missingId;
      }

      id = R.id.criticalTestInterruptedTitleTv;
      MaterialTextView criticalTestInterruptedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestInterruptedTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogTrainingTestFailedBinding((ConstraintLayout) rootView,
          criticalTestFailedDescriptionTv, criticalTestFailedGoHomeBtn, criticalTestFailedRepeatBtn,
          criticalTestInterruptedTitleTv);
    }
    // getResourceName yields the full package:type/name form of the id, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
