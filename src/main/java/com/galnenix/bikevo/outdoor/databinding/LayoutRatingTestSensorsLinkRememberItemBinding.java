/*
 * Binds the two text views of the remember item layout. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind finds the
 * description and title text views under that root and stores them, with the root, in an immutable
 * holder. Callers reach the views through the public final fields and the root through getRoot.
 * bind can also be called directly on a view that was inflated elsewhere from the same layout.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutRatingTestSensorsLinkRememberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView ratingTestConnectSensorsRememberDescriptionTv;

  @NonNull
  public final MaterialTextView ratingTestConnectSensorsRememberTitleTv;

  private LayoutRatingTestSensorsLinkRememberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView ratingTestConnectSensorsRememberDescriptionTv,
      @NonNull MaterialTextView ratingTestConnectSensorsRememberTitleTv) {
    this.rootView = rootView;
    this.ratingTestConnectSensorsRememberDescriptionTv = ratingTestConnectSensorsRememberDescriptionTv;
    this.ratingTestConnectSensorsRememberTitleTv = ratingTestConnectSensorsRememberTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkRememberItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot create layout params for the root, and the false flag
    // keeps the two-argument overload from touching the missing parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkRememberItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done by addView below. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_rating_test_sensors_link_remember_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkRememberItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding the missing view's id. If both views
    // are absent, the description id is the one reported, because it is checked first.
    missingId: {
      id = R.id.ratingTestConnectSensorsRememberDescriptionTv;
      MaterialTextView ratingTestConnectSensorsRememberDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestConnectSensorsRememberDescriptionTv == null) {
        break missingId;
      }

      id = R.id.ratingTestConnectSensorsRememberTitleTv;
      MaterialTextView ratingTestConnectSensorsRememberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestConnectSensorsRememberTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutRatingTestSensorsLinkRememberItemBinding((ConstraintLayout) rootView,
          ratingTestConnectSensorsRememberDescriptionTv, ratingTestConnectSensorsRememberTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
