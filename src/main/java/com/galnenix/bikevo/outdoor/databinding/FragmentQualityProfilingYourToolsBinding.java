/*
 * Binds the your-tools layout: a ConstraintLayout root holding an included progress layout, a
 * no-tools Chip and a RecyclerView. The progress include is wrapped in its own
 * LayoutIndeterminateCircleProgressBinding, so callers reach its children through progress.
 * inflate builds the tree and calls bind. bind resolves the three children in a fixed order and
 * throws on the first one missing, so a returned binding never holds a null field.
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

import com.google.android.material.chip.Chip;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentQualityProfilingYourToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  @NonNull
  public final Chip upYourToolsNoToolsChipBtn;

  @NonNull
  public final RecyclerView upYourToolsRv;

  private FragmentQualityProfilingYourToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutIndeterminateCircleProgressBinding progress,
      @NonNull Chip upYourToolsNoToolsChipBtn, @NonNull RecyclerView upYourToolsRv) {
    this.rootView = rootView;
    this.progress = progress;
    this.upYourToolsNoToolsChipBtn = upYourToolsNoToolsChipBtn;
    this.upYourToolsRv = upYourToolsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityProfilingYourToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityProfilingYourToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is deferred to the check below.
    View root = inflater.inflate(R.layout.fragment_quality_profiling_your_tools, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityProfilingYourToolsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.progress;
      // The include is found as a plain View, and the nested binding then resolves the progress
      // layout's own children.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding is created before the chip and list are checked, so it is built even if
      // one of them turns out to be missing.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      // The order of checks is progress, then chip, then list. If progress is present and both
      // later views are absent, the error names upYourToolsNoToolsChipBtn.
      id = R.id.upYourToolsNoToolsChipBtn;
      Chip upYourToolsNoToolsChipBtn = ViewBindings.findChildViewById(rootView, id);
      if (upYourToolsNoToolsChipBtn == null) {
        break missingId;
      }

      id = R.id.upYourToolsRv;
      RecyclerView upYourToolsRv = ViewBindings.findChildViewById(rootView, id);
      if (upYourToolsRv == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new FragmentQualityProfilingYourToolsBinding((ConstraintLayout) rootView, binding_progress,
          upYourToolsNoToolsChipBtn, upYourToolsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
