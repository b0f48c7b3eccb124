/*
 * Wraps an inflated layout_bikevo_menu_item view tree and exposes its ConstraintLayout root plus
 * four child views as final fields. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated view to bind directly. bind resolves every child
 * by id before the private constructor runs, so a built instance never holds a null view.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutBikevoMenuItemBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView layoutBikevoMenuCv;

  @NonNull
  public final MaterialTextView layoutBikevoMenuDescriptionTv;

  @NonNull
  public final ConstraintLayout layoutBikevoMenuInternalCl;

  @NonNull
  public final ShapeableImageView layoutBikevoMenuIv;

  private LayoutBikevoMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView layoutBikevoMenuCv,
      @NonNull MaterialTextView layoutBikevoMenuDescriptionTv,
      @NonNull ConstraintLayout layoutBikevoMenuInternalCl,
      @NonNull ShapeableImageView layoutBikevoMenuIv) {
    this.rootView = rootView;
    this.layoutBikevoMenuCv = layoutBikevoMenuCv;
    this.layoutBikevoMenuDescriptionTv = layoutBikevoMenuDescriptionTv;
    this.layoutBikevoMenuInternalCl = layoutBikevoMenuInternalCl;
    this.layoutBikevoMenuIv = layoutBikevoMenuIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBikevoMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBikevoMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is always deferred to the addView below, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_bikevo_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBikevoMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so leaving the block through break leaves id
    // naming the view that was absent. For example, a missing description text view ends the
    // search there, and the image view is never looked up.
    missingId: {
      id = R.id.layoutBikevoMenuCv;
      MaterialCardView layoutBikevoMenuCv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuCv == null) {
        break missingId;
      }

      id = R.id.layoutBikevoMenuDescriptionTv;
      MaterialTextView layoutBikevoMenuDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuDescriptionTv == null) {
        break missingId;
      }

      id = R.id.layoutBikevoMenuInternalCl;
      ConstraintLayout layoutBikevoMenuInternalCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuInternalCl == null) {
        break missingId;
      }

      id = R.id.layoutBikevoMenuIv;
      ShapeableImageView layoutBikevoMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikevoMenuIv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new LayoutBikevoMenuItemBinding((ConstraintLayout) rootView, layoutBikevoMenuCv,
          layoutBikevoMenuDescriptionTv, layoutBikevoMenuInternalCl, layoutBikevoMenuIv);
    }
    // Turns the numeric id into its resource name, so the exception message shows the layout entry
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
