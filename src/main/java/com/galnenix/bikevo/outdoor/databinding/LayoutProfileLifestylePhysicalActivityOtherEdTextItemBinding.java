/*
 * Binds a row that holds a text input field, so that callers can reach the card, the editable text
 * and the input layout that wraps it. inflate builds the row from its layout resource and always
 * passes the result through bind. bind checks each child in turn and only then builds the binding,
 * so all fields are non-null. If any child is absent, it throws a NullPointerException naming that
 * child's resource id.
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
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfileLifestylePhysicalActivityOtherEdTextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The card is found by its own id under the root; it is a separate view from the root itself.
     */
    @NonNull
    public final MaterialCardView card;

    /**
     * The edit text and the input layout are bound as two fields, so text can be read from one
     * while hints or errors are set on the other.
     */
    @NonNull
    public final TextInputEditText profileAccountEmailEt;

    @NonNull
    public final TextInputLayout profileAccountEmailTil;

    /**
     * Reachable only through bind, which guarantees that none of the arguments is null.
     */
    private LayoutProfileLifestylePhysicalActivityOtherEdTextItemBinding(@NonNull ConstraintLayout rootView,
                                                                         @NonNull MaterialCardView card,
                                                                         @NonNull TextInputEditText profileAccountEmailEt,
                                                                         @NonNull TextInputLayout profileAccountEmailTil) {
        this.rootView = rootView;
        this.card = card;
        this.profileAccountEmailEt = profileAccountEmailEt;
        this.profileAccountEmailTil = profileAccountEmailTil;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileLifestylePhysicalActivityOtherEdTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached row with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileLifestylePhysicalActivityOtherEdTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the layout params here; attaching waits for the check
        // below.
        View root = inflater.inflate(R.layout.layout_profile_lifestyle_physical_activity_other_ed_text_item, parent, false);
        // Calling this with attachToParent true and a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileLifestylePhysicalActivityOtherEdTextItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The lookups go card, then edit text, then input layout; the first null one stops the
            // search and leaves its id in id.
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.profileAccountEmailEt;
            TextInputEditText profileAccountEmailEt = ViewBindings.findChildViewById(rootView, id);
            if (profileAccountEmailEt == null) {
                break missingId;
            }

            id = R.id.profileAccountEmailTil;
            TextInputLayout profileAccountEmailTil = ViewBindings.findChildViewById(rootView, id);
            if (profileAccountEmailTil == null) {
                break missingId;
            }

            // Throws ClassCastException unless the inflated root is a ConstraintLayout.
            return new LayoutProfileLifestylePhysicalActivityOtherEdTextItemBinding((ConstraintLayout) rootView,
                    card,
                    profileAccountEmailEt,
                    profileAccountEmailTil);
        }
        // Turns the stored id into its full resource name, for example
        // package:id/profileAccountEmailTil when only the input layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
