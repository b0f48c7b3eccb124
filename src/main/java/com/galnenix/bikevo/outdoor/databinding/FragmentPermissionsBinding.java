/*
 * Provides typed access to the fragment_permissions layout: a toolbar, an app bar layout, a close
 * image, a description TextView and a request button, all under a ConstraintLayout root. Callers
 * get an instance through inflate, which creates the views and delegates to bind, or by calling
 * bind on an existing view. The private constructor only stores what bind found. If any of the
 * five child views is missing, bind throws instead of returning a partial binding.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar permissionActivityToolbar;

  @NonNull
  public final AppBarLayout permissionAppBarLayout;

  @NonNull
  public final ShapeableImageView permissionCloseIv;

  /**
   * Typed as a plain TextView, unlike the Material views around it, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView permissionDescriptionTv;

  @NonNull
  public final MaterialButton permissionShowRequestBtn;

  private FragmentPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar permissionActivityToolbar,
      @NonNull AppBarLayout permissionAppBarLayout,
      @NonNull ShapeableImageView permissionCloseIv,
      @NonNull TextView permissionDescriptionTv,
      @NonNull MaterialButton permissionShowRequestBtn) {
    this.rootView = rootView;
    this.permissionActivityToolbar = permissionActivityToolbar;
    this.permissionAppBarLayout = permissionAppBarLayout;
    this.permissionCloseIv = permissionCloseIv;
    this.permissionDescriptionTv = permissionDescriptionTv;
    this.permissionShowRequestBtn = permissionShowRequestBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which gives a detached root without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    // When attachToParent is true, parent must be non-null, because the root, inflated detached,
    // is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its lookup so that the break leaves the failing id. If the toolbar
    // is present but permissionAppBarLayout is missing, the search stops at the second lookup and
    // the remaining three views are never looked up.
    missingId: {
      id = R.id.permissionActivityToolbar;
      MaterialToolbar permissionActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (permissionActivityToolbar == null) {
        break missingId;
      }

      id = R.id.permissionAppBarLayout;
      AppBarLayout permissionAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionAppBarLayout == null) {
        break missingId;
      }

      id = R.id.permissionCloseIv;
      ShapeableImageView permissionCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (permissionCloseIv == null) {
        break missingId;
      }

      id = R.id.permissionDescriptionTv;
      TextView permissionDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescriptionTv == null) {
        break missingId;
      }

      id = R.id.permissionShowRequestBtn;
      MaterialButton permissionShowRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionShowRequestBtn == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only if the layout's root is that type; otherwise
      // ClassCastException is thrown here.
      return new FragmentPermissionsBinding((ConstraintLayout) rootView, permissionActivityToolbar,
          permissionAppBarLayout, permissionCloseIv, permissionDescriptionTv,
          permissionShowRequestBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
