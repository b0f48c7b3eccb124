/*
 * Binds the your-plan item layout, a ConstraintLayout root that contains a RecyclerView and a
 * title MaterialTextView. inflate inflates the layout resource and hands the root to bind. bind
 * resolves the two children by id and builds the binding only when both are present; otherwise it
 * throws NullPointerException naming the absent id. The root is held twice: as rootView for
 * getRoot, and as the public layoutSetSeasonYourPlanConstraintLayout field.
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

public final class LayoutSetSeasonYourPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one root view passed to it.
   */
  @NonNull
  public final ConstraintLayout layoutSetSeasonYourPlanConstraintLayout;

  @NonNull
  public final RecyclerView layoutSetSeasonYourPlanRv;

  @NonNull
  public final MaterialTextView layoutSetSeasonYourPlanTitleTv;

  private LayoutSetSeasonYourPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSetSeasonYourPlanConstraintLayout,
      @NonNull RecyclerView layoutSetSeasonYourPlanRv,
      @NonNull MaterialTextView layoutSetSeasonYourPlanTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonYourPlanConstraintLayout = layoutSetSeasonYourPlanConstraintLayout;
    this.layoutSetSeasonYourPlanRv = layoutSetSeasonYourPlanRv;
    this.layoutSetSeasonYourPlanTitleTv = layoutSetSeasonYourPlanTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonYourPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is built without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonYourPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps a single attach path. When
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.layout_set_season_your_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonYourPlanItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root carries this id itself, so it is taken by cast instead of a child lookup and
      // needs no null check. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutSetSeasonYourPlanConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.layoutSetSeasonYourPlanRv;
      RecyclerView layoutSetSeasonYourPlanRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanRv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonYourPlanTitleTv;
      MaterialTextView layoutSetSeasonYourPlanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonYourPlanTitleTv == null) {
        break missingId;
      }

      return new LayoutSetSeasonYourPlanItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonYourPlanConstraintLayout, layoutSetSeasonYourPlanRv,
          layoutSetSeasonYourPlanTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
