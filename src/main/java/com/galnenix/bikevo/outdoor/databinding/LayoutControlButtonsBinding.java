/*
 * Holds typed references to the back and next buttons of a control-buttons layout rooted in a
 * ConstraintLayout. inflate builds the tree from the layout resource and passes its root to bind.
 * bind finds both buttons by id before the private constructor stores them. If either is missing,
 * bind throws an exception naming its id.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutControlButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton bikevoControlBackBtn;

    @NonNull
    public final MaterialButton bikevoControlNextBtn;

    private LayoutControlButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton bikevoControlBackBtn,
            @NonNull MaterialButton bikevoControlNextBtn) {
        this.rootView = rootView;
        this.bikevoControlBackBtn = bikevoControlBackBtn;
        this.bikevoControlNextBtn = bikevoControlNextBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutControlButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutControlButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is not attached during inflation, so the returned view is the layout root
        // that bind expects. Attaching, when asked, happens through addView and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_control_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutControlButtonsBinding bind(@NonNull View rootView) {
        int id;
        // The back button is checked first, so if both buttons are missing, the exception names
        // the back button: the block breaks at the first null.
        missingId: {
            id = R.id.bikevoControlBackBtn;
            MaterialButton bikevoControlBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (bikevoControlBackBtn == null) {
                break missingId;
            }

            id = R.id.bikevoControlNextBtn;
            MaterialButton bikevoControlNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (bikevoControlNextBtn == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new LayoutControlButtonsBinding((ConstraintLayout) rootView,
                    bikevoControlBackBtn, bikevoControlNextBtn);
        }
        // Converts the failing numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
