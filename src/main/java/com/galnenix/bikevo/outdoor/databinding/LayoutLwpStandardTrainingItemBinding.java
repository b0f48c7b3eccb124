/*
 * Binds the layout_lwp_standard_training_item layout: two text views, an image and a plain View
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up the
 * four children by id in a fixed order. bind builds the binding only when all four are found;
 * otherwise the first missing one is named in a NullPointerException.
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
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutLwpStandardTrainingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView lwpStandardTrainingDescriptionTv;

  @NonNull
  public final ShapeableImageView lwpStandardTrainingIv;

  @NonNull
  public final MaterialTextView lwpStandardTrainingTimeTv;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View lwpStandardTrainingView;

  private LayoutLwpStandardTrainingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView lwpStandardTrainingDescriptionTv,
      @NonNull ShapeableImageView lwpStandardTrainingIv,
      @NonNull MaterialTextView lwpStandardTrainingTimeTv,
      @NonNull View lwpStandardTrainingView) {
    this.rootView = rootView;
    this.lwpStandardTrainingDescriptionTv = lwpStandardTrainingDescriptionTv;
    this.lwpStandardTrainingIv = lwpStandardTrainingIv;
    this.lwpStandardTrainingTimeTv = lwpStandardTrainingTimeTv;
    this.lwpStandardTrainingView = lwpStandardTrainingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLwpStandardTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLwpStandardTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; addView below attaches, and throws if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(R.layout.layout_lwp_standard_training_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLwpStandardTrainingItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    missingId: {
      // Lookup order is description, image, time, then the plain view; with several ids missing,
      // the earliest in this order is the one reported.
      id = R.id.lwpStandardTrainingDescriptionTv;
      MaterialTextView lwpStandardTrainingDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (lwpStandardTrainingDescriptionTv == null) {
        break missingId;
      }

      id = R.id.lwpStandardTrainingIv;
      ShapeableImageView lwpStandardTrainingIv = ViewBindings.findChildViewById(rootView, id);
      if (lwpStandardTrainingIv == null) {
        break missingId;
      }

      id = R.id.lwpStandardTrainingTimeTv;
      MaterialTextView lwpStandardTrainingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lwpStandardTrainingTimeTv == null) {
        break missingId;
      }

      id = R.id.lwpStandardTrainingView;
      // Declared as View, so this lookup cannot fail on the view's class; the check fails only
      // when the id is absent.
      View lwpStandardTrainingView = ViewBindings.findChildViewById(rootView, id);
      if (lwpStandardTrainingView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new LayoutLwpStandardTrainingItemBinding((ConstraintLayout) rootView,
          lwpStandardTrainingDescriptionTv, lwpStandardTrainingIv, lwpStandardTrainingTimeTv,
          lwpStandardTrainingView);
    }
    // id holds the first missing id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
