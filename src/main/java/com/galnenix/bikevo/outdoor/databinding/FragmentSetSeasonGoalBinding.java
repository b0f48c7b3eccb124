/*
 * Binds the season-goal layout to a typed RecyclerView field. The inflate overloads build the view
 * tree and hand its root to bind, which also accepts a root that already exists. bind throws when
 * the list is missing and otherwise casts the root to ConstraintLayout and returns the binding.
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

public final class FragmentSetSeasonGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentSetSeasonGoalRv;

  /**
   * Private, so the list field is set only after bind has found it.
   */
  private FragmentSetSeasonGoalBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSetSeasonGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetSeasonGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself for bind. attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_set_season_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetSeasonGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragmentSetSeasonGoalRv;
      // The only required view, so a null here always leads to the exception below.
      RecyclerView fragmentSetSeasonGoalRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetSeasonGoalRv == null) {
        break missingId;
      }

      return new FragmentSetSeasonGoalBinding((ConstraintLayout) rootView, fragmentSetSeasonGoalRv);
    }
    // Builds the message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
