/*
 * Binds a ConstraintLayout-rooted layout to three required views: an image view and two text
 * views. bind checks the image view, then the initials text, then the title text. It stops at the
 * first id that is absent and throws with that id's resource name; only a full match yields the
 * holder. Both inflate overloads end in bind, so a holder from either path carries all three
 * views.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingPreviewHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView trainingPreviewHeaderInitialsContainer;

    @NonNull
    public final MaterialTextView trainingPreviewHeaderInitialsTv;

    @NonNull
    public final MaterialTextView trainingPreviewHeaderTitleTv;

    private LayoutTrainingPreviewHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView trainingPreviewHeaderInitialsContainer,
            @NonNull MaterialTextView trainingPreviewHeaderInitialsTv,
            @NonNull MaterialTextView trainingPreviewHeaderTitleTv) {
        this.rootView = rootView;
        this.trainingPreviewHeaderInitialsContainer = trainingPreviewHeaderInitialsContainer;
        this.trainingPreviewHeaderInitialsTv = trainingPreviewHeaderInitialsTv;
        this.trainingPreviewHeaderTitleTv = trainingPreviewHeaderTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrainingPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrainingPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so inflate returns the layout's own root for bind; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.layout_training_preview_header, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrainingPreviewHeaderBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.trainingPreviewHeaderInitialsContainer;
            // The lookup result is assigned to ShapeableImageView, so a view of another class
            // under this id throws ClassCastException instead of reaching the missing-view path.
            ShapeableImageView trainingPreviewHeaderInitialsContainer = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewHeaderInitialsContainer == null) {
                break missingId;
            }

            id = R.id.trainingPreviewHeaderInitialsTv;
            MaterialTextView trainingPreviewHeaderInitialsTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewHeaderInitialsTv == null) {
                break missingId;
            }

            // The title is looked up last, so its absence is reported only when the image view and
            // the initials text were both found.
            id = R.id.trainingPreviewHeaderTitleTv;
            MaterialTextView trainingPreviewHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewHeaderTitleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
            return new LayoutTrainingPreviewHeaderBinding((ConstraintLayout) rootView, trainingPreviewHeaderInitialsContainer, trainingPreviewHeaderInitialsTv, trainingPreviewHeaderTitleTv);
        }
        // For example, if the initials text is missing, id is
        // R.id.trainingPreviewHeaderInitialsTv, the title lookup never runs, and the message names
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
