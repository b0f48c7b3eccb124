/*
 * Binds the where-do-you-train layout to typed references for its no-response Chip and its
 * RecyclerView, under a ConstraintLayout root. Both inflate overloads end in bind, which finds
 * each child once and stores it in a final field. bind can also be given a root that was inflated
 * some other way. A missing child makes bind throw, so every binding it returns holds non-null
 * views.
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

public final class FragmentQpWhereDoYouTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip whereDoYouTrainNoResponseChip;

  @NonNull
  public final RecyclerView whereDoYouTrainRv;

  private FragmentQpWhereDoYouTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip whereDoYouTrainNoResponseChip, @NonNull RecyclerView whereDoYouTrainRv) {
    this.rootView = rootView;
    this.whereDoYouTrainNoResponseChip = whereDoYouTrainNoResponseChip;
    this.whereDoYouTrainRv = whereDoYouTrainRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQpWhereDoYouTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQpWhereDoYouTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back here so that attaching happens in one place, below. The parent
    // is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.fragment_qp_where_do_you_train, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQpWhereDoYouTrainBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups run chip first, then list, and each one overwrites id before it runs. With the chip
    // present but the list absent, the break leaves id at whereDoYouTrainRv.
    missingId: {
      id = R.id.whereDoYouTrainNoResponseChip;
      Chip whereDoYouTrainNoResponseChip = ViewBindings.findChildViewById(rootView, id);
      if (whereDoYouTrainNoResponseChip == null) {
        break missingId;
      }

      id = R.id.whereDoYouTrainRv;
      RecyclerView whereDoYouTrainRv = ViewBindings.findChildViewById(rootView, id);
      if (whereDoYouTrainRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentQpWhereDoYouTrainBinding((ConstraintLayout) rootView,
          whereDoYouTrainNoResponseChip, whereDoYouTrainRv);
    }
    // getResourceName gives the package:type/entry form, so the error text ends with something
    // like id/whereDoYouTrainRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
