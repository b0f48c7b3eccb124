/*
 * Binds the layout_bikevo_menu_wiki_item tree, a ConstraintLayout root holding an arrow image and
 * a title text, to typed fields. inflate builds the tree detached, optionally adds it to a parent,
 * then hands it to bind. bind is also the entry point for views inflated elsewhere.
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

public final class LayoutBikevoMenuWikiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView layoutBikevoManuWikiItemArrowIv;

  @NonNull
  public final MaterialTextView layoutBikevoManuWikiItemTitleTv;

  private LayoutBikevoMenuWikiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView layoutBikevoManuWikiItemArrowIv,
      @NonNull MaterialTextView layoutBikevoManuWikiItemTitleTv) {
    this.rootView = rootView;
    this.layoutBikevoManuWikiItemArrowIv = layoutBikevoManuWikiItemArrowIv;
    this.layoutBikevoManuWikiItemTitleTv = layoutBikevoManuWikiItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBikevoMenuWikiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBikevoMenuWikiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the item root as the value
    // passed to bind; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_bikevo_menu_wiki_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBikevoMenuWikiItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is arrow, then title. id tracks the current target, so a layout without the
    // arrow reports the arrow even if the title is also missing.
    missingId: {
      id = R.id.layoutBikevoManuWikiItemArrowIv;
      ShapeableImageView layoutBikevoManuWikiItemArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoManuWikiItemArrowIv == null) {
        break missingId;
      }

      id = R.id.layoutBikevoManuWikiItemTitleTv;
      MaterialTextView layoutBikevoManuWikiItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoManuWikiItemTitleTv == null) {
        break missingId;
      }

      // Succeeds only when the layout's top element is a ConstraintLayout; otherwise the cast
      // throws before the binding exists.
      return new LayoutBikevoMenuWikiItemBinding((ConstraintLayout) rootView,
          layoutBikevoManuWikiItemArrowIv, layoutBikevoManuWikiItemTitleTv);
    }
    // getResourceName yields the package:type/entry form, and the failure is raised as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
