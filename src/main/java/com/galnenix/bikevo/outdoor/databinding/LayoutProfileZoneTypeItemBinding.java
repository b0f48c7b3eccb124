/*
 * Binds the layout_profile_zone_type_item layout, whose ConstraintLayout root holds two Guideline
 * views and three MaterialTextView fields, one of them a title. Construction runs one way: inflate
 * creates the tree from the layout resource and calls bind, and bind checks all five children
 * before calling the private constructor. The class shares its two guideline ids with
 * LayoutProfileZoneTitlesItemBinding and adds a title view next to its own min and max text views.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * Instances cannot be built directly because the constructor is private, so the static inflate and
 * bind methods are the only entry points.
 */
public final class LayoutProfileZoneTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline layoutProfileZoneGuidelineMax;

  @NonNull
  public final Guideline layoutProfileZoneGuidelineMin;

  @NonNull
  public final MaterialTextView layoutProfileZoneTypeFcMaxTv;

  @NonNull
  public final MaterialTextView layoutProfileZoneTypeFcMinTv;

  @NonNull
  public final MaterialTextView layoutProfileZoneTypeTitleTv;

  private LayoutProfileZoneTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline layoutProfileZoneGuidelineMax,
      @NonNull Guideline layoutProfileZoneGuidelineMin,
      @NonNull MaterialTextView layoutProfileZoneTypeFcMaxTv,
      @NonNull MaterialTextView layoutProfileZoneTypeFcMinTv,
      @NonNull MaterialTextView layoutProfileZoneTypeTitleTv) {
    this.rootView = rootView;
    this.layoutProfileZoneGuidelineMax = layoutProfileZoneGuidelineMax;
    this.layoutProfileZoneGuidelineMin = layoutProfileZoneGuidelineMin;
    this.layoutProfileZoneTypeFcMaxTv = layoutProfileZoneTypeFcMaxTv;
    this.layoutProfileZoneTypeFcMinTv = layoutProfileZoneTypeFcMinTv;
    this.layoutProfileZoneTypeTitleTv = layoutProfileZoneTypeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileZoneTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileZoneTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout params. Attaching is done by
    // addView, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_profile_zone_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileZoneTypeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The five checks run in a fixed order. If only layoutProfileZoneTypeTitleTv is absent, four
    // lookups succeed and the fifth breaks with its id. If several are absent, only the earliest
    // in this order appears in the message.
    missingId: {
      Guideline layoutProfileZoneGuidelineMax = ViewBindings.findChildViewById(rootView, R.id.layoutProfileZoneGuidelineMax);
      if (layoutProfileZoneGuidelineMax == null) {
        id = R.id.layoutProfileZoneGuidelineMax;
        break missingId;
      }
      Guideline layoutProfileZoneGuidelineMin = ViewBindings.findChildViewById(rootView, R.id.layoutProfileZoneGuidelineMin);
      if (layoutProfileZoneGuidelineMin == null) {
        id = R.id.layoutProfileZoneGuidelineMin;
        break missingId;
      }
      MaterialTextView layoutProfileZoneTypeFcMaxTv = ViewBindings.findChildViewById(rootView, R.id.layoutProfileZoneTypeFcMaxTv);
      if (layoutProfileZoneTypeFcMaxTv == null) {
        id = R.id.layoutProfileZoneTypeFcMaxTv;
        break missingId;
      }
      MaterialTextView layoutProfileZoneTypeFcMinTv = ViewBindings.findChildViewById(rootView, R.id.layoutProfileZoneTypeFcMinTv);
      if (layoutProfileZoneTypeFcMinTv == null) {
        id = R.id.layoutProfileZoneTypeFcMinTv;
        break missingId;
      }
      MaterialTextView layoutProfileZoneTypeTitleTv = ViewBindings.findChildViewById(rootView, R.id.layoutProfileZoneTypeTitleTv);
      if (layoutProfileZoneTypeTitleTv == null) {
        id = R.id.layoutProfileZoneTypeTitleTv;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutProfileZoneTypeItemBinding((ConstraintLayout) rootView,
          layoutProfileZoneGuidelineMax, layoutProfileZoneGuidelineMin, layoutProfileZoneTypeFcMaxTv,
          layoutProfileZoneTypeFcMinTv, layoutProfileZoneTypeTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
