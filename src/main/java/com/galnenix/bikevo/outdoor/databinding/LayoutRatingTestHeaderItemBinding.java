/*
 * Binds a header item made of two text views, a header title and a description title, under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks the description view
 * first and the header view second before building the instance.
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

public final class LayoutRatingTestHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once the binding exists, because bind throws rather than return with a missing view.
   */
  @NonNull
  public final MaterialTextView rtDescriptionTitleTv;

  @NonNull
  public final MaterialTextView rtHeaderTitleTv;

  private LayoutRatingTestHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView rtDescriptionTitleTv, @NonNull MaterialTextView rtHeaderTitleTv) {
    this.rootView = rootView;
    this.rtDescriptionTitleTv = rtDescriptionTitleTv;
    this.rtHeaderTitleTv = rtHeaderTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingTestHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached; the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingTestHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root; attaching, if asked, is done below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_rating_test_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingTestHeaderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If only rtHeaderTitleTv is missing, the first lookup passes and the break happens after id
    // is set to rtHeaderTitleTv's ID.
    missingId: {
      id = R.id.rtDescriptionTitleTv;
      MaterialTextView rtDescriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rtDescriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.rtHeaderTitleTv;
      MaterialTextView rtHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rtHeaderTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutRatingTestHeaderItemBinding((ConstraintLayout) rootView, rtDescriptionTitleTv,
          rtHeaderTitleTv);
    }
    // Builds the message from the ID left in id when the block was exited early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
