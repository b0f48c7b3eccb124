/*
 * Wraps the training-completed footer layout, exposing its three Material buttons as final fields
 * and its ConstraintLayout root through getRoot. Callers either inflate the layout or pass an
 * existing view to bind. In both paths bind resolves the back, repeat and save buttons in that
 * order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException with the missing resource name.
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
import com.galnenix.bikevo.outdoor.R;

/**
 * A view wrapper which holds the static view references.
 * */
public final class LayoutTraningCompletedFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutTrainingCompletedBackBtn;

  @NonNull
  public final MaterialButton layoutTrainingCompletedRepeatBtn;

  @NonNull
  public final MaterialButton layoutTrainingCompletedSaveBtn;

  private LayoutTraningCompletedFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutTrainingCompletedBackBtn,
      @NonNull MaterialButton layoutTrainingCompletedRepeatBtn,
      @NonNull MaterialButton layoutTrainingCompletedSaveBtn) {
    this.rootView = rootView;
    this.layoutTrainingCompletedBackBtn = layoutTrainingCompletedBackBtn;
    this.layoutTrainingCompletedRepeatBtn = layoutTrainingCompletedRepeatBtn;
    this.layoutTrainingCompletedSaveBtn = layoutTrainingCompletedSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTraningCompletedFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root comes back detached and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraningCompletedFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_traning_completed_footer_item, parent, false);
    // A true attachToParent needs a non-null parent; the view is added only after inflation so
    // that bind still receives the footer root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraningCompletedFooterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the first button that was missing, and the remaining lookups are skipped.
    missingId: {
      id = R.id.layoutTrainingCompletedBackBtn;
      MaterialButton layoutTrainingCompletedBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedBackBtn == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCompletedRepeatBtn;
      MaterialButton layoutTrainingCompletedRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedRepeatBtn == null) {
        break missingId;
      }

      id = R.id.layoutTrainingCompletedSaveBtn;
      MaterialButton layoutTrainingCompletedSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingCompletedSaveBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type fails
      // with a ClassCastException rather than the missing-view error.
      return new LayoutTraningCompletedFooterItemBinding((ConstraintLayout) rootView,
          layoutTrainingCompletedBackBtn, layoutTrainingCompletedRepeatBtn,
          layoutTrainingCompletedSaveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
