/*
 * Holds the physical-activity layout's root ConstraintLayout, a Chip and a RecyclerView as final
 * typed fields. The inflate overloads build the tree and call bind, which finds the chip and then
 * the list by id. If either is absent it throws before any instance exists, so the fields never
 * hold null.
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

public final class FragmentLwpYourPhysicalActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip upYourPhysicalActivityNoSportChip;

  @NonNull
  public final RecyclerView upYourPhysicalActivityRv;

  private FragmentLwpYourPhysicalActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip upYourPhysicalActivityNoSportChip,
      @NonNull RecyclerView upYourPhysicalActivityRv) {
    this.rootView = rootView;
    this.upYourPhysicalActivityNoSportChip = upYourPhysicalActivityNoSportChip;
    this.upYourPhysicalActivityRv = upYourPhysicalActivityRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLwpYourPhysicalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLwpYourPhysicalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_lwp_your_physical_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLwpYourPhysicalActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chip is looked up first; if both views are missing, only the chip's id appears in the
      // error.
      id = R.id.upYourPhysicalActivityNoSportChip;
      Chip upYourPhysicalActivityNoSportChip = ViewBindings.findChildViewById(rootView, id);
      if (upYourPhysicalActivityNoSportChip == null) {
        break missingId;
      }

      id = R.id.upYourPhysicalActivityRv;
      RecyclerView upYourPhysicalActivityRv = ViewBindings.findChildViewById(rootView, id);
      if (upYourPhysicalActivityRv == null) {
        break missingId;
      }

      // Construction is reached only after every lookup succeeded; the root cast expects a
      // ConstraintLayout.
      return new FragmentLwpYourPhysicalActivityBinding((ConstraintLayout) rootView, upYourPhysicalActivityNoSportChip, upYourPhysicalActivityRv);
    }
    // Reached only through break missingId, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
