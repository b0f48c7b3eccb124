/*
 * Binds the views of a choose-date item layout: a ConstraintLayout root holding a calendar button,
 * a switch and a title text view. inflate creates the layout and sends its root through bind. bind
 * finds the three children by ID in order and either returns a binding with all of them or throws,
 * naming the first one it could not find.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutSetSeasonChooseDateItemBinding implements ViewBinding {
  /**
   * getRoot hands out this view; it is whatever was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutSetSeasonChooseDataCalendarBtn;

  @NonNull
  public final SwitchMaterial layoutSetSeasonChooseDataSwitchBtn;

  @NonNull
  public final MaterialTextView layoutSetSeasonChooseDataTitleTv;

  private LayoutSetSeasonChooseDateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutSetSeasonChooseDataCalendarBtn,
      @NonNull SwitchMaterial layoutSetSeasonChooseDataSwitchBtn,
      @NonNull MaterialTextView layoutSetSeasonChooseDataTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonChooseDataCalendarBtn = layoutSetSeasonChooseDataCalendarBtn;
    this.layoutSetSeasonChooseDataSwitchBtn = layoutSetSeasonChooseDataSwitchBtn;
    this.layoutSetSeasonChooseDataTitleTv = layoutSetSeasonChooseDataTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonChooseDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonChooseDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back from inflate itself, not from the parent, because attach is forced to
    // false; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_set_season_choose_date_item, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonChooseDateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup keeps the failing ID available after break missingId jumps
      // past the return.
      id = R.id.layoutSetSeasonChooseDataCalendarBtn;
      MaterialButton layoutSetSeasonChooseDataCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonChooseDataCalendarBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonChooseDataSwitchBtn;
      SwitchMaterial layoutSetSeasonChooseDataSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonChooseDataSwitchBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonChooseDataTitleTv;
      MaterialTextView layoutSetSeasonChooseDataTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonChooseDataTitleTv == null) {
        break missingId;
      }

      // Reached only when the button, switch and text view were all found.
      return new LayoutSetSeasonChooseDateItemBinding((ConstraintLayout) rootView, layoutSetSeasonChooseDataCalendarBtn, layoutSetSeasonChooseDataSwitchBtn, layoutSetSeasonChooseDataTitleTv);
    }
    // The ID left in id at the break becomes a readable resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
