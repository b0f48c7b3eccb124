/*
 * Gives typed access to the views of fragment_bikevo_menu_web_view: a WebView, an app bar, a back
 * button and a toolbar inside a ConstraintLayout root. Its field names and lookup ids are the same
 * as in FragmentBikevoMenuInsuranceWebViewBinding, which differs only in the layout it inflates.
 * inflate builds the tree and calls bind. bind resolves the four views in order and returns a
 * binding only when all of them exist; otherwise it throws.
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

public final class FragmentBikevoMenuWebViewBinding implements ViewBinding {
  /**
   * Root view of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView fragmentBikevoMenuWebView;

  @NonNull
  public final AppBarLayout fragmentBikevoMenuWebViewAppBarLayout;

  @NonNull
  public final MaterialButton fragmentBikevoMenuWebViewBackBtn;

  @NonNull
  public final MaterialToolbar fragmentBikevoMenuWebViewToolbar;

  /**
   * Reached only from bind once all four views are non-null, which is what makes the NonNull
   * fields hold.
   */
  private FragmentBikevoMenuWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView fragmentBikevoMenuWebView,
      @NonNull AppBarLayout fragmentBikevoMenuWebViewAppBarLayout,
      @NonNull MaterialButton fragmentBikevoMenuWebViewBackBtn,
      @NonNull MaterialToolbar fragmentBikevoMenuWebViewToolbar) {
    this.rootView = rootView;
    this.fragmentBikevoMenuWebView = fragmentBikevoMenuWebView;
    this.fragmentBikevoMenuWebViewAppBarLayout = fragmentBikevoMenuWebViewAppBarLayout;
    this.fragmentBikevoMenuWebViewBackBtn = fragmentBikevoMenuWebViewBackBtn;
    this.fragmentBikevoMenuWebViewToolbar = fragmentBikevoMenuWebViewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBikevoMenuWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikevoMenuWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create fitting layout params, while the false flag keeps the
    // root detached until addView below.
    View root = inflater.inflate(R.layout.fragment_bikevo_menu_web_view, parent, false);
    // With attachToParent true, a null parent fails at the addView call, so callers must supply
    // one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikevoMenuWebViewBinding bind(@NonNull View rootView) {
    // Each lookup sets 'id' first so that a missing view can be reported by name.
    int id;
    // A break from anywhere in this block skips the return and falls through to building the error
    // message.
    missingId: {
      id = R.id.fragmentBikevoMenuWebView;
      // Searches the descendants of rootView and returns null when nothing has this id.
      WebView fragmentBikevoMenuWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWebView == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuWebViewAppBarLayout;
      AppBarLayout fragmentBikevoMenuWebViewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWebViewAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuWebViewBackBtn;
      MaterialButton fragmentBikevoMenuWebViewBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWebViewBackBtn == null) {
        break missingId;
      }

      id = R.id.fragmentBikevoMenuWebViewToolbar;
      MaterialToolbar fragmentBikevoMenuWebViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBikevoMenuWebViewToolbar == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentBikevoMenuWebViewBinding((ConstraintLayout) rootView,
          fragmentBikevoMenuWebView, fragmentBikevoMenuWebViewAppBarLayout,
          fragmentBikevoMenuWebViewBackBtn, fragmentBikevoMenuWebViewToolbar);
    }
    // If the toolbar alone is absent, the first three lookups succeed, id ends as
    // R.id.fragmentBikevoMenuWebViewToolbar, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
