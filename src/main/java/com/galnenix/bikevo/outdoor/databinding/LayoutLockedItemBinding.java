/*
 * Binds the layout_locked_item layout: an image, a title and a subtitle inside a ConstraintLayout
 * root. The inflate variants build the tree and call bind, which looks up the three children in a
 * fixed order and throws on the first one missing. LayoutHomeTrainingVolumesItemBinding also calls
 * bind directly on its included views, so that path never goes through inflate here.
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

public final class LayoutLockedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView activityLockedContentIV;

  @NonNull
  public final MaterialTextView activityLockedContentSubtitleTV;

  @NonNull
  public final MaterialTextView activityLockedContentTitleTV;

  private LayoutLockedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView activityLockedContentIV,
      @NonNull MaterialTextView activityLockedContentSubtitleTV,
      @NonNull MaterialTextView activityLockedContentTitleTV) {
    this.rootView = rootView;
    this.activityLockedContentIV = activityLockedContentIV;
    this.activityLockedContentSubtitleTV = activityLockedContentSubtitleTV;
    this.activityLockedContentTitleTV = activityLockedContentTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws; the inflater itself
    // never attaches, so the view is added only once.
    View root = inflater.inflate(R.layout.layout_locked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockedItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    missingId: {
      // Lookups run image, subtitle, title; when several views are missing, only the first in this
      // order is reported.
      id = R.id.activityLockedContentIV;
      ShapeableImageView activityLockedContentIV = ViewBindings.findChildViewById(rootView, id);
      if (activityLockedContentIV == null) {
        break missingId;
      }

      id = R.id.activityLockedContentSubtitleTV;
      MaterialTextView activityLockedContentSubtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (activityLockedContentSubtitleTV == null) {
        break missingId;
      }

      id = R.id.activityLockedContentTitleTV;
      MaterialTextView activityLockedContentTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (activityLockedContentTitleTV == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout, including an included view passed in by another binding.
      return new LayoutLockedItemBinding((ConstraintLayout) rootView, activityLockedContentIV,
          activityLockedContentSubtitleTV, activityLockedContentTitleTV);
    }
    // getResourceName turns id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
