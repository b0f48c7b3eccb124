/*
 * Binds a ConstraintLayout-rooted layout to eight required children: a Guideline, two nested
 * ConstraintLayouts, an image view and four text views. bind resolves them in declaration order
 * and stops at the first id that is absent, throwing with its resource name. A holder that does
 * get built therefore has every field non-null. Both inflate overloads end in bind; callers reach
 * the children through the public fields and the outer layout through getRoot.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingPreviewInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView trainingPreviewInfoDescriptionTv;

    /**
     * A Guideline is a ConstraintLayout helper view that draws nothing, but it is looked up and
     * held like any other child, and its absence fails bind the same way.
     */
    @NonNull
    public final Guideline trainingPreviewInfoHalfGuideline;

    /**
     * Held as a ConstraintLayout, so the view under this id must be of that class for bind's
     * assignment to succeed.
     */
    @NonNull
    public final ConstraintLayout trainingPreviewInfoTimeLayout;

    @NonNull
    public final ShapeableImageView trainingPreviewInfoTimeValueIv;

    @NonNull
    public final MaterialTextView trainingPreviewInfoTimeValueTv;

    @NonNull
    public final ConstraintLayout trainingPreviewInfoTypeLayout;

    @NonNull
    public final MaterialTextView trainingPreviewInfoValueTv;

    @NonNull
    public final MaterialTextView trainingPreviewTimeDescriptionTv;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null.
     */
    private LayoutTrainingPreviewInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView trainingPreviewInfoDescriptionTv,
            @NonNull Guideline trainingPreviewInfoHalfGuideline,
            @NonNull ConstraintLayout trainingPreviewInfoTimeLayout,
            @NonNull ShapeableImageView trainingPreviewInfoTimeValueIv,
            @NonNull MaterialTextView trainingPreviewInfoTimeValueTv,
            @NonNull ConstraintLayout trainingPreviewInfoTypeLayout,
            @NonNull MaterialTextView trainingPreviewInfoValueTv,
            @NonNull MaterialTextView trainingPreviewTimeDescriptionTv) {
        this.rootView = rootView;
        this.trainingPreviewInfoDescriptionTv = trainingPreviewInfoDescriptionTv;
        this.trainingPreviewInfoHalfGuideline = trainingPreviewInfoHalfGuideline;
        this.trainingPreviewInfoTimeLayout = trainingPreviewInfoTimeLayout;
        this.trainingPreviewInfoTimeValueIv = trainingPreviewInfoTimeValueIv;
        this.trainingPreviewInfoTimeValueTv = trainingPreviewInfoTimeValueTv;
        this.trainingPreviewInfoTypeLayout = trainingPreviewInfoTypeLayout;
        this.trainingPreviewInfoValueTv = trainingPreviewInfoValueTv;
        this.trainingPreviewTimeDescriptionTv = trainingPreviewTimeDescriptionTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrainingPreviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrainingPreviewInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so inflate returns the layout's own root for bind; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.layout_training_preview_info, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrainingPreviewInfoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            // Lookups run in this order. For example, if trainingPreviewInfoTimeValueIv is absent,
            // the first three pass, the fourth breaks out, and the last four ids are never
            // checked.
            id = R.id.trainingPreviewInfoDescriptionTv;
            MaterialTextView trainingPreviewInfoDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewInfoDescriptionTv == null) {
                break missingId;
            }

            id = R.id.trainingPreviewInfoHalfGuideline;
            // A view of another class under this id makes the assignment throw ClassCastException
            // rather than break out. So only absence, not a wrong type, produces the missing-view
            // message.
            Guideline trainingPreviewInfoHalfGuideline = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewInfoHalfGuideline == null) {
                break missingId;
            }

            id = R.id.trainingPreviewInfoTimeLayout;
            ConstraintLayout trainingPreviewInfoTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewInfoTimeLayout == null) {
                break missingId;
            }

            id = R.id.trainingPreviewInfoTimeValueIv;
            ShapeableImageView trainingPreviewInfoTimeValueIv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewInfoTimeValueIv == null) {
                break missingId;
            }

            id = R.id.trainingPreviewInfoTimeValueTv;
            MaterialTextView trainingPreviewInfoTimeValueTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewInfoTimeValueTv == null) {
                break missingId;
            }

            id = R.id.trainingPreviewInfoTypeLayout;
            ConstraintLayout trainingPreviewInfoTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewInfoTypeLayout == null) {
                break missingId;
            }

            id = R.id.trainingPreviewInfoValueTv;
            MaterialTextView trainingPreviewInfoValueTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewInfoValueTv == null) {
                break missingId;
            }

            id = R.id.trainingPreviewTimeDescriptionTv;
            MaterialTextView trainingPreviewTimeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewTimeDescriptionTv == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new LayoutTrainingPreviewInfoBinding((ConstraintLayout) rootView, trainingPreviewInfoDescriptionTv, trainingPreviewInfoHalfGuideline, trainingPreviewInfoTimeLayout, trainingPreviewInfoTimeValueIv, trainingPreviewInfoTimeValueTv, trainingPreviewInfoTypeLayout, trainingPreviewInfoValueTv, trainingPreviewTimeDescriptionTv);
        }
        // id holds whichever lookup broke out, and getResourceName turns it into the
        // package:type/entry text of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
