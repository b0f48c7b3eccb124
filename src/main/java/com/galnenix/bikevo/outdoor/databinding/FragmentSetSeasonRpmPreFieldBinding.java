/*
 * Inflates or wraps the season rpm pre field layout, exposing its RecyclerView and an included
 * progress layout. Inflation delegates to bind, which checks the list first and then the progress
 * child, wrapping the latter in LayoutIndeterminateCircleProgressBinding. If either lookup returns
 * null, bind throws a NullPointerException whose message carries the resource name of that id, so
 * no half-built binding is returned.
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

public final class FragmentSetSeasonRpmPreFieldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView fragmentSetSeasonRpmPreFieldRv;

    /**
     * Reached through the nested binding rather than as a plain View; its own views come from
     * LayoutIndeterminateCircleProgressBinding.bind.
     */
    @NonNull
    public final LayoutIndeterminateCircleProgressBinding progress;

    private FragmentSetSeasonRpmPreFieldBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView fragmentSetSeasonRpmPreFieldRv,
            @NonNull LayoutIndeterminateCircleProgressBinding progress) {
        this.rootView = rootView;
        this.fragmentSetSeasonRpmPreFieldRv = fragmentSetSeasonRpmPreFieldRv;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetSeasonRpmPreFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetSeasonRpmPreFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the explicit addView below does that
        // only when asked, and otherwise the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_set_season_rpm_pre_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetSeasonRpmPreFieldBinding bind(@NonNull View rootView) {
        int id;
        // A break exits the block with id still set to the last id tried, which is the one whose
        // lookup returned null.
        missingId: {
            id = R.id.fragmentSetSeasonRpmPreFieldRv;
            RecyclerView fragmentSetSeasonRpmPreFieldRv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSetSeasonRpmPreFieldRv == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The nested bind runs only after the progress view is known to exist, since the null
            // check above comes first.
            LayoutIndeterminateCircleProgressBinding binding_progress = LayoutIndeterminateCircleProgressBinding.bind(progress);

            return new FragmentSetSeasonRpmPreFieldBinding((ConstraintLayout) rootView,
                    fragmentSetSeasonRpmPreFieldRv, binding_progress);
        }
        // Reached only through a break; the success path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
