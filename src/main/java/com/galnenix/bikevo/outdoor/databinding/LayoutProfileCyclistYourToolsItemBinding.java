/*
 * Binds a tools item whose ConstraintLayout root contains a card, a title text view and a
 * description input. The input is made of both a TextInputEditText and its TextInputLayout, and
 * each is found by its own ID. inflate builds the root and delegates to bind. bind checks the four
 * children one after another and creates the holder only when all of them exist. The first absent
 * child ends binding with a NullPointerException that names its ID, so each field of a returned
 * instance is non-null.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

// A class for storing references to the views included in layout_profile_cyclist_your_tools_item.xml
public final class LayoutProfileCyclistYourToolsItemBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout; the card below is a child of it, not the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The card is located by the ID named card, so this lookup depends on that exact resource name
     * being in the layout.
     */
    @NonNull
    public final MaterialCardView card;

    /**
     * The edit field that holds the description text.
     */
    @NonNull
    public final TextInputEditText layoutProfileCyclistYourToolsDescriptionEt;

    /**
     * The input layout around the description, looked up separately. Both it and the edit field
     * must be present, or bind fails.
     */
    @NonNull
    public final TextInputLayout layoutProfileCyclistYourToolsDescriptionTil;

    @NonNull
    public final MaterialTextView layoutProfileCyclistYourToolsTitleTv;

    /**
     * Only bind calls this, and it does so after all four lookups succeed.
     */
    private LayoutProfileCyclistYourToolsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView card,
            @NonNull TextInputEditText layoutProfileCyclistYourToolsDescriptionEt,
            @NonNull TextInputLayout layoutProfileCyclistYourToolsDescriptionTil,
            @NonNull MaterialTextView layoutProfileCyclistYourToolsTitleTv) {
        this.rootView = rootView;
        this.card = card;
        this.layoutProfileCyclistYourToolsDescriptionEt = layoutProfileCyclistYourToolsDescriptionEt;
        this.layoutProfileCyclistYourToolsDescriptionTil = layoutProfileCyclistYourToolsDescriptionTil;
        this.layoutProfileCyclistYourToolsTitleTv = layoutProfileCyclistYourToolsTitleTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileCyclistYourToolsItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileCyclistYourToolsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params; adding the root to it is left
        // to the flag check below.
        View root = inflater.inflate(R.layout.layout_profile_cyclist_your_tools_item, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileCyclistYourToolsItemBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id is set to the ID being sought, so after a break it still
        // identifies the failing view. If the card and the edit field are found but the input
        // layout is not, id holds the input layout ID and the title field is never searched.
        missingId: {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.layoutProfileCyclistYourToolsDescriptionEt;
            // The result is cast to TextInputEditText on assignment, so a different widget under
            // this ID throws ClassCastException instead of taking the missing path.
            TextInputEditText layoutProfileCyclistYourToolsDescriptionEt = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfileCyclistYourToolsDescriptionEt == null) {
                break missingId;
            }

            id = R.id.layoutProfileCyclistYourToolsDescriptionTil;
            TextInputLayout layoutProfileCyclistYourToolsDescriptionTil = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfileCyclistYourToolsDescriptionTil == null) {
                break missingId;
            }

            id = R.id.layoutProfileCyclistYourToolsTitleTv;
            MaterialTextView layoutProfileCyclistYourToolsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfileCyclistYourToolsTitleTv == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout.
            return new LayoutProfileCyclistYourToolsItemBinding((ConstraintLayout) rootView, card,
                    layoutProfileCyclistYourToolsDescriptionEt,
                    layoutProfileCyclistYourToolsDescriptionTil, layoutProfileCyclistYourToolsTitleTv);
        }
        // Reached only through a break; getResourceName gives the readable name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
