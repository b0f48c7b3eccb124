/*
 * Wraps the fragment_free_training_slide_02 layout, which exposes only its ConstraintLayout root;
 * as in the other bindings, both inflate overloads lead to bind.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnenix.bikevo.outdoor.R;

public final class FragmentFreeTrainingSlide02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentFreeTrainingSlide02Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeTrainingSlide02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeTrainingSlide02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root itself; attaching, if requested,
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_free_training_slide_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeTrainingSlide02Binding bind(@NonNull View rootView) {
    // No child lookup runs before the cast, and casting null does not throw, so without this check
    // a null root would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFreeTrainingSlide02Binding((ConstraintLayout) rootView);
  }
}
