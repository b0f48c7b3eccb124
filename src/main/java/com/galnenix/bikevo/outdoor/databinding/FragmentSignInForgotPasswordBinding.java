/*
 * Binds the forgot-password screen's views: an app bar with its toolbar, a back button and a
 * WebView. Inflation from R.layout.fragment_sign_in_forgot_password feeds bind, which finds the
 * four views by id in a fixed order. It then returns a binding, or throws with the first id it did
 * not find. Callers use the final public fields and getRoot; nothing here loads content into the
 * WebView.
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
import com.galnenix.bikevo.outdoor.R;

public final class FragmentSignInForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentSignInForgotPasswordAppBarLayout;

  @NonNull
  public final MaterialButton fragmentSignInForgotPasswordBtnBack;

  @NonNull
  public final MaterialToolbar fragmentSignInForgotPasswordToolbar;

  @NonNull
  public final WebView fragmentSignInForgotPasswordWebView;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private FragmentSignInForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentSignInForgotPasswordAppBarLayout,
      @NonNull MaterialButton fragmentSignInForgotPasswordBtnBack,
      @NonNull MaterialToolbar fragmentSignInForgotPasswordToolbar,
      @NonNull WebView fragmentSignInForgotPasswordWebView) {
    this.rootView = rootView;
    this.fragmentSignInForgotPasswordAppBarLayout = fragmentSignInForgotPasswordAppBarLayout;
    this.fragmentSignInForgotPasswordBtnBack = fragmentSignInForgotPasswordBtnBack;
    this.fragmentSignInForgotPasswordToolbar = fragmentSignInForgotPasswordToolbar;
    this.fragmentSignInForgotPasswordWebView = fragmentSignInForgotPasswordWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the root element are dropped; the caller attaches the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching happens below, so inflate returns the new
    // root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_sign_in_forgot_password, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The toolbar is searched from rootView, not from the app bar, so it is found wherever it sits
    // in the subtree.
    missingId: {
      id = R.id.fragmentSignInForgotPasswordAppBarLayout;
      AppBarLayout fragmentSignInForgotPasswordAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInForgotPasswordAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentSignInForgotPasswordBtnBack;
      MaterialButton fragmentSignInForgotPasswordBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInForgotPasswordBtnBack == null) {
        break missingId;
      }

      id = R.id.fragmentSignInForgotPasswordToolbar;
      MaterialToolbar fragmentSignInForgotPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInForgotPasswordToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentSignInForgotPasswordWebView;
      WebView fragmentSignInForgotPasswordWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInForgotPasswordWebView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentSignInForgotPasswordBinding((ConstraintLayout) rootView,
          fragmentSignInForgotPasswordAppBarLayout, fragmentSignInForgotPasswordBtnBack,
          fragmentSignInForgotPasswordToolbar, fragmentSignInForgotPasswordWebView);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources don't know.
    // Otherwise the message ends with a package:id/name string, such as the one for
    // fragmentSignInForgotPasswordWebView when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
