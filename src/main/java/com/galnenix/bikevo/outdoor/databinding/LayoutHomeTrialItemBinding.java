/*
 * Binds the layout_home_trial_item layout to typed fields for its title, description, image and
 * arrow views. The inflate variants build the tree and delegate to bind, which looks up the four
 * child views by id in order and throws on the first one missing. layoutHomeImageCv is never
 * looked up: it is the root itself, so it and getRoot() return the same object.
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

public final class LayoutHomeTrialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView homeImageBtnDescriptionTV;

  @NonNull
  public final ShapeableImageView homeImageBtnSIV;

  @NonNull
  public final ShapeableImageView homeImageBtnTitleArrowIV;

  @NonNull
  public final MaterialTextView homeImageBtnTitleTV;

  /**
   * Same object as rootView; it is set from the root in bind rather than found among the children.
   */
  @NonNull
  public final ConstraintLayout layoutHomeImageCv;

  private LayoutHomeTrialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView homeImageBtnDescriptionTV,
      @NonNull ShapeableImageView homeImageBtnSIV,
      @NonNull ShapeableImageView homeImageBtnTitleArrowIV,
      @NonNull MaterialTextView homeImageBtnTitleTV,
      @NonNull ConstraintLayout layoutHomeImageCv) {
    this.rootView = rootView;
    this.homeImageBtnDescriptionTV = homeImageBtnDescriptionTV;
    this.homeImageBtnSIV = homeImageBtnSIV;
    this.homeImageBtnTitleArrowIV = homeImageBtnTitleArrowIV;
    this.homeImageBtnTitleTV = homeImageBtnTitleTV;
    this.layoutHomeImageCv = layoutHomeImageCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTrialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTrialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_home_trial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTrialItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    missingId: {
      // Lookups run description, image, arrow, title; when several views are missing, only the
      // earliest in this order is reported.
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

      // No lookup for this field: the root view is reused, so this cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutHomeImageCv = (ConstraintLayout) rootView;

      return new LayoutHomeTrialItemBinding((ConstraintLayout) rootView,
          homeImageBtnDescriptionTV, homeImageBtnSIV, homeImageBtnTitleArrowIV,
          homeImageBtnTitleTV, layoutHomeImageCv);
    }
    // id is the first id in the order above that had no matching view; its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
