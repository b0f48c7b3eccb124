/*
 * Exposes the title and description texts and the MaterialButton of the
 * fragment_user_profiling_thank_you_page layout as final fields. inflate builds the tree from that
 * layout and hands its root to bind, and bind can also take a root inflated elsewhere. bind
 * searches the descendants of the root by id and returns a holder only when all three views are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentUserProfilingThankYouPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView userProfilingThankYouPageDescriptionTv;

  /**
   * The button is only referenced; no click listener is set in this class, so any action on it
   * must be wired by the caller.
   */
  @NonNull
  public final MaterialButton userProfilingThankYouPageStartBtn;

  @NonNull
  public final MaterialTextView userProfilingThankYouPageTitleTv;

  private FragmentUserProfilingThankYouPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView userProfilingThankYouPageDescriptionTv,
      @NonNull MaterialButton userProfilingThankYouPageStartBtn,
      @NonNull MaterialTextView userProfilingThankYouPageTitleTv) {
    this.rootView = rootView;
    this.userProfilingThankYouPageDescriptionTv = userProfilingThankYouPageDescriptionTv;
    this.userProfilingThankYouPageStartBtn = userProfilingThankYouPageStartBtn;
    this.userProfilingThankYouPageTitleTv = userProfilingThankYouPageTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfilingThankYouPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfilingThankYouPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately means the binding is
    // created for the same root whether or not it ends up attached; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_profiling_thank_you_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfilingThankYouPageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order description, button, title decides which id the error names when several views
      // are missing.
      id = R.id.userProfilingThankYouPageDescriptionTv;
      MaterialTextView userProfilingThankYouPageDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingThankYouPageDescriptionTv == null) {
        break missingId;
      }

      id = R.id.userProfilingThankYouPageStartBtn;
      MaterialButton userProfilingThankYouPageStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingThankYouPageStartBtn == null) {
        break missingId;
      }

      id = R.id.userProfilingThankYouPageTitleTv;
      MaterialTextView userProfilingThankYouPageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (userProfilingThankYouPageTitleTv == null) {
        break missingId;
      }

      return new FragmentUserProfilingThankYouPageBinding((ConstraintLayout) rootView,
          userProfilingThankYouPageDescriptionTv, userProfilingThankYouPageStartBtn,
          userProfilingThankYouPageTitleTv);
    }
    // id here is the last value assigned before a break, which is the first view the search could
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
