/*
 * Binds a ConstraintLayout-rooted layout to its two required text views, a description and a
 * title. Inflation goes through bind, which checks the description id first and then the title id.
 * It returns a holder with non-null fields only when both views exist.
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

public final class LayoutTrainingPreviewFocusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView trainingPreviewFocusDescriptionTv;

    @NonNull
    public final MaterialTextView trainingPreviewFocusTitleTv;

    private LayoutTrainingPreviewFocusBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView trainingPreviewFocusDescriptionTv,
            @NonNull MaterialTextView trainingPreviewFocusTitleTv) {
        this.rootView = rootView;
        this.trainingPreviewFocusDescriptionTv = trainingPreviewFocusDescriptionTv;
        this.trainingPreviewFocusTitleTv = trainingPreviewFocusTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrainingPreviewFocusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrainingPreviewFocusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so inflate returns the layout's own root, which bind needs; any
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.layout_training_preview_focus, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrainingPreviewFocusBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            // The description is checked before the title, so if both are absent the error names
            // only the description id.
            id = R.id.trainingPreviewFocusDescriptionTv;
            MaterialTextView trainingPreviewFocusDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewFocusDescriptionTv == null) {
                break missingId;
            }

            id = R.id.trainingPreviewFocusTitleTv;
            MaterialTextView trainingPreviewFocusTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewFocusTitleTv == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; a root of another type makes the cast
            // throw ClassCastException.
            return new LayoutTrainingPreviewFocusBinding((ConstraintLayout) rootView, trainingPreviewFocusDescriptionTv, trainingPreviewFocusTitleTv);
        }
        // getResourceName gives the missing id in its package:type/entry form, and the thrown
        // NullPointerException carries that text to the caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
