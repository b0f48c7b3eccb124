/*
 * Binds a card item whose root is a MaterialCardView rather than a ConstraintLayout, with a
 * ShapeableImageView arrow and two MaterialTextViews for title and description. The inflate
 * overloads produce the card and call bind. bind checks that all three children exist and then
 * wraps them together with the cast root. getRoot is declared to return MaterialCardView, so
 * callers can use card methods on it without a cast.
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

public final class LayoutHomeConnectSensorsItemBinding implements ViewBinding {
  /**
   * This comes from the cast in bind. If the layout's top element is not a MaterialCardView, bind
   * throws a ClassCastException even when all three children are present.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ratingTestArrowIv;

  @NonNull
  public final MaterialTextView ratingTestDescription;

  @NonNull
  public final MaterialTextView ratingTestTitle;

  private LayoutHomeConnectSensorsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ratingTestArrowIv,
      @NonNull MaterialTextView ratingTestDescription, @NonNull MaterialTextView ratingTestTitle) {
    this.rootView = rootView;
    this.ratingTestArrowIv = ratingTestArrowIv;
    this.ratingTestDescription = ratingTestDescription;
    this.ratingTestTitle = ratingTestTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeConnectSensorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is inflated with no parent, so its layout attributes are not applied until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeConnectSensorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card itself, which is what bind casts. The
    // optional addView below attaches the card when it is requested.
    View root = inflater.inflate(R.layout.layout_home_connect_sensors_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeConnectSensorsItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.ratingTestArrowIv;
      // The arrow is checked first, then the description, then the title. If the arrow is present
      // and both text views are absent, the error names the description, because that lookup fails
      // first.
      ShapeableImageView ratingTestArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestArrowIv == null) {
        break missingId;
      }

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

      // The cast happens only after all three lookups succeed, so a root of the wrong type is
      // reported as a ClassCastException and not as a missing view.
      return new LayoutHomeConnectSensorsItemBinding((MaterialCardView) rootView, ratingTestArrowIv,
          ratingTestDescription, ratingTestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
