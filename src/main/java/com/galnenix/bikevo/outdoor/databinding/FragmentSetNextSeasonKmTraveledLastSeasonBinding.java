/*
 * Wraps a layout with a ConstraintLayout root and a single required RecyclerView, exposing the
 * list as a field. Either inflate creates the tree and forwards it to bind, or bind is handed a
 * tree already in place. bind finds the list by id below the root and throws when it is missing.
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

public final class FragmentSetNextSeasonKmTraveledLastSeasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only in the constructor from the view bind found, so it always belongs to the tree getRoot
   * returns.
   */
  @NonNull
  public final RecyclerView fragmentQPKmTraveledLastSeasonRv;

  private FragmentSetNextSeasonKmTraveledLastSeasonBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView fragmentQPKmTraveledLastSeasonRv) {
    this.rootView = rootView;
    this.fragmentQPKmTraveledLastSeasonRv = fragmentQPKmTraveledLastSeasonRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonKmTraveledLastSeasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonKmTraveledLastSeasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters and the add happens explicitly next.
    View root = inflater.inflate(R.layout.fragment_set_next_season_km_traveled_last_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonKmTraveledLastSeasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.fragmentQPKmTraveledLastSeasonRv;
      RecyclerView fragmentQPKmTraveledLastSeasonRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQPKmTraveledLastSeasonRv == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentSetNextSeasonKmTraveledLastSeasonBinding((ConstraintLayout) rootView,
          fragmentQPKmTraveledLastSeasonRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
