/*
 * Gives typed access to a layout whose root view is itself a Chip, with no child lookups at all.
 * Both inflate overloads build the view tree and end in bind, which can also be handed an already
 * inflated view; getRoot and itemChip then return the very same Chip instance.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.chip.Chip;

public final class LayoutLwpYourHabitsDietItemBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip itemChip;

  private LayoutLwpYourHabitsDietItemBinding(@NonNull Chip rootView,
      @NonNull Chip itemChip) {
    this.rootView = rootView;
    this.itemChip = itemChip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLwpYourHabitsDietItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLwpYourHabitsDietItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the Chip rather than the
    // parent, while a non-null parent still supplies layout params; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_lwp_your_habits_diet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLwpYourHabitsDietItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the only view, so both fields hold it; a root of any other type fails here with
    // ClassCastException.
    Chip itemChip = (Chip) rootView;

    return new LayoutLwpYourHabitsDietItemBinding((Chip) rootView, itemChip);
  }
}
