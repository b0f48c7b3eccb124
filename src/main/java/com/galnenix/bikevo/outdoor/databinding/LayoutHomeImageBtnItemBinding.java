/*
 * Holds typed references into R.layout.layout_home_image_btn_item, whose root card carries two
 * image views and two text views. inflate builds the tree and delegates to bind, which finds the
 * four children by ID and then reuses the root itself as a fifth field. Because rootView and
 * layoutHomeImageCv end up as the same MaterialCardView, a change through either one is seen
 * through the other. bind either returns a complete binding or throws, naming the first child it
 * could not find.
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

public final class LayoutHomeImageBtnItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView homeImageBtnDescriptionTV;

  @NonNull
  public final ShapeableImageView homeImageBtnSIV;

  @NonNull
  public final ShapeableImageView homeImageBtnTitleArrowIV;

  @NonNull
  public final MaterialTextView homeImageBtnTitleTV;

  /**
   * Refers to the very same object as rootView, so setting a click listener here or on getRoot
   * affects one view.
   */
  @NonNull
  public final MaterialCardView layoutHomeImageCv;

  private LayoutHomeImageBtnItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView homeImageBtnDescriptionTV,
      @NonNull ShapeableImageView homeImageBtnSIV,
      @NonNull ShapeableImageView homeImageBtnTitleArrowIV,
      @NonNull MaterialTextView homeImageBtnTitleTV,
      @NonNull MaterialCardView layoutHomeImageCv) {
    this.rootView = rootView;
    this.homeImageBtnDescriptionTV = homeImageBtnDescriptionTV;
    this.homeImageBtnSIV = homeImageBtnSIV;
    this.homeImageBtnTitleArrowIV = homeImageBtnTitleArrowIV;
    this.homeImageBtnTitleTV = homeImageBtnTitleTV;
    this.layoutHomeImageCv = layoutHomeImageCv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no container, so the caller decides where and when the card is added.
   */
  @NonNull
  public static LayoutHomeImageBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeImageBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root equal to the inflated card, which
    // bind needs because it casts root to MaterialCardView.
    View root = inflater.inflate(R.layout.layout_home_image_btn_item, parent, false);
    // Adding the view needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four child lookups run in the listed order, so the description view is reported ahead of
   * the image, arrow and title when several are absent.
   */
  @NonNull
  public static LayoutHomeImageBtnItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.homeImageBtnDescriptionTV;
      MaterialTextView homeImageBtnDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (homeImageBtnDescriptionTV == null) {
        break missingId;
      }

      id = R.id.homeImageBtnSIV;
      ShapeableImageView homeImageBtnSIV = ViewBindings.findChildViewById(rootView, id);
      if (homeImageBtnSIV == null) {
        break missingId;
      }

      id = R.id.homeImageBtnTitleArrowIV;
      ShapeableImageView homeImageBtnTitleArrowIV = ViewBindings.findChildViewById(rootView, id);
      if (homeImageBtnTitleArrowIV == null) {
        break missingId;
      }

      id = R.id.homeImageBtnTitleTV;
      MaterialTextView homeImageBtnTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (homeImageBtnTitleTV == null) {
        break missingId;
      }

      // The card field is the root, not a descendant, so it is taken by casting rather than by an
      // ID lookup, and no missing-view case exists for it.
      MaterialCardView layoutHomeImageCv = (MaterialCardView) rootView;

      return new LayoutHomeImageBtnItemBinding((MaterialCardView) rootView,
          homeImageBtnDescriptionTV, homeImageBtnSIV, homeImageBtnTitleArrowIV, homeImageBtnTitleTV,
          layoutHomeImageCv);
    }
    // Resolves the ID from the first failed lookup into a name for the exception message, so the
    // error says which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
