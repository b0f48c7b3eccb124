/*
 * Binds a description layout with a single MaterialTextView inside a ConstraintLayout root.
 * inflate creates the views from the layout resource and optionally adds the root to a parent. It
 * then calls bind, which finds the text view by id and keeps it in a final, non-null field.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutCptestRecapDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView cptestRecapDescriptionTv;

    private LayoutCptestRecapDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView cptestRecapDescriptionTv) {
        this.rootView = rootView;
        this.cptestRecapDescriptionTv = cptestRecapDescriptionTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCptestRecapDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is unattached and has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCptestRecapDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so its return value is the layout's own root;
        // attaching, if requested, follows through addView.
        View root = inflater.inflate(R.layout.layout_cptest_recap_description, parent, false);
        // A true flag requires a non-null parent, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCptestRecapDescriptionBinding bind(@NonNull View rootView) {
        int id = R.id.cptestRecapDescriptionTv;
        MaterialTextView cptestRecapDescriptionTv = ViewBindings.findChildViewById(rootView, id);
        // The only failure case in lookup: no view with this id exists, and the message shows its
        // resource name.
        if (cptestRecapDescriptionTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new LayoutCptestRecapDescriptionBinding((ConstraintLayout) rootView,
                cptestRecapDescriptionTv);
    }
}
