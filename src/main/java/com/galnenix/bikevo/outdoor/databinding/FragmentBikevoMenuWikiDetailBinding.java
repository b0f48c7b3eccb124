/*
 * Gives typed access to the five views of the fragment_bikevo_menu_wiki_detail layout: app bar,
 * back button, title text, toolbar and web view. Both inflate methods inflate that layout and pass
 * its root to bind, and a caller that already holds a root can call bind directly. bind resolves
 * every required child by id and only then calls the private constructor, so every public field of
 * a built instance is non-null. getRoot hands back that same root view for the caller to attach or
 * to return as fragment content.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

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

public final class FragmentBikevoMenuWikiDetailBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a layout whose root is not a ConstraintLayout fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentBikevoMenuWikiDetailAppBarLayout;

  @NonNull
  public final MaterialButton fragmentBikevoMenuWikiDetailBackBtn;

  @NonNull
  public final MaterialTextView fragmentBikevoMenuWikiDetailTitleToolbar;

  @NonNull
  public final MaterialToolbar fragmentBikevoMenuWikiDetailToolbar;

  @NonNull
  public final WebView fragmentBikevoMenuWikiDetailWebView;

  private FragmentBikevoMenuWikiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentBikevoMenuWikiDetailAppBarLayout,
      @NonNull MaterialButton fragmentBikevoMenuWikiDetailBackBtn,
      @NonNull MaterialTextView fragmentBikevoMenuWikiDetailTitleToolbar,
      @NonNull MaterialToolbar fragmentBikevoMenuWikiDetailToolbar,
      @NonNull WebView fragmentBikevoMenuWikiDetailWebView) {
    this.rootView = rootView;
    this.fragmentBikevoMenuWikiDetailAppBarLayout = fragmentBikevoMenuWikiDetailAppBarLayout;
    this.fragmentBikevoMenuWikiDetailBackBtn = fragmentBikevoMenuWikiDetailBackBtn;
    this.fragmentBikevoMenuWikiDetailTitleToolbar = fragmentBikevoMenuWikiDetailTitleToolbar;
    this.fragmentBikevoMenuWikiDetailToolbar = fragmentBikevoMenuWikiDetailToolbar;
    this.fragmentBikevoMenuWikiDetailWebView = fragmentBikevoMenuWikiDetailWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBikevoMenuWikiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the root tag are not applied until the
    // view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikevoMenuWikiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent, while
    // passing the parent still gives the root layout params that suit it. Attaching, if asked for,
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bikevo_menu_wiki_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikevoMenuWikiDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id.
    // Lookups run in field order, so if both the back button and the web view are absent, the
    // error names the back button.
    missingId: {
      id = R.id.fragmentBikevoMenuWikiDetailAppBarLayout;
      AppBarLayout fragmentBikevoMenuWikiDetailAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWikiDetailAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuWikiDetailBackBtn;
      MaterialButton fragmentBikevoMenuWikiDetailBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWikiDetailBackBtn == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuWikiDetailTitleToolbar;
      MaterialTextView fragmentBikevoMenuWikiDetailTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWikiDetailTitleToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuWikiDetailToolbar;
      MaterialToolbar fragmentBikevoMenuWikiDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWikiDetailToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuWikiDetailWebView;
      WebView fragmentBikevoMenuWikiDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWikiDetailWebView == null) {
        break missingId;
      }

      return new FragmentBikevoMenuWikiDetailBinding((ConstraintLayout) rootView,
          fragmentBikevoMenuWikiDetailAppBarLayout, fragmentBikevoMenuWikiDetailBackBtn,
          fragmentBikevoMenuWikiDetailTitleToolbar, fragmentBikevoMenuWikiDetailToolbar,
          fragmentBikevoMenuWikiDetailWebView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
