/*
 * Binds the analytics header layout, whose ConstraintLayout root holds a single text view. inflate
 * builds the view tree and hands it to bind, which looks up the text view by id and throws a
 * NullPointerException naming it if it is absent; otherwise the binding keeps both views for the
 * caller.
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

public final class LayoutAnalyticsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child the binding needs, and bind will not build a binding without it.
   */
  @NonNull
  public final MaterialTextView layoutAnalyticsHeaderTv;

  private LayoutAnalyticsHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutAnalyticsHeaderTv) {
    this.rootView = rootView;
    this.layoutAnalyticsHeaderTv = layoutAnalyticsHeaderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent to get layout params, but it is attached only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static LayoutAnalyticsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_analytics_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.layoutAnalyticsHeaderTv;
      MaterialTextView layoutAnalyticsHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsHeaderTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new LayoutAnalyticsHeaderItemBinding((ConstraintLayout) rootView,
          layoutAnalyticsHeaderTv);
    }
    // There is only one lookup, so a failure here always names layoutAnalyticsHeaderTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
