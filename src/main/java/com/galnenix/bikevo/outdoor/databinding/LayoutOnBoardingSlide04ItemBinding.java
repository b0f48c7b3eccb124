/*
 * Binds the fourth onboarding slide, which exposes its ConstraintLayout root and a single image
 * view. inflate produces the views and hands the root to bind. bind either returns a binding with
 * the image set or throws naming the id it could not find, so the image field is non-null on every
 * instance.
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
import com.galnenix.bikevo.outdoor.R;

public final class LayoutOnBoardingSlide04ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView onBoardingSlide04IV;

  private LayoutOnBoardingSlide04ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView onBoardingSlide04IV) {
    this.rootView = rootView;
    this.onBoardingSlide04IV = onBoardingSlide04IV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnBoardingSlide04ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from its XML size
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnBoardingSlide04ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachToParent is honoured by addView below, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.layout_on_boarding_slide_04_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnBoardingSlide04ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onBoardingSlide04IV;
      ShapeableImageView onBoardingSlide04IV = ViewBindings.findChildViewById(rootView, id);
      // A null lookup skips construction and leaves id at R.id.onBoardingSlide04IV for the
      // exception message below.
      if (onBoardingSlide04IV == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutOnBoardingSlide04ItemBinding((ConstraintLayout) rootView,
          onBoardingSlide04IV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
