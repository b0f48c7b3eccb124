/*
 * Binds the start screen, whose layout holds one Lottie animation view. inflate builds
 * R.layout.fragment_start, and bind either wraps its root and that view or throws with the missing
 * id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child looked up; nothing here loads or starts the animation.
   */
  @NonNull
  public final LottieAnimationView startAnimationView;

  private FragmentStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView startAnimationView) {
    this.rootView = rootView;
    this.startAnimationView = startAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root even when attaching, because bind must
    // receive it.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.startAnimationView;
      LottieAnimationView startAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (startAnimationView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentStartBinding((ConstraintLayout) rootView, startAnimationView);
    }
    // Reached only when the animation view is absent, so id always equals R.id.startAnimationView
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
