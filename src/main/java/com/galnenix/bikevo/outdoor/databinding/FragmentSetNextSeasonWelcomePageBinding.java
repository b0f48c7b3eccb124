/*
 * Binds the welcome-page layout to typed references: it inflates the layout, or takes a root that
 * already exists, then finds the back arrow, description text, start button and title text by ID
 * and keeps them in final fields. Both inflate overloads end in bind. bind either returns a
 * complete binding or throws before any object is built, so a binding never holds only some of its
 * views. The root must be a ConstraintLayout because bind casts it.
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

public final class FragmentSetNextSeasonWelcomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null, because bind creates the
   * object only after every lookup has succeeded.
   */
  @NonNull
  public final MaterialButton fragmentSetSeasonWelcomePageBackArrow;

  @NonNull
  public final MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv;

  @NonNull
  public final MaterialButton fragmentSetSeasonWelcomePageStartBtn;

  @NonNull
  public final MaterialTextView fragmentSetSeasonWelcomePageTitleTv;

  /**
   * Private, so every instance comes from bind and its checks.
   */
  private FragmentSetNextSeasonWelcomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentSetSeasonWelcomePageBackArrow,
      @NonNull MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv,
      @NonNull MaterialButton fragmentSetSeasonWelcomePageStartBtn,
      @NonNull MaterialTextView fragmentSetSeasonWelcomePageTitleTv) {
    this.rootView = rootView;
    this.fragmentSetSeasonWelcomePageBackArrow = fragmentSetSeasonWelcomePageBackArrow;
    this.fragmentSetSeasonWelcomePageDescriptionTv = fragmentSetSeasonWelcomePageDescriptionTv;
    this.fragmentSetSeasonWelcomePageStartBtn = fragmentSetSeasonWelcomePageStartBtn;
    this.fragmentSetSeasonWelcomePageTitleTv = fragmentSetSeasonWelcomePageTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, now typed as ConstraintLayout, for callers to
    // attach or display.
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonWelcomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonWelcomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // the view bind needs. Passing parent still lets the inflater build matching layout params.
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_set_next_season_welcome_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonWelcomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both the arrow and the title
      // are absent, the exception names only the arrow's ID.
      id = R.id.fragmentSetSeasonWelcomePageBackArrow;
      MaterialButton fragmentSetSeasonWelcomePageBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetSeasonWelcomePageBackArrow == null) {
        break missingId;
      }

      id = R.id.fragmentSetSeasonWelcomePageDescriptionTv;
      MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetSeasonWelcomePageDescriptionTv == null) {
        break missingId;
      }

      id = R.id.fragmentSetSeasonWelcomePageStartBtn;
      MaterialButton fragmentSetSeasonWelcomePageStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetSeasonWelcomePageStartBtn == null) {
        break missingId;
      }

      id = R.id.fragmentSetSeasonWelcomePageTitleTv;
      MaterialTextView fragmentSetSeasonWelcomePageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetSeasonWelcomePageTitleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast throws ClassCastException
      // if the given root is another view type.
      return new FragmentSetNextSeasonWelcomePageBinding((ConstraintLayout) rootView,
          fragmentSetSeasonWelcomePageBackArrow, fragmentSetSeasonWelcomePageDescriptionTv,
          fragmentSetSeasonWelcomePageStartBtn, fragmentSetSeasonWelcomePageTitleTv);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
