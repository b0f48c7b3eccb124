/*
 * Binds a recap alert layout: a MaterialCardView root containing a single text view. inflate
 * builds the tree from the layout resource and calls bind. bind finds the text view by id and
 * throws, naming the id, if it is absent.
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
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutCptestRecapAlertBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView cptestRecapAlertTv;

    private LayoutCptestRecapAlertBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialTextView cptestRecapAlertTv) {
        this.rootView = rootView;
        this.cptestRecapAlertTv = cptestRecapAlertTv;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCptestRecapAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so nothing is attached and the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCptestRecapAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the card itself; attaching happens afterwards
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_cptest_recap_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCptestRecapAlertBinding bind(@NonNull View rootView) {
        // With only one child there is no labeled block; the single null check throws directly
        // with the resource name of this id.
        int id = R.id.cptestRecapAlertTv;
        MaterialTextView cptestRecapAlertTv = ViewBindings.findChildViewById(rootView, id);
        if (cptestRecapAlertTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a MaterialCardView; another root type raises
        // ClassCastException.
        return new LayoutCptestRecapAlertBinding((MaterialCardView) rootView, cptestRecapAlertTv);
    }
}
