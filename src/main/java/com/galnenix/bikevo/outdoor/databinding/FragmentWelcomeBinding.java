/*
 * Builds a typed reference to the single required child of the fragment_welcome layout, a Lottie
 * LottieAnimationView under a ConstraintLayout root. inflate creates the view tree, optionally
 * adds it to a parent, and passes the root to bind. bind finds the animation view by ID and stores
 * it with the root, or throws if it is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galnenix.bikevo.outdoor.R;

/**
 * A view binding implementation for {@link com.galnenix.bikevo.outdoor.R.layout#fragment_welcome}
 */
public final class FragmentWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView startAnimationView;

    private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView startAnimationView) {
        this.rootView = rootView;
        this.startAnimationView = startAnimationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root, not the
        // parent, which is what bind expects; the parent, when given, only shapes the layout
        // params.
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View rootView) {
        int id;
        // The block has one lookup, so breaking out can only mean startAnimationView was not found
        // under the root.
        missingId: {
            id = R.id.startAnimationView;
            LottieAnimationView startAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (startAnimationView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new FragmentWelcomeBinding((ConstraintLayout) rootView, startAnimationView);
        }
        // The missing ID is reported by its package:type/entry resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
