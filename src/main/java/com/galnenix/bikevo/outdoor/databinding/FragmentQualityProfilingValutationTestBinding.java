/*
 * Wraps the valutation test layout, a ConstraintLayout root containing one RecyclerView, and keeps
 * a typed reference to that list. Both inflate overloads inflate the layout and then delegate to
 * bind. bind also works on a root that is already inflated. The list is looked up once, and bind
 * throws rather than return a binding without it.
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

public final class FragmentQualityProfilingValutationTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView qualityProfilingValutationTestRv;

  private FragmentQualityProfilingValutationTestBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentQualityProfilingValutationTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityProfilingValutationTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment is handled by the
    // check that follows.
    View root = inflater.inflate(R.layout.fragment_quality_profiling_valutation_test, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityProfilingValutationTestBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Only one view is required, so the error path always names
    // quality_profiling_valutation_test_rv.
    missingId: {
      id = R.id.quality_profiling_valutation_test_rv;
      RecyclerView qualityProfilingValutationTestRv = ViewBindings.findChildViewById(rootView, id);
      if (qualityProfilingValutationTestRv == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout fails this cast with ClassCastException.
      return new FragmentQualityProfilingValutationTestBinding((ConstraintLayout) rootView,
          qualityProfilingValutationTestRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
