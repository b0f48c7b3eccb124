/*
 * Inflates fragment_select_new_device, or wraps an existing copy, and returns an object holding
 * the root and six child views: a title text, an app bar, a close image, a list, a toolbar and an
 * inner ConstraintLayout. Both inflate overloads lead to bind, which looks the six ids up in order
 * and is the only caller of the private constructor. A missing view makes bind throw a
 * NullPointerException with that id's resource name, so a returned object never has an unset
 * field.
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

public final class FragmentSelectNewDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appBarTitle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ShapeableImageView closeImageView;

  @NonNull
  public final RecyclerView selectNewDeviceRv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A second ConstraintLayout inside the layout, separate from the private root.
   */
  @NonNull
  public final ConstraintLayout trainingSelectDeviceAppbarLayout;

  private FragmentSelectNewDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appBarTitle, @NonNull AppBarLayout appbarLayout,
      @NonNull ShapeableImageView closeImageView, @NonNull RecyclerView selectNewDeviceRv,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout trainingSelectDeviceAppbarLayout) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.appbarLayout = appbarLayout;
    this.closeImageView = closeImageView;
    this.selectNewDeviceRv = selectNewDeviceRv;
    this.toolbar = toolbar;
    this.trainingSelectDeviceAppbarLayout = trainingSelectDeviceAppbarLayout;
  }

  /**
   * Returns the same root object on every call, as stored by the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a container
   * here.
   */
  @NonNull
  public static FragmentSelectNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself. A given parent only
    // supplies the root's layout params here.
    View root = inflater.inflate(R.layout.fragment_select_new_device, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectNewDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in the order of the constructor's parameters. The inner
    // trainingSelectDeviceAppbarLayout is checked last, so it is reported only if the other five
    // are all present.
    missingId: {
      id = R.id.appBarTitle;
      MaterialTextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ShapeableImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.selectNewDeviceRv;
      RecyclerView selectNewDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (selectNewDeviceRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trainingSelectDeviceAppbarLayout;
      ConstraintLayout trainingSelectDeviceAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingSelectDeviceAppbarLayout == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout, or the cast throws a ClassCastException.
      return new FragmentSelectNewDeviceBinding((ConstraintLayout) rootView, appBarTitle,
          appbarLayout, closeImageView, selectNewDeviceRv, toolbar, trainingSelectDeviceAppbarLayout);
    }
    // A missing toolbar, for example, yields "com.galnenix.bikevo.outdoor:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
