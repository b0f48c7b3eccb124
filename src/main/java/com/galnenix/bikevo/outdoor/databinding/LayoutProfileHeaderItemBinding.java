/*
 * Wraps a profile header item, a ConstraintLayout root with one MaterialTextView. The inflate
 * methods build the view and call bind, which finds the text view by id or throws an exception
 * naming the absent id.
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

public final class LayoutProfileHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutProfileHeaderTv;

  /**
   * Reached only from bind, so the text view argument has always been checked.
   */
  private LayoutProfileHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutProfileHeaderTv) {
    this.rootView = rootView;
    this.layoutProfileHeaderTv = layoutProfileHeaderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually means bind gets the item root rather than
    // the parent. Parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On a failed lookup this id stays set, and the exception message names it.
      id = R.id.layoutProfileHeaderTv;
      MaterialTextView layoutProfileHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileHeaderTv == null) {
        break missingId;
      }

      // The root is cast and not looked up, so a root of another type throws a ClassCastException
      // here.
      return new LayoutProfileHeaderItemBinding((ConstraintLayout) rootView, layoutProfileHeaderTv);
    }
    // Maps the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
