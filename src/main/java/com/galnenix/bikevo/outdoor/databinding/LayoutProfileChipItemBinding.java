/*
 * Binds the profile chip item, a ConstraintLayout root holding one Chip. inflate builds the views
 * and calls bind. bind finds the Chip under the root and returns the binding, or throws naming the
 * id when the layout has no such child.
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

public final class LayoutProfileChipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip profileChipItem;

  private LayoutProfileChipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip profileChipItem) {
    this.rootView = rootView;
    this.profileChipItem = profileChipItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is left detached and its XML size attributes do not become layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.layout_profile_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileChipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileChipItem;
      Chip profileChipItem = ViewBindings.findChildViewById(rootView, id);
      if (profileChipItem == null) {
        // A missing Chip leaves id at R.id.profileChipItem, whose resource name goes into the
        // exception.
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutProfileChipItemBinding((ConstraintLayout) rootView, profileChipItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
