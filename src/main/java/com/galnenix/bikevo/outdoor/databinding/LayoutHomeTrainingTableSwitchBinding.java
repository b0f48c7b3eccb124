/*
 * Binds an inflated layout to four controls under a ConstraintLayout root: a
 * BikevoButtonUnderlined, a SwitchMaterial and two MaterialTextView fields. inflate turns the
 * layout resource into a view and hands it to bind. bind resolves each ID in order and builds the
 * binding only when all four exist; the first absent one becomes a NullPointerException message.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.buttons.BikevoButtonUnderlined;

public final class LayoutHomeTrainingTableSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Project-specific button class; bind's lookup casts to it, so the view under this ID must be a
   * BikevoButtonUnderlined or a subclass.
   */
  @NonNull
  public final BikevoButtonUnderlined layoutHomeTrainingSeeAllBtn;

  @NonNull
  public final SwitchMaterial layoutHomeTrainingTableSwitch;

  @NonNull
  public final MaterialTextView layoutHomeTrainingTableSwitchTitleTv;

  @NonNull
  public final MaterialTextView layoutHomeTrainingTableSwitchTypeTv;

  /**
   * The two MaterialTextView parameters are adjacent and interchangeable to the compiler, so their
   * order here and in bind's call decides which text view each field gets.
   */
  private LayoutHomeTrainingTableSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BikevoButtonUnderlined layoutHomeTrainingSeeAllBtn,
      @NonNull SwitchMaterial layoutHomeTrainingTableSwitch,
      @NonNull MaterialTextView layoutHomeTrainingTableSwitchTitleTv,
      @NonNull MaterialTextView layoutHomeTrainingTableSwitchTypeTv) {
    this.rootView = rootView;
    this.layoutHomeTrainingSeeAllBtn = layoutHomeTrainingSeeAllBtn;
    this.layoutHomeTrainingTableSwitch = layoutHomeTrainingTableSwitch;
    this.layoutHomeTrainingTableSwitchTitleTv = layoutHomeTrainingTableSwitchTitleTv;
    this.layoutHomeTrainingTableSwitchTypeTv = layoutHomeTrainingTableSwitchTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTrainingTableSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTrainingTableSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and bound; parent
    // still supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_training_table_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTrainingTableSwitchBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    missingId: {
      id = R.id.layoutHomeTrainingSeeAllBtn;
      BikevoButtonUnderlined layoutHomeTrainingSeeAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingSeeAllBtn == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingTableSwitch;
      // Cast to SwitchMaterial on assignment; a different widget under this ID throws
      // ClassCastException instead of reaching the break.
      SwitchMaterial layoutHomeTrainingTableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingTableSwitch == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingTableSwitchTitleTv;
      MaterialTextView layoutHomeTrainingTableSwitchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingTableSwitchTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutHomeTrainingTableSwitchTypeTv;
      MaterialTextView layoutHomeTrainingTableSwitchTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTrainingTableSwitchTypeTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast to ConstraintLayout throws if the
      // layout root is another class.
      return new LayoutHomeTrainingTableSwitchBinding((ConstraintLayout) rootView,
          layoutHomeTrainingSeeAllBtn, layoutHomeTrainingTableSwitch,
          layoutHomeTrainingTableSwitchTitleTv, layoutHomeTrainingTableSwitchTypeTv);
    }
    // If only layoutHomeTrainingTableSwitchTypeTv is absent, the first three lookups pass and id
    // holds its ID from the fourth, so the message ends with
    // package:id/layoutHomeTrainingTableSwitchTypeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
