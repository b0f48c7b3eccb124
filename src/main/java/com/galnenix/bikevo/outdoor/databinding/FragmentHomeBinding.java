/*
 * Binds the fragment_home layout: an app bar with toolbar and logo, a title text, a RecyclerView,
 * and an included progress layout that is exposed as a nested binding. Callers use either inflate
 * overload, both of which lead to bind, or call bind on a root they already have. bind checks the
 * six children in a fixed order, and the first absent one stops construction with an exception
 * naming its id. Only a full set produces an instance, so no public field is ever null.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public view fields, final and non-null; it is found anywhere below the root,
   * not only among its direct children.
   */
  @NonNull
  public final ShapeableImageView bikevoToolBarLogo;

  @NonNull
  public final AppBarLayout homeAppBarLayout;

  @NonNull
  public final RecyclerView homeFragmentRv;

  @NonNull
  public final MaterialTextView homeFragmentTitleTv;

  @NonNull
  public final MaterialToolbar mainActivityToolbar;

  /**
   * Nested binding for the included progress layout, not the view itself; reach the view through
   * its getRoot.
   */
  @NonNull
  public final LayoutIndeterminateCircleProgressBinding progress;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bikevoToolBarLogo, @NonNull AppBarLayout homeAppBarLayout,
      @NonNull RecyclerView homeFragmentRv, @NonNull MaterialTextView homeFragmentTitleTv,
      @NonNull MaterialToolbar mainActivityToolbar,
      @NonNull LayoutIndeterminateCircleProgressBinding progress) {
    this.rootView = rootView;
    this.bikevoToolBarLogo = bikevoToolBarLogo;
    this.homeAppBarLayout = homeAppBarLayout;
    this.homeFragmentRv = homeFragmentRv;
    this.homeFragmentTitleTv = homeFragmentTitleTv;
    this.mainActivityToolbar = mainActivityToolbar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching happens below only when
    // requested, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; for example, if only the toolbar is
      // absent, four lookups succeed and the message names mainActivityToolbar.
      id = R.id.bikevoToolBarLogo;
      // The generic result takes this local's type, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      ShapeableImageView bikevoToolBarLogo = ViewBindings.findChildViewById(rootView, id);
      if (bikevoToolBarLogo == null) {
        break missingId;
      }

      id = R.id.homeAppBarLayout;
      AppBarLayout homeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.homeFragmentRv;
      RecyclerView homeFragmentRv = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentRv == null) {
        break missingId;
      }

      id = R.id.homeFragmentTitleTv;
      MaterialTextView homeFragmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentTitleTv == null) {
        break missingId;
      }

      id = R.id.mainActivityToolbar;
      MaterialToolbar mainActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityToolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included root goes to the nested bind, whose own missing-view exception names an id
      // inside the include.
      LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

      // The root is cast to ConstraintLayout only here, after all lookups have passed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bikevoToolBarLogo,
          homeAppBarLayout, homeFragmentRv, homeFragmentTitleTv, mainActivityToolbar,
          binding_progress);
    }
    // Turns the last assigned id into its package:type/entry name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
