/*
 * Binds the main-goal layout, a ConstraintLayout root around the RecyclerView lwpYouMainGoalRv.
 * Inflation, lookup and construction follow one path: inflate builds the tree, bind finds the
 * list, and the private constructor stores both views as final fields.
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

public final class FragmentLwpYourMainGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lwpYouMainGoalRv;

  private FragmentLwpYourMainGoalBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLwpYourMainGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLwpYourMainGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view to parent only when attachToParent is true; true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_lwp_your_main_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLwpYourMainGoalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list must exist; without it bind throws a NullPointerException carrying the resource
      // name of lwpYouMainGoalRv.
      id = R.id.lwpYouMainGoalRv;
      RecyclerView lwpYouMainGoalRv = ViewBindings.findChildViewById(rootView, id);
      if (lwpYouMainGoalRv == null) {
        break missingId;
      }

      return new FragmentLwpYourMainGoalBinding((ConstraintLayout) rootView, lwpYouMainGoalRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
