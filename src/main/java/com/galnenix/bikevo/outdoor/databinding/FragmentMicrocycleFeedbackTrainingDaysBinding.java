/*
 * Wraps the training-days layout: a ConstraintLayout root, a MaterialButton and a ViewPager2, each
 * held in a final field. Both inflate overloads end in bind, which looks up the button and then
 * the pager by id. The first miss jumps out of the labelled block to throw a NullPointerException
 * naming that id; otherwise the private constructor stores the three views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_microcycle_feedback_training_days: the question pages and the continue button.
 */
public final class FragmentMicrocycleFeedbackTrainingDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentMicrocycleFeedbackTrainingDaysContinueBtn;

  /**
   * Found by id under the root; bind throws rather than leave it null.
   */
  @NonNull
  public final ViewPager2 fragmentMicrocycleFeedbackTrainingDaysVP;

  private FragmentMicrocycleFeedbackTrainingDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentMicrocycleFeedbackTrainingDaysContinueBtn,
      @NonNull ViewPager2 fragmentMicrocycleFeedbackTrainingDaysVP) {
    this.rootView = rootView;
    this.fragmentMicrocycleFeedbackTrainingDaysContinueBtn = fragmentMicrocycleFeedbackTrainingDaysContinueBtn;
    this.fragmentMicrocycleFeedbackTrainingDaysVP = fragmentMicrocycleFeedbackTrainingDaysVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicrocycleFeedbackTrainingDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackTrainingDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; addView attaches it afterwards when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_microcycle_feedback_training_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackTrainingDaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentMicrocycleFeedbackTrainingDaysContinueBtn;
      MaterialButton fragmentMicrocycleFeedbackTrainingDaysContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMicrocycleFeedbackTrainingDaysContinueBtn == null) {
        break missingId;
      }

      // Checked only after the button, so a layout missing both reports the button's id.
      id = R.id.fragmentMicrocycleFeedbackTrainingDaysVP;
      ViewPager2 fragmentMicrocycleFeedbackTrainingDaysVP = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMicrocycleFeedbackTrainingDaysVP == null) {
        break missingId;
      }

      // All lookups passed; the unchecked cast expects a ConstraintLayout root.
      return new FragmentMicrocycleFeedbackTrainingDaysBinding((ConstraintLayout) rootView, fragmentMicrocycleFeedbackTrainingDaysContinueBtn, fragmentMicrocycleFeedbackTrainingDaysVP);
    }
    // id still holds the failed lookup, so getResourceName names the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
