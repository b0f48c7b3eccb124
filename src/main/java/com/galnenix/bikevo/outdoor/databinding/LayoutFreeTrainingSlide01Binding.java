/*
 * Binds a ConstraintLayout-rooted layout with one required description MaterialTextView. inflate
 * produces the view tree, and bind checks for and captures the text view. A binding instance
 * exists only after that lookup succeeds; otherwise a NullPointerException carries the missing
 * view's resource name.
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

import com.galnenix.bikevo.outdoor.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_free_training_slide_01: one description text.
 */
public final class LayoutFreeTrainingSlide01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is final and non-null for the life of the binding, so its text can be set directly
   * without null checks.
   */
  @NonNull
  public final MaterialTextView freeTrainingSlideDescription01Tv;

  private LayoutFreeTrainingSlide01Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView freeTrainingSlideDescription01Tv) {
    this.rootView = rootView;
    this.freeTrainingSlideDescription01Tv = freeTrainingSlideDescription01Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeTrainingSlide01Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is returned unattached and
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeTrainingSlide01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_free_training_slide_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeTrainingSlide01Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if the lookup fails, the throw below can name this
      // view.
      id = R.id.freeTrainingSlideDescription01Tv;
      MaterialTextView freeTrainingSlideDescription01Tv = ViewBindings.findChildViewById(rootView, id);
      if (freeTrainingSlideDescription01Tv == null) {
        break missingId;
      }

      return new LayoutFreeTrainingSlide01Binding((ConstraintLayout) rootView, freeTrainingSlideDescription01Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
