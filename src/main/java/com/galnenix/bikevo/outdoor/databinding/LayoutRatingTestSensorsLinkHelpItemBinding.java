/*
 * Binds a layout whose only child is a BikevoButtonUnderlined, under a ConstraintLayout root. Both
 * inflate overloads end in bind, which finds the button by ID and builds the binding, or throws a
 * NullPointerException naming the ID when the button is missing.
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

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.buttons.BikevoButtonUnderlined;

public final class LayoutRatingTestSensorsLinkHelpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the project's own button type; the view with this ID must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final BikevoButtonUnderlined ratingTestConnectSensorsLinkBtn;

  private LayoutRatingTestSensorsLinkHelpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BikevoButtonUnderlined ratingTestConnectSensorsLinkBtn) {
    this.rootView = rootView;
    this.ratingTestConnectSensorsLinkBtn = ratingTestConnectSensorsLinkBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkHelpItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkHelpItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done by hand below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rating_test_sensors_link_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingTestSensorsLinkHelpItemBinding bind(@NonNull View rootView) {
    // Only one lookup is needed, so the check and the throw sit inline without a labeled block.
    int id = R.id.ratingTestConnectSensorsLinkBtn;
    BikevoButtonUnderlined ratingTestConnectSensorsLinkBtn = ViewBindings.findChildViewById(rootView, id);
    if (ratingTestConnectSensorsLinkBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a ConstraintLayout, even when the button is
    // present.
    return new LayoutRatingTestSensorsLinkHelpItemBinding((ConstraintLayout) rootView,
        ratingTestConnectSensorsLinkBtn);
  }
}
