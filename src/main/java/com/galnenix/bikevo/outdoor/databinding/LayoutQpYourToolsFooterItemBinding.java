/*
 * Binds the layout_qp_your_tools_footer_item layout, a ConstraintLayout root with one
 * MaterialButton, to typed fields. inflate hands the inflated root to bind, which requires the
 * yourToolsAddBtn child and only then builds the binding through the private constructor.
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

public final class LayoutQpYourToolsFooterItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton yourToolsAddBtn;

    private LayoutQpYourToolsFooterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton yourToolsAddBtn) {
        this.rootView = rootView;
        this.yourToolsAddBtn = yourToolsAddBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQpYourToolsFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQpYourToolsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the layout's own root is returned; addView runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_qp_your_tools_footer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQpYourToolsFooterItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.yourToolsAddBtn;
            MaterialButton yourToolsAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (yourToolsAddBtn == null) {
                break missingId;
            }

            // The cast happens after the lookup, so a missing button is reported first; a root
            // that is not a ConstraintLayout then throws ClassCastException.
            return new LayoutQpYourToolsFooterItemBinding((ConstraintLayout) rootView,
                    yourToolsAddBtn);
        }
        // With a single lookup, id can only be R.id.yourToolsAddBtn here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
