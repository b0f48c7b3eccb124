/*
 * Builds typed references for the fragment_web_view_sensors_link layout: a WebView, an
 * AppBarLayout, a MaterialButton and a MaterialToolbar under a ConstraintLayout root. inflate
 * turns the layout resource into views, optionally adds the root to a parent, and passes that root
 * to bind. bind looks up each child by ID in a fixed order and builds the instance only if all
 * four exist. Otherwise it throws with the resource name of the first missing view.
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

/**
 * A view binding implementation for {@link com.galnenix.bikevo.outdoor.R.layout#fragment_web_view_sensors_link}
 */
public final class FragmentWebViewSensorsLinkBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top-level
     * element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the view that bind found under the ID of the same name, and all four
     * are non-null once an instance exists.
     */
    @NonNull
    public final WebView fragmentBikevoMenuWebView;

    @NonNull
    public final AppBarLayout fragmentBikevoMenuWebViewAppBarLayout;

    @NonNull
    public final MaterialButton fragmentBikevoMenuWebViewBackBtn;

    @NonNull
    public final MaterialToolbar fragmentBikevoMenuWebViewToolbar;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentWebViewSensorsLinkBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentWebViewSensorsLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewSensorsLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root rather than the
        // parent; that root is what bind needs, and attaching is done manually below.
        View root = inflater.inflate(R.layout.fragment_web_view_sensors_link, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewSensorsLinkBinding bind(@NonNull View rootView) {
        // id keeps the last ID requested, so after a break it names the view that was not found.
        int id;
        // Checks run in the order WebView, AppBarLayout, button, toolbar and stop at the first
        // null; if only the toolbar is missing, three lookups succeed and id ends as
        // R.id.fragmentBikevoMenuWebViewToolbar.
        missingId: {
            id = R.id.fragmentBikevoMenuWebView;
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

            // Reached only when all four lookups returned a view of the declared type.
            return new FragmentWebViewSensorsLinkBinding((ConstraintLayout) rootView,
                    fragmentBikevoMenuWebView, fragmentBikevoMenuWebViewAppBarLayout,
                    fragmentBikevoMenuWebViewBackBtn, fragmentBikevoMenuWebViewToolbar);
        }
        // getResourceName yields a package:type/entry name for the missing ID, and the exception
        // below carries it to the caller of bind or inflate.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
