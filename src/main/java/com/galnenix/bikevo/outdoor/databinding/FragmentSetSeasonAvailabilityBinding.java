/*
 * Binds the availability layout to a RecyclerView and to a nested binding for the view found under
 * the progress ID. inflate passes the inflated root to bind. bind checks the list, then the
 * progress view, and wraps that view with LayoutIndeterminateCircleProgressBinding.bind. It throws
 * on the first missing ID, so the returned object holds both.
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

public final class FragmentSetSeasonAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentAvailabilityRv;

  /**
   * A nested binding object rather than a plain view, so callers reach the progress layout's views
   * through it.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  private FragmentSetSeasonAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentAvailabilityRv,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.fragmentAvailabilityRv = fragmentAvailabilityRv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetSeasonAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetSeasonAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root for bind. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_set_season_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetSeasonAvailabilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fragmentAvailabilityRv;
      RecyclerView fragmentAvailabilityRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAvailabilityRv == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because it is wrapped by the nested binding rather than stored
      // directly.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs only after the null check, and is handed the found view as the root of its own
      // binding.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      // The root cast throws if the layout root is not a ConstraintLayout.
      return new FragmentSetSeasonAvailabilityBinding((ConstraintLayout) rootView,
          fragmentAvailabilityRv, binding_progress);
    }
    // id holds whichever of the two lookups failed, named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
