/*
 * Binds the years layout, whose only required child is one RecyclerView, to a typed field. inflate
 * builds the view tree and hands its root to bind, and bind can also wrap a root that already
 * exists. bind either returns a binding with a non-null list or throws, and it casts the root to
 * ConstraintLayout.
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

public final class FragmentSetNextSeasonYearsBicyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentQPYearsBicyclerRv;

  /**
   * Private, so the list field is only ever filled by bind after its null check.
   */
  private FragmentSetNextSeasonYearsBicyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentQPYearsBicyclerRv) {
    this.rootView = rootView;
    this.fragmentQPYearsBicyclerRv = fragmentQPYearsBicyclerRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonYearsBicyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonYearsBicyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Requires a non-null parent when attachToParent is true. Otherwise only the inflated root is
    // returned and passed to bind.
    View root = inflater.inflate(R.layout.fragment_set_next_season_years_bicycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonYearsBicyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragmentQPYearsBicyclerRv;
      // With one required view, a null here is the only path to the exception below.
      RecyclerView fragmentQPYearsBicyclerRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQPYearsBicyclerRv == null) {
        break missingId;
      }

      return new FragmentSetNextSeasonYearsBicyclerBinding((ConstraintLayout) rootView,
          fragmentQPYearsBicyclerRv);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
