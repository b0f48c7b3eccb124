/*
 * Inflates or wraps the season welcome layout and exposes four required children: a back-arrow
 * button, description and title text views, and a start button. The inflate overloads build the
 * view tree and hand it to bind; the single-argument overload inflates without a parent. bind
 * checks the children in a fixed order and throws a NullPointerException naming the first missing
 * id, so a returned binding always has every field set.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentSetSeasonWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as MaterialButton, so a view of another type under this id makes bind throw
     * ClassCastException at the typed lookup.
     */
    @NonNull
    public final MaterialButton fragmentSetSeasonWelcomePageBackArrow;

    @NonNull
    public final MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv;

    @NonNull
    public final MaterialButton fragmentSetSeasonWelcomePageStartBtn;

    @NonNull
    public final MaterialTextView fragmentSetSeasonWelcomePageTitleTv;

    /**
     * Private; only bind creates instances, after all four lookups have succeeded.
     */
    private FragmentSetSeasonWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton fragmentSetSeasonWelcomePageBackArrow,
            @NonNull MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv,
            @NonNull MaterialButton fragmentSetSeasonWelcomePageStartBtn,
            @NonNull MaterialTextView fragmentSetSeasonWelcomePageTitleTv) {
        this.rootView = rootView;
        this.fragmentSetSeasonWelcomePageBackArrow = fragmentSetSeasonWelcomePageBackArrow;
        this.fragmentSetSeasonWelcomePageDescriptionTv = fragmentSetSeasonWelcomePageDescriptionTv;
        this.fragmentSetSeasonWelcomePageStartBtn = fragmentSetSeasonWelcomePageStartBtn;
        this.fragmentSetSeasonWelcomePageTitleTv = fragmentSetSeasonWelcomePageTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetSeasonWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetSeasonWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from the parent if one is given, but attachment waits for the
        // check below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_set_season_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetSeasonWelcomeBinding bind(@NonNull View rootView) {
        int id;
        // For example, if the back arrow is found but the description is not, id still holds
        // R.id.fragmentSetSeasonWelcomePageDescriptionTv at the break, the start button and title
        // are never searched, and the message names the description view.
        missingId: {
            id = R.id.fragmentSetSeasonWelcomePageBackArrow;
            MaterialButton fragmentSetSeasonWelcomePageBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSetSeasonWelcomePageBackArrow == null) {
                break missingId;
            }

            id = R.id.fragmentSetSeasonWelcomePageDescriptionTv;
            MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSetSeasonWelcomePageDescriptionTv == null) {
                break missingId;
            }

            id = R.id.fragmentSetSeasonWelcomePageStartBtn;
            MaterialButton fragmentSetSeasonWelcomePageStartBtn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSetSeasonWelcomePageStartBtn == null) {
                break missingId;
            }

            id = R.id.fragmentSetSeasonWelcomePageTitleTv;
            MaterialTextView fragmentSetSeasonWelcomePageTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSetSeasonWelcomePageTitleTv == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; the root cast throws
            // ClassCastException for any other root type.
            return new FragmentSetSeasonWelcomeBinding((ConstraintLayout) rootView,
                    fragmentSetSeasonWelcomePageBackArrow, fragmentSetSeasonWelcomePageDescriptionTv,
                    fragmentSetSeasonWelcomePageStartBtn, fragmentSetSeasonWelcomePageTitleTv);
        }
        // The local String shares the label's name but is a separate identifier, because labels
        // and variables live in different namespaces in Java.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
