/*
 * Inflates or wraps the season peaks periods layout and exposes its list and progress indicator as
 * typed fields. Both inflate overloads end in bind, which looks up each required child by id and
 * throws a NullPointerException naming the first one it can't find. The one-argument overload
 * passes a null parent and no attachment. The progress child is not kept as a raw view; it is
 * handed to LayoutIndeterminateCircleProgressBinding.bind, so callers reach it through that nested
 * binding.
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

public final class FragmentSetSeasonPeaksPeriodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView fragmentSetSeasonPeaksPeriodsRv;

    /**
     * Nested binding for the included progress layout, built from the child view found under
     * R.id.progress.
     */
    @NonNull
    public final LayoutIndeterminateCircleProgressBinding progress;

    private FragmentSetSeasonPeaksPeriodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView fragmentSetSeasonPeaksPeriodsRv,
            @NonNull LayoutIndeterminateCircleProgressBinding progress) {
        this.rootView = rootView;
        this.fragmentSetSeasonPeaksPeriodsRv = fragmentSetSeasonPeaksPeriodsRv;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetSeasonPeaksPeriodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetSeasonPeaksPeriodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for its layout parameters, but attachment is forced off here so it
        // happens at most once, below; callers passing true must supply a non-null parent.
        View root = inflater.inflate(R.layout.fragment_set_season_peaks_periods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetSeasonPeaksPeriodsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id pointing at the
        // missing view; with both views absent, the list id is reported because it is checked
        // first.
        missingId: {
            id = R.id.fragmentSetSeasonPeaksPeriodsRv;
            RecyclerView fragmentSetSeasonPeaksPeriodsRv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSetSeasonPeaksPeriodsRv == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new FragmentSetSeasonPeaksPeriodsBinding((ConstraintLayout) rootView,
                    fragmentSetSeasonPeaksPeriodsRv, binding_progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
