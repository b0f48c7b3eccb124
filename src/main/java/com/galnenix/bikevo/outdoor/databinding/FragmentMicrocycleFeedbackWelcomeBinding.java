/*
 * Holds typed references to the back arrow, title, description and start button of the
 * fragment_microcycle_feedback_welcome layout, which has a ConstraintLayout root. inflate creates
 * the views from the layout resource and hands the root to bind, and bind can also be called on a
 * view that is already inflated. All five fields are final and set once in the private
 * constructor, so a binding either has every view or is never created.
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

public final class FragmentMicrocycleFeedbackWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activityMicrocycleFeedbackBackArrow;

  @NonNull
  public final MaterialTextView userProfilingThankYouPageDescriptionTv;

  @NonNull
  public final MaterialButton userProfilingThankYouPageStartBtn;

  @NonNull
  public final MaterialTextView userProfilingThankYouPageTitleTv;

  private FragmentMicrocycleFeedbackWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activityMicrocycleFeedbackBackArrow,
      @NonNull MaterialTextView userProfilingThankYouPageDescriptionTv,
      @NonNull MaterialButton userProfilingThankYouPageStartBtn,
      @NonNull MaterialTextView userProfilingThankYouPageTitleTv) {
    this.rootView = rootView;
    this.activityMicrocycleFeedbackBackArrow = activityMicrocycleFeedbackBackArrow;
    this.userProfilingThankYouPageDescriptionTv = userProfilingThankYouPageDescriptionTv;
    this.userProfilingThankYouPageStartBtn = userProfilingThankYouPageStartBtn;
    this.userProfilingThankYouPageTitleTv = userProfilingThankYouPageTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicrocycleFeedbackWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout parameters without adding the
    // view twice. addView below does the single attach, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_microcycle_feedback_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in a fixed order, and the first missing view ends the block. For
    // example, if both the description text and the start button are absent, the exception names
    // userProfilingThankYouPageDescriptionTv because it is checked first.
    missingId: {
      id = R.id.activityMicrocycleFeedbackBackArrow;
      MaterialButton activityMicrocycleFeedbackBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (activityMicrocycleFeedbackBackArrow == null) {
        break missingId;
      }

      id = R.id.userProfilingThankYouPageDescriptionTv;
      MaterialTextView userProfilingThankYouPageDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingThankYouPageDescriptionTv == null) {
        break missingId;
      }

      id = R.id.userProfilingThankYouPageStartBtn;
      MaterialButton userProfilingThankYouPageStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingThankYouPageStartBtn == null) {
        break missingId;
      }

      id = R.id.userProfilingThankYouPageTitleTv;
      MaterialTextView userProfilingThankYouPageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingThankYouPageTitleTv == null) {
        break missingId;
      }

      return new FragmentMicrocycleFeedbackWelcomeBinding((ConstraintLayout) rootView,
          activityMicrocycleFeedbackBackArrow, userProfilingThankYouPageDescriptionTv,
          userProfilingThankYouPageStartBtn, userProfilingThankYouPageTitleTv);
    }
    // getResourceName turns the remaining id into its full resource name, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
