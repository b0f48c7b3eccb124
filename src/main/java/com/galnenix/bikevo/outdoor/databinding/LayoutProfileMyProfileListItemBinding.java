/*
 * Binds a profile list row to its arrow image and title text under a ConstraintLayout root.
 * inflate builds the row from its layout resource and passes it to bind, which callers may also
 * use on a view that is already inflated. bind resolves both children before constructing, and it
 * throws a NullPointerException naming the first missing id rather than return a partial binding.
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

public final class LayoutProfileMyProfileListItemBinding implements ViewBinding {
    /**
     * Returned as-is by getRoot; this is the view that callers add to a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView profileMyProfileListItemArrow;

    @NonNull
    public final MaterialTextView profileMyProfileListItemTitle;

    /**
     * Private; only bind calls it, with both views already checked for null.
     */
    private LayoutProfileMyProfileListItemBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull AppCompatImageView profileMyProfileListItemArrow,
                                                  @NonNull MaterialTextView profileMyProfileListItemTitle) {
        this.rootView = rootView;
        this.profileMyProfileListItemArrow = profileMyProfileListItemArrow;
        this.profileMyProfileListItemTitle = profileMyProfileListItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileMyProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the row gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileMyProfileListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below, so the row can take a parent's layout params
        // without being added to it.
        View root = inflater.inflate(R.layout.layout_profile_my_profile_list_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileMyProfileListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The arrow is checked before the title. If both are absent, id keeps the arrow's
            // value and the error names only the arrow.
            id = R.id.profileMyProfileListItemArrow;
            AppCompatImageView profileMyProfileListItemArrow = ViewBindings.findChildViewById(rootView, id);
            if (profileMyProfileListItemArrow == null) {
                break missingId;
            }

            id = R.id.profileMyProfileListItemTitle;
            MaterialTextView profileMyProfileListItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileMyProfileListItemTitle == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root and throws ClassCastException for any other
            // type.
            return new LayoutProfileMyProfileListItemBinding((ConstraintLayout) rootView,
                    profileMyProfileListItemArrow,
                    profileMyProfileListItemTitle);
        }
        // Converts the failing id into its resource name, for example
        // package:id/profileMyProfileListItemTitle when only the title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
