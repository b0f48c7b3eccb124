/*
 * Binds a layout whose root is itself a Chip, so there are no children to look up. bind checks for
 * null, casts the root to Chip and stores that one object under both rootView and
 * layoutSetSeasonDurationPlanChipItem. inflate creates the layout and hands its root to bind.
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

public final class LayoutSetSeasonDurationPlanChipItemBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip layoutSetSeasonDurationPlanChipItem;

  private LayoutSetSeasonDurationPlanChipItemBinding(@NonNull Chip rootView,
      @NonNull Chip layoutSetSeasonDurationPlanChipItem) {
    this.rootView = rootView;
    this.layoutSetSeasonDurationPlanChipItem = layoutSetSeasonDurationPlanChipItem;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonDurationPlanChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonDurationPlanChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_set_season_duration_plan_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonDurationPlanChipItemBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before the cast
    // can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a Chip.
    Chip layoutSetSeasonDurationPlanChipItem = (Chip) rootView;

    // The same Chip is passed twice, so getRoot and the public field return one view.
    return new LayoutSetSeasonDurationPlanChipItemBinding((Chip) rootView, layoutSetSeasonDurationPlanChipItem);
  }
}
