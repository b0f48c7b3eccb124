/*
 * Inflates fragment_set_next_season_goal, or wraps an existing copy, and exposes its root and one
 * list view. Both inflate overloads end in bind, which alone calls the private constructor. bind
 * throws a NullPointerException naming the id if the list is missing, so no instance holds a null
 * list.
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

public final class FragmentSetNextSeasonGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentSetSeasonGoalRv;

  private FragmentSetNextSeasonGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentSetSeasonGoalRv) {
    this.rootView = rootView;
    this.fragmentSetSeasonGoalRv = fragmentSetSeasonGoalRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. A true attachToParent then adds that
    // root to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_set_next_season_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonGoalBinding bind(@NonNull View rootView) {
    int id = R.id.fragmentSetSeasonGoalRv;
    // A null result means no view with this id sits under rootView.
    RecyclerView fragmentSetSeasonGoalRv = ViewBindings.findChildViewById(rootView, id);
    if (fragmentSetSeasonGoalRv == null) {
      // The message reads like "Missing required view with ID:
      // com.galnenix.bikevo.outdoor:id/fragmentSetSeasonGoalRv".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws a ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentSetNextSeasonGoalBinding((ConstraintLayout) rootView, fragmentSetSeasonGoalRv);
  }
}
