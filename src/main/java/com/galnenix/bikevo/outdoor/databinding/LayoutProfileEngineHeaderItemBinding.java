/*
 * Wraps a header item whose root is a ConstraintLayout containing one MaterialTextView. Inflate
 * builds the tree and calls bind, which checks only the text view, because the root itself serves
 * as the layoutProfileEngineHeaderCl container.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfileEngineHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind uses the root for both fields.
   */
  @NonNull
  public final ConstraintLayout layoutProfileEngineHeaderCl;

  @NonNull
  public final MaterialTextView layoutProfileEngineHeaderTv;

  private LayoutProfileEngineHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutProfileEngineHeaderCl,
      @NonNull MaterialTextView layoutProfileEngineHeaderTv) {
    this.rootView = rootView;
    this.layoutProfileEngineHeaderCl = layoutProfileEngineHeaderCl;
    this.layoutProfileEngineHeaderTv = layoutProfileEngineHeaderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEngineHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEngineHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred, so the view given to bind is the item root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_engine_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEngineHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast is not a lookup and cannot reach the break. If the root is not a
      // ConstraintLayout, a ClassCastException is thrown here before any id is set.
      ConstraintLayout layoutProfileEngineHeaderCl = (ConstraintLayout) rootView;

      // The text view is the only child that is searched for, so it is the only one that can
      // produce the missing-view exception.
      id = R.id.layoutProfileEngineHeaderTv;
      MaterialTextView layoutProfileEngineHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineHeaderTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the container field, so both fields
      // name one view.
      return new LayoutProfileEngineHeaderItemBinding((ConstraintLayout) rootView,
          layoutProfileEngineHeaderCl, layoutProfileEngineHeaderTv);
    }
    // Only the text view's id can reach this point, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
