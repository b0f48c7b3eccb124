/*
 * Binds the views of the layout_home_training_volumes_item layout to typed fields, so callers
 * reach them without repeated lookups. Each inflate variant builds the view tree and hands it to
 * bind. bind looks up each required child by id in a fixed order and wraps the two included
 * locked-item views in their own LayoutLockedItemBinding. It builds the instance only after every
 * lookup succeeds, and the final fields then stay tied to that tree.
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
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutHomeTrainingVolumesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout homeChartTabLayout;

  @NonNull
  public final CombinedChart homeMpaChartViewMicro;

  @NonNull
  public final CombinedChart homeMpaChartViewSeasonMacro;

  /**
   * Nested binding for an included locked-item view; its own children are resolved by
   * LayoutLockedItemBinding.bind, not by this class.
   */
  @NonNull
  public final LayoutLockedItemBinding itemBlockedMicro;

  @NonNull
  public final LayoutLockedItemBinding itemBlockedSeasonMacro;

  @NonNull
  public final MaterialTextView layoutHomeNextSessionTitleTv;

  private LayoutHomeTrainingVolumesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout homeChartTabLayout, @NonNull CombinedChart homeMpaChartViewMicro,
      @NonNull CombinedChart homeMpaChartViewSeasonMacro,
      @NonNull LayoutLockedItemBinding itemBlockedMicro,
      @NonNull LayoutLockedItemBinding itemBlockedSeasonMacro,
      @NonNull MaterialTextView layoutHomeNextSessionTitleTv) {
    this.rootView = rootView;
    this.homeChartTabLayout = homeChartTabLayout;
    this.homeMpaChartViewMicro = homeMpaChartViewMicro;
    this.homeMpaChartViewSeasonMacro = homeMpaChartViewSeasonMacro;
    this.itemBlockedMicro = itemBlockedMicro;
    this.itemBlockedSeasonMacro = itemBlockedSeasonMacro;
    this.layoutHomeNextSessionTitleTv = layoutHomeNextSessionTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutHomeTrainingVolumesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a container and
    // stays detached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTrainingVolumesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation and false keeps the inflater from
    // attaching; attaching is done by addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_home_training_volumes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTrainingVolumesItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.homeChartTabLayout;
      TabLayout homeChartTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeChartTabLayout == null) {
        break missingId;
      }

      id = R.id.home_mpa_chart_view_micro;
      CombinedChart homeMpaChartViewMicro = ViewBindings.findChildViewById(rootView, id);
      if (homeMpaChartViewMicro == null) {
        break missingId;
      }

      id = R.id.home_mpa_chart_view_season_macro;
      CombinedChart homeMpaChartViewSeasonMacro = ViewBindings.findChildViewById(rootView, id);
      if (homeMpaChartViewSeasonMacro == null) {
        break missingId;
      }

      id = R.id.item_blocked_micro;
      View itemBlockedMicro = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockedMicro == null) {
        break missingId;
      }
      // Binding the include here means a missing child inside it throws from
      // LayoutLockedItemBinding.bind, naming that inner id, before the later ids in this method
      // are checked.
      LayoutLockedItemBinding binditemBlockedMicro = LayoutLockedItemBinding.bind(itemBlockedMicro);

      id = R.id.item_blocked_season_macro;
      View itemBlockedSeasonMacro = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockedSeasonMacro == null) {
        break missingId;
      }
      LayoutLockedItemBinding binditemBlockedSeasonMacro = LayoutLockedItemBinding.bind(itemBlockedSeasonMacro);

      id = R.id.layoutHomeNextSessionTitleTv;
      MaterialTextView layoutHomeNextSessionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNextSessionTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new LayoutHomeTrainingVolumesItemBinding((ConstraintLayout) rootView, homeChartTabLayout,
          homeMpaChartViewMicro, homeMpaChartViewSeasonMacro, binditemBlockedMicro,
          binditemBlockedSeasonMacro, layoutHomeNextSessionTitleTv);
    }
    // Reached only through a break, so id holds the first id in the order above that found no
    // view; getResourceName turns it into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
