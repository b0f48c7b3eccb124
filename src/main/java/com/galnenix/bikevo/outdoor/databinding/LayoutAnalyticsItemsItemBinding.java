/*
 * Binds the analytics list item layout, a MaterialCardView holding two images and two texts. Both
 * inflate overloads end in bind, which looks up each of the four children by id in a fixed order
 * and stops at the first one not found, throwing with its resource name. When all four are found,
 * the private constructor stores them with the card as root, so getRoot returns the card itself.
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

public final class LayoutAnalyticsItemsItemBinding implements ViewBinding {
  /**
   * The root here is the card rather than a ConstraintLayout, so getRoot is typed as
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView layoutAnalyticsArrowIv;

  @NonNull
  public final MaterialTextView layoutAnalyticsDescription;

  @NonNull
  public final ShapeableImageView layoutAnalyticsIv;

  @NonNull
  public final MaterialTextView layoutAnalyticsTitle;

  private LayoutAnalyticsItemsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView layoutAnalyticsArrowIv,
      @NonNull MaterialTextView layoutAnalyticsDescription,
      @NonNull ShapeableImageView layoutAnalyticsIv,
      @NonNull MaterialTextView layoutAnalyticsTitle) {
    this.rootView = rootView;
    this.layoutAnalyticsArrowIv = layoutAnalyticsArrowIv;
    this.layoutAnalyticsDescription = layoutAnalyticsDescription;
    this.layoutAnalyticsIv = layoutAnalyticsIv;
    this.layoutAnalyticsTitle = layoutAnalyticsTitle;
  }

  /**
   * Returns the same view that bind received, which is the object the inflater produced.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; when it is true, addView is called
   * on parent.
   */
  @NonNull
  public static LayoutAnalyticsItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_analytics_items_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsItemsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the missing view.
    int id;
    // Lookups run in the order arrow image, description, icon, title. For example, if both the
    // description and the title are missing, the message names layoutAnalyticsDescription, because
    // the block exits at the first miss.
    missingId: {
      id = R.id.layoutAnalyticsArrowIv;
      ShapeableImageView layoutAnalyticsArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsArrowIv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsDescription;
      MaterialTextView layoutAnalyticsDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsDescription == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsIv;
      ShapeableImageView layoutAnalyticsIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsIv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsTitle;
      MaterialTextView layoutAnalyticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsTitle == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a MaterialCardView. Otherwise it throws
      // ClassCastException rather than the NullPointerException below.
      return new LayoutAnalyticsItemsItemBinding((MaterialCardView) rootView,
          layoutAnalyticsArrowIv, layoutAnalyticsDescription, layoutAnalyticsIv,
          layoutAnalyticsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
