/*
 * Gives typed access to the views of the fragment_profile_personal_data_change_password layout: a
 * toolbar, an app bar layout, back and save buttons, a page title, a RecyclerView, and an included
 * progress indicator held as a nested binding. Both inflate overloads finish in bind. bind
 * resolves the seven children one after another in field order and hands them to the private
 * constructor only when all are present. The first absent id stops binding with a
 * NullPointerException carrying its resource name, and the root must be a ConstraintLayout because
 * bind casts it.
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

public final class FragmentProfilePersonalDataChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar mainActivityToolbar;

  @NonNull
  public final AppBarLayout profileAppBarLayout;

  @NonNull
  public final MaterialButton profileBtnBack;

  @NonNull
  public final MaterialButton profileChanegPassButtonSaveAll;

  @NonNull
  public final RecyclerView profileChangePassRecView;

  @NonNull
  public final MaterialTextView profilePageTitle;

  /**
   * A nested binding rather than a raw view, so callers reach the progress layout's own children
   * through it.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  /**
   * Private: only bind calls it, after every argument has been found, so no field is ever null.
   */
  private FragmentProfilePersonalDataChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar mainActivityToolbar, @NonNull AppBarLayout profileAppBarLayout,
      @NonNull MaterialButton profileBtnBack,
      @NonNull MaterialButton profileChanegPassButtonSaveAll,
      @NonNull RecyclerView profileChangePassRecView, @NonNull MaterialTextView profilePageTitle,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.mainActivityToolbar = mainActivityToolbar;
    this.profileAppBarLayout = profileAppBarLayout;
    this.profileBtnBack = profileBtnBack;
    this.profileChanegPassButtonSaveAll = profileChanegPassButtonSaveAll;
    this.profileChangePassRecView = profileChangePassRecView;
    this.profilePageTitle = profilePageTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePersonalDataChangePasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePersonalDataChangePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent, which bind
    // needs. When attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_profile_personal_data_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePersonalDataChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mainActivityToolbar;
      // The result's type comes from this assignment, so a view with this id but of another class
      // throws ClassCastException here rather than NullPointerException.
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

      id = R.id.profileChanegPassButtonSaveAll;
      MaterialButton profileChanegPassButtonSaveAll = ViewBindings.findChildViewById(rootView, id);
      if (profileChanegPassButtonSaveAll == null) {
        break missingId;
      }

      id = R.id.profileChangePassRecView;
      RecyclerView profileChangePassRecView = ViewBindings.findChildViewById(rootView, id);
      if (profileChangePassRecView == null) {
        break missingId;
      }

      id = R.id.profilePageTitle;
      MaterialTextView profilePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilePageTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because the include is wrapped next by its own binding class,
      // after the six direct views are all found.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      return new FragmentProfilePersonalDataChangePasswordBinding((ConstraintLayout) rootView,
          mainActivityToolbar, profileAppBarLayout, profileBtnBack, profileChanegPassButtonSaveAll,
          profileChangePassRecView, profilePageTitle, binding_progress);
    }
    // id still holds the lookup that failed. For a layout lacking both the title and the list, the
    // message names profileChangePassRecView, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
