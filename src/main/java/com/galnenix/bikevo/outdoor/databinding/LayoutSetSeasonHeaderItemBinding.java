/*
 * Binds the season header item layout: inflate builds it, and bind finds the two title text views
 * under the ConstraintLayout root and returns a binding holding all of them, or throws a
 * NullPointerException naming whichever of the two was not found first.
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

public final class LayoutSetSeasonHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView layoutSetSeasonHeaderDescriptionTitleTv;

  @NonNull
  public final MaterialTextView layoutSetSeasonHeaderTitleTv;

  /**
   * Only bind calls this, with both text views already found, so neither field is null.
   */
  private LayoutSetSeasonHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView layoutSetSeasonHeaderDescriptionTitleTv,
      @NonNull MaterialTextView layoutSetSeasonHeaderTitleTv) {
    this.rootView = rootView;
    this.layoutSetSeasonHeaderDescriptionTitleTv = layoutSetSeasonHeaderDescriptionTitleTv;
    this.layoutSetSeasonHeaderTitleTv = layoutSetSeasonHeaderTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetSeasonHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetSeasonHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_set_season_header_item, parent, false);
    // Requires a non-null parent; a true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetSeasonHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps to the throw with id holding the failing lookup; if both views were absent,
    // the description title is reported because it is checked first.
    missingId: {
      id = R.id.layoutSetSeasonHeaderDescriptionTitleTv;
      MaterialTextView layoutSetSeasonHeaderDescriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonHeaderDescriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutSetSeasonHeaderTitleTv;
      MaterialTextView layoutSetSeasonHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSeasonHeaderTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new LayoutSetSeasonHeaderItemBinding((ConstraintLayout) rootView,
          layoutSetSeasonHeaderDescriptionTitleTv, layoutSetSeasonHeaderTitleTv);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
