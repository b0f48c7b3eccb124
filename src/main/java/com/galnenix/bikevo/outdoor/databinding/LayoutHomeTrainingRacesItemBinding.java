/*
 * Binds an inflated layout to three children: a CombinedChart from the MPAndroidChart library, an
 * included layout wrapped in its own LayoutLockedItemBinding, and a MaterialTextView. inflate
 * delegates to bind, which checks the children in order and throws on the first missing ID.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutHomeTrainingRacesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CombinedChart homeMpaChartView;

  /**
   * Typed as a nested binding, not a view, so the included layout's children are reached through
   * this object.
   */
  @NonNull
  public final LayoutLockedItemBinding itemBlocked;

  @NonNull
  public final MaterialTextView layoutHomeNextSessionTitleTv;

  private LayoutHomeTrainingRacesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedChart homeMpaChartView, @NonNull LayoutLockedItemBinding itemBlocked,
      @NonNull MaterialTextView layoutHomeNextSessionTitleTv) {
    this.rootView = rootView;
    this.homeMpaChartView = homeMpaChartView;
    this.itemBlocked = itemBlocked;
    this.layoutHomeNextSessionTitleTv = layoutHomeNextSessionTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTrainingRacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTrainingRacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so bind receives the inflated item root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_training_races_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTrainingRacesItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    missingId: {
      id = R.id.home_mpa_chart_view;
      CombinedChart homeMpaChartView = ViewBindings.findChildViewById(rootView, id);
      if (homeMpaChartView == null) {
        break missingId;
      }

      id = R.id.item_blocked;
      // Looked up as a plain View because it is only passed on to LayoutLockedItemBinding.bind
      // below.
      View itemBlocked = ViewBindings.findChildViewById(rootView, id);
      if (itemBlocked == null) {
        break missingId;
      }
      // Runs before the title lookup, so any exception the nested bind throws propagates out of
      // here before layoutHomeNextSessionTitleTv is ever checked.
      LayoutLockedItemBinding binditemBlocked = LayoutLockedItemBinding.bind(itemBlocked);

      id = R.id.layoutHomeNextSessionTitleTv;
      MaterialTextView layoutHomeNextSessionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNextSessionTitleTv == null) {
        break missingId;
      }

      return new LayoutHomeTrainingRacesItemBinding((ConstraintLayout) rootView, homeMpaChartView,
          binditemBlocked, layoutHomeNextSessionTitleTv);
    }
    // id names the first missing of the three; for example, it is home_mpa_chart_view when the
    // chart is absent, even if the title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
