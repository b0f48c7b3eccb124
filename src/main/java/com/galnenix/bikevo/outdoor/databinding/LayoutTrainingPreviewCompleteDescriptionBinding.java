/*
 * Binds the complete-description section: a ConstraintLayout root holding an UnderlinedButton, an
 * inner container and a RecyclerView. inflate builds the root and hands it to bind, which resolves
 * the button, the container and the list by ID in that order and keeps the ID being tried, so a
 * missing child is named in the thrown exception. The RecyclerView is exposed as found; this class
 * sets no adapter or layout manager on it.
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

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.buttons.UnderlinedButton;

public final class LayoutTrainingPreviewCompleteDescriptionBinding implements ViewBinding {
    @NonNull
    public final UnderlinedButton layoutTrainingPreviewCompleteBtn;
    /**
     * A ConstraintLayout nested inside the root and distinct from rootView, which is reachable
     * only through getRoot.
     */
    @NonNull
    public final ConstraintLayout layoutTrainingPreviewCompleteContainer;
    @NonNull
    public final RecyclerView layoutTrainingPreviewCompleteRv;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private LayoutTrainingPreviewCompleteDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull UnderlinedButton layoutTrainingPreviewCompleteBtn, @NonNull ConstraintLayout layoutTrainingPreviewCompleteContainer, @NonNull RecyclerView layoutTrainingPreviewCompleteRv) {
        this.rootView = rootView;
        this.layoutTrainingPreviewCompleteBtn = layoutTrainingPreviewCompleteBtn;
        this.layoutTrainingPreviewCompleteContainer = layoutTrainingPreviewCompleteContainer;
        this.layoutTrainingPreviewCompleteRv = layoutTrainingPreviewCompleteRv;
    }

    @NonNull
    public static LayoutTrainingPreviewCompleteDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only to build the root's LayoutParams during inflation; attaching happens
     * through addView, so attachToParent true needs a non-null viewGroup.
     */
    @NonNull
    public static LayoutTrainingPreviewCompleteDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_training_preview_complete_description, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if the button is found but the container is missing, i is left at
     * R.id.layoutTrainingPreviewCompleteContainer, the RecyclerView is never looked up, and the
     * message names the container.
     */
    @NonNull
    public static LayoutTrainingPreviewCompleteDescriptionBinding bind(@NonNull View view) {
        int i = R.id.layoutTrainingPreviewCompleteBtn;
        UnderlinedButton underlinedButton = (UnderlinedButton) ViewBindings.findChildViewById(view, i);
        if (underlinedButton != null) {
            i = R.id.layoutTrainingPreviewCompleteContainer;
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (containerLayout != null) {
                i = R.id.layoutTrainingPreviewCompleteRv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    // The root is cast last, so a wrong root type shows up as ClassCastException
                    // only after all three children have been found.
                    return new LayoutTrainingPreviewCompleteDescriptionBinding((ConstraintLayout) view, underlinedButton, containerLayout, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
