/*
 * Binds activity_main, whose CoordinatorLayout root holds a bottom navigation bar, the main
 * fragment container and two included bottom sheets. bind checks each required view in turn. For
 * each include, it binds the included root with that layout's own binding class, so the result
 * holds two nested child bindings. The first view found missing stops the lookup with a
 * NullPointerException that names it; otherwise the private constructor sets all five fields once.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.galnenix.bikevo.outdoor.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView mainActivityBottomNav;

  @NonNull
  public final FragmentContainerView navigationMainFragment;

  /**
   * Child binding for the included profile bottom sheet; its views are reached through this
   * object, not directly on this class.
   */
  @NonNull
  public final LayoutBottomSheetPofileBinding userProfileBottomSheet;

  @NonNull
  public final LayoutBottomSheetProfilingWikiBinding mainActivityBottomSheetBlue;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomNavigationView mainActivityBottomNav, @NonNull FragmentContainerView navigationMainFragment, @NonNull LayoutBottomSheetPofileBinding userProfileBottomSheet, @NonNull LayoutBottomSheetProfilingWikiBinding mainActivityBottomSheetBlue) {
    this.rootView = rootView;
    this.mainActivityBottomNav = mainActivityBottomNav;
    this.navigationMainFragment = navigationMainFragment;
    this.userProfileBottomSheet = userProfileBottomSheet;
    this.mainActivityBottomSheetBlue = mainActivityBottomSheetBlue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent, if any, shape the layout parameters, while
    // attaching stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one, so on a break id names
    // the first missing view. For example, if the bottom nav is present but
    // navigation_main_fragment is not, the message names navigation_main_fragment.
    missingId: {
      id = R.id.mainActivityBottomNav;
      BottomNavigationView mainActivityBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityBottomNav == null) {
        break missingId;
      }

      id = R.id.navigation_main_fragment;
      FragmentContainerView navigationMainFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigationMainFragment == null) {
        break missingId;
      }

      id = R.id.userProfileBottomSheet;
      View userProfileBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (userProfileBottomSheet == null) {
        break missingId;
      }
      // The included layout's root is passed to its own bind, which checks that layout's views and
      // can throw the same kind of exception for them.
      LayoutBottomSheetPofileBinding binding_userProfileBottomSheet = LayoutBottomSheetPofileBinding.bind(userProfileBottomSheet);

      id = R.id.mainActivityBottomSheetBlue;
      View mainActivityBottomSheetBlue = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityBottomSheetBlue == null) {
        break missingId;
      }
      LayoutBottomSheetProfilingWikiBinding binding_mainActivityBottomSheetBlue = LayoutBottomSheetProfilingWikiBinding.bind(mainActivityBottomSheetBlue);

      return new ActivityMainBinding((CoordinatorLayout) rootView, mainActivityBottomNav, navigationMainFragment, binding_userProfileBottomSheet, binding_mainActivityBottomSheetBlue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
