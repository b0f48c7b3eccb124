/*
 * Holds typed references to a row with a title text and a RecyclerView under a ConstraintLayout
 * root. The inflate overloads create the tree and pass it to bind, which resolves the RecyclerView
 * first and then the title, throwing on the first one not found. Nothing here sets an adapter or
 * layout manager on the RecyclerView; the binding only exposes the views.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_microcycle_feedback_check_days_list_item: a title over the row of answered days.
 */
public final class LayoutMicrocycleFeedbackCheckDaysListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView layoutMicrocycleFeedbackCheckListRv;

  @NonNull
  public final MaterialTextView layoutMicrocycleFeedbackCheckListTitleTv;

  private LayoutMicrocycleFeedbackCheckDaysListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView layoutMicrocycleFeedbackCheckListRv,
      @NonNull MaterialTextView layoutMicrocycleFeedbackCheckListTitleTv) {
    this.rootView = rootView;
    this.layoutMicrocycleFeedbackCheckListRv = layoutMicrocycleFeedbackCheckListRv;
    this.layoutMicrocycleFeedbackCheckListTitleTv = layoutMicrocycleFeedbackCheckListTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrocycleFeedbackCheckDaysListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackCheckDaysListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout root; when attachToParent is true it
    // is added to the parent afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_microcycle_feedback_check_days_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackCheckDaysListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error only: with both views missing, the break happens at the
    // RecyclerView lookup, so the message names layoutMicrocycleFeedbackCheckListRv and never
    // reaches the title check.
    missingId: {
      id = R.id.layoutMicrocycleFeedbackCheckListRv;
      RecyclerView layoutMicrocycleFeedbackCheckListRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicrocycleFeedbackCheckListRv == null) {
        break missingId;
      }

      id = R.id.layoutMicrocycleFeedbackCheckListTitleTv;
      MaterialTextView layoutMicrocycleFeedbackCheckListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicrocycleFeedbackCheckListTitleTv == null) {
        break missingId;
      }

      // Only reached once both lookups returned non-null; the cast requires a ConstraintLayout
      // root and throws ClassCastException for any other root type.
      return new LayoutMicrocycleFeedbackCheckDaysListItemBinding((ConstraintLayout) rootView, layoutMicrocycleFeedbackCheckListRv, layoutMicrocycleFeedbackCheckListTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
