/*
 * Binds a layout that has one outlined-style MaterialButton as the only referenced child of a
 * ConstraintLayout root. inflate turns the layout resource into views and passes the root to bind.
 * bind looks the button up by id and stores it through the private constructor. A missing button
 * stops binding with an exception that names its id.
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

public final class LayoutCptestRecapButtonOutlinedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cptestRecapButtonOutlinedBtn;

    private LayoutCptestRecapButtonOutlinedBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cptestRecapButtonOutlinedBtn) {
        this.rootView = rootView;
        this.cptestRecapButtonOutlinedBtn = cptestRecapButtonOutlinedBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCptestRecapButtonOutlinedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so placing getRoot in the view tree is
        // left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCptestRecapButtonOutlinedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not the parent; the
        // parent contributes layout params only.
        View root = inflater.inflate(R.layout.layout_cptest_recap_button_outlined, parent, false);
        // Attaching is done here instead, and it dereferences parent, so a null parent with this
        // flag set fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCptestRecapButtonOutlinedBinding bind(@NonNull View rootView) {
        int id = R.id.cptestRecapButtonOutlinedBtn;
        MaterialButton cptestRecapButtonOutlinedBtn = ViewBindings.findChildViewById(rootView, id);
        // If the button id is not found under rootView, binding stops and the exception names that
        // id's resource.
        if (cptestRecapButtonOutlinedBtn == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when the button exists. The cast requires a ConstraintLayout root or throws
        // ClassCastException.
        return new LayoutCptestRecapButtonOutlinedBinding((ConstraintLayout) rootView,
                cptestRecapButtonOutlinedBtn);
    }
}
