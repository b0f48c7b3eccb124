/*
 * Inflates fragment_rating_test_sensors_link, or wraps an existing copy of it, and exposes its
 * root plus the one list view found by id. Both inflate overloads route through bind. bind alone
 * calls the private constructor and throws a NullPointerException naming the id when the list is
 * absent.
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

public final class FragmentRatingTestSensorsLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ratingTestConnectSensorRv;

  private FragmentRatingTestSensorsLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ratingTestConnectSensorRv) {
    this.rootView = rootView;
    this.ratingTestConnectSensorRv = ratingTestConnectSensorRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params at
   * this point.
   */
  @NonNull
  public static FragmentRatingTestSensorsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingTestSensorsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. A true
    // attachToParent then adds that root to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_rating_test_sensors_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingTestSensorsLinkBinding bind(@NonNull View rootView) {
    int id = R.id.ratingTestConnectSensorRv;
    RecyclerView ratingTestConnectSensorRv = ViewBindings.findChildViewById(rootView, id);
    if (ratingTestConnectSensorRv == null) {
      // The name has package:type/entry form, e.g.
      // "com.galnenix.bikevo.outdoor:id/ratingTestConnectSensorRv".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws a ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentRatingTestSensorsLinkBinding((ConstraintLayout) rootView,
        ratingTestConnectSensorRv);
  }
}
