/*
 * Binds the layout_qp_item_chip layout, a ConstraintLayout root holding one Chip with id
 * item_chip. inflate creates the view and calls bind. bind finds the chip and builds the instance,
 * or throws with the id in the message when the chip is absent.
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

public final class LayoutQpItemChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip itemChip;

  private LayoutQpItemChipBinding(@NonNull ConstraintLayout rootView, @NonNull Chip itemChip) {
    this.rootView = rootView;
    this.itemChip = itemChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQpItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQpItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens in addView. addView throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_qp_item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQpItemChipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      Chip itemChip = ViewBindings.findChildViewById(rootView, R.id.item_chip);
      if (itemChip == null) {
        id = R.id.item_chip;
        break missingId;
      }
      // Throws ClassCastException when the root is not a ConstraintLayout, because the constructor
      // takes that type.
      return new LayoutQpItemChipBinding((ConstraintLayout) rootView, itemChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
