/*
 * Wraps one inflated list item whose ConstraintLayout root holds a RecyclerView and a title
 * MaterialTextView, and exposes them as typed fields. Either inflate overload inflates the layout
 * and hands the result to bind. bind checks that both children exist before it builds the
 * instance, so the fields are never null. The RecyclerView is only exposed here, and whoever uses
 * this class must set its adapter and layout manager.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutGarminConnectWorkoutCircleListItemBinding implements ViewBinding {
  /**
   * The view that getRoot returns; it comes from the cast in bind, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView garminConnectWorkoutListCircleItemRv;

  @NonNull
  public final MaterialTextView garminConnectWorkoutListItemTitle;

  private LayoutGarminConnectWorkoutCircleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView garminConnectWorkoutListCircleItemRv,
      @NonNull MaterialTextView garminConnectWorkoutListItemTitle) {
    this.rootView = rootView;
    this.garminConnectWorkoutListCircleItemRv = garminConnectWorkoutListCircleItemRv;
    this.garminConnectWorkoutListItemTitle = garminConnectWorkoutListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectWorkoutCircleListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectWorkoutCircleListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout attributes become real layout params;
    // because attachToRoot is false, root is the item itself, which bind requires. The caller adds
    // it to the parent below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_garmin_connect_workout_circle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectWorkoutCircleListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.garminConnectWorkoutListCircleItemRv;
      // The RecyclerView is checked first, so if both children are absent the error names the
      // RecyclerView id and not the title.
      RecyclerView garminConnectWorkoutListCircleItemRv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectWorkoutListCircleItemRv == null) {
        break missingId;
      }

      id = R.id.garminConnectWorkoutListItemTitle;
      MaterialTextView garminConnectWorkoutListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectWorkoutListItemTitle == null) {
        break missingId;
      }

      return new LayoutGarminConnectWorkoutCircleListItemBinding((ConstraintLayout) rootView,
          garminConnectWorkoutListCircleItemRv, garminConnectWorkoutListItemTitle);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name, so the
    // message points at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
