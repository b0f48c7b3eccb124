/*
 * Binds the header layout for the not-uploaded analytics list, which has a ConstraintLayout root
 * and one title text view. inflate creates the view tree and delegates to bind, which either
 * returns a binding holding both views or throws a NullPointerException naming the missing title
 * id.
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

public final class LayoutAnalyticsNotUploadedHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This public final title view is checked for null in bind before the constructor runs.
   */
  @NonNull
  public final MaterialTextView layoutAnalyticsNotUploadedFragmentTitleTv;

  private LayoutAnalyticsNotUploadedHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutAnalyticsNotUploadedFragmentTitleTv) {
    this.rootView = rootView;
    this.layoutAnalyticsNotUploadedFragmentTitleTv = layoutAnalyticsNotUploadedFragmentTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsNotUploadedHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true, in which case it must not be
   * null.
   */
  @NonNull
  public static LayoutAnalyticsNotUploadedHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_analytics_not_uploaded_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsNotUploadedHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the missing view.
    int id;
    // With a single child, the labeled block has one exit by break, and falling past the block
    // means the title view was not found.
    missingId: {
      id = R.id.layoutAnalyticsNotUploadedFragmentTitleTv;
      MaterialTextView layoutAnalyticsNotUploadedFragmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsNotUploadedFragmentTitleTv == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout for this cast to succeed.
      return new LayoutAnalyticsNotUploadedHeaderItemBinding((ConstraintLayout) rootView,
          layoutAnalyticsNotUploadedFragmentTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
