/*
 * Binds the average-RPM layout, whose root is a ConstraintLayout, to typed references for its
 * no-response Chip and its RecyclerView. Callers either use inflate, which builds the view tree
 * and then calls bind, or pass a root they inflated elsewhere straight to bind. bind looks up both
 * children once and keeps them in final fields, so later access through the fields does no further
 * lookups. If either child is absent, bind throws instead of returning a partial object.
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

import com.google.android.material.chip.Chip;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentQpAverageRpmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip avarageRPMNoResponseChip;

  @NonNull
  public final RecyclerView avarageRPMRv;

  private FragmentQpAverageRpmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip avarageRPMNoResponseChip, @NonNull RecyclerView avarageRPMRv) {
    this.rootView = rootView;
    this.avarageRPMNoResponseChip = avarageRPMNoResponseChip;
    this.avarageRPMRv = avarageRPMRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQpAverageRpmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQpAverageRpmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // the root is always left to the check below.
    View root = inflater.inflate(R.layout.fragment_qp_average_rpm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQpAverageRpmBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The chip is checked first, so if both views are missing the error names the chip. If only
    // the list is missing, id is left at avarageRPMRv and the message ends with id/avarageRPMRv.
    missingId: {
      id = R.id.avarageRPMNoResponseChip;
      Chip avarageRPMNoResponseChip = ViewBindings.findChildViewById(rootView, id);
      if (avarageRPMNoResponseChip == null) {
        break missingId;
      }

      id = R.id.avarageRPMRv;
      RecyclerView avarageRPMRv = ViewBindings.findChildViewById(rootView, id);
      if (avarageRPMRv == null) {
        break missingId;
      }

      // If the supplied root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view error.
      return new FragmentQpAverageRpmBinding((ConstraintLayout) rootView, avarageRPMNoResponseChip,
          avarageRPMRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
