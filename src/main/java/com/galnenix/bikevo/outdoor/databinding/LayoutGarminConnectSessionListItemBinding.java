/*
 * Wraps the layout_garmin_connect_session_list_item layout, exposing two text views, a ViewPager2
 * and a TabLayout as typed final fields. inflate builds the tree and delegates to bind, which
 * looks up the four views in order and throws on the first one absent, so any returned instance
 * holds all four.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutGarminConnectSessionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView garminConnectSessionDescription;

  @NonNull
  public final ViewPager2 garminConnectSessionPager;

  @NonNull
  public final MaterialTextView garminConnectSessionTitle;

  /**
   * Found through R.id.onBoardingTL; the binding field name follows that id, so renaming the id in
   * the layout renames this field too.
   */
  @NonNull
  public final TabLayout onBoardingTL;

  private LayoutGarminConnectSessionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView garminConnectSessionDescription,
      @NonNull ViewPager2 garminConnectSessionPager,
      @NonNull MaterialTextView garminConnectSessionTitle, @NonNull TabLayout onBoardingTL) {
    this.rootView = rootView;
    this.garminConnectSessionDescription = garminConnectSessionDescription;
    this.garminConnectSessionPager = garminConnectSessionPager;
    this.garminConnectSessionTitle = garminConnectSessionTitle;
    this.onBoardingTL = onBoardingTL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarminConnectSessionListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarminConnectSessionListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens through addView below, so the
    // inflated root is what bind receives, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.layout_garmin_connect_session_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarminConnectSessionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: description, pager, title, tab layout. A missing pager, for
    // instance, stops the block with id set to R.id.garminConnectSessionPager, and the title and
    // tab layout are never searched.
    missingId: {
      id = R.id.garminConnectSessionDescription;
      MaterialTextView garminConnectSessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectSessionDescription == null) {
        break missingId;
      }

      id = R.id.garminConnectSessionPager;
      ViewPager2 garminConnectSessionPager = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectSessionPager == null) {
        break missingId;
      }

      id = R.id.garminConnectSessionTitle;
      MaterialTextView garminConnectSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (garminConnectSessionTitle == null) {
        break missingId;
      }

      id = R.id.onBoardingTL;
      TabLayout onBoardingTL = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTL == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new LayoutGarminConnectSessionListItemBinding((ConstraintLayout) rootView,
          garminConnectSessionDescription, garminConnectSessionPager, garminConnectSessionTitle,
          onBoardingTL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
