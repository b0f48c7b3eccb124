/*
 * Binds one profile lifestyle list row to its three child views under a ConstraintLayout root: an
 * arrow image, a selected-value text and a title text. Callers either inflate the row through
 * inflate, which passes the new view to bind, or hand an already inflated view straight to bind.
 * bind finds every child before it constructs anything, so a returned binding never holds a null
 * view. A missing child ends in a NullPointerException that names its resource.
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

public final class LayoutProfileLifestyleListItemBinding implements ViewBinding {
    /**
     * The same ConstraintLayout that bind received, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView profileLifeStyleArrowLeft;

    @NonNull
    public final MaterialTextView profileLifeStyleSelectedItemTv;

    @NonNull
    public final MaterialTextView profileLifeStyleTitleItemTv;

    /**
     * Private, so instances come only from bind, after each view has been found.
     */
    private LayoutProfileLifestyleListItemBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull AppCompatImageView profileLifeStyleArrowLeft,
                                                  @NonNull MaterialTextView profileLifeStyleSelectedItemTv,
                                                  @NonNull MaterialTextView profileLifeStyleTitleItemTv) {
        this.rootView = rootView;
        this.profileLifeStyleArrowLeft = profileLifeStyleArrowLeft;
        this.profileLifeStyleSelectedItemTv = profileLifeStyleSelectedItemTv;
        this.profileLifeStyleTitleItemTv = profileLifeStyleTitleItemTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileLifestyleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileLifestyleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout params; attaching happens below only on request.
        View root = inflater.inflate(R.layout.layout_profile_lifestyle_list_item, parent, false);
        // A true attachToParent needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileLifestyleListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The checks run in a fixed order, so when several views are missing only the first of
            // them in this order is reported.
            id = R.id.profileLifeStyleArrowLeft;
            AppCompatImageView profileLifeStyleArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (profileLifeStyleArrowLeft == null) {
                break missingId;
            }

            id = R.id.profileLifeStyleSelectedItemTv;
            MaterialTextView profileLifeStyleSelectedItemTv = ViewBindings.findChildViewById(rootView, id);
            if (profileLifeStyleSelectedItemTv == null) {
                break missingId;
            }

            id = R.id.profileLifeStyleTitleItemTv;
            MaterialTextView profileLifeStyleTitleItemTv = ViewBindings.findChildViewById(rootView, id);
            if (profileLifeStyleTitleItemTv == null) {
                break missingId;
            }

            // The row's root must be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new LayoutProfileLifestyleListItemBinding((ConstraintLayout) rootView,
                    profileLifeStyleArrowLeft,
                    profileLifeStyleSelectedItemTv,
                    profileLifeStyleTitleItemTv);
        }
        // id still holds the value of the failed lookup. If the arrow was found but the selected
        // text was not, the name has the form package:id/profileLifeStyleSelectedItemTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
