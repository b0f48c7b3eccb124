/*
 * Binds the profile app bar layout: an AppBarLayout, a back button, a title text and a toolbar,
 * all found under a ConstraintLayout root. inflate turns the layout resource into views and hands
 * the root to bind. bind looks the four children up in the order the fields are declared and stops
 * at the first absent one. A returned binding therefore has all four fields set; otherwise bind
 * throws a NullPointerException naming the absent id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfileAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout profileAppBarLayout;

  @NonNull
  public final MaterialButton profileBtnBack;

  @NonNull
  public final MaterialTextView profilePageTitle;

  @NonNull
  public final MaterialToolbar profileToolbar;

  private LayoutProfileAppBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout profileAppBarLayout, @NonNull MaterialButton profileBtnBack,
      @NonNull MaterialTextView profilePageTitle, @NonNull MaterialToolbar profileToolbar) {
    this.rootView = rootView;
    this.profileAppBarLayout = profileAppBarLayout;
    this.profileBtnBack = profileBtnBack;
    this.profilePageTitle = profilePageTitle;
    this.profileToolbar = profileToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and its XML width and height are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileAppBarLayout;
      AppBarLayout profileAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      // Each failed check jumps out of the block with id still holding the id just tried; for
      // example, a missing back button leaves id at R.id.profileBtnBack, and the title and toolbar
      // lookups never run.
      if (profileAppBarLayout == null) {
        break missingId;
      }

      id = R.id.profileBtnBack;
      MaterialButton profileBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnBack == null) {
        break missingId;
      }

      id = R.id.profilePageTitle;
      MaterialTextView profilePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilePageTitle == null) {
        break missingId;
      }

      id = R.id.profileToolbar;
      MaterialToolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a ConstraintLayout root.
      return new LayoutProfileAppBarBinding((ConstraintLayout) rootView, profileAppBarLayout,
          profileBtnBack, profilePageTitle, profileToolbar);
    }
    // getResourceName returns package:type/entry, e.g.
    // com.galnenix.bikevo.outdoor:id/profileToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
