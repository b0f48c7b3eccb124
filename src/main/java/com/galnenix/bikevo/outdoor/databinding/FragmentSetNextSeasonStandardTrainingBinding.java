/*
 * Gives typed access to a layout with a ConstraintLayout root and one required RecyclerView. Both
 * inflate overloads build the tree and end in bind. bind locates the list by id under the root and
 * either returns a new holder or throws, naming the missing view.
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

public final class FragmentSetNextSeasonStandardTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to a view inside the tree held by rootView; both are fixed at construction.
   */
  @NonNull
  public final RecyclerView lwpStandardTrainingRV;

  private FragmentSetNextSeasonStandardTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lwpStandardTrainingRV) {
    this.rootView = rootView;
    this.lwpStandardTrainingRV = lwpStandardTrainingRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonStandardTrainingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonStandardTrainingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout's own root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_set_next_season_standard_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonStandardTrainingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.lwpStandardTrainingRV;
      RecyclerView lwpStandardTrainingRV = ViewBindings.findChildViewById(rootView, id);
      if (lwpStandardTrainingRV == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded, so the holder is never built with a null list.
      return new FragmentSetNextSeasonStandardTrainingBinding((ConstraintLayout) rootView,
          lwpStandardTrainingRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
