/*
 * Gives typed access to the critical power test completed layout: a description text, a
 * go-to-result button and a title text. Instances come from bind, called directly or through
 * inflate of fragment_critical_power_test_completed. bind refuses to build one unless all three
 * views are found.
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

public final class FragmentCriticalPowerTestCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView criticalTestComletedDescriptionTv;

  @NonNull
  public final MaterialButton criticalTestCompletedGoToResultBtn;

  /**
   * Looked up by R.id.criticalTestInterruptedTitleTv, the same id constant the failed and
   * interrupted bindings use. The lookup is scoped to this root, so each layout finds its own
   * view.
   */
  @NonNull
  public final MaterialTextView criticalTestInterruptedTitleTv;

  /**
   * Private; bind passes it only non-null views.
   */
  private FragmentCriticalPowerTestCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView criticalTestComletedDescriptionTv,
      @NonNull MaterialButton criticalTestCompletedGoToResultBtn,
      @NonNull MaterialTextView criticalTestInterruptedTitleTv) {
    this.rootView = rootView;
    this.criticalTestComletedDescriptionTv = criticalTestComletedDescriptionTv;
    this.criticalTestCompletedGoToResultBtn = criticalTestCompletedGoToResultBtn;
    this.criticalTestInterruptedTitleTv = criticalTestInterruptedTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCriticalPowerTestCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCriticalPowerTestCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, which bind requires. Attaching is done
    // explicitly next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_critical_power_test_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCriticalPowerTestCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, button, title, and each sets id first. If the button is absent, the
    // break leaves id at R.id.criticalTestCompletedGoToResultBtn and the title is never searched.
    missingId: {
      id = R.id.criticalTestComletedDescriptionTv;
      MaterialTextView criticalTestComletedDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestComletedDescriptionTv == null) {
        break missingId;
      }

      id = R.id.criticalTestCompletedGoToResultBtn;
      MaterialButton criticalTestCompletedGoToResultBtn = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestCompletedGoToResultBtn == null) {
        break missingId;
      }

      id = R.id.criticalTestInterruptedTitleTv;
      MaterialTextView criticalTestInterruptedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestInterruptedTitleTv == null) {
        break missingId;
      }

      return new FragmentCriticalPowerTestCompletedBinding((ConstraintLayout) rootView,
          criticalTestComletedDescriptionTv, criticalTestCompletedGoToResultBtn,
          criticalTestInterruptedTitleTv);
    }
    // Converts the id left at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
