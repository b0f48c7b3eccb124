/*
 * Inflates fragment_rating_test_set_wheel, or wraps an existing copy, and returns an object
 * holding the root and five child views: three text views, a card and a button. Both inflate
 * overloads end in bind. bind looks the five views up in a fixed order, stops at the first one
 * that is missing and throws a NullPointerException naming it. Only bind calls the private
 * constructor, so a returned object always has every field set, and the fields never change
 * afterwards.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentRatingTestSetWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView ratingTestSetWheelDescriptionTv;

  @NonNull
  public final MaterialCardView ratingTestSetWheelSizeCardView;

  @NonNull
  public final MaterialButton ratingTestSetWheelSizeGoBtn;

  @NonNull
  public final MaterialTextView ratingTestSetWheelSizeTv;

  @NonNull
  public final MaterialTextView ratingTestSetWheelTitleTv;

  /**
   * Stores the references without checks. bind is its only caller and passes only views it has
   * found.
   */
  private FragmentRatingTestSetWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView ratingTestSetWheelDescriptionTv,
      @NonNull MaterialCardView ratingTestSetWheelSizeCardView,
      @NonNull MaterialButton ratingTestSetWheelSizeGoBtn,
      @NonNull MaterialTextView ratingTestSetWheelSizeTv,
      @NonNull MaterialTextView ratingTestSetWheelTitleTv) {
    this.rootView = rootView;
    this.ratingTestSetWheelDescriptionTv = ratingTestSetWheelDescriptionTv;
    this.ratingTestSetWheelSizeCardView = ratingTestSetWheelSizeCardView;
    this.ratingTestSetWheelSizeGoBtn = ratingTestSetWheelSizeGoBtn;
    this.ratingTestSetWheelSizeTv = ratingTestSetWheelSizeTv;
    this.ratingTestSetWheelTitleTv = ratingTestSetWheelTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container here.
   */
  @NonNull
  public static FragmentRatingTestSetWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingTestSetWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root even when parent is
    // given. A given parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_rating_test_set_wheel, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingTestSetWheelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The order of the blocks below decides which id is reported when several views are missing.
    // The description text is checked first and the title text last.
    missingId: {
      id = R.id.ratingTestSetWheelDescriptionTv;
      MaterialTextView ratingTestSetWheelDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestSetWheelDescriptionTv == null) {
        break missingId;
      }

      id = R.id.ratingTestSetWheelSizeCardView;
      MaterialCardView ratingTestSetWheelSizeCardView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestSetWheelSizeCardView == null) {
        break missingId;
      }

      id = R.id.ratingTestSetWheelSizeGoBtn;
      MaterialButton ratingTestSetWheelSizeGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestSetWheelSizeGoBtn == null) {
        break missingId;
      }

      id = R.id.ratingTestSetWheelSizeTv;
      MaterialTextView ratingTestSetWheelSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestSetWheelSizeTv == null) {
        break missingId;
      }

      id = R.id.ratingTestSetWheelTitleTv;
      MaterialTextView ratingTestSetWheelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestSetWheelTitleTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new FragmentRatingTestSetWheelBinding((ConstraintLayout) rootView,
          ratingTestSetWheelDescriptionTv, ratingTestSetWheelSizeCardView,
          ratingTestSetWheelSizeGoBtn, ratingTestSetWheelSizeTv, ratingTestSetWheelTitleTv);
    }
    // Reached only by a break. A missing title, for example, gives
    // "com.galnenix.bikevo.outdoor:id/ratingTestSetWheelTitleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
