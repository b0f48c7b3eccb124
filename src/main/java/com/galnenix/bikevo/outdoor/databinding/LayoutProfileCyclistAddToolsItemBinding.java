/*
 * Binds the add-tools item of the cyclist profile, exposing its ConstraintLayout root and one
 * MaterialButton. Both inflate overloads end in bind. bind finds the button under the root and
 * returns a binding with it set, or throws a NullPointerException carrying the resource name of
 * the missing id.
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

public final class LayoutProfileCyclistAddToolsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton yourToolsAddBtn;

  private LayoutProfileCyclistAddToolsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton yourToolsAddBtn) {
    this.rootView = rootView;
    this.yourToolsAddBtn = yourToolsAddBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileCyclistAddToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's XML layout size attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileCyclistAddToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater; when attachToParent is true, addView
    // below attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.layout_profile_cyclist_add_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileCyclistAddToolsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.yourToolsAddBtn;
      MaterialButton yourToolsAddBtn = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps to the throw with id still set to R.id.yourToolsAddBtn, which becomes
      // the name in the message.
      if (yourToolsAddBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LayoutProfileCyclistAddToolsItemBinding((ConstraintLayout) rootView,
          yourToolsAddBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
