/*
 * Exposes the views of R.layout.layout_home_rating_test_item, a card holding an arrow image and
 * two text views, through final typed fields. Both inflate overloads end in bind, which looks up
 * the three children, uses the root card itself as a fourth field, and builds the binding only
 * when nothing is missing. rootView and ratingTestCardView are the same object, so settings
 * applied through either one reach one view.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutHomeRatingTestItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ratingTestArrowIv;

  /**
   * Refers to the same object as rootView; it is assigned by cast in bind, never looked up.
   */
  @NonNull
  public final MaterialCardView ratingTestCardView;

  @NonNull
  public final MaterialTextView ratingTestDescription;

  @NonNull
  public final MaterialTextView ratingTestTitle;

  private LayoutHomeRatingTestItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ratingTestArrowIv,
      @NonNull MaterialCardView ratingTestCardView,
      @NonNull MaterialTextView ratingTestDescription,
      @NonNull MaterialTextView ratingTestTitle) {
    this.rootView = rootView;
    this.ratingTestArrowIv = ratingTestArrowIv;
    this.ratingTestCardView = ratingTestCardView;
    this.ratingTestDescription = ratingTestDescription;
    this.ratingTestTitle = ratingTestTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, leaving the card detached and without parent layout params.
   */
  @NonNull
  public static LayoutHomeRatingTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRatingTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false makes inflate return the card rather than the parent; the card is
    // then added manually if requested.
    View root = inflater.inflate(R.layout.layout_home_rating_test_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRatingTestItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.ratingTestArrowIv;
      ShapeableImageView ratingTestArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestArrowIv == null) {
        break missingId;
      }

      // The cast sits between lookups, so if the root is not a MaterialCardView a
      // ClassCastException is thrown here, even when the description or title is missing as well.
      MaterialCardView ratingTestCardView = (MaterialCardView) rootView;

      id = R.id.ratingTestDescription;
      MaterialTextView ratingTestDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestDescription == null) {
        break missingId;
      }

      id = R.id.ratingTestTitle;
      MaterialTextView ratingTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestTitle == null) {
        break missingId;
      }

      return new LayoutHomeRatingTestItemBinding((MaterialCardView) rootView, ratingTestArrowIv,
          ratingTestCardView, ratingTestDescription, ratingTestTitle);
    }
    // Names the first absent child by resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
