/*
 * Wraps the inflated grid-values layout and exposes its single RecyclerView as a final field.
 * inflate builds the view tree and hands it to bind. bind looks the RecyclerView up by id and
 * either returns a new binding or throws a NullPointerException naming the missing id.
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

public final class LayoutTrainingCompletedDetailGridValuesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView trainingCompletedGridRv;

  private LayoutTrainingCompletedDetailGridValuesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView trainingCompletedGridRv) {
    this.rootView = rootView;
    this.trainingCompletedGridRv = trainingCompletedGridRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingCompletedDetailGridValuesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingCompletedDetailGridValuesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_training_completed_detail_grid_values_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingCompletedDetailGridValuesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, any break here reports R.id.trainingCompletedGridRv.
    missingId: {
      id = R.id.trainingCompletedGridRv;
      RecyclerView trainingCompletedGridRv = ViewBindings.findChildViewById(rootView, id);
      if (trainingCompletedGridRv == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new LayoutTrainingCompletedDetailGridValuesItemBinding((ConstraintLayout) rootView,
          trainingCompletedGridRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
