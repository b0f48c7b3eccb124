/*
 * Holds typed references for a layout with a ConstraintLayout root and one required RecyclerView.
 * inflate creates the tree and calls bind. bind can also be used on a tree inflated elsewhere; it
 * finds the list by id below the root and throws NullPointerException naming the id if the list is
 * missing.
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

public final class FragmentSetNextSeasonValuationTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field holds the view that bind finds under the layout id
   * quality_profiling_valutation_test_rv.
   */
  @NonNull
  public final RecyclerView qualityProfilingValutationTestRv;

  private FragmentSetNextSeasonValuationTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView qualityProfilingValutationTestRv) {
    this.rootView = rootView;
    this.qualityProfilingValutationTestRv = qualityProfilingValutationTestRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonValuationTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent must stay false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonValuationTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_next_season_valuation_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonValuationTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Only one view is required, so the block has a single exit path to the exception.
    missingId: {
      id = R.id.quality_profiling_valutation_test_rv;
      RecyclerView qualityProfilingValutationTestRv = ViewBindings.findChildViewById(rootView, id);
      if (qualityProfilingValutationTestRv == null) {
        break missingId;
      }

      return new FragmentSetNextSeasonValuationTestBinding((ConstraintLayout) rootView,
          qualityProfilingValutationTestRv);
    }
    // Turns the int id into its package:id/name string, so a missing list reports
    // quality_profiling_valutation_test_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
