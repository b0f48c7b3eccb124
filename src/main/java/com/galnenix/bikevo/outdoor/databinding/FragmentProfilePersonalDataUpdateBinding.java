/*
 * Gives typed access to the views of the fragment_profile_personal_data_update layout: a toolbar
 * and app bar layout, back, change-password and save buttons, a page title and a RecyclerView. All
 * seven are looked up directly by id, with no nested bindings. bind checks them in field order and
 * builds the binding only when every one is present; otherwise it throws a NullPointerException
 * for the first missing id. Both inflate overloads produce the root and then delegate to bind, so
 * the checks are the same whichever entry point is used.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentProfilePersonalDataUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar mainActivityToolbar;

  @NonNull
  public final AppBarLayout profileAppBarLayout;

  @NonNull
  public final MaterialButton profileBtnBack;

  @NonNull
  public final MaterialButton profileButtonChangePass;

  @NonNull
  public final MaterialButton profileButtonSaveAll;

  @NonNull
  public final MaterialTextView profilePageTitle;

  @NonNull
  public final RecyclerView profileRecyclerView;

  /**
   * Private, so instances exist only after bind has verified all seven views.
   */
  private FragmentProfilePersonalDataUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar mainActivityToolbar, @NonNull AppBarLayout profileAppBarLayout,
      @NonNull MaterialButton profileBtnBack, @NonNull MaterialButton profileButtonChangePass,
      @NonNull MaterialButton profileButtonSaveAll, @NonNull MaterialTextView profilePageTitle,
      @NonNull RecyclerView profileRecyclerView) {
    this.rootView = rootView;
    this.mainActivityToolbar = mainActivityToolbar;
    this.profileAppBarLayout = profileAppBarLayout;
    this.profileBtnBack = profileBtnBack;
    this.profileButtonChangePass = profileButtonChangePass;
    this.profileButtonSaveAll = profileButtonSaveAll;
    this.profilePageTitle = profilePageTitle;
    this.profileRecyclerView = profileRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePersonalDataUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePersonalDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, not the parent. addView
    // then attaches it by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_personal_data_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePersonalDataUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id first, so that if the lookup fails, the code after the block knows
      // which id to report.
      id = R.id.mainActivityToolbar;
      MaterialToolbar mainActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityToolbar == null) {
        break missingId;
      }

      id = R.id.profileAppBarLayout;
      AppBarLayout profileAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBarLayout == null) {
        break missingId;
      }

      id = R.id.profileBtnBack;
      MaterialButton profileBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnBack == null) {
        break missingId;
      }

      id = R.id.profileButtonChangePass;
      MaterialButton profileButtonChangePass = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonChangePass == null) {
        break missingId;
      }

      id = R.id.profileButtonSaveAll;
      MaterialButton profileButtonSaveAll = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonSaveAll == null) {
        break missingId;
      }

      id = R.id.profilePageTitle;
      MaterialTextView profilePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilePageTitle == null) {
        break missingId;
      }

      id = R.id.profileRecyclerView;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentProfilePersonalDataUpdateBinding((ConstraintLayout) rootView,
          mainActivityToolbar, profileAppBarLayout, profileBtnBack, profileButtonChangePass,
          profileButtonSaveAll, profilePageTitle, profileRecyclerView);
    }
    // Only the first gap is reported: a layout lacking both profileButtonChangePass and
    // profileButtonSaveAll names only the former, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
