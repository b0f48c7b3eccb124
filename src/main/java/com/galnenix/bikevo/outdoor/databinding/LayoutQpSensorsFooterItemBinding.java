/*
 * Binds the layout_qp_sensors_footer_item layout, a ConstraintLayout root with an UnderlinedButton
 * and a Chip, to typed fields. Calls flow from inflate to bind to the private constructor. bind
 * returns an instance only when both children are found, so the public fields are never null after
 * construction.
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

import com.google.android.material.chip.Chip;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.buttons.UnderlinedButton;

public final class LayoutQpSensorsFooterItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UnderlinedButton qualityProfilingSensorsFooterTv;

    @NonNull
    public final Chip qualityProfilingSensorsNoSensorsChipBtn;

    private LayoutQpSensorsFooterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull UnderlinedButton qualityProfilingSensorsFooterTv,
            @NonNull Chip qualityProfilingSensorsNoSensorsChipBtn) {
        this.rootView = rootView;
        this.qualityProfilingSensorsFooterTv = qualityProfilingSensorsFooterTv;
        this.qualityProfilingSensorsNoSensorsChipBtn = qualityProfilingSensorsNoSensorsChipBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQpSensorsFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout's own root comes back, then adds it to parent only
     * on request; attachToParent true needs a non-null parent.
     */
    @NonNull
    public static LayoutQpSensorsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_qp_sensors_footer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQpSensorsFooterItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in field order with the footer button first, so if both views are absent
            // the error names the footer button's id.
            id = R.id.quality_profiling_sensors_footer_tv;
            UnderlinedButton qualityProfilingSensorsFooterTv = ViewBindings.findChildViewById(rootView, id);
            if (qualityProfilingSensorsFooterTv == null) {
                break missingId;
            }

            id = R.id.quality_profiling_sensors_no_sensors_chipBtn;
            Chip qualityProfilingSensorsNoSensorsChipBtn = ViewBindings.findChildViewById(rootView, id);
            if (qualityProfilingSensorsNoSensorsChipBtn == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout matches getRoot's return type; a root of
            // another type throws a ClassCastException here.
            return new LayoutQpSensorsFooterItemBinding((ConstraintLayout) rootView,
                    qualityProfilingSensorsFooterTv, qualityProfilingSensorsNoSensorsChipBtn);
        }
        // id keeps the last id tried, which is the one that was missing, and getResourceName turns
        // it into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
