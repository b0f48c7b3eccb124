/*
 * Inflates or wraps the season training date layout, whose single required child is a
 * RecyclerView. Both inflate overloads forward to bind, which returns a binding of the root and
 * the list or throws a NullPointerException naming the missing id.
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

public final class FragmentSetSeasonTrainingDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView fragmentSetSeasonDateRv;

    private FragmentSetSeasonTrainingDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView fragmentSetSeasonDateRv) {
        this.rootView = rootView;
        this.fragmentSetSeasonDateRv = fragmentSetSeasonDateRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetSeasonTrainingDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetSeasonTrainingDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the addView below does that when attachToParent is
        // true, and it requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_set_season_training_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetSeasonTrainingDateBinding bind(@NonNull View rootView) {
        // There is only one lookup, so a failure is reported inline instead of through a labeled
        // block.
        int id = R.id.fragmentSetSeasonDateRv;
        RecyclerView fragmentSetSeasonDateRv = ViewBindings.findChildViewById(rootView, id);
        if (fragmentSetSeasonDateRv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
        return new FragmentSetSeasonTrainingDateBinding((ConstraintLayout) rootView,
                fragmentSetSeasonDateRv);
    }
}
