/*
 * Binds the third onboarding slide, a ConstraintLayout root with one image view. Both inflate
 * overloads pass the inflated root to bind. bind searches under the root for the image and returns
 * a binding, or throws a NullPointerException with the resource name when the layout does not
 * contain it.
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

public final class LayoutOnBoardingSlide03ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView onBoardingSlide03IV;

  private LayoutOnBoardingSlide03ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView onBoardingSlide03IV) {
    this.rootView = rootView;
    this.onBoardingSlide03IV = onBoardingSlide03IV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnBoardingSlide03ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and its XML width and height do not
    // become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnBoardingSlide03ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachment happens in addView below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_on_boarding_slide_03_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnBoardingSlide03ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onBoardingSlide03IV;
      ShapeableImageView onBoardingSlide03IV = ViewBindings.findChildViewById(rootView, id);
      // A missing image breaks out of the block with id still set to R.id.onBoardingSlide03IV,
      // which becomes the name in the message.
      if (onBoardingSlide03IV == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; the root must be a ConstraintLayout for this cast
      // to pass.
      return new LayoutOnBoardingSlide03ItemBinding((ConstraintLayout) rootView,
          onBoardingSlide03IV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
