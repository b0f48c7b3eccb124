/*
 * Binds the views of the analytics empty-state layout, which has a description text, an image and
 * a title under a ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated view to bind directly.
 * bind finds each child by id, and the private constructor stores the results, so every public
 * field of a built binding is set and non-null.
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

public final class LayoutAnalyticsEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text view found under R.id.layoutAnalyticEmptyDescriptionTv. It is public and final, so
   * callers can read it but not reassign it.
   */
  @NonNull
  public final MaterialTextView layoutAnalyticEmptyDescriptionTv;

  @NonNull
  public final ShapeableImageView layoutAnalyticEmptyIv;

  @NonNull
  public final MaterialTextView layoutAnalyticEmptyTitleTv;

  private LayoutAnalyticsEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutAnalyticEmptyDescriptionTv,
      @NonNull ShapeableImageView layoutAnalyticEmptyIv,
      @NonNull MaterialTextView layoutAnalyticEmptyTitleTv) {
    this.rootView = rootView;
    this.layoutAnalyticEmptyDescriptionTv = layoutAnalyticEmptyDescriptionTv;
    this.layoutAnalyticEmptyIv = layoutAnalyticEmptyIv;
    this.layoutAnalyticEmptyTitleTv = layoutAnalyticEmptyTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root.
   */
  @NonNull
  public static LayoutAnalyticsEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater create layout params suited to parent,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_analytics_empty_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsEmptyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.layoutAnalyticEmptyDescriptionTv;
      MaterialTextView layoutAnalyticEmptyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticEmptyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticEmptyIv;
      ShapeableImageView layoutAnalyticEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticEmptyIv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticEmptyTitleTv;
      MaterialTextView layoutAnalyticEmptyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticEmptyTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view has another type fails
      // here with ClassCastException.
      return new LayoutAnalyticsEmptyItemBinding((ConstraintLayout) rootView,
          layoutAnalyticEmptyDescriptionTv, layoutAnalyticEmptyIv, layoutAnalyticEmptyTitleTv);
    }
    // This is reached only through a break. id then holds the first id, in lookup order, that had
    // no matching view, and getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
