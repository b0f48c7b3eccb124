/*
 * Wraps one inflated layout whose root must be a ConstraintLayout, and exposes its RecyclerView
 * and its title text view as final fields. Both inflate overloads end in bind. bind resolves the
 * two child ids in a fixed order and builds the holder only when both are found; otherwise it
 * throws, naming the first id that is absent.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingPreviewCompleteDescriptionWithSubitemsItemBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, so callers add or remove the whole layout
     * through that accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView trainingPreviewDescriptionWithSubItemsRv;

    @NonNull
    public final MaterialTextView trainingPreviewDescriptionWithSubItemsTitleTv;

    private LayoutTrainingPreviewCompleteDescriptionWithSubitemsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView trainingPreviewDescriptionWithSubItemsRv,
            @NonNull MaterialTextView trainingPreviewDescriptionWithSubItemsTitleTv) {
        this.rootView = rootView;
        this.trainingPreviewDescriptionWithSubItemsRv = trainingPreviewDescriptionWithSubItemsRv;
        this.trainingPreviewDescriptionWithSubItemsTitleTv = trainingPreviewDescriptionWithSubItemsTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrainingPreviewCompleteDescriptionWithSubitemsItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root comes back detached, and the inflater has no parent from
        // which to build its layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrainingPreviewCompleteDescriptionWithSubitemsItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching, so inflate returns the layout's own root, which is what bind
        // needs; when attaching is requested, addView does it below.
        View root = inflater.inflate(R.layout.layout_training_preview_complete_description_with_subitems_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here fails with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrainingPreviewCompleteDescriptionWithSubitemsItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.trainingPreviewDescriptionWithSubItemsRv;
            RecyclerView trainingPreviewDescriptionWithSubItemsRv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewDescriptionWithSubItemsRv == null) {
                break missingId;
            }

            id = R.id.trainingPreviewDescriptionWithSubItemsTitleTv;
            MaterialTextView trainingPreviewDescriptionWithSubItemsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (trainingPreviewDescriptionWithSubItemsTitleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
            return new LayoutTrainingPreviewCompleteDescriptionWithSubitemsItemBinding((ConstraintLayout) rootView, trainingPreviewDescriptionWithSubItemsRv, trainingPreviewDescriptionWithSubItemsTitleTv);
        }
        // id still holds the lookup that failed. For example, if the RecyclerView is found but the
        // title is not, id is R.id.trainingPreviewDescriptionWithSubItemsTitleTv, and the message
        // ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
