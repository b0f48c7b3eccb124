/*
 * Gives typed access to one profile list row whose root is a ConstraintLayout: an arrow image and
 * two text views. Inflating creates the row unattached, optionally adds it to the parent, and then
 * delegates to bind. bind looks up the three children by ID in field order and returns a holder
 * only when all of them are present. A missing child ends in a NullPointerException that names its
 * resource, so no field of a returned instance is null.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

// A class for storing references to the views included in layout_profile_cyclist_profile_list_item.xml
public final class LayoutProfileCyclistProfileListItemBinding implements ViewBinding {
    /**
     * The row's outer ConstraintLayout; it is kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView profileCyclistProfileArrowLeft;

    @NonNull
    public final MaterialTextView profileCyclistProfileSelectedItemTv;

    @NonNull
    public final MaterialTextView profileCyclistProfileTitleItemTv;

    /**
     * Reached only from bind, after all three lookups have succeeded.
     */
    private LayoutProfileCyclistProfileListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView profileCyclistProfileArrowLeft,
            @NonNull MaterialTextView profileCyclistProfileSelectedItemTv,
            @NonNull MaterialTextView profileCyclistProfileTitleItemTv) {
        this.rootView = rootView;
        this.profileCyclistProfileArrowLeft = profileCyclistProfileArrowLeft;
        this.profileCyclistProfileSelectedItemTv = profileCyclistProfileSelectedItemTv;
        this.profileCyclistProfileTitleItemTv = profileCyclistProfileTitleItemTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileCyclistProfileListItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Convenience form that uses no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileCyclistProfileListItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout params sized for that
        // parent without adding it yet. That way the explicit addView below is the only place the
        // row joins the parent.
        View root = inflater.inflate(R.layout.layout_profile_cyclist_profile_list_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileCyclistProfileListItemBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this labelled block and skips the return, so control falls through to the
        // throw after it with id unchanged.
        missingId: {
            id = R.id.profileCyclistProfileArrowLeft;
            AppCompatImageView profileCyclistProfileArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (profileCyclistProfileArrowLeft == null) {
                break missingId;
            }

            id = R.id.profileCyclistProfileSelectedItemTv;
            MaterialTextView profileCyclistProfileSelectedItemTv = ViewBindings.findChildViewById(rootView, id);
            if (profileCyclistProfileSelectedItemTv == null) {
                break missingId;
            }

            id = R.id.profileCyclistProfileTitleItemTv;
            // If the arrow and the selected-value text are found but this one is missing, id holds
            // this title ID when the break happens, and the exception names it.
            MaterialTextView profileCyclistProfileTitleItemTv = ViewBindings.findChildViewById(rootView, id);
            if (profileCyclistProfileTitleItemTv == null) {
                break missingId;
            }

            // Assumes the row's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new LayoutProfileCyclistProfileListItemBinding((ConstraintLayout) rootView,
                    profileCyclistProfileArrowLeft, profileCyclistProfileSelectedItemTv,
                    profileCyclistProfileTitleItemTv);
        }
        // The message is built only on the failure path, so a successful bind never looks up
        // resource names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
