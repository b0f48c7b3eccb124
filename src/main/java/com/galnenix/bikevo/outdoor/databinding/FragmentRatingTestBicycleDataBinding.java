/*
 * Wraps the rating-test bicycle data layout, a ConstraintLayout root containing one RecyclerView,
 * and holds a typed reference to the list. inflate builds the view tree and delegates to bind.
 * bind can also wrap a root that is already inflated. The list is looked up once, and bind throws
 * rather than return without it.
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

public final class FragmentRatingTestBicycleDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ratingTestBicycleTestRv;

  private FragmentRatingTestBicycleDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ratingTestBicycleTestRv) {
    this.rootView = rootView;
    this.ratingTestBicycleTestRv = ratingTestBicycleTestRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingTestBicycleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingTestBicycleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. Attachment follows below if asked for.
    View root = inflater.inflate(R.layout.fragment_rating_test_bicycle_data, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingTestBicycleDataBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // With one required view, the error always reports ratingTestBicycleTestRv.
    missingId: {
      id = R.id.ratingTestBicycleTestRv;
      RecyclerView ratingTestBicycleTestRv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestBicycleTestRv == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException.
      return new FragmentRatingTestBicycleDataBinding((ConstraintLayout) rootView,
          ratingTestBicycleTestRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
