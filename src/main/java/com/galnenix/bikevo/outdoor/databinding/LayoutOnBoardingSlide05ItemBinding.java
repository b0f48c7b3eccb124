/*
 * Binds the fifth onboarding slide: a ConstraintLayout root holding one image view. Both inflate
 * overloads finish in bind. bind finds the image under the root and returns the binding, or throws
 * a NullPointerException carrying the resource name of the absent id.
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

public final class LayoutOnBoardingSlide05ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView onBoardingSlide05IV;

  private LayoutOnBoardingSlide05ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView onBoardingSlide05IV) {
    this.rootView = rootView;
    this.onBoardingSlide05IV = onBoardingSlide05IV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnBoardingSlide05ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and its XML layout size attributes are not applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnBoardingSlide05ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; the addView below does the attaching, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_on_boarding_slide_05_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnBoardingSlide05ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onBoardingSlide05IV;
      ShapeableImageView onBoardingSlide05IV = ViewBindings.findChildViewById(rootView, id);
      // When the image is absent, id still holds R.id.onBoardingSlide05IV, so the message names
      // that id.
      if (onBoardingSlide05IV == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's root is a ConstraintLayout.
      return new LayoutOnBoardingSlide05ItemBinding((ConstraintLayout) rootView,
          onBoardingSlide05IV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
