/*
 * Gives typed access to the critical power test failed layout: a description text, go-home and
 * repeat buttons, and a title text. inflate loads fragment_critical_power_test_failed and hands
 * the root to bind. bind finds the four views by id and calls the private constructor only when
 * none is missing, so all public fields of an instance are non-null. getRoot returns the root
 * passed to bind.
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

public final class FragmentCriticalPowerTestFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView criticalTestFailedDescriptionTv;

  @NonNull
  public final MaterialButton criticalTestFailedGoHomeBtn;

  @NonNull
  public final MaterialButton criticalTestFailedRepeatBtn;

  /**
   * Uses the same id constant as the title in the interrupted and completed layouts. Because bind
   * searches only this root, the shared id does not mix views across layouts.
   */
  @NonNull
  public final MaterialTextView criticalTestInterruptedTitleTv;

  private FragmentCriticalPowerTestFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView criticalTestFailedDescriptionTv,
      @NonNull MaterialButton criticalTestFailedGoHomeBtn,
      @NonNull MaterialButton criticalTestFailedRepeatBtn,
      @NonNull MaterialTextView criticalTestInterruptedTitleTv) {
    this.rootView = rootView;
    this.criticalTestFailedDescriptionTv = criticalTestFailedDescriptionTv;
    this.criticalTestFailedGoHomeBtn = criticalTestFailedGoHomeBtn;
    this.criticalTestFailedRepeatBtn = criticalTestFailedRepeatBtn;
    this.criticalTestInterruptedTitleTv = criticalTestInterruptedTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCriticalPowerTestFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; add getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCriticalPowerTestFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. attachToRoot false keeps the return value as the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_critical_power_test_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCriticalPowerTestFailedBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in field order, each updating id before searching. If the repeat button is
    // absent, the first two succeed and the error names R.id.criticalTestFailedRepeatBtn.
    missingId: {
      id = R.id.criticalTestFailedDescriptionTv;
      MaterialTextView criticalTestFailedDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFailedDescriptionTv == null) {
        break missingId;
      }

      id = R.id.criticalTestFailedGoHomeBtn;
      MaterialButton criticalTestFailedGoHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFailedGoHomeBtn == null) {
        break missingId;
      }

      id = R.id.criticalTestFailedRepeatBtn;
      MaterialButton criticalTestFailedRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestFailedRepeatBtn == null) {
        break missingId;
      }

      id = R.id.criticalTestInterruptedTitleTv;
      MaterialTextView criticalTestInterruptedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestInterruptedTitleTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentCriticalPowerTestFailedBinding((ConstraintLayout) rootView,
          criticalTestFailedDescriptionTv, criticalTestFailedGoHomeBtn,
          criticalTestFailedRepeatBtn, criticalTestInterruptedTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
