/*
 * Wraps the inflated training-days question item so callers get its ConstraintLayout root and its
 * single text view as typed fields. Both inflate overloads end in bind, which looks the text view
 * up under the root and either builds the object or throws, so a returned binding never has a null
 * field. Callers that already hold an inflated view can call bind on it directly.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutMicrocycleFeedbackTrainingDaysQuestionsTv;

  private LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutMicrocycleFeedbackTrainingDaysQuestionsTv) {
    this.rootView = rootView;
    this.layoutMicrocycleFeedbackTrainingDaysQuestionsTv = layoutMicrocycleFeedbackTrainingDaysQuestionsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its XML layout size attributes have nothing
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is always left
    // to the next step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_microcycle_feedback_training_days_questions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutMicrocycleFeedbackTrainingDaysQuestionsTv;
      MaterialTextView layoutMicrocycleFeedbackTrainingDaysQuestionsTv = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout lacks the id, so control jumps to the throw below instead of
      // building a binding with an empty field.
      if (layoutMicrocycleFeedbackTrainingDaysQuestionsTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutMicrocycleFeedbackTrainingDaysQuestionsItemBinding((ConstraintLayout) rootView,
          layoutMicrocycleFeedbackTrainingDaysQuestionsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
