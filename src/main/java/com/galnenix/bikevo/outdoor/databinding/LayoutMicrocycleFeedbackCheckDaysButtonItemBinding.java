/*
 * Provides typed access to a layout with a single MaterialButton under a ConstraintLayout root.
 * Either inflate overload builds the tree and hands it to bind, which resolves the button by ID.
 * bind returns the binding, or throws a NullPointerException naming the ID when the button is not
 * found.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout_microcycle_feedback_check_days_button_item: the save button row.
 */
public final class LayoutMicrocycleFeedbackCheckDaysButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentMicrocycleFeedbackCheckDaysSaveBtn;

  private LayoutMicrocycleFeedbackCheckDaysButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentMicrocycleFeedbackCheckDaysSaveBtn) {
    this.rootView = rootView;
    this.fragmentMicrocycleFeedbackCheckDaysSaveBtn = fragmentMicrocycleFeedbackCheckDaysSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrocycleFeedbackCheckDaysButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackCheckDaysButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater so the button row root, not the
    // parent, is what bind receives; attaching happens through addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_microcycle_feedback_check_days_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackCheckDaysButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit; id keeps the value of the
    // lookup that failed so the exception below can name it.
    missingId: {
      id = R.id.fragmentMicrocycleFeedbackCheckDaysSaveBtn;
      MaterialButton fragmentMicrocycleFeedbackCheckDaysSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMicrocycleFeedbackCheckDaysSaveBtn == null) {
        break missingId;
      }

      return new LayoutMicrocycleFeedbackCheckDaysButtonItemBinding((ConstraintLayout) rootView, fragmentMicrocycleFeedbackCheckDaysSaveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
