/*
 * Binds the thank-you layout to a typed object holding its ConstraintLayout root and one
 * MaterialButton. inflate creates the tree and calls bind, which finds the button by id and either
 * returns a binding or throws a NullPointerException with the button's resource name. The private
 * constructor keeps instances from being built any other way.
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
 * Binding for fragment_microcycle_feedback_thank_you; only its go-home button is bound.
 */
public final class FragmentMicrocycleFeedbackThankYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentMicrocycleThankYouPageDescriptionGoToHomeBtn;

  private FragmentMicrocycleFeedbackThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentMicrocycleThankYouPageDescriptionGoToHomeBtn) {
    this.rootView = rootView;
    this.fragmentMicrocycleThankYouPageDescriptionGoToHomeBtn = fragmentMicrocycleThankYouPageDescriptionGoToHomeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicrocycleFeedbackThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root view itself is returned and bound; attaching, when
    // requested, happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_microcycle_feedback_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicrocycleFeedbackThankYouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the one required view; if the layout drops this id, every bind call throws.
      id = R.id.fragmentMicrocycleThankYouPageDescriptionGoToHomeBtn;
      MaterialButton fragmentMicrocycleThankYouPageDescriptionGoToHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMicrocycleThankYouPageDescriptionGoToHomeBtn == null) {
        break missingId;
      }

      // Reached only with the button found; the root must be a ConstraintLayout.
      return new FragmentMicrocycleFeedbackThankYouBinding((ConstraintLayout) rootView, fragmentMicrocycleThankYouPageDescriptionGoToHomeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
