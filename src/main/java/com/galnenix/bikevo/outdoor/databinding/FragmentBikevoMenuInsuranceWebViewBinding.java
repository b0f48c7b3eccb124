/*
 * Binds the fragment_bikevo_menu_insurance_web_view layout to typed fields for a WebView, an app
 * bar, a back button and a toolbar under a ConstraintLayout root. It reads the same four view ids
 * as FragmentBikevoMenuWebViewBinding but inflates a different layout resource, so each class has
 * to be used with its own layout. inflate creates the tree and passes the root to bind. bind
 * performs the lookups in a fixed order and either returns a fully populated binding or throws on
 * the first absent view.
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

public final class FragmentBikevoMenuInsuranceWebViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object bind received.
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
   * Only bind calls this, and only after every lookup has succeeded, so no field can end up null.
   */
  private FragmentBikevoMenuInsuranceWebViewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBikevoMenuInsuranceWebViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikevoMenuInsuranceWebViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive matching layout params; the false flag
    // keeps the view detached until the explicit addView.
    View root = inflater.inflate(R.layout.fragment_bikevo_menu_insurance_web_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikevoMenuInsuranceWebViewBinding bind(@NonNull View rootView) {
    // Each lookup sets 'id' first so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block, skipping the return and landing on the exception
    // code below it.
    missingId: {
      id = R.id.fragmentBikevoMenuWebView;
      // Returns null rather than throwing when no descendant of rootView has this id, which is
      // what the check relies on.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBikevoMenuInsuranceWebViewBinding((ConstraintLayout) rootView,
          fragmentBikevoMenuWebView, fragmentBikevoMenuWebViewAppBarLayout,
          fragmentBikevoMenuWebViewBackBtn, fragmentBikevoMenuWebViewToolbar);
    }
    // If only the back button is absent, the WebView and app bar lookups succeed, id is left at
    // R.id.fragmentBikevoMenuWebViewBackBtn, and the exception message carries that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
