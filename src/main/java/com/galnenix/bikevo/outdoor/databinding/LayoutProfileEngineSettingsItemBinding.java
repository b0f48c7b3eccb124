/*
 * Wraps a settings item layout whose ConstraintLayout root holds one ShapeableImageView. Inflating
 * the layout leads straight into bind. Bind locates the image by id and throws a
 * NullPointerException naming the id if it cannot be found, so the public field is always set.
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
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfileEngineSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView layoutProfileEngineIconItem;

  /**
   * Only bind calls this, after the image view has been found.
   */
  private LayoutProfileEngineSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView layoutProfileEngineIconItem) {
    this.rootView = rootView;
    this.layoutProfileEngineIconItem = layoutProfileEngineIconItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEngineSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEngineSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as the item root while still using the
    // parent's layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_profile_engine_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEngineSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id still holds the icon's id, which the exception below reports.
      id = R.id.layoutProfileEngineIconItem;
      ShapeableImageView layoutProfileEngineIconItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileEngineIconItem == null) {
        break missingId;
      }

      // Assumes that the root is a ConstraintLayout; any other root type fails at this cast.
      return new LayoutProfileEngineSettingsItemBinding((ConstraintLayout) rootView,
          layoutProfileEngineIconItem);
    }
    // Produces the resource name of the missing view for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
