/*
 * Holds typed references to the views of one inflated alert-item layout: a ConstraintLayout root,
 * a button and a text view. inflate builds the layout and passes its root to bind. bind can also
 * be called directly on an existing root; it resolves both children by ID once and throws if
 * either is absent.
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
import com.google.android.material.textview.MaterialTextView;

public final class LayoutSetNextSeasonAlertItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutSetNextSeasonAlertBtn;

  @NonNull
  public final MaterialTextView layoutSetNextSeasonAlertTv;

  private LayoutSetNextSeasonAlertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutSetNextSeasonAlertBtn,
      @NonNull MaterialTextView layoutSetNextSeasonAlertTv) {
    this.rootView = rootView;
    this.layoutSetNextSeasonAlertBtn = layoutSetNextSeasonAlertBtn;
    this.layoutSetNextSeasonAlertTv = layoutSetNextSeasonAlertTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetNextSeasonAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetNextSeasonAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root the parent's layout params
    // while still returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_set_next_season_alert_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetNextSeasonAlertItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.layoutSetNextSeasonAlertBtn;
      MaterialButton layoutSetNextSeasonAlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetNextSeasonAlertBtn == null) {
        break missingId;
      }

      id = R.id.layoutSetNextSeasonAlertTv;
      MaterialTextView layoutSetNextSeasonAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetNextSeasonAlertTv == null) {
        break missingId;
      }

      return new LayoutSetNextSeasonAlertItemBinding((ConstraintLayout) rootView, layoutSetNextSeasonAlertBtn, layoutSetNextSeasonAlertTv);
    }
    // Turns the numeric ID that failed into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
