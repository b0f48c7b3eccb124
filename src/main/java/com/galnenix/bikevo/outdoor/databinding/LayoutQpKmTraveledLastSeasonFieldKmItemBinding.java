/*
 * Gives typed access to the views of the layout_qp_km_traveled_last_season_field_km_item layout: a
 * ConstraintLayout root holding a TextInputEditText, a TextInputLayout and a MaterialTextView.
 * Both inflate overloads end in bind. bind finds each child by id under the given root and only
 * then calls the private constructor, so every instance has all four fields set, and they never
 * change afterwards. A missing child stops bind with a NullPointerException naming that view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutQpKmTraveledLastSeasonFieldKmItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText qpKmTraveledLastSeasonEt;

    @NonNull
    public final TextInputLayout qpKmTraveledLastSeasonTil;

    @NonNull
    public final MaterialTextView qpKmTraveledLastSeasonTv;

    private LayoutQpKmTraveledLastSeasonFieldKmItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText qpKmTraveledLastSeasonEt,
            @NonNull TextInputLayout qpKmTraveledLastSeasonTil,
            @NonNull MaterialTextView qpKmTraveledLastSeasonTv) {
        this.rootView = rootView;
        this.qpKmTraveledLastSeasonEt = qpKmTraveledLastSeasonEt;
        this.qpKmTraveledLastSeasonTil = qpKmTraveledLastSeasonTil;
        this.qpKmTraveledLastSeasonTv = qpKmTraveledLastSeasonTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach, so the root gets no layout params from
     * a container and the caller must add it somewhere itself.
     */
    @NonNull
    public static LayoutQpKmTraveledLastSeasonFieldKmItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQpKmTraveledLastSeasonFieldKmItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false, so inflate returns the layout's own
        // root rather than parent; parent, when given, still supplies the layout params. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_qp_km_traveled_last_season_field_km_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQpKmTraveledLastSeasonFieldKmItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below; reaching
        // the return means all three views were found.
        missingId: {
            id = R.id.qpKmTraveledLastSeasonEt;
            TextInputEditText qpKmTraveledLastSeasonEt = ViewBindings.findChildViewById(rootView, id);
            if (qpKmTraveledLastSeasonEt == null) {
                break missingId;
            }

            id = R.id.qpKmTraveledLastSeasonTil;
            TextInputLayout qpKmTraveledLastSeasonTil = ViewBindings.findChildViewById(rootView, id);
            if (qpKmTraveledLastSeasonTil == null) {
                break missingId;
            }

            id = R.id.qpKmTraveledLastSeasonTv;
            MaterialTextView qpKmTraveledLastSeasonTv = ViewBindings.findChildViewById(rootView, id);
            if (qpKmTraveledLastSeasonTv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a different root type fails
            // here with a ClassCastException rather than the missing-view error.
            return new LayoutQpKmTraveledLastSeasonFieldKmItemBinding((ConstraintLayout) rootView,
                    qpKmTraveledLastSeasonEt, qpKmTraveledLastSeasonTil, qpKmTraveledLastSeasonTv);
        }
        // Only the first missing view is reported. If the edit text and the TextInputLayout are
        // found but the text view is not, id still holds R.id.qpKmTraveledLastSeasonTv and the
        // message names that one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
