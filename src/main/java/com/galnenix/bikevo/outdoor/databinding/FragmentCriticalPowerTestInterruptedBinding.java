/*
 * Gives typed access to the critical power test interrupted layout: description and title texts
 * plus go-home and repeat buttons. Callers use inflate, which loads
 * fragment_critical_power_test_interrupted and then calls bind, or they call bind on a root they
 * already have. bind resolves the four children in a fixed order. It either returns a binding in
 * which none is null or throws naming the first view it could not find.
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

public final class FragmentCriticalPowerTestInterruptedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView criticalTestInterruptedDescriptionTv;

  @NonNull
  public final MaterialButton criticalTestInterruptedGoHomeBtn;

  @NonNull
  public final MaterialButton criticalTestInterruptedRepeatBtn;

  @NonNull
  public final MaterialTextView criticalTestInterruptedTitleTv;

  /**
   * Private so that no instance can be built with a null view; only bind calls it.
   */
  private FragmentCriticalPowerTestInterruptedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView criticalTestInterruptedDescriptionTv,
      @NonNull MaterialButton criticalTestInterruptedGoHomeBtn,
      @NonNull MaterialButton criticalTestInterruptedRepeatBtn,
      @NonNull MaterialTextView criticalTestInterruptedTitleTv) {
    this.rootView = rootView;
    this.criticalTestInterruptedDescriptionTv = criticalTestInterruptedDescriptionTv;
    this.criticalTestInterruptedGoHomeBtn = criticalTestInterruptedGoHomeBtn;
    this.criticalTestInterruptedRepeatBtn = criticalTestInterruptedRepeatBtn;
    this.criticalTestInterruptedTitleTv = criticalTestInterruptedTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, whose children the public fields reference.
    return rootView;
  }

  @NonNull
  public static FragmentCriticalPowerTestInterruptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCriticalPowerTestInterruptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false. The parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_critical_power_test_interrupted, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCriticalPowerTestInterruptedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, looks it up and breaks on null. If the description text is absent,
    // the first step breaks and the error names R.id.criticalTestInterruptedDescriptionTv,
    // whatever else is missing.
    missingId: {
      id = R.id.criticalTestInterruptedDescriptionTv;
      MaterialTextView criticalTestInterruptedDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestInterruptedDescriptionTv == null) {
        break missingId;
      }

      id = R.id.criticalTestInterruptedGoHomeBtn;
      MaterialButton criticalTestInterruptedGoHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestInterruptedGoHomeBtn == null) {
        break missingId;
      }

      id = R.id.criticalTestInterruptedRepeatBtn;
      MaterialButton criticalTestInterruptedRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestInterruptedRepeatBtn == null) {
        break missingId;
      }

      id = R.id.criticalTestInterruptedTitleTv;
      MaterialTextView criticalTestInterruptedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (criticalTestInterruptedTitleTv == null) {
        break missingId;
      }

      return new FragmentCriticalPowerTestInterruptedBinding((ConstraintLayout) rootView,
          criticalTestInterruptedDescriptionTv, criticalTestInterruptedGoHomeBtn,
          criticalTestInterruptedRepeatBtn, criticalTestInterruptedTitleTv);
    }
    // Runs only after a break. The resource name of the remembered id makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
