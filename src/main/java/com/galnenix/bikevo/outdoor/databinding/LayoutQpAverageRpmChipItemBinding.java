/*
 * Binds the layout_qp_average_rpm_chip_item layout, a ConstraintLayout root around a single Chip.
 * inflate creates the view and calls bind, which finds the chip under the root and wraps both in a
 * new instance. The chip's id, item_chip, is the same one that LayoutQpItemChipBinding looks up.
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

import com.google.android.material.chip.Chip;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutQpAverageRpmChipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip itemChip;

  private LayoutQpAverageRpmChipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip itemChip) {
    this.rootView = rootView;
    this.itemChip = itemChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQpAverageRpmChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQpAverageRpmChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater. If attachToParent is true and parent is
    // null, the call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_qp_average_rpm_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQpAverageRpmChipItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      Chip itemChip = ViewBindings.findChildViewById(rootView, R.id.item_chip);
      if (itemChip == null) {
        id = R.id.item_chip;
        break missingId;
      }
      return new LayoutQpAverageRpmChipItemBinding((ConstraintLayout) rootView, itemChip);
    }
    // An example message is "Missing required view with ID: <package>:id/item_chip", because
    // getResourceName returns the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
