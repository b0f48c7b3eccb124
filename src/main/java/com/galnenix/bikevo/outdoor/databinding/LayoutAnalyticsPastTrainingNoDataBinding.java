/*
 * Binds the no-data layout, whose only bound view is its ConstraintLayout root. inflate creates
 * the tree and bind wraps it, so getRoot is the only accessor and no id lookup can fail.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutAnalyticsPastTrainingNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutAnalyticsPastTrainingNoDataBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request; true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_analytics_past_training_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingNoDataBinding bind(@NonNull View rootView) {
    // No children are looked up, so bind never throws for a missing id; it fails only if the root
    // is not a ConstraintLayout.
    return new LayoutAnalyticsPastTrainingNoDataBinding((ConstraintLayout) rootView);
  }
}
