/*
 * Binds an alert item whose ConstraintLayout root is also exposed as the alert container, next to
 * a card and a text view that bind finds by ID. inflate creates the root and calls bind. bind
 * takes the container from the root and then requires both children, throwing a
 * NullPointerException that names the first one missing. A returned instance therefore has all
 * fields non-null.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

// A class for storing references to the views included in layout_profile_engine_alert_item.xml
public final class LayoutProfileEngineAlertItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns both fields from the root view.
     */
    @NonNull
    public final ConstraintLayout layoutProfileEngineAlertCl;

    @NonNull
    public final MaterialCardView layoutSetSeasonPeaksPeriodsAlertCv;

    @NonNull
    public final MaterialTextView layoutSetSeasonPeaksPeriodsAlertTv;

    /**
     * Private; bind passes the root twice, once as the root and once as the container.
     */
    private LayoutProfileEngineAlertItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutProfileEngineAlertCl,
            @NonNull MaterialCardView layoutSetSeasonPeaksPeriodsAlertCv,
            @NonNull MaterialTextView layoutSetSeasonPeaksPeriodsAlertTv) {
        this.rootView = rootView;
        this.layoutProfileEngineAlertCl = layoutProfileEngineAlertCl;
        this.layoutSetSeasonPeaksPeriodsAlertCv = layoutSetSeasonPeaksPeriodsAlertCv;
        this.layoutSetSeasonPeaksPeriodsAlertTv = layoutSetSeasonPeaksPeriodsAlertTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileEngineAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileEngineAlertItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching happens below when the flag
        // is set.
        View root = inflater.inflate(R.layout.layout_profile_engine_alert_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileEngineAlertItemBinding bind(@NonNull View rootView) {
        int id;
        // The container cast at the top of this block runs before any lookup. A root that is not a
        // ConstraintLayout therefore fails with ClassCastException, not with the missing-ID
        // message.
        missingId: {
            // The root view itself is the alert container
            ConstraintLayout layoutProfileEngineAlertCl = (ConstraintLayout) rootView;

            // Only the card and the text view are searched for. If the card is missing, id already
            // holds the card ID when the break happens.
            id = R.id.layoutSetSeasonPeaksPeriodsAlertCv;
            MaterialCardView layoutSetSeasonPeaksPeriodsAlertCv = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetSeasonPeaksPeriodsAlertCv == null) {
                break missingId;
            }

            // id is overwritten here, so if only the text view is absent, the message names the
            // text view ID.
            id = R.id.layoutSetSeasonPeaksPeriodsAlertTv;
            MaterialTextView layoutSetSeasonPeaksPeriodsAlertTv = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetSeasonPeaksPeriodsAlertTv == null) {
                break missingId;
            }

            // The first two arguments are the same root view, cast twice.
            return new LayoutProfileEngineAlertItemBinding((ConstraintLayout) rootView,
                    layoutProfileEngineAlertCl, layoutSetSeasonPeaksPeriodsAlertCv,
                    layoutSetSeasonPeaksPeriodsAlertTv);
        }
        // Only reached after a break, with id holding the ID of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
