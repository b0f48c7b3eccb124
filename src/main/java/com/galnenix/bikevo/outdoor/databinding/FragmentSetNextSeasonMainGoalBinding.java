/*
 * Binds a layout made of a ConstraintLayout root and one required RecyclerView to a typed holder.
 * inflate creates the views and calls bind. bind searches below the given root for the list by id
 * and either returns the holder or throws, naming the missing view.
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

public final class FragmentSetNextSeasonMainGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lwpYouMainGoalRv;

  private FragmentSetNextSeasonMainGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lwpYouMainGoalRv) {
    this.rootView = rootView;
    this.lwpYouMainGoalRv = lwpYouMainGoalRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonMainGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent, attachToParent false is the only choice that
    // does not fail.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonMainGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_next_season_main_goal, parent, false);
    // Only reached when attachToParent is true; parent must then be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonMainGoalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.lwpYouMainGoalRv;
      RecyclerView lwpYouMainGoalRv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYouMainGoalRv == null) {
        break missingId;
      }

      return new FragmentSetNextSeasonMainGoalBinding((ConstraintLayout) rootView, lwpYouMainGoalRv
          );
    }
    // For example, if lwpYouMainGoalRv is absent, the message ends with that id's resource name in
    // the form package:id/lwpYouMainGoalRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
