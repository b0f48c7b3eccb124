/*
 * Binds a ConstraintLayout-rooted layout to two required text views, a description and a title,
 * which bind checks in that order. The holder exists only when both ids resolve. Otherwise bind
 * throws a NullPointerException naming the first absent id, and both inflate overloads share that
 * outcome.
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

public final class LayoutTrainingPreviewRecapPrincipalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView trainingPreviewRecapPrincipalDescriptionTv;

    @NonNull
    public final MaterialTextView trainingPreviewRecapPrincipalTitleTv;

    private LayoutTrainingPreviewRecapPrincipalBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView trainingPreviewRecapPrincipalDescriptionTv,
            @NonNull MaterialTextView trainingPreviewRecapPrincipalTitleTv) {
        this.rootView = rootView;
        this.trainingPreviewRecapPrincipalDescriptionTv = trainingPreviewRecapPrincipalDescriptionTv;
        this.trainingPreviewRecapPrincipalTitleTv = trainingPreviewRecapPrincipalTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrainingPreviewRecapPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrainingPreviewRecapPrincipalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so inflate returns the layout's own root for bind; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.layout_training_preview_recap_principal, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrainingPreviewRecapPrincipalBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.trainingPreviewRecapPrincipalDescriptionTv;
            MaterialTextView trainingPreviewRecapPrincipalDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewRecapPrincipalDescriptionTv == null) {
                break missingId;
            }

            // Reached only after the description was found. If this title lookup returns null, id
            // now holds the title id, so the error names it.
            id = R.id.trainingPreviewRecapPrincipalTitleTv;
            MaterialTextView trainingPreviewRecapPrincipalTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewRecapPrincipalTitleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
            return new LayoutTrainingPreviewRecapPrincipalBinding((ConstraintLayout) rootView, trainingPreviewRecapPrincipalDescriptionTv, trainingPreviewRecapPrincipalTitleTv);
        }
        // Converts the failed id into its package:type/entry name, and the exception below carries
        // that name to the caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
