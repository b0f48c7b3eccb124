/*
 * Binds a text-field row made of a card, a title, an edit text and the input layout around it,
 * under a ConstraintLayout root. Callers go through inflate, which inflates the layout resource
 * and calls bind, or call bind directly on a view that is already inflated. bind looks up all four
 * children in order and builds the binding only when every one is present. The first missing child
 * causes a NullPointerException that names its resource id, so the binding's fields are never
 * null.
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

public final class LayoutProfileLifestyleYourHabitsTextFieldsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The card is found by its id among the root's children and is a different view from the root.
     */
    @NonNull
    public final MaterialCardView card;

    /**
     * The editable field itself; text can be read from or written to it.
     */
    @NonNull
    public final TextInputEditText profileLifeStyleYourHabitsEt;

    @NonNull
    public final MaterialTextView profileLifeStyleYourHabitsTitle;

    /**
     * The layout that wraps the edit text, bound as its own field.
     */
    @NonNull
    public final TextInputLayout profileLifeStyleYourHabitsil;

    /**
     * Private; called only from bind after all four lookups have succeeded.
     */
    private LayoutProfileLifestyleYourHabitsTextFieldsItemBinding(@NonNull ConstraintLayout rootView,
                                                                  @NonNull MaterialCardView card,
                                                                  @NonNull TextInputEditText profileLifeStyleYourHabitsEt,
                                                                  @NonNull MaterialTextView profileLifeStyleYourHabitsTitle,
                                                                  @NonNull TextInputLayout profileLifeStyleYourHabitsil) {
        this.rootView = rootView;
        this.card = card;
        this.profileLifeStyleYourHabitsEt = profileLifeStyleYourHabitsEt;
        this.profileLifeStyleYourHabitsTitle = profileLifeStyleYourHabitsTitle;
        this.profileLifeStyleYourHabitsil = profileLifeStyleYourHabitsil;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileLifestyleYourHabitsTextFieldsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the row detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileLifestyleYourHabitsTextFieldsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so the inflater never attaches; a given parent is still used to
        // create layout params.
        View root = inflater.inflate(R.layout.layout_profile_lifestyle_your_habits_text_fields_item, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileLifestyleYourHabitsTextFieldsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Order matters for the report: card, edit text, title, then input layout. If the
            // title and the input layout are both missing, only the title is named.
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.profileLifeStyleYourHabitsEt;
            TextInputEditText profileLifeStyleYourHabitsEt = ViewBindings.findChildViewById(rootView, id);
            if (profileLifeStyleYourHabitsEt == null) {
                break missingId;
            }

            id = R.id.profileLifeStyleYourHabitsTitle;
            MaterialTextView profileLifeStyleYourHabitsTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileLifeStyleYourHabitsTitle == null) {
                break missingId;
            }

            id = R.id.profileLifeStyleYourHabitsil;
            TextInputLayout profileLifeStyleYourHabitsil = ViewBindings.findChildViewById(rootView, id);
            if (profileLifeStyleYourHabitsil == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException.
            return new LayoutProfileLifestyleYourHabitsTextFieldsItemBinding((ConstraintLayout) rootView,
                    card,
                    profileLifeStyleYourHabitsEt,
                    profileLifeStyleYourHabitsTitle,
                    profileLifeStyleYourHabitsil);
        }
        // getResourceName returns a package:id/name string, such as one ending in
        // id/profileLifeStyleYourHabitsil when only the input layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, keeping the NonNull result contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
