/*
 * Binds a layout with a ConstraintLayout root containing an included footer and a RecyclerView.
 * bind looks the footer up first and wraps it in its own LayoutQpSensorsFooterItemBinding, then
 * finds the list. The first view missing in that order is the one named in the thrown exception.
 * inflate creates the tree and routes it through the same bind.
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

public final class FragmentSetNextSeasonSensorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutQpSensorsFooterItemBinding includeFooter;

  @NonNull
  public final RecyclerView qpSensorsRv;

  private FragmentSetNextSeasonSensorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutQpSensorsFooterItemBinding includeFooter,
      @NonNull RecyclerView qpSensorsRv) {
    this.rootView = rootView;
    this.includeFooter = includeFooter;
    this.qpSensorsRv = qpSensorsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_next_season_sensors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonSensorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.include_footer;
      View includeFooter = ViewBindings.findChildViewById(rootView, id);
      if (includeFooter == null) {
        break missingId;
      }
      // The footer's own bind runs before the list is checked, so any failure inside it surfaces
      // before a missing qp_sensors_rv would.
      LayoutQpSensorsFooterItemBinding binding_includeFooter = LayoutQpSensorsFooterItemBinding.bind(includeFooter);

      // id is reassigned for each lookup, so a break reports the view that was actually missing.
      // For example, it names qp_sensors_rv when the footer exists but the list does not.
      id = R.id.qp_sensors_rv;
      RecyclerView qpSensorsRv = ViewBindings.findChildViewById(rootView, id);
      if (qpSensorsRv == null) {
        break missingId;
      }

      return new FragmentSetNextSeasonSensorsBinding((ConstraintLayout) rootView,
          binding_includeFooter, qpSensorsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
