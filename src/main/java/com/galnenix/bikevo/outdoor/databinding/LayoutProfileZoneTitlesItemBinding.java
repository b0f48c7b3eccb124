/*
 * Binds the layout_profile_zone_titles_item layout, which has two Guideline views and two
 * MaterialTextView labels inside a ConstraintLayout root. inflate produces the view tree and
 * forwards it to bind, which finds the four children by id before building the instance. Callers
 * then reach the views through the public final fields and the root through getRoot.
 * LayoutProfileZoneTypeItemBinding looks up the same two guideline ids, so those id resources are
 * shared between the two layouts.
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

public final class LayoutProfileZoneTitlesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are views too, so a layout without them fails bind in the same way as one missing a
   * text view.
   */
  @NonNull
  public final Guideline layoutProfileZoneGuidelineMax;

  @NonNull
  public final Guideline layoutProfileZoneGuidelineMin;

  @NonNull
  public final MaterialTextView layoutProfileZoneTitlesFcMaxTv;

  @NonNull
  public final MaterialTextView layoutProfileZoneTitlesFcMinTv;

  private LayoutProfileZoneTitlesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline layoutProfileZoneGuidelineMax,
      @NonNull Guideline layoutProfileZoneGuidelineMin,
      @NonNull MaterialTextView layoutProfileZoneTitlesFcMaxTv,
      @NonNull MaterialTextView layoutProfileZoneTitlesFcMinTv) {
    this.rootView = rootView;
    this.layoutProfileZoneGuidelineMax = layoutProfileZoneGuidelineMax;
    this.layoutProfileZoneGuidelineMin = layoutProfileZoneGuidelineMin;
    this.layoutProfileZoneTitlesFcMaxTv = layoutProfileZoneTitlesFcMaxTv;
    this.layoutProfileZoneTitlesFcMinTv = layoutProfileZoneTitlesFcMinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileZoneTitlesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileZoneTitlesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout params suited to
    // that parent and leaves attaching to addView. addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_zone_titles_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileZoneTitlesItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups stop at the first absent child. For example, if only layoutProfileZoneTitlesFcMinTv
    // is absent, the three earlier lookups succeed and the fourth breaks with its id.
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
      MaterialTextView layoutProfileZoneTitlesFcMaxTv = ViewBindings.findChildViewById(rootView, R.id.layoutProfileZoneTitlesFcMaxTv);
      if (layoutProfileZoneTitlesFcMaxTv == null) {
        id = R.id.layoutProfileZoneTitlesFcMaxTv;
        break missingId;
      }
      MaterialTextView layoutProfileZoneTitlesFcMinTv = ViewBindings.findChildViewById(rootView, R.id.layoutProfileZoneTitlesFcMinTv);
      if (layoutProfileZoneTitlesFcMinTv == null) {
        id = R.id.layoutProfileZoneTitlesFcMinTv;
        break missingId;
      }
      return new LayoutProfileZoneTitlesItemBinding((ConstraintLayout) rootView,
          layoutProfileZoneGuidelineMax, layoutProfileZoneGuidelineMin, layoutProfileZoneTitlesFcMaxTv,
          layoutProfileZoneTitlesFcMinTv);
    }
    // This is reached only through a break, so id holds the one id that failed. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
