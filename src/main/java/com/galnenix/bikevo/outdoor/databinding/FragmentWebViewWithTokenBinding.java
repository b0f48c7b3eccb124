/*
 * Builds typed references for the fragment_web_view_with_token layout: an AppBarLayout, a
 * MaterialButton, a MaterialToolbar and a WebView inside a ConstraintLayout root. inflate builds
 * the tree from the layout resource, optionally adds it to a parent, and passes the root to bind.
 * bind finds each child by ID and, only if all four are present, hands them to the private
 * constructor. A missing child makes bind throw with that view's resource name.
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
 * A view binding implementation for {@link com.galnenix.bikevo.outdoor.R.layout#fragment_web_view_with_token}
 */
public final class FragmentWebViewWithTokenBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind's cast means the layout must have a
     * ConstraintLayout at the top.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is the view bind located under the ID of the same name, so all of them are
     * non-null in any constructed instance.
     */
    @NonNull
    public final AppBarLayout fragmentSignInForgotPasswordAppBarLayout;

    @NonNull
    public final MaterialButton fragmentSignInForgotPasswordBtnBack;

    @NonNull
    public final MaterialToolbar fragmentSignInForgotPasswordToolbar;

    @NonNull
    public final WebView fragmentSignInForgotPasswordWebView;

    /**
     * Private, so the only route to an instance is bind, which has already found every argument.
     */
    private FragmentWebViewWithTokenBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentWebViewWithTokenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewWithTokenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's root instead of the
        // parent; bind requires that root, and attaching is done manually below.
        View root = inflater.inflate(R.layout.fragment_web_view_with_token, parent, false);
        // When attachToParent is true, a null parent would throw a NullPointerException on
        // addView, so callers must then pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewWithTokenBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup fails it still holds the ID that
        // was just searched for.
        int id;
        // The order is AppBarLayout, back button, toolbar, WebView, and the first null ends the
        // block; for example, if only the WebView is missing, id ends as
        // R.id.fragmentSignInForgotPasswordWebView after three successful lookups.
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

            // Reached only after all four views were found; the argument order has to follow the
            // constructor's parameters.
            return new FragmentWebViewWithTokenBinding((ConstraintLayout) rootView,
                    fragmentSignInForgotPasswordAppBarLayout, fragmentSignInForgotPasswordBtnBack,
                    fragmentSignInForgotPasswordToolbar, fragmentSignInForgotPasswordWebView);
        }
        // Converts the failing ID to its package:type/entry name so the thrown message names the
        // absent view rather than a number.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
