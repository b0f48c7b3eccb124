/*
 * Wraps the your-data layout, a ConstraintLayout root holding one RecyclerView, and exposes the
 * list through a final field. inflate creates the tree and passes its root to bind. bind can also
 * be called with a root that was inflated elsewhere. The single lookup happens once, and a missing
 * list makes bind throw.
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

public final class FragmentQualityProfilingYourDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView qualityProfilingYdRv;

  private FragmentQualityProfilingYourDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView qualityProfilingYdRv) {
    this.rootView = rootView;
    this.qualityProfilingYdRv = qualityProfilingYdRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityProfilingYourDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityProfilingYourDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is attached by hand below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_quality_profiling_your_data, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this addView call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityProfilingYourDataBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The only required view is quality_profiling_yd_rv, so that is the name any failure reports.
    missingId: {
      id = R.id.quality_profiling_yd_rv;
      RecyclerView qualityProfilingYdRv = ViewBindings.findChildViewById(rootView, id);
      if (qualityProfilingYdRv == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this throws ClassCastException.
      return new FragmentQualityProfilingYourDataBinding((ConstraintLayout) rootView,
          qualityProfilingYdRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
