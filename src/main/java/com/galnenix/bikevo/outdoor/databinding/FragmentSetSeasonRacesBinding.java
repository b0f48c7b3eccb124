/*
 * Inflates or wraps the season races layout, whose only required child is a RecyclerView. Both
 * inflate overloads funnel into bind, and the one-argument form uses no parent and no attachment.
 * bind either returns a binding holding the root and the list or throws a NullPointerException
 * naming the missing id.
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

import com.galnenix.bikevo.outdoor.R;

public final class FragmentSetSeasonRacesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView fragmentSetSeasonRacesRv;

    private FragmentSetSeasonRacesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView fragmentSetSeasonRacesRv) {
        this.rootView = rootView;
        this.fragmentSetSeasonRacesRv = fragmentSetSeasonRacesRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetSeasonRacesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetSeasonRacesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added separately below, so a
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_set_season_races, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetSeasonRacesBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; the missing case is handled
        // inline, and getResourceName turns the numeric id into its resource name for the message.
        int id = R.id.fragmentSetSeasonRacesRv;
        RecyclerView fragmentSetSeasonRacesRv = ViewBindings.findChildViewById(rootView, id);
        if (fragmentSetSeasonRacesRv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException
        // rather than the missing-view exception.
        return new FragmentSetSeasonRacesBinding((ConstraintLayout) rootView,
                fragmentSetSeasonRacesRv);
    }
}
