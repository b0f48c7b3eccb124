/*
 * Binds a layout with an app bar, a list, a title text and a toolbar, and exposes each as a final
 * typed field. Either inflate overload ends in bind. bind finds the four ids beneath the given
 * root and either constructs the binding or throws, naming the first id that is absent.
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
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentBikevoMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentBikevoMenuAppBarLayout;

  @NonNull
  public final RecyclerView fragmentBikevoMenuRv;

  @NonNull
  public final MaterialTextView fragmentBikevoMenuTitleToolbar;

  @NonNull
  public final MaterialToolbar fragmentBikevoMenuToolbar;

  /**
   * Private constructor; bind has verified all four arguments are non-null before calling it.
   */
  private FragmentBikevoMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentBikevoMenuAppBarLayout,
      @NonNull RecyclerView fragmentBikevoMenuRv,
      @NonNull MaterialTextView fragmentBikevoMenuTitleToolbar,
      @NonNull MaterialToolbar fragmentBikevoMenuToolbar) {
    this.rootView = rootView;
    this.fragmentBikevoMenuAppBarLayout = fragmentBikevoMenuAppBarLayout;
    this.fragmentBikevoMenuRv = fragmentBikevoMenuRv;
    this.fragmentBikevoMenuTitleToolbar = fragmentBikevoMenuTitleToolbar;
    this.fragmentBikevoMenuToolbar = fragmentBikevoMenuToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBikevoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikevoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_bikevo_menu, parent, false);
    // With the flag set, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikevoMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id set, so only the first absent view is reported even
    // if several are missing.
    missingId: {
      id = R.id.fragmentBikevoMenuAppBarLayout;
      AppBarLayout fragmentBikevoMenuAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuRv;
      RecyclerView fragmentBikevoMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuRv == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuTitleToolbar;
      MaterialTextView fragmentBikevoMenuTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuTitleToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuToolbar;
      MaterialToolbar fragmentBikevoMenuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new FragmentBikevoMenuBinding((ConstraintLayout) rootView,
          fragmentBikevoMenuAppBarLayout, fragmentBikevoMenuRv, fragmentBikevoMenuTitleToolbar,
          fragmentBikevoMenuToolbar);
    }
    // getResourceName gives the package:id/name form, so a missing list yields a message ending in
    // id/fragmentBikevoMenuRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
