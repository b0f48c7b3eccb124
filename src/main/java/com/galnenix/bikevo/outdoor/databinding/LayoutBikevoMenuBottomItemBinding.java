/*
 * Binds the bottom item of a menu: two text views and an image, placed directly under a
 * ConstraintLayout root rather than a LinearLayout. inflate inflates the layout and passes its
 * root to bind. bind looks up the version number, then the version title, then the image, and
 * returns an immutable holder only when all three are present. If one is missing, bind throws a
 * NullPointerException that names the first id it could not find.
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

/**
 * Holds the views of layout_bikevo_menu_bottom_item: the app version title and number and the partnership image.
 */
public final class LayoutBikevoMenuBottomItemBinding implements ViewBinding {
  /**
   * Root of this item, typed as ConstraintLayout; bind casts the view it receives to that type, so
   * a root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutBikevoMenuAppVersionNumberTv;

  @NonNull
  public final MaterialTextView layoutBikevoMenuAppVersionTitleTv;

  @NonNull
  public final ShapeableImageView layoutBikevoMenuIv;

  /**
   * Stores the views that bind found, in the same order; it never sees a null view because bind
   * breaks out of the block before constructing.
   */
  private LayoutBikevoMenuBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutBikevoMenuAppVersionNumberTv,
      @NonNull MaterialTextView layoutBikevoMenuAppVersionTitleTv,
      @NonNull ShapeableImageView layoutBikevoMenuIv) {
    this.rootView = rootView;
    this.layoutBikevoMenuAppVersionNumberTv = layoutBikevoMenuAppVersionNumberTv;
    this.layoutBikevoMenuAppVersionTitleTv = layoutBikevoMenuAppVersionTitleTv;
    this.layoutBikevoMenuIv = layoutBikevoMenuIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBikevoMenuBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBikevoMenuBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching it; attaching is done only by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bikevo_menu_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBikevoMenuBottomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The version number is checked before the title, so a layout that lacks both reports only
      // R.id.layoutBikevoMenuAppVersionNumberTv.
      id = R.id.layoutBikevoMenuAppVersionNumberTv;
      MaterialTextView layoutBikevoMenuAppVersionNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuAppVersionNumberTv == null) {
        break missingId;
      }

      id = R.id.layoutBikevoMenuAppVersionTitleTv;
      MaterialTextView layoutBikevoMenuAppVersionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuAppVersionTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutBikevoMenuIv;
      ShapeableImageView layoutBikevoMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuIv == null) {
        break missingId;
      }

      // Unlike the other item bindings, this cast targets ConstraintLayout, which matches the type
      // of the rootView field.
      return new LayoutBikevoMenuBottomItemBinding((ConstraintLayout) rootView, layoutBikevoMenuAppVersionNumberTv, layoutBikevoMenuAppVersionTitleTv, layoutBikevoMenuIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failing id is turned into its resource name so the message can be read without looking
    // up the int value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
