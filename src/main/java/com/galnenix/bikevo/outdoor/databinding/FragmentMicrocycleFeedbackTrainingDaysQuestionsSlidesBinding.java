/*
 * Wraps the inflated fragment_microcycle_feedback_training_days_questions_slides layout, whose
 * root is a ConstraintLayout holding one RecyclerView. Both inflate overloads lead into bind. bind
 * looks up the RecyclerView by id and either builds the immutable binding or throws an exception
 * that names the missing id.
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

public final class FragmentMicrocycleFeedbackTrainingDaysQuestionsSlidesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentMicrocycleFeedbackSlideRv;

  private FragmentMicrocycleFeedbackTrainingDaysQuestionsSlidesBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentMicrocycleFeedbackSlideRv) {
    this.rootView = rootView;
    this.fragmentMicrocycleFeedbackSlideRv = fragmentMicrocycleFeedbackSlideRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicrocycleFeedbackTrainingDaysQuestionsSlidesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackTrainingDaysQuestionsSlidesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that parent only supplies layout parameters, and the
    // attach happens explicitly below. An attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_microcycle_feedback_training_days_questions_slides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackTrainingDaysQuestionsSlidesBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves the id of the
    // view that was not found for the message below.
    missingId: {
      id = R.id.fragmentMicrocycleFeedbackSlideRv;
      RecyclerView fragmentMicrocycleFeedbackSlideRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMicrocycleFeedbackSlideRv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMicrocycleFeedbackTrainingDaysQuestionsSlidesBinding((ConstraintLayout) rootView,
          fragmentMicrocycleFeedbackSlideRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
