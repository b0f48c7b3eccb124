/*
 * Binds a ConstraintLayout-rooted layout holding two text views, a RecyclerView, a button and a
 * plain view, exposing each as a typed field. bind looks them up by id in a fixed order:
 * description, list, start button, title, veil. It stops at the first one that is absent and names
 * it in the thrown exception. inflate builds the tree and hands it to bind, so both routes run the
 * same checks.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentSetNextSeasonThankYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields, filled only in the constructor from views found by bind under rootView.
   */
  @NonNull
  public final MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv;

  @NonNull
  public final RecyclerView fragmentSetSeasonWelcomePageRv;

  @NonNull
  public final MaterialButton fragmentSetSeasonWelcomePageStartBtn;

  @NonNull
  public final MaterialTextView fragmentSetSeasonWelcomePageTitleTv;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View fragmentSetSeasonWelcomePageVeilView;

  private FragmentSetNextSeasonThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv,
      @NonNull RecyclerView fragmentSetSeasonWelcomePageRv,
      @NonNull MaterialButton fragmentSetSeasonWelcomePageStartBtn,
      @NonNull MaterialTextView fragmentSetSeasonWelcomePageTitleTv,
      @NonNull View fragmentSetSeasonWelcomePageVeilView) {
    this.rootView = rootView;
    this.fragmentSetSeasonWelcomePageDescriptionTv = fragmentSetSeasonWelcomePageDescriptionTv;
    this.fragmentSetSeasonWelcomePageRv = fragmentSetSeasonWelcomePageRv;
    this.fragmentSetSeasonWelcomePageStartBtn = fragmentSetSeasonWelcomePageStartBtn;
    this.fragmentSetSeasonWelcomePageTitleTv = fragmentSetSeasonWelcomePageTitleTv;
    this.fragmentSetSeasonWelcomePageVeilView = fragmentSetSeasonWelcomePageVeilView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNextSeasonThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNextSeasonThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_set_next_season_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNextSeasonThankYouBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.fragmentSetSeasonWelcomePageDescriptionTv;
      // The result of findChildViewById is generic, so the assignment casts it. A view with this
      // id of another class throws ClassCastException instead of being treated as missing.
      MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetSeasonWelcomePageDescriptionTv == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it holds the id that failed. For
      // example, with the description present but the list absent, the message names
      // fragmentSetSeasonWelcomePageRv.
      id = R.id.fragmentSetSeasonWelcomePageRv;
      RecyclerView fragmentSetSeasonWelcomePageRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetSeasonWelcomePageRv == null) {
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

      id = R.id.fragmentSetSeasonWelcomePageVeilView;
      View fragmentSetSeasonWelcomePageVeilView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetSeasonWelcomePageVeilView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, matching the constructor's
      // @NonNull parameters.
      return new FragmentSetNextSeasonThankYouBinding((ConstraintLayout) rootView,
          fragmentSetSeasonWelcomePageDescriptionTv, fragmentSetSeasonWelcomePageRv,
          fragmentSetSeasonWelcomePageStartBtn, fragmentSetSeasonWelcomePageTitleTv,
          fragmentSetSeasonWelcomePageVeilView);
    }
    // getResourceName gives the id's package:id/name form, so the message shows a name rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
