/*
 * Inflates fragment_rating_test_welcome_page, or wraps an existing copy, and returns an object
 * holding the root and four child views: two buttons and two text views. Both inflate overloads
 * end in bind. bind checks the four ids in order and throws a NullPointerException naming the
 * first missing one. Otherwise it calls the private constructor, of which it is the only caller.
 * The fields are final, so one object keeps the same views for its whole life.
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
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentRatingTestWelcomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ratingTestWelcomePageBackArrow;

  @NonNull
  public final MaterialTextView ratingTestWelcomePageDescriptionTv;

  @NonNull
  public final MaterialButton ratingTestWelcomePageStartBtn;

  @NonNull
  public final MaterialTextView ratingTestWelcomePageTitleTv;

  /**
   * No checks here: bind passes only views it has found.
   */
  private FragmentRatingTestWelcomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ratingTestWelcomePageBackArrow,
      @NonNull MaterialTextView ratingTestWelcomePageDescriptionTv,
      @NonNull MaterialButton ratingTestWelcomePageStartBtn,
      @NonNull MaterialTextView ratingTestWelcomePageTitleTv) {
    this.rootView = rootView;
    this.ratingTestWelcomePageBackArrow = ratingTestWelcomePageBackArrow;
    this.ratingTestWelcomePageDescriptionTv = ratingTestWelcomePageDescriptionTv;
    this.ratingTestWelcomePageStartBtn = ratingTestWelcomePageStartBtn;
    this.ratingTestWelcomePageTitleTv = ratingTestWelcomePageTitleTv;
  }

  /**
   * Returns the root stored at construction, the same object on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingTestWelcomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static FragmentRatingTestWelcomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_rating_test_welcome_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingTestWelcomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // If both the start button and the title are missing, only the start button is reported,
    // because its check comes first and ends the block.
    missingId: {
      id = R.id.ratingTestWelcomePageBackArrow;
      MaterialButton ratingTestWelcomePageBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestWelcomePageBackArrow == null) {
        break missingId;
      }

      id = R.id.ratingTestWelcomePageDescriptionTv;
      MaterialTextView ratingTestWelcomePageDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestWelcomePageDescriptionTv == null) {
        break missingId;
      }

      id = R.id.ratingTestWelcomePageStartBtn;
      MaterialButton ratingTestWelcomePageStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestWelcomePageStartBtn == null) {
        break missingId;
      }

      id = R.id.ratingTestWelcomePageTitleTv;
      MaterialTextView ratingTestWelcomePageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTestWelcomePageTitleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new FragmentRatingTestWelcomePageBinding((ConstraintLayout) rootView,
          ratingTestWelcomePageBackArrow, ratingTestWelcomePageDescriptionTv,
          ratingTestWelcomePageStartBtn, ratingTestWelcomePageTitleTv);
    }
    // getResourceName gives package:type/entry form, for example
    // "com.galnenix.bikevo.outdoor:id/ratingTestWelcomePageStartBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
