/*
 * Holds typed references to the views of the layout_profile_save_button layout, a ConstraintLayout
 * root with one MaterialButton. An instance comes from inflate, which inflates the layout and then
 * delegates to bind, or from bind alone on a view that is already inflated. Both paths end in the
 * private constructor, which is reached only after the button is found, so every instance holds
 * non-null views.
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

import com.google.android.material.button.MaterialButton;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfileSaveButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton profileButtonSaveAll;

  private LayoutProfileSaveButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton profileButtonSaveAll) {
    this.rootView = rootView;
    this.profileButtonSaveAll = profileButtonSaveAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left to the next step. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_profile_save_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSaveButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      MaterialButton profileButtonSaveAll = ViewBindings.findChildViewById(rootView, R.id.profileButtonSaveAll);
      if (profileButtonSaveAll == null) {
        id = R.id.profileButtonSaveAll;
        break missingId;
      }
      return new LayoutProfileSaveButtonBinding((ConstraintLayout) rootView, profileButtonSaveAll);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/profileButtonSaveAll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
