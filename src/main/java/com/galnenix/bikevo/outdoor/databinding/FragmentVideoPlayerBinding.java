/*
 * Builds a typed reference to the one required child of the fragment_video_player layout, an
 * ExoPlayer PlayerView under a ConstraintLayout root. inflate creates the tree, optionally adds it
 * to a parent and passes it to bind, which finds the PlayerView by ID. bind stores it with the
 * root, or throws if the view is missing.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.galnenix.bikevo.outdoor.R;

/**
 * A view binding implementation for {@link com.galnenix.bikevo.outdoor.R.layout#fragment_video_player}
 */
public final class FragmentVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PlayerView videoPlayerView;

    private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlayerView videoPlayerView) {
        this.rootView = rootView;
        this.videoPlayerView = videoPlayerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root rather than the
        // parent; attaching happens just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, leaving this block can only mean videoPlayerView was absent, and
        // id then holds its ID for the message.
        missingId: {
            id = R.id.videoPlayerView;
            PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, videoPlayerView);
        }
        // The failing ID is turned into its package:type/entry resource name, so the exception
        // says which view was missing.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
