/*
 * Wraps one inflated item layout and exposes its views as typed fields: a ConstraintLayout root, a
 * MaterialTextView and two ShapeableImageViews. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up every required child by id before it calls the private
 * constructor, so a returned instance never holds a null field. Callers that already hold an
 * inflated view call bind directly, and getRoot returns the view to place in a parent or list.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutGarminConnectWorkoutCircleItemBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the view it receives to ConstraintLayout, so
   * a root of any other type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView garminConnectWorkoutIdTv;

  @NonNull
  public final ShapeableImageView garminConnectWorkoutItemBadgeSiv;

  @NonNull
  public final ShapeableImageView garminConnectWorkoutItemSiv;

  private LayoutGarminConnectWorkoutCircleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView garminConnectWorkoutIdTv,
      @NonNull ShapeableImageView garminConnectWorkoutItemBadgeSiv,
      @NonNull ShapeableImageView garminConnectWorkoutItemSiv) {
    this.rootView = rootView;
    this.garminConnectWorkoutIdTv = garminConnectWorkoutIdTv;
    this.garminConnectWorkoutItemBadgeSiv = garminConnectWorkoutItemBadgeSiv;
    this.garminConnectWorkoutItemSiv = garminConnectWorkoutItemSiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectWorkoutCircleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped until a parent later supplies default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectWorkoutCircleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; if it were true
    // the inflater would return the parent, and bind would then search the wrong tree. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_garmin_connect_workout_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectWorkoutCircleItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.garminConnectWorkoutIdTv;
      // findChildViewById searches the descendants of rootView but not rootView itself. Lookups
      // run in field order, so if the text view is found but both image views are absent, id still
      // holds the badge id when the block breaks, and the error names the badge view.
      MaterialTextView garminConnectWorkoutIdTv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectWorkoutIdTv == null) {
        break missingId;
      }

      id = R.id.garminConnectWorkoutItemBadgeSiv;
      ShapeableImageView garminConnectWorkoutItemBadgeSiv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectWorkoutItemBadgeSiv == null) {
        break missingId;
      }

      id = R.id.garminConnectWorkoutItemSiv;
      ShapeableImageView garminConnectWorkoutItemSiv = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectWorkoutItemSiv == null) {
        break missingId;
      }

      return new LayoutGarminConnectWorkoutCircleItemBinding((ConstraintLayout) rootView,
          garminConnectWorkoutIdTv, garminConnectWorkoutItemBadgeSiv, garminConnectWorkoutItemSiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
