/*
 * Binds the first onboarding slide: a guideline, a text view and an image view found under the
 * root, plus the root itself exposed a second time as the video-play container. inflate creates
 * the view tree and hands it to bind. bind fills the fields in declaration order and either
 * returns a complete binding or throws, so every public field is non-null on any returned
 * instance.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutOnBoardingSlide01ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline onBoardingSlide01Guideline;

  @NonNull
  public final MaterialTextView onBoardingSlide01TV;

  /**
   * Holds the same object as rootView, so anything done to this field also affects the view
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout onBoardingSlide01VideoPlayCL;

  @NonNull
  public final ShapeableImageView onBoardingSlide01VideoPlayMB;

  private LayoutOnBoardingSlide01ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline onBoardingSlide01Guideline, @NonNull MaterialTextView onBoardingSlide01TV,
      @NonNull ConstraintLayout onBoardingSlide01VideoPlayCL,
      @NonNull ShapeableImageView onBoardingSlide01VideoPlayMB) {
    this.rootView = rootView;
    this.onBoardingSlide01Guideline = onBoardingSlide01Guideline;
    this.onBoardingSlide01TV = onBoardingSlide01TV;
    this.onBoardingSlide01VideoPlayCL = onBoardingSlide01VideoPlayCL;
    this.onBoardingSlide01VideoPlayMB = onBoardingSlide01VideoPlayMB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnBoardingSlide01ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from its XML
    // size attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnBoardingSlide01ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without adding it;
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_on_boarding_slide_01_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnBoardingSlide01ItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then names it, e.g.
    // com.galnenix.bikevo.outdoor:id/onBoardingSlide01TV when the text view is missing.
    missingId: {
      id = R.id.onBoardingSlide01Guideline;
      Guideline onBoardingSlide01Guideline = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSlide01Guideline == null) {
        break missingId;
      }

      id = R.id.onBoardingSlide01TV;
      MaterialTextView onBoardingSlide01TV = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSlide01TV == null) {
        break missingId;
      }

      // The container is taken from the root by a cast rather than a lookup, so it can never be
      // the missing view; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout onBoardingSlide01VideoPlayCL = (ConstraintLayout) rootView;

      id = R.id.onBoardingSlide01VideoPlayMB;
      ShapeableImageView onBoardingSlide01VideoPlayMB = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSlide01VideoPlayMB == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the container field.
      return new LayoutOnBoardingSlide01ItemBinding((ConstraintLayout) rootView,
          onBoardingSlide01Guideline, onBoardingSlide01TV, onBoardingSlide01VideoPlayCL,
          onBoardingSlide01VideoPlayMB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
