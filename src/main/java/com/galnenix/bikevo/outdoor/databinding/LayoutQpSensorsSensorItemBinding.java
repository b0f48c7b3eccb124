/*
 * Binds the layout_qp_sensors_sensor_item layout, whose root is a MaterialCardView, to a fac text,
 * a check box and a title text. Unlike the other child fields, qpSensorsContentCv is not looked
 * up: bind takes it from the root itself, so it and getRoot return the same card. The other three
 * views are found by id, and all of them must exist before the private constructor runs.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutQpSensorsSensorItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Holds the same object as rootView, since bind assigns the root to it instead of searching
     * for a child.
     */
    @NonNull
    public final MaterialCardView qpSensorsContentCv;

    @NonNull
    public final MaterialTextView qpSensorsContentFacTv;

    @NonNull
    public final MaterialCheckBox qpSensorsContentSelectCb;

    @NonNull
    public final MaterialTextView qpSensorsContentTitleTv;

    private LayoutQpSensorsSensorItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView qpSensorsContentCv,
            @NonNull MaterialTextView qpSensorsContentFacTv,
            @NonNull MaterialCheckBox qpSensorsContentSelectCb,
            @NonNull MaterialTextView qpSensorsContentTitleTv) {
        this.rootView = rootView;
        this.qpSensorsContentCv = qpSensorsContentCv;
        this.qpSensorsContentFacTv = qpSensorsContentFacTv;
        this.qpSensorsContentSelectCb = qpSensorsContentSelectCb;
        this.qpSensorsContentTitleTv = qpSensorsContentTitleTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQpSensorsSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so the returned view is its own root, which bind then
     * casts to MaterialCardView; a true attachToParent requires a non-null parent.
     */
    @NonNull
    public static LayoutQpSensorsSensorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_qp_sensors_sensor_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQpSensorsSensorItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a MaterialCardView throws
            // ClassCastException at once rather than reaching the missing-view path.
            MaterialCardView qpSensorsContentCv = (MaterialCardView) rootView;

            id = R.id.qp_sensors_content_fac_tv;
            MaterialTextView qpSensorsContentFacTv = ViewBindings.findChildViewById(rootView, id);
            if (qpSensorsContentFacTv == null) {
                break missingId;
            }

            id = R.id.qp_sensors_content_select_cb;
            MaterialCheckBox qpSensorsContentSelectCb = ViewBindings.findChildViewById(rootView, id);
            if (qpSensorsContentSelectCb == null) {
                break missingId;
            }

            id = R.id.qp_sensors_content_title_tv;
            MaterialTextView qpSensorsContentTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (qpSensorsContentTitleTv == null) {
                break missingId;
            }

            return new LayoutQpSensorsSensorItemBinding((MaterialCardView) rootView,
                    qpSensorsContentCv, qpSensorsContentFacTv, qpSensorsContentSelectCb,
                    qpSensorsContentTitleTv);
        }
        // The root is never checked by id, so only the three child ids can end up here; for
        // example, a missing check box leaves id at R.id.qp_sensors_content_select_cb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
