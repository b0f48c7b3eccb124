/*
 * Binds the single-button layout_garmin_connect_wiki_button_item layout, exposing its
 * MaterialButton as garminConnectWikiBtn next to the ConstraintLayout root. inflate builds the
 * tree and calls bind, which throws if the button is absent.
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

public final class LayoutGarminConnectWikiButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton garminConnectWikiBtn;

  private LayoutGarminConnectWikiButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton garminConnectWikiBtn) {
    this.rootView = rootView;
    this.garminConnectWikiBtn = garminConnectWikiBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectWikiButtonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectWikiButtonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_garmin_connect_wiki_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectWikiButtonItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, id is always R.id.garminConnectWikiBtn when the block exits, so the
    // exception always names that view.
    missingId: {
      id = R.id.garminConnectWikiBtn;
      MaterialButton garminConnectWikiBtn = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectWikiBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutGarminConnectWikiButtonItemBinding((ConstraintLayout) rootView,
          garminConnectWikiBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
