/*
 * Wraps an info zone row with two MaterialTextViews, one for text and one for a value, inside a
 * ConstraintLayout root. The inflate methods produce the tree and pass it to bind. Bind finds both
 * text views by id in order and throws on the first one that is absent, so a binding never exists
 * with only one of them.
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

public final class LayoutProfileEngineInfoZoneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutProfileEngineInfoZoneItemTextTv;

  @NonNull
  public final MaterialTextView layoutProfileEngineInfoZoneItemValueTv;

  /**
   * Private constructor, reached only from bind once both lookups have succeeded.
   */
  private LayoutProfileEngineInfoZoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutProfileEngineInfoZoneItemTextTv,
      @NonNull MaterialTextView layoutProfileEngineInfoZoneItemValueTv) {
    this.rootView = rootView;
    this.layoutProfileEngineInfoZoneItemTextTv = layoutProfileEngineInfoZoneItemTextTv;
    this.layoutProfileEngineInfoZoneItemValueTv = layoutProfileEngineInfoZoneItemValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEngineInfoZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEngineInfoZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachment follows below if requested. This
    // keeps the item root, not the parent, as the view given to bind.
    View root = inflater.inflate(R.layout.layout_profile_engine_info_zone_item, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEngineInfoZoneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked first, so if both views were missing, the error would name only
      // this one.
      id = R.id.layoutProfileEngineInfoZoneItemTextTv;
      MaterialTextView layoutProfileEngineInfoZoneItemTextTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineInfoZoneItemTextTv == null) {
        break missingId;
      }

      // Reassigning id before the second lookup means that a failure here names the value view,
      // not the text view.
      id = R.id.layoutProfileEngineInfoZoneItemValueTv;
      MaterialTextView layoutProfileEngineInfoZoneItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineInfoZoneItemValueTv == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout and throws a
      // ClassCastException if it is not.
      return new LayoutProfileEngineInfoZoneItemBinding((ConstraintLayout) rootView,
          layoutProfileEngineInfoZoneItemTextTv, layoutProfileEngineInfoZoneItemValueTv);
    }
    // The id left by the failing step becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
