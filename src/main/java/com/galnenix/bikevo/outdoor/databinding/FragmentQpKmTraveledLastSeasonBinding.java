/*
 * Wraps the last-season kilometres layout, a ConstraintLayout root with one RecyclerView, in an
 * object that holds a typed reference to that list. inflate builds the view tree and hands its
 * root to bind. bind can also be called directly on a root inflated elsewhere. The only lookup
 * happens once, in bind, so reading the public field later costs nothing.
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

public final class FragmentQpKmTraveledLastSeasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentQPKmTraveledLastSeasonRv;

  private FragmentQpKmTraveledLastSeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentQPKmTraveledLastSeasonRv) {
    this.rootView = rootView;
    this.fragmentQPKmTraveledLastSeasonRv = fragmentQPKmTraveledLastSeasonRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQpKmTraveledLastSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQpKmTraveledLastSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent still supplies layout params, and
    // the root is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_qp_km_traveled_last_season, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQpKmTraveledLastSeasonBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // There is only one required view, so the break path always reports
    // fragmentQPKmTraveledLastSeasonRv.
    missingId: {
      id = R.id.fragmentQPKmTraveledLastSeasonRv;
      RecyclerView fragmentQPKmTraveledLastSeasonRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQPKmTraveledLastSeasonRv == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this throws ClassCastException rather than the
      // missing-view error.
      return new FragmentQpKmTraveledLastSeasonBinding((ConstraintLayout) rootView,
          fragmentQPKmTraveledLastSeasonRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
