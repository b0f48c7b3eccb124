/*
 * Binds a ConstraintLayout-rooted layout to a plain View and a text view, which bind checks in
 * that order. It builds the holder only when both are found and otherwise throws, naming the first
 * absent id.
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

public final class LayoutTrainingPreviewRecapTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under this id is accepted; only its absence makes
     * bind fail.
     */
    @NonNull
    public final View trainingPreviewRecapTitleSeparatorView;

    @NonNull
    public final MaterialTextView trainingPreviewRecapTitleTv;

    private LayoutTrainingPreviewRecapTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull View trainingPreviewRecapTitleSeparatorView,
            @NonNull MaterialTextView trainingPreviewRecapTitleTv) {
        this.rootView = rootView;
        this.trainingPreviewRecapTitleSeparatorView = trainingPreviewRecapTitleSeparatorView;
        this.trainingPreviewRecapTitleTv = trainingPreviewRecapTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrainingPreviewRecapTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrainingPreviewRecapTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so inflate returns the layout's own root for bind; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.layout_training_preview_recap_title, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrainingPreviewRecapTitleBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.trainingPreviewRecapTitleSeparatorView;
            // Checked first: if this view is absent, the text view is never looked up, and the
            // error names this id even when both are missing.
            View trainingPreviewRecapTitleSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewRecapTitleSeparatorView == null) {
                break missingId;
            }

            id = R.id.trainingPreviewRecapTitleTv;
            MaterialTextView trainingPreviewRecapTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewRecapTitleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
            return new LayoutTrainingPreviewRecapTitleBinding((ConstraintLayout) rootView, trainingPreviewRecapTitleSeparatorView, trainingPreviewRecapTitleTv);
        }
        // Builds the message from the package:type/entry name of whichever id broke out of the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
