/*
 * Binds a warning item: a MaterialCardView root holding one text view. inflate produces the card
 * from its layout resource and passes it to bind, which requires that text view and throws a
 * NullPointerException naming its ID when it is absent.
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
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutRatingTestLocationTestWarningItemBinding implements ViewBinding {
  /**
   * The card is the layout's top view, so getRoot returns a MaterialCardView rather than a
   * ConstraintLayout.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Field and ID use the spelling Waring; a rename must change the layout ID and this field
   * together, or the lookup fails.
   */
  @NonNull
  public final MaterialTextView ratingTestLocationTestWaringTv;

  private LayoutRatingTestLocationTestWarningItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView ratingTestLocationTestWaringTv) {
    this.rootView = rootView;
    this.ratingTestLocationTestWaringTv = ratingTestLocationTestWaringTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingTestLocationTestWarningItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the card is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingTestLocationTestWarningItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the card itself; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rating_test_location_test_warning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingTestLocationTestWarningItemBinding bind(@NonNull View rootView) {
    // A single required child, so the check throws inline without a labeled block.
    int id = R.id.ratingTestLocationTestWaringTv;
    MaterialTextView ratingTestLocationTestWaringTv = ViewBindings.findChildViewById(rootView, id);
    if (ratingTestLocationTestWaringTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to MaterialCardView fails with ClassCastException if bind is given a view of
    // another type.
    return new LayoutRatingTestLocationTestWarningItemBinding((MaterialCardView) rootView,
        ratingTestLocationTestWaringTv);
  }
}
