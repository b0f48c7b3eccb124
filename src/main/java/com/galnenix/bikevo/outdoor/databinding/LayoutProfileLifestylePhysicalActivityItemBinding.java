/*
 * Ties a physical-activity row layout to its card, checkbox and label, all found under a
 * ConstraintLayout root. Inflating goes through inflate, which defers to bind, and bind is also
 * the entry point for views that are already inflated. The three lookups must all succeed before
 * the private constructor runs. When a lookup fails, bind reports the id of the first absent view
 * in lookup order instead of returning a partial binding.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfileLifestylePhysicalActivityItemBinding implements ViewBinding {
    /**
     * The root handed to bind. getRoot exposes it so that a caller can attach or add the whole
     * row.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView layoutSetSeasonRacesCv;

    @NonNull
    public final MaterialCheckBox profileLifestylePhysicalActivityCheckBox;

    @NonNull
    public final MaterialTextView profileLifestylePhysicalActivityTextView;

    /**
     * Takes only views that bind has already checked for null, so every public field is non-null
     * once it is set.
     */
    private LayoutProfileLifestylePhysicalActivityItemBinding(@NonNull ConstraintLayout rootView,
                                                              @NonNull MaterialCardView layoutSetSeasonRacesCv,
                                                              @NonNull MaterialCheckBox profileLifestylePhysicalActivityCheckBox,
                                                              @NonNull MaterialTextView profileLifestylePhysicalActivityTextView) {
        this.rootView = rootView;
        this.layoutSetSeasonRacesCv = layoutSetSeasonRacesCv;
        this.profileLifestylePhysicalActivityCheckBox = profileLifestylePhysicalActivityCheckBox;
        this.profileLifestylePhysicalActivityTextView = profileLifestylePhysicalActivityTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileLifestylePhysicalActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached row; the inflater gets no parent, so it supplies no
        // parent-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileLifestylePhysicalActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here stops the inflater from adding root to parent itself; the manual addView
        // below does that only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_profile_lifestyle_physical_activity_item, parent, false);
        // When this is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileLifestylePhysicalActivityItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The card is checked first. If both the card and the checkbox are absent, id is left
            // at the card's value and only the card is named.
            id = R.id.layoutSetSeasonRacesCv;
            MaterialCardView layoutSetSeasonRacesCv = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetSeasonRacesCv == null) {
                break missingId;
            }

            id = R.id.profileLifestylePhysicalActivityCheckBox;
            MaterialCheckBox profileLifestylePhysicalActivityCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (profileLifestylePhysicalActivityCheckBox == null) {
                break missingId;
            }

            id = R.id.profileLifestylePhysicalActivityTextView;
            MaterialTextView profileLifestylePhysicalActivityTextView = ViewBindings.findChildViewById(rootView, id);
            if (profileLifestylePhysicalActivityTextView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new LayoutProfileLifestylePhysicalActivityItemBinding((ConstraintLayout) rootView,
                    layoutSetSeasonRacesCv,
                    profileLifestylePhysicalActivityCheckBox,
                    profileLifestylePhysicalActivityTextView);
        }
        // getResourceName turns the numeric id into a package:id/name string, so the message names
        // the view rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as an exception, never as a null return, which matches the method's
        // NonNull contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
