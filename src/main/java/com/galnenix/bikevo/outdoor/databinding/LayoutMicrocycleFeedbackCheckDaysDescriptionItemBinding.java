/*
 * Provides typed access to a layout with one MaterialTextView under a ConstraintLayout root. The
 * inflate overloads build the tree and forward it to bind, which resolves the text view by ID.
 * bind wraps the text view and the root, or throws a NullPointerException with the missing ID's
 * resource name.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_microcycle_feedback_check_days_description_item: one text row.
 */
public final class LayoutMicrocycleFeedbackCheckDaysDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutMicrocycleFeedbackDetailTv;

  private LayoutMicrocycleFeedbackCheckDaysDescriptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutMicrocycleFeedbackDetailTv) {
    this.rootView = rootView;
    this.layoutMicrocycleFeedbackDetailTv = layoutMicrocycleFeedbackDetailTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrocycleFeedbackCheckDaysDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackCheckDaysDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the inflated root; a supplied parent
    // only affects its layout params, and attachToParent true relies on a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_microcycle_feedback_check_days_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackCheckDaysDescriptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutMicrocycleFeedbackDetailTv;
      MaterialTextView layoutMicrocycleFeedbackDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicrocycleFeedbackDetailTv == null) {
        break missingId;
      }

      return new LayoutMicrocycleFeedbackCheckDaysDescriptionItemBinding((ConstraintLayout) rootView, layoutMicrocycleFeedbackDetailTv);
    }
    // Runs only after the lookup broke out of the block; the id still holds the text view's ID,
    // which getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
