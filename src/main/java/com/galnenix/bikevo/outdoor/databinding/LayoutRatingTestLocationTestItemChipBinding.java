/*
 * Binds a layout whose only required child is a Chip, under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind, which needs just one lookup and so throws directly
 * instead of using a labeled block.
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

public final class LayoutRatingTestLocationTestItemChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single child view; bind guarantees it is non-null.
   */
  @NonNull
  public final Chip rtLocationTestItemChip;

  private LayoutRatingTestLocationTestItemChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip rtLocationTestItemChip) {
    this.rootView = rootView;
    this.rtLocationTestItemChip = rtLocationTestItemChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingTestLocationTestItemChipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the chip's container comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingTestLocationTestItemChipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; with attachToParent true the root is added
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_rating_test_location_test_item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingTestLocationTestItemChipBinding bind(@NonNull View rootView) {
    // The lookup searches below rootView, so the chip must be a child of the root rather than the
    // root itself.
    int id = R.id.rtLocationTestItemChip;
    Chip rtLocationTestItemChip = ViewBindings.findChildViewById(rootView, id);
    if (rtLocationTestItemChip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new LayoutRatingTestLocationTestItemChipBinding((ConstraintLayout) rootView,
        rtLocationTestItemChip);
  }
}
