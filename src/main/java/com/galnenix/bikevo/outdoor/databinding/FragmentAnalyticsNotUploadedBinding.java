/*
 * Holds typed references to six required child views of one inflated layout, so callers reach them
 * without their own findViewById calls. Both inflate overloads end in bind. bind looks up each id
 * under the root once, in a fixed order. It then either builds the instance through the private
 * constructor or throws, naming the first id it could not find. Every field is final and set once,
 * so a binding never changes after it is built.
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

public final class FragmentAnalyticsNotUploadedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout layoutAnalyticsNotUploadedFragmentAppBarLayout;

  @NonNull
  public final MaterialButton layoutAnalyticsNotUploadedFragmentBackBtn;

  @NonNull
  public final RecyclerView layoutAnalyticsNotUploadedFragmentRv;

  @NonNull
  public final MaterialButton layoutAnalyticsNotUploadedFragmentSaveBtn;

  @NonNull
  public final MaterialTextView layoutAnalyticsNotUploadedFragmentTitleToolbar;

  @NonNull
  public final MaterialToolbar layoutAnalyticsNotUploadedFragmentToolbar;

  private FragmentAnalyticsNotUploadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout layoutAnalyticsNotUploadedFragmentAppBarLayout,
      @NonNull MaterialButton layoutAnalyticsNotUploadedFragmentBackBtn,
      @NonNull RecyclerView layoutAnalyticsNotUploadedFragmentRv,
      @NonNull MaterialButton layoutAnalyticsNotUploadedFragmentSaveBtn,
      @NonNull MaterialTextView layoutAnalyticsNotUploadedFragmentTitleToolbar,
      @NonNull MaterialToolbar layoutAnalyticsNotUploadedFragmentToolbar) {
    this.rootView = rootView;
    this.layoutAnalyticsNotUploadedFragmentAppBarLayout = layoutAnalyticsNotUploadedFragmentAppBarLayout;
    this.layoutAnalyticsNotUploadedFragmentBackBtn = layoutAnalyticsNotUploadedFragmentBackBtn;
    this.layoutAnalyticsNotUploadedFragmentRv = layoutAnalyticsNotUploadedFragmentRv;
    this.layoutAnalyticsNotUploadedFragmentSaveBtn = layoutAnalyticsNotUploadedFragmentSaveBtn;
    this.layoutAnalyticsNotUploadedFragmentTitleToolbar = layoutAnalyticsNotUploadedFragmentTitleToolbar;
    this.layoutAnalyticsNotUploadedFragmentToolbar = layoutAnalyticsNotUploadedFragmentToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsNotUploadedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to resolve the root's layout parameters against, and
    // the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsNotUploadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // bind needs that root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_analytics_not_uploaded, parent, false);
    // A true flag requires a non-null parent; if parent is null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsNotUploadedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A missing view leaves this block through break, which skips the return. Control then reaches
    // the error path with id still holding the failed lookup.
    missingId: {
      id = R.id.layoutAnalyticsNotUploadedFragmentAppBarLayout;
      AppBarLayout layoutAnalyticsNotUploadedFragmentAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsNotUploadedFragmentAppBarLayout == null) {
        break missingId;
      }

      // The lookup order decides which name is reported. If the back button and the list are both
      // absent, only the back button appears in the error.
      id = R.id.layoutAnalyticsNotUploadedFragmentBackBtn;
      MaterialButton layoutAnalyticsNotUploadedFragmentBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsNotUploadedFragmentBackBtn == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsNotUploadedFragmentRv;
      RecyclerView layoutAnalyticsNotUploadedFragmentRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsNotUploadedFragmentRv == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsNotUploadedFragmentSaveBtn;
      MaterialButton layoutAnalyticsNotUploadedFragmentSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsNotUploadedFragmentSaveBtn == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsNotUploadedFragmentTitleToolbar;
      MaterialTextView layoutAnalyticsNotUploadedFragmentTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsNotUploadedFragmentTitleToolbar == null) {
        break missingId;
      }

      id = R.id.layoutAnalyticsNotUploadedFragmentToolbar;
      MaterialToolbar layoutAnalyticsNotUploadedFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyticsNotUploadedFragmentToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentAnalyticsNotUploadedBinding((ConstraintLayout) rootView,
          layoutAnalyticsNotUploadedFragmentAppBarLayout, layoutAnalyticsNotUploadedFragmentBackBtn,
          layoutAnalyticsNotUploadedFragmentRv, layoutAnalyticsNotUploadedFragmentSaveBtn,
          layoutAnalyticsNotUploadedFragmentTitleToolbar, layoutAnalyticsNotUploadedFragmentToolbar);
    }
    // getResourceName turns the integer id into its full name, in the form package:id/entry. A
    // missing list gives a message ending in id/layoutAnalyticsNotUploadedFragmentRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
