/*
 * Builds a typed reference to the single MaterialTextView in the
 * layout_analitics_past_training_title_past_session_item layout, under a ConstraintLayout root.
 * inflate builds the tree from the layout resource, optionally adds it to a parent, and passes the
 * root to bind. bind finds the text view by ID and keeps it with the root. If the view cannot be
 * found, bind throws with its resource name.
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

import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

/**
 * A view binding implementation for {@link com.galnenix.bikevo.outdoor.R.layout#layout_analitics_past_training_title_past_session_item}
 */
public final class LayoutAnaliticsPastTrainingTitlePastSessionItemBinding implements ViewBinding {
    /**
     * The item's root, returned by getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The text view that bind found under the ID of the same name, so it is never null in a
     * constructed instance.
     */
    @NonNull
    public final MaterialTextView fragmentAnalyticsPastTrainingTitleTv;

    private LayoutAnaliticsPastTrainingTitlePastSessionItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView fragmentAnalyticsPastTrainingTitleTv) {
        this.rootView = rootView;
        this.fragmentAnalyticsPastTrainingTitleTv = fragmentAnalyticsPastTrainingTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnaliticsPastTrainingTitlePastSessionItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnaliticsPastTrainingTitlePastSessionItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the item's own root instead of the
        // parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_analitics_past_training_title_past_session_item, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnaliticsPastTrainingTitlePastSessionItemBinding bind(
            @NonNull View rootView) {
        int id;
        // A single lookup, so leaving this block always means the text view is missing, and id
        // holds its ID.
        missingId: {
            id = R.id.fragmentAnalyticsPastTrainingTitleTv;
            MaterialTextView fragmentAnalyticsPastTrainingTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAnalyticsPastTrainingTitleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, so bind
            // cannot be used on the text view itself or on another container.
            return new LayoutAnaliticsPastTrainingTitlePastSessionItemBinding((ConstraintLayout) rootView,
                    fragmentAnalyticsPastTrainingTitleTv);
        }
        // The missing ID is turned into its package:type/entry name for the exception message,
        // which reaches the caller unhandled.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
