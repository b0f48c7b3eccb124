/*
 * Wraps the rating-test data-confirm layout, a ConstraintLayout root containing one RecyclerView,
 * and exposes the list through a final field. Both inflate overloads inflate the layout and hand
 * its root to bind. bind can also take a root inflated elsewhere. The single lookup is done once,
 * and a missing list makes bind throw.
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

public final class FragmentRatingTestDataConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ratingTestDataConfirmRv;

  private FragmentRatingTestDataConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ratingTestDataConfirmRv) {
    this.rootView = rootView;
    this.ratingTestDataConfirmRv = ratingTestDataConfirmRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingTestDataConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingTestDataConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is attached manually afterwards.
    View root = inflater.inflate(R.layout.fragment_rating_test_data_confirm, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingTestDataConfirmBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Only ratingTestDataConfirmRv is required, so it is the name in any error from here.
    missingId: {
      id = R.id.ratingTestDataConfirmRv;
      RecyclerView ratingTestDataConfirmRv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestDataConfirmRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentRatingTestDataConfirmBinding((ConstraintLayout) rootView,
          ratingTestDataConfirmRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
