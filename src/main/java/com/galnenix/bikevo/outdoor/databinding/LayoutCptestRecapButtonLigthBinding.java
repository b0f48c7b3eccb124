/*
 * Binds a layout holding one MaterialButton under a ConstraintLayout root. inflate creates the
 * views from the layout resource and, when asked, adds the root to a parent before calling bind.
 * bind fetches the button by id, so the public field is non-null in every instance.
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

public final class LayoutCptestRecapButtonLigthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cptestRecapButtonLightBtn;

    private LayoutCptestRecapButtonLigthBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cptestRecapButtonLightBtn) {
        this.rootView = rootView;
        this.cptestRecapButtonLightBtn = cptestRecapButtonLightBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCptestRecapButtonLigthBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCptestRecapButtonLigthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root matching layout params while
        // keeping it as the return value that bind casts.
        View root = inflater.inflate(R.layout.layout_cptest_recap_button_ligth, parent, false);
        // addView is called on parent, so parent must be non-null whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCptestRecapButtonLigthBinding bind(@NonNull View rootView) {
        int id = R.id.cptestRecapButtonLightBtn;
        MaterialButton cptestRecapButtonLightBtn = ViewBindings.findChildViewById(rootView, id);
        // A null result means the layout has no view with this id; the exception message carries
        // the id's resource name.
        if (cptestRecapButtonLightBtn == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a ConstraintLayout, otherwise
        // ClassCastException is thrown.
        return new LayoutCptestRecapButtonLigthBinding((ConstraintLayout) rootView,
                cptestRecapButtonLightBtn);
    }
}
