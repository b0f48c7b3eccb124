/*
 * Gives typed access to a control-button layout under a ConstraintLayout root. Its children are a
 * Lottie animation view, an inner ConstraintLayout, and next and previous buttons. inflate creates
 * the view tree from the layout resource without attaching it, optionally adds it to a parent,
 * then calls bind, which looks up the four children by id in a fixed order. Construction succeeds
 * only when every child exists, so each public field is non-null for the life of the instance.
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
import com.google.android.material.button.MaterialButton;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutControlButtonsWithWikiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView bikevoControlWithWikiAnimationView;

    /**
     * A ConstraintLayout nested inside the root. It is a different view from rootView, which is
     * what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout bikevoControlWithWikiCL;

    @NonNull
    public final MaterialButton bikevoControlWithWikiNextBtn;

    @NonNull
    public final MaterialButton bikevoControlWithWikiPrevBtn;

    private LayoutControlButtonsWithWikiBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView bikevoControlWithWikiAnimationView,
            @NonNull ConstraintLayout bikevoControlWithWikiCL,
            @NonNull MaterialButton bikevoControlWithWikiNextBtn,
            @NonNull MaterialButton bikevoControlWithWikiPrevBtn) {
        this.rootView = rootView;
        this.bikevoControlWithWikiAnimationView = bikevoControlWithWikiAnimationView;
        this.bikevoControlWithWikiCL = bikevoControlWithWikiCL;
        this.bikevoControlWithWikiNextBtn = bikevoControlWithWikiNextBtn;
        this.bikevoControlWithWikiPrevBtn = bikevoControlWithWikiPrevBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutControlButtonsWithWikiBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller is responsible for placing getRoot
        // in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutControlButtonsWithWikiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the return value, which bind then casts; the
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.layout_control_buttons_with_wiki, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutControlButtonsWithWikiBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order: animation view, inner layout, next button, previous
        // button. The first null breaks out with id naming that view. For example, a layout
        // lacking only the previous button passes three checks and then reports
        // bikevoControlWithWikiPrevBtn.
        missingId: {
            id = R.id.bikevoControlWithWikiAnimationView;
            LottieAnimationView bikevoControlWithWikiAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (bikevoControlWithWikiAnimationView == null) {
                break missingId;
            }

            id = R.id.bikevoControlWithWikiCL;
            ConstraintLayout bikevoControlWithWikiCL = ViewBindings.findChildViewById(rootView, id);
            if (bikevoControlWithWikiCL == null) {
                break missingId;
            }

            id = R.id.bikevoControlWithWikiNextBtn;
            MaterialButton bikevoControlWithWikiNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (bikevoControlWithWikiNextBtn == null) {
                break missingId;
            }

            id = R.id.bikevoControlWithWikiPrevBtn;
            MaterialButton bikevoControlWithWikiPrevBtn = ViewBindings.findChildViewById(rootView, id);
            if (bikevoControlWithWikiPrevBtn == null) {
                break missingId;
            }

            // All four children were found at this point. The cast requires the layout's root to
            // be a ConstraintLayout, or a ClassCastException results.
            return new LayoutControlButtonsWithWikiBinding((ConstraintLayout) rootView,
                    bikevoControlWithWikiAnimationView, bikevoControlWithWikiCL,
                    bikevoControlWithWikiNextBtn, bikevoControlWithWikiPrevBtn);
        }
        // Turns the failing id into its resource name, so the NullPointerException message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
