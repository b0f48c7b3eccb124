/*
 * Binds the second onboarding slide, whose only named child is one image view under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind either returns a binding
 * holding both views or throws naming the absent id, so onBoardingSlide02IV is never null on a
 * returned object.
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

public final class LayoutOnBoardingSlide02ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView onBoardingSlide02IV;

  private LayoutOnBoardingSlide02ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView onBoardingSlide02IV) {
    this.rootView = rootView;
    this.onBoardingSlide02IV = onBoardingSlide02IV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnBoardingSlide02ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached, and its XML layout size attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnBoardingSlide02ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent controls the addView below, which needs a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.layout_on_boarding_slide_02_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnBoardingSlide02ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onBoardingSlide02IV;
      ShapeableImageView onBoardingSlide02IV = ViewBindings.findChildViewById(rootView, id);
      // On a miss, id still holds R.id.onBoardingSlide02IV, and that id's resource name ends up in
      // the exception message.
      if (onBoardingSlide02IV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutOnBoardingSlide02ItemBinding((ConstraintLayout) rootView,
          onBoardingSlide02IV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
