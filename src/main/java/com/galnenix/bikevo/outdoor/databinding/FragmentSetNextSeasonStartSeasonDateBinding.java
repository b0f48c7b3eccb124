/*
 * Wraps a layout whose root is a ConstraintLayout with one required RecyclerView. inflate creates
 * the views, optionally adds them to a parent, and passes the root to bind. bind finds the list by
 * id beneath that root and throws NullPointerException with the id's resource name if it is not
 * there.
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

public final class FragmentSetNextSeasonStartSeasonDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentSetSeasonDateRv;

  private FragmentSetNextSeasonStartSeasonDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentSetSeasonDateRv) {
    this.rootView = rootView;
    this.fragmentSetSeasonDateRv = fragmentSetSeasonDateRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonStartSeasonDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root is created detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonStartSeasonDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_next_season_start_season_date, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so the returned binding's root is the same view whether
      // or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonStartSeasonDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.fragmentSetSeasonDateRv;
      RecyclerView fragmentSetSeasonDateRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetSeasonDateRv == null) {
        break missingId;
      }

      return new FragmentSetNextSeasonStartSeasonDateBinding((ConstraintLayout) rootView,
          fragmentSetSeasonDateRv);
    }
    // Only reached through the break above, when the list was not found; id still holds
    // R.id.fragmentSetSeasonDateRv at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
