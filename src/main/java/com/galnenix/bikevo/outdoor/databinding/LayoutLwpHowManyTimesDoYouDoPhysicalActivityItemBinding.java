/*
 * Binds the layout_lwp_how_many_times_do_you_do_physical_activity_item layout, a ConstraintLayout
 * root holding one Chip found by the item_chip id. The inflate variants build the tree and call
 * bind, which throws NullPointerException naming that id if the chip is absent.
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

public final class LayoutLwpHowManyTimesDoYouDoPhysicalActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip itemChip;

  private LayoutLwpHowManyTimesDoYouDoPhysicalActivityItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull Chip itemChip) {
    this.rootView = rootView;
    this.itemChip = itemChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLwpHowManyTimesDoYouDoPhysicalActivityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLwpHowManyTimesDoYouDoPhysicalActivityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out through addView rather than by the inflater, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_lwp_how_many_times_do_you_do_physical_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLwpHowManyTimesDoYouDoPhysicalActivityItemBinding bind(
      @NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.item_chip;
      Chip itemChip = ViewBindings.findChildViewById(rootView, id);
      if (itemChip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new LayoutLwpHowManyTimesDoYouDoPhysicalActivityItemBinding((ConstraintLayout) rootView,
          itemChip);
    }
    // Only item_chip can be missing here, so it is always the id named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
