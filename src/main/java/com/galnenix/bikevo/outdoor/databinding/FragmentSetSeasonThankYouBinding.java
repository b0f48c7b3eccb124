/*
 * Inflates or wraps the season thank-you layout and holds five required children: two text views,
 * a RecyclerView, a button and a plain View. Both inflate overloads end in bind, which looks the
 * children up one after another in the fixed order description, list, start button, title, veil.
 * The first null lookup jumps out of a labeled block and produces a NullPointerException carrying
 * that view's resource name; the binding is built only when all five are found. Fields are public
 * and final, so callers read the views directly and the set never changes after construction.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentSetSeasonThankYouBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv;

    @NonNull
    public final RecyclerView fragmentSetSeasonWelcomePageRv;

    @NonNull
    public final MaterialButton fragmentSetSeasonWelcomePageStartBtn;

    @NonNull
    public final MaterialTextView fragmentSetSeasonWelcomePageTitleTv;

    /**
     * Typed only as View, so callers get no subclass methods without a cast.
     */
    @NonNull
    public final View fragmentSetSeasonWelcomePageVeilView;

    /**
     * Private; instances come only from bind, which has checked every argument for null first.
     */
    private FragmentSetSeasonThankYouBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv,
            @NonNull RecyclerView fragmentSetSeasonWelcomePageRv,
            @NonNull MaterialButton fragmentSetSeasonWelcomePageStartBtn,
            @NonNull MaterialTextView fragmentSetSeasonWelcomePageTitleTv,
            @NonNull View fragmentSetSeasonWelcomePageVeilView) {
        this.rootView = rootView;
        this.fragmentSetSeasonWelcomePageDescriptionTv = fragmentSetSeasonWelcomePageDescriptionTv;
        this.fragmentSetSeasonWelcomePageRv = fragmentSetSeasonWelcomePageRv;
        this.fragmentSetSeasonWelcomePageStartBtn = fragmentSetSeasonWelcomePageStartBtn;
        this.fragmentSetSeasonWelcomePageTitleTv = fragmentSetSeasonWelcomePageTitleTv;
        this.fragmentSetSeasonWelcomePageVeilView = fragmentSetSeasonWelcomePageVeilView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetSeasonThankYouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetSeasonThankYouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout parameters to the root, but attachment is left to the branch
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_set_season_thank_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetSeasonThankYouBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss. For example, if the description and list are found but
        // the start button is not, id holds R.id.fragmentSetSeasonWelcomePageStartBtn at the
        // break, the title and veil are never searched, and the message names the start button.
        missingId: {
            id = R.id.fragmentSetSeasonWelcomePageDescriptionTv;
            MaterialTextView fragmentSetSeasonWelcomePageDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSetSeasonWelcomePageDescriptionTv == null) {
                break missingId;
            }

            id = R.id.fragmentSetSeasonWelcomePageRv;
            RecyclerView fragmentSetSeasonWelcomePageRv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSetSeasonWelcomePageRv == null) {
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

            id = R.id.fragmentSetSeasonWelcomePageVeilView;
            // Found as a plain View, so any view type with this id satisfies the lookup.
            View fragmentSetSeasonWelcomePageVeilView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSetSeasonWelcomePageVeilView == null) {
                break missingId;
            }

            return new FragmentSetSeasonThankYouBinding((ConstraintLayout) rootView,
                    fragmentSetSeasonWelcomePageDescriptionTv, fragmentSetSeasonWelcomePageRv,
                    fragmentSetSeasonWelcomePageStartBtn, fragmentSetSeasonWelcomePageTitleTv,
                    fragmentSetSeasonWelcomePageVeilView);
        }
        // getResourceName converts the integer id kept from the failed lookup into its full
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
