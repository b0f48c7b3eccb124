/*
 * Binds the edit-questions layout, exposing a MaterialButton and a RecyclerView beside the
 * ConstraintLayout root. The inflate overloads create the views and delegate to bind, which
 * resolves the button first, then the list, and calls the private constructor only when both are
 * found. Callers therefore get either a complete binding or a NullPointerException naming the
 * first missing id.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_microcycle_feedback_edit_questions: the answers list and its update button.
 */
public final class FragmentMicrocycleFeedbackEditQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentMicrocycleFeedbackEditContinueBtn;

  @NonNull
  public final RecyclerView fragmentMicrocycleFeedbackEditRv;

  private FragmentMicrocycleFeedbackEditQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentMicrocycleFeedbackEditContinueBtn,
      @NonNull RecyclerView fragmentMicrocycleFeedbackEditRv) {
    this.rootView = rootView;
    this.fragmentMicrocycleFeedbackEditContinueBtn = fragmentMicrocycleFeedbackEditContinueBtn;
    this.fragmentMicrocycleFeedbackEditRv = fragmentMicrocycleFeedbackEditRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicrocycleFeedbackEditQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackEditQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_microcycle_feedback_edit_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackEditQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: with both views gone, the message names the button.
      id = R.id.fragmentMicrocycleFeedbackEditContinueBtn;
      MaterialButton fragmentMicrocycleFeedbackEditContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMicrocycleFeedbackEditContinueBtn == null) {
        break missingId;
      }

      id = R.id.fragmentMicrocycleFeedbackEditRv;
      RecyclerView fragmentMicrocycleFeedbackEditRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMicrocycleFeedbackEditRv == null) {
        break missingId;
      }

      // The root cast is unchecked; a root other than ConstraintLayout throws ClassCastException.
      return new FragmentMicrocycleFeedbackEditQuestionsBinding((ConstraintLayout) rootView, fragmentMicrocycleFeedbackEditContinueBtn, fragmentMicrocycleFeedbackEditRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
