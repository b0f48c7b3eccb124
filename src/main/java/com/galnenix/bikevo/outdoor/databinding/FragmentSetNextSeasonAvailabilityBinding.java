/*
 * Inflates fragment_set_next_season_availability, or wraps an existing copy, and exposes its root
 * and its one list view. Both inflate overloads route through bind, the only caller of the private
 * constructor. bind throws a NullPointerException naming the id when the list is missing.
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

public final class FragmentSetNextSeasonAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentAvailabilityRv;

  private FragmentSetNextSeasonAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentAvailabilityRv) {
    this.rootView = rootView;
    this.fragmentAvailabilityRv = fragmentAvailabilityRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_set_next_season_availability, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonAvailabilityBinding bind(@NonNull View rootView) {
    int id = R.id.fragmentAvailabilityRv;
    RecyclerView fragmentAvailabilityRv = ViewBindings.findChildViewById(rootView, id);
    if (fragmentAvailabilityRv == null) {
      // getResourceName turns the numeric id into its package:type/entry name, so the message says
      // which view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a ConstraintLayout for this cast to succeed.
    return new FragmentSetNextSeasonAvailabilityBinding((ConstraintLayout) rootView,
        fragmentAvailabilityRv);
  }
}
