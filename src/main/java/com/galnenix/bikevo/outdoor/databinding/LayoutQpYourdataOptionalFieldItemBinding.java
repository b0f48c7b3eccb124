/*
 * Binds a card item holding a title, a RecyclerView, an image button and an inner
 * ConstraintLayout, with the card itself as the root. inflate creates the tree from one layout
 * resource and hands it to bind. bind checks the four children in declaration order and returns a
 * binding only when all are present. Callers reach the children through the final public fields
 * and the card through getRoot.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutQpYourdataOptionalFieldItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView rather than ConstraintLayout because the layout's top view is a
   * card; getRoot returns this type.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * List inside the card; its adapter and layout manager are not set here and are up to the
   * caller.
   */
  @NonNull
  public final RecyclerView qualityProfilingYourDataOptRv;

  @NonNull
  public final MaterialTextView qualityProfilingYourDataOptTitleTv;

  @NonNull
  public final ShapeableImageView qualityProfilingYourdataExpBtn;

  /**
   * Nested layout under the card root, looked up like any other child, so it must have its own ID
   * in the layout.
   */
  @NonNull
  public final ConstraintLayout qualityProfilingYourdataExpLayout;

  private LayoutQpYourdataOptionalFieldItemBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView qualityProfilingYourDataOptRv,
      @NonNull MaterialTextView qualityProfilingYourDataOptTitleTv,
      @NonNull ShapeableImageView qualityProfilingYourdataExpBtn,
      @NonNull ConstraintLayout qualityProfilingYourdataExpLayout) {
    this.rootView = rootView;
    this.qualityProfilingYourDataOptRv = qualityProfilingYourDataOptRv;
    this.qualityProfilingYourDataOptTitleTv = qualityProfilingYourDataOptTitleTv;
    this.qualityProfilingYourdataExpBtn = qualityProfilingYourdataExpBtn;
    this.qualityProfilingYourdataExpLayout = qualityProfilingYourdataExpLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQpYourdataOptionalFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQpYourdataOptionalFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the card rather than parent; attaching, when asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_qp_yourdata_optional_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQpYourdataOptionalFieldItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The four lookups run in order RecyclerView, title, image, inner layout; the first null one
    // ends the block with id naming it.
    missingId: {
      id = R.id.qualityProfilingYourDataOptRv;
      RecyclerView qualityProfilingYourDataOptRv = ViewBindings.findChildViewById(rootView, id);
      if (qualityProfilingYourDataOptRv == null) {
        break missingId;
      }

      id = R.id.qualityProfilingYourDataOptTitleTv;
      MaterialTextView qualityProfilingYourDataOptTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qualityProfilingYourDataOptTitleTv == null) {
        break missingId;
      }

      id = R.id.qualityProfilingYourdataExpBtn;
      ShapeableImageView qualityProfilingYourdataExpBtn = ViewBindings.findChildViewById(rootView, id);
      if (qualityProfilingYourdataExpBtn == null) {
        break missingId;
      }

      id = R.id.qualityProfilingYourdataExpLayout;
      ConstraintLayout qualityProfilingYourdataExpLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityProfilingYourdataExpLayout == null) {
        break missingId;
      }

      // Casting to MaterialCardView throws ClassCastException if the view passed to bind has a
      // different type, even when all four children exist.
      return new LayoutQpYourdataOptionalFieldItemBinding((MaterialCardView) rootView,
          qualityProfilingYourDataOptRv, qualityProfilingYourDataOptTitleTv,
          qualityProfilingYourdataExpBtn, qualityProfilingYourdataExpLayout);
    }
    // id is the last value set in the block, which is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
