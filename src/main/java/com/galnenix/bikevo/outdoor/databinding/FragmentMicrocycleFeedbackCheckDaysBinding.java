/*
 * Wraps the check-days layout: a ConstraintLayout root and one RecyclerView,
 * fragmentMicrocycleFeedbackCheckDaysRv. inflate builds the view tree and passes it to bind, which
 * looks up the list by id, throws a NullPointerException naming the id if it is absent, and
 * otherwise returns a binding holding both views.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnenix.bikevo.outdoor.R;

/**
 * Binding for fragment_microcycle_feedback_check_days: one list of the days to check.
 */
public final class FragmentMicrocycleFeedbackCheckDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentMicrocycleFeedbackCheckDaysRv;

  private FragmentMicrocycleFeedbackCheckDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentMicrocycleFeedbackCheckDaysRv) {
    this.rootView = rootView;
    this.fragmentMicrocycleFeedbackCheckDaysRv = fragmentMicrocycleFeedbackCheckDaysRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicrocycleFeedbackCheckDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackCheckDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach; attaching through
    // addView keeps the returned view the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_microcycle_feedback_check_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackCheckDaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root for this id; a null result leaves the block.
      id = R.id.fragmentMicrocycleFeedbackCheckDaysRv;
      RecyclerView fragmentMicrocycleFeedbackCheckDaysRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMicrocycleFeedbackCheckDaysRv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new FragmentMicrocycleFeedbackCheckDaysBinding((ConstraintLayout) rootView, fragmentMicrocycleFeedbackCheckDaysRv);
    }
    // The message carries the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
