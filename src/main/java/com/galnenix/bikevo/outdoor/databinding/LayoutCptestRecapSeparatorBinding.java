/*
 * Binds a layout whose only referenced view is its ConstraintLayout root, with no child views to
 * look up. inflate creates the view from the layout resource and optionally adds it to a parent.
 * bind performs no id lookups; it only checks and casts the root.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnenix.bikevo.outdoor.R;

public final class LayoutCptestRecapSeparatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutCptestRecapSeparatorBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCptestRecapSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCptestRecapSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the separator root itself; attaching is done below through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_cptest_recap_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCptestRecapSeparatorBinding bind(@NonNull View rootView) {
        // With no children to look up, a null rootView is the only failure caught here, and it is
        // reported with the parameter name rather than a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a ConstraintLayout; any other type throws
        // ClassCastException.
        return new LayoutCptestRecapSeparatorBinding((ConstraintLayout) rootView);
    }
}
