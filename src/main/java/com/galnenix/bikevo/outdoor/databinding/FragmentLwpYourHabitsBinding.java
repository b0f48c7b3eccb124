/*
 * Gives typed access to the habits layout: a Chip, a RecyclerView and an included progress layout
 * wrapped in its own LayoutIndeterminateCircleProgressBinding. bind checks the three ids in order
 * and stops at the first one not found, then binds the include and builds the instance. Both
 * inflate overloads funnel into bind.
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
import com.google.android.material.chip.Chip;

public final class FragmentLwpYourHabitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip lwpYourHabitsNoResponseChip;

  @NonNull
  public final RecyclerView lwpYourHabitsRv;

  /**
   * Holds the binding of the include found under the id progress, not the bare view.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  private FragmentLwpYourHabitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip lwpYourHabitsNoResponseChip,
      @NonNull RecyclerView lwpYourHabitsRv,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.lwpYourHabitsNoResponseChip = lwpYourHabitsNoResponseChip;
    this.lwpYourHabitsRv = lwpYourHabitsRv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLwpYourHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLwpYourHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lwp_your_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLwpYourHabitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run chip, list, progress, and id holds whichever failed; a layout lacking only the
      // list reports lwpYourHabitsRv even though the chip was found.
      id = R.id.lwpYourHabitsNoResponseChip;
      Chip lwpYourHabitsNoResponseChip = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourHabitsNoResponseChip == null) {
        break missingId;
      }

      id = R.id.lwpYourHabitsRv;
      RecyclerView lwpYourHabitsRv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYourHabitsRv == null) {
        break missingId;
      }

      id = R.id.progress;
      // The include is found as a plain View and only then bound, so its inner views are resolved
      // by LayoutIndeterminateCircleProgressBinding.bind, not here.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      return new FragmentLwpYourHabitsBinding((ConstraintLayout) rootView, lwpYourHabitsNoResponseChip, lwpYourHabitsRv, binding_progress);
    }
    // getResourceName turns the failed id back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
