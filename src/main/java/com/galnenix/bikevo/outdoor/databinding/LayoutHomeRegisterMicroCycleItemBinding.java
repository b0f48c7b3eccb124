/*
 * Binds R.layout.layout_home_register_micro_cycle_item, a ConstraintLayout root holding a card, an
 * inner ConstraintLayout, a button and three text views. Either inflate overload creates the tree
 * and delegates to bind, which resolves six children in a fixed order and constructs the binding
 * only when all of them exist. Every field is final and non-null once construction succeeds, so
 * code holding the binding can set text or listeners directly. No state is shared between
 * bindings, because each inflate call builds its own views.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutHomeRegisterMicroCycleItemBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout, separate from layoutHomeNoImageInternalCl, which is a descendant
   * with the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutHomeNoImageBtn;

  /**
   * One of three text views; this one is distinct from layoutHomeNoImageTitleTv, and both must
   * exist for bind to succeed.
   */
  @NonNull
  public final MaterialTextView layoutHomeNoImageCardTitleTv;

  @NonNull
  public final MaterialCardView layoutHomeNoImageCv;

  @NonNull
  public final MaterialTextView layoutHomeNoImageDescriptionTv;

  @NonNull
  public final ConstraintLayout layoutHomeNoImageInternalCl;

  @NonNull
  public final MaterialTextView layoutHomeNoImageTitleTv;

  private LayoutHomeRegisterMicroCycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton layoutHomeNoImageBtn,
      @NonNull MaterialTextView layoutHomeNoImageCardTitleTv,
      @NonNull MaterialCardView layoutHomeNoImageCv,
      @NonNull MaterialTextView layoutHomeNoImageDescriptionTv,
      @NonNull ConstraintLayout layoutHomeNoImageInternalCl,
      @NonNull MaterialTextView layoutHomeNoImageTitleTv) {
    this.rootView = rootView;
    this.layoutHomeNoImageBtn = layoutHomeNoImageBtn;
    this.layoutHomeNoImageCardTitleTv = layoutHomeNoImageCardTitleTv;
    this.layoutHomeNoImageCv = layoutHomeNoImageCv;
    this.layoutHomeNoImageDescriptionTv = layoutHomeNoImageDescriptionTv;
    this.layoutHomeNoImageInternalCl = layoutHomeNoImageInternalCl;
    this.layoutHomeNoImageTitleTv = layoutHomeNoImageTitleTv;
  }

  /**
   * Returns the outer ConstraintLayout as its own type, so no cast is needed to reach
   * ConstraintLayout methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no container, so the caller must add getRoot somewhere before it is
   * shown.
   */
  @NonNull
  public static LayoutHomeRegisterMicroCycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRegisterMicroCycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the new root; if true were passed through, bind
    // would receive the parent and its lookups and cast would apply to the wrong tree.
    View root = inflater.inflate(R.layout.layout_home_register_micro_cycle_item, parent, false);
    // With attachToParent true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups in the listed order, where the first miss ends the scan; a layout missing both the
   * description and the title reports only the description.
   */
  @NonNull
  public static LayoutHomeRegisterMicroCycleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.layoutHomeNoImageBtn;
      MaterialButton layoutHomeNoImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageBtn == null) {
        break missingId;
      }

      id = R.id.layoutHomeNoImageCardTitleTv;
      MaterialTextView layoutHomeNoImageCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageCardTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutHomeNoImageCv;
      MaterialCardView layoutHomeNoImageCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageCv == null) {
        break missingId;
      }

      id = R.id.layoutHomeNoImageDescriptionTv;
      MaterialTextView layoutHomeNoImageDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutHomeNoImageInternalCl;
      ConstraintLayout layoutHomeNoImageInternalCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageInternalCl == null) {
        break missingId;
      }

      id = R.id.layoutHomeNoImageTitleTv;
      MaterialTextView layoutHomeNoImageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeNoImageTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // children were found.
      return new LayoutHomeRegisterMicroCycleItemBinding((ConstraintLayout) rootView,
          layoutHomeNoImageBtn, layoutHomeNoImageCardTitleTv, layoutHomeNoImageCv,
          layoutHomeNoImageDescriptionTv, layoutHomeNoImageInternalCl, layoutHomeNoImageTitleTv);
    }
    // Converts the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
