/*
 * Binds one description row from R.layout.layout_training_preview_complete_description_item: a
 * ConstraintLayout root holding a title text and a body text. inflate creates the row and passes
 * it to bind, which requires both texts and otherwise throws naming the first one that is missing.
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

public final class LayoutTrainingPreviewCompleteDescriptionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView trainingPreviewDescriptionTitleTv;
    @NonNull
    public final MaterialTextView trainingPreviewDescriptionTv;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind. The two text views share a type, so swapping
     * these arguments would still compile but would put the title in the description field.
     */
    private LayoutTrainingPreviewCompleteDescriptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView trainingPreviewDescriptionTitleTv, @NonNull MaterialTextView trainingPreviewDescriptionTv) {
        this.rootView = rootView;
        this.trainingPreviewDescriptionTitleTv = trainingPreviewDescriptionTitleTv;
        this.trainingPreviewDescriptionTv = trainingPreviewDescriptionTv;
    }

    @NonNull
    public static LayoutTrainingPreviewCompleteDescriptionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutTrainingPreviewCompleteDescriptionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_training_preview_complete_description_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The title is looked up first; if it is missing, the description is never searched and i
     * still holds the title's ID for the message.
     */
    @NonNull
    public static LayoutTrainingPreviewCompleteDescriptionItemBinding bind(@NonNull View view) {
        int i = R.id.trainingPreviewDescriptionTitleTv;
        MaterialTextView titleTv = (MaterialTextView) ViewBindings.findChildViewById(view, i);
        if (titleTv != null) {
            i = R.id.trainingPreviewDescriptionTv;
            MaterialTextView descriptionTv = (MaterialTextView) ViewBindings.findChildViewById(view, i);
            if (descriptionTv != null) {
                return new LayoutTrainingPreviewCompleteDescriptionItemBinding((ConstraintLayout) view, titleTv, descriptionTv);
            }
        }
        // getResourceName turns the integer ID in i into its readable resource name for the
        // exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
