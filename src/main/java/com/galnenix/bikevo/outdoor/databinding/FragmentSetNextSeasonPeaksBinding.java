/*
 * Holds typed references for a layout whose root is a ConstraintLayout with one required
 * RecyclerView. The constructor is private, so instances come only from bind, reached directly or
 * through inflate. bind fetches the list by id and throws NullPointerException naming the id when
 * it cannot.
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

public final class FragmentSetNextSeasonPeaksBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentSetSeasonPeaksPeriodsRv;

  private FragmentSetNextSeasonPeaksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentSetSeasonPeaksPeriodsRv) {
    this.rootView = rootView;
    this.fragmentSetSeasonPeaksPeriodsRv = fragmentSetSeasonPeaksPeriodsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonPeaksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonPeaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root the parent's layout
    // parameters without attaching it yet.
    View root = inflater.inflate(R.layout.fragment_set_next_season_peaks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonPeaksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.fragmentSetSeasonPeaksPeriodsRv;
      // findChildViewById returns null rather than throwing when no view below the root has this
      // id, which the next check relies on.
      RecyclerView fragmentSetSeasonPeaksPeriodsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetSeasonPeaksPeriodsRv == null) {
        break missingId;
      }

      return new FragmentSetNextSeasonPeaksBinding((ConstraintLayout) rootView,
          fragmentSetSeasonPeaksPeriodsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
