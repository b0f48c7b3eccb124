/*
 * Wires one inflated layout (R.layout.layout_home_season_analysis_item) to typed references for
 * its six required child views, with its ConstraintLayout kept as root. Both inflate overloads end
 * in bind, which looks up each child by resource ID in a fixed order and either builds the binding
 * or fails on the first missing view. Callers then read the public final fields, and the object
 * does not change after it is built.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * Instances come only from bind because the constructor is private, so every field holds a view
 * that was actually found under the root.
 */
public final class LayoutHomeSeasonAnalysisItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutHomeNoImageBtn;

  @NonNull
  public final MaterialTextView layoutHomeNoImageCardTitleTv;

  @NonNull
  public final MaterialCardView layoutHomeNoImageCv;

  @NonNull
  public final MaterialTextView layoutHomeNoImageDescriptionTv;

  @NonNull
  public final ConstraintLayout layoutHomeNoImageInternalCl;

  @NonNull
  public final MaterialTextView layoutHomeNoImageTitleTv;

  /**
   * Stores the references without checks, since bind has already ensured none is null; three
   * arguments share the MaterialTextView type, so their order must match the field order.
   */
  private LayoutHomeSeasonAnalysisItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutHomeNoImageBtn,
      @NonNull MaterialTextView layoutHomeNoImageCardTitleTv,
      @NonNull MaterialCardView layoutHomeNoImageCv,
      @NonNull MaterialTextView layoutHomeNoImageDescriptionTv,
      @NonNull ConstraintLayout layoutHomeNoImageInternalCl,
      @NonNull MaterialTextView layoutHomeNoImageTitleTv) {
    this.rootView = rootView;
    this.layoutHomeNoImageBtn = layoutHomeNoImageBtn;
    this.layoutHomeNoImageCardTitleTv = layoutHomeNoImageCardTitleTv;
    this.layoutHomeNoImageCv = layoutHomeNoImageCv;
    this.layoutHomeNoImageDescriptionTv = layoutHomeNoImageDescriptionTv;
    this.layoutHomeNoImageInternalCl = layoutHomeNoImageInternalCl;
    this.layoutHomeNoImageTitleTv = layoutHomeNoImageTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater builds no layout params for the
   * root and the caller must place getRoot itself.
   */
  @NonNull
  public static LayoutHomeSeasonAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the view by hand, so parent can still supply layout
   * params while bind receives the inflated root rather than the parent.
   */
  @NonNull
  public static LayoutHomeSeasonAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_season_analysis_item, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSeasonAnalysisItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    missingId: {
      id = R.id.layoutHomeNoImageBtn;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking out.
      MaterialButton layoutHomeNoImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageBtn == null) {
        break missingId;
      }

      id = R.id.layoutHomeNoImageCardTitleTv;
      MaterialTextView layoutHomeNoImageCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageCardTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutHomeNoImageCv;
      MaterialCardView layoutHomeNoImageCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageCv == null) {
        break missingId;
      }

      id = R.id.layoutHomeNoImageDescriptionTv;
      MaterialTextView layoutHomeNoImageDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutHomeNoImageInternalCl;
      ConstraintLayout layoutHomeNoImageInternalCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageInternalCl == null) {
        break missingId;
      }

      id = R.id.layoutHomeNoImageTitleTv;
      MaterialTextView layoutHomeNoImageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageTitleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutHomeSeasonAnalysisItemBinding((ConstraintLayout) rootView,
          layoutHomeNoImageBtn, layoutHomeNoImageCardTitleTv, layoutHomeNoImageCv,
          layoutHomeNoImageDescriptionTv, layoutHomeNoImageInternalCl, layoutHomeNoImageTitleTv);
    }
    // If both layoutHomeNoImageCv and layoutHomeNoImageTitleTv are missing, id still holds
    // R.id.layoutHomeNoImageCv because that lookup runs first, so the message names only that ID
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
