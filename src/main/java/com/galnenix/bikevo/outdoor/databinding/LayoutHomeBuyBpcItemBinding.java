/*
 * Binds a card layout of six required views: a button, three text views, a MaterialCardView and an
 * inner ConstraintLayout, all under a ConstraintLayout root. The inflate overloads produce the
 * tree and call bind. bind finds each view by id, in the order the fields are declared, and only
 * when all six exist does it call the constructor. As a result every public field is non-null and
 * was found inside this one root. If a view cannot be found, bind throws a NullPointerException
 * that carries that view's resource name.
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

public final class LayoutHomeBuyBpcItemBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to ConstraintLayout, which is a
   * different view from layoutHomeNoImageInternalCl, the inner ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton layoutHomeNoImageBtn;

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

  private LayoutHomeBuyBpcItemBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBuyBpcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied, and the caller must
    // attach getRoot wherever it shows the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBuyBpcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the card's own root rather than the
    // parent. The parent is still used to create the layout params, and attaching is left to the
    // lines below.
    View root = inflater.inflate(R.layout.layout_home_buy_bpc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBuyBpcItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.layoutHomeNoImageBtn;
      // Each lookup searches every level below rootView, so views nested inside the card or the
      // inner ConstraintLayout are found as well.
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
      // Checked third. If both the card view and the title text view are absent, the break happens
      // here, and the error names the card view, not the title.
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

      // This is reached only after all six lookups return non-null, so the constructor never
      // receives a null.
      return new LayoutHomeBuyBpcItemBinding((ConstraintLayout) rootView, layoutHomeNoImageBtn,
          layoutHomeNoImageCardTitleTv, layoutHomeNoImageCv, layoutHomeNoImageDescriptionTv,
          layoutHomeNoImageInternalCl, layoutHomeNoImageTitleTv);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into a
    // readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
