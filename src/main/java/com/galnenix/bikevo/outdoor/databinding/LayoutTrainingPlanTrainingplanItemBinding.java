/*
 * Binds the training-plan card item from R.layout.layout_training_plan_trainingplan_item, whose
 * root is a MaterialCardView, to typed fields for its arrow image, background image, description
 * and title. The inflate overloads produce the root and pass it to bind, which finds the four
 * children by ID and builds the instance only if all of them are present; otherwise it throws
 * naming the missing ID.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingPlanTrainingplanItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final ShapeableImageView layoutTrainingPlanArrowIv;
    @NonNull
    public final ShapeableImageView layoutTrainingPlanBgIV;
    /**
     * Refers to the same object as rootView, because bind passes the root card for both, so
     * changing the card through this field also changes what getRoot returns.
     */
    @NonNull
    public final MaterialCardView layoutTrainingPlanCv;
    @NonNull
    public final MaterialTextView layoutTrainingPlanDescription;
    @NonNull
    public final MaterialTextView layoutTrainingPlanTitle;

    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    private LayoutTrainingPlanTrainingplanItemBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView layoutTrainingPlanArrowIv, @NonNull ShapeableImageView layoutTrainingPlanBgIV, @NonNull MaterialCardView layoutTrainingPlanCv, @NonNull MaterialTextView layoutTrainingPlanDescription, @NonNull MaterialTextView layoutTrainingPlanTitle) {
        this.rootView = rootView;
        this.layoutTrainingPlanArrowIv = layoutTrainingPlanArrowIv;
        this.layoutTrainingPlanBgIV = layoutTrainingPlanBgIV;
        this.layoutTrainingPlanCv = layoutTrainingPlanCv;
        this.layoutTrainingPlanDescription = layoutTrainingPlanDescription;
        this.layoutTrainingPlanTitle = layoutTrainingPlanTitle;
    }

    @NonNull
    public static LayoutTrainingPlanTrainingplanItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, since the root is attached with addView
     * after inflation rather than by the inflater.
     */
    @NonNull
    public static LayoutTrainingPlanTrainingplanItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_training_plan_trainingplan_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrainingPlanTrainingplanItemBinding bind(@NonNull View view) {
        int i = R.id.layoutTrainingPlanArrowIv;
        ShapeableImageView arrowIv = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (arrowIv != null) {
            i = R.id.layoutTrainingPlanBgIV;
            ShapeableImageView bgIv = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
            if (bgIv != null) {
                // The root is cast here, after the two image lookups and before the text lookups,
                // so a root that is not a card fails with ClassCastException only once both images
                // have been found; if an image is missing, the exception names that image instead.
                MaterialCardView cardView = (MaterialCardView) view;
                i = R.id.layoutTrainingPlanDescription;
                MaterialTextView descriptionTv = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                if (descriptionTv != null) {
                    i = R.id.layoutTrainingPlanTitle;
                    MaterialTextView titleTv = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                    if (titleTv != null) {
                        // cardView is passed twice, once as the root and once as
                        // layoutTrainingPlanCv.
                        return new LayoutTrainingPlanTrainingplanItemBinding(cardView, arrowIv, bgIv, cardView, descriptionTv, titleTv);
                    }
                }
            }
        }
        // i names the last ID tried; for example, when only the title is absent it holds
        // R.id.layoutTrainingPlanTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
