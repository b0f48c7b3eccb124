/*
 * Binds the past-training empty-state layout, whose ConstraintLayout root holds a title text, an
 * image, and an empty-state title and description. bind looks up four children by id and stops at
 * the first missing one with a NullPointerException naming it. The fifth view field,
 * layoutAnalyticsPastTrainingEmptyContent, is not looked up: bind assigns it the root itself, so
 * it and getRoot return the same object.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutAnalyticsPastTrainingEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A text view found under R.id.fragmentAnalyticsPastTrainingTitleTv; it is the first view bind
   * checks.
   */
  @NonNull
  public final MaterialTextView fragmentAnalyticsPastTrainingTitleTv;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutAnalyticsPastTrainingEmptyContent;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingEmptyDesc;

  @NonNull
  public final AppCompatImageView layoutAnalyticsPastTrainingEmptyImage;

  @NonNull
  public final MaterialTextView layoutAnalyticsPastTrainingEmptyTitle;

  /**
   * rootView and layoutAnalyticsPastTrainingEmptyContent receive the same instance from bind.
   */
  private LayoutAnalyticsPastTrainingEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fragmentAnalyticsPastTrainingTitleTv,
      @NonNull ConstraintLayout layoutAnalyticsPastTrainingEmptyContent,
      @NonNull MaterialTextView layoutAnalyticsPastTrainingEmptyDesc,
      @NonNull AppCompatImageView layoutAnalyticsPastTrainingEmptyImage,
      @NonNull MaterialTextView layoutAnalyticsPastTrainingEmptyTitle) {
    this.rootView = rootView;
    this.fragmentAnalyticsPastTrainingTitleTv = fragmentAnalyticsPastTrainingTitleTv;
    this.layoutAnalyticsPastTrainingEmptyContent = layoutAnalyticsPastTrainingEmptyContent;
    this.layoutAnalyticsPastTrainingEmptyDesc = layoutAnalyticsPastTrainingEmptyDesc;
    this.layoutAnalyticsPastTrainingEmptyImage = layoutAnalyticsPastTrainingEmptyImage;
    this.layoutAnalyticsPastTrainingEmptyTitle = layoutAnalyticsPastTrainingEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent to get layout params. When attachToParent is true, parent.addView is
   * called, so parent must then be non-null.
   */
  @NonNull
  public static LayoutAnalyticsPastTrainingEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_analytics_past_training_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsPastTrainingEmptyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.fragmentAnalyticsPastTrainingTitleTv;
      MaterialTextView fragmentAnalyticsPastTrainingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnalyticsPastTrainingTitleTv == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so id is left unchanged and no null check is
      // needed; no missing-view error can name this field.
      ConstraintLayout layoutAnalyticsPastTrainingEmptyContent = (ConstraintLayout) rootView;

      // If this lookup fails, id holds the description id, since the cast above did not change it.
      id = R.id.layoutAnalyticsPastTrainingEmptyDesc;
      MaterialTextView layoutAnalyticsPastTrainingEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingEmptyDesc == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingEmptyImage;
      AppCompatImageView layoutAnalyticsPastTrainingEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingEmptyImage == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsPastTrainingEmptyTitle;
      MaterialTextView layoutAnalyticsPastTrainingEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsPastTrainingEmptyTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts throw ClassCastException if the top
      // view is not a ConstraintLayout.
      return new LayoutAnalyticsPastTrainingEmptyItemBinding((ConstraintLayout) rootView,
          fragmentAnalyticsPastTrainingTitleTv, layoutAnalyticsPastTrainingEmptyContent,
          layoutAnalyticsPastTrainingEmptyDesc, layoutAnalyticsPastTrainingEmptyImage,
          layoutAnalyticsPastTrainingEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
