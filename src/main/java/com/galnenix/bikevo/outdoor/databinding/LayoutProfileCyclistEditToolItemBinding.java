/*
 * Holds typed references to the card root, the edit button, the icon and the title of one
 * edit-tool item, so callers reach them without repeated lookups. Both inflate overloads create
 * the root view and hand it to bind; callers that already have an inflated view call bind
 * directly. bind finds the three children by ID in a fixed order and builds the holder only when
 * all of them exist. A failed lookup ends with an exception that names the missing ID, so a
 * returned instance has every field set.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

// A class for storing references to the views included in layout_profile_cyclist_edit_tool_item.xml
public final class LayoutProfileCyclistEditToolItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton layoutProfileCyclistEditToolEditBtn;

    @NonNull
    public final ShapeableImageView layoutProfileCyclistEditToolIconIv;

    @NonNull
    public final MaterialTextView layoutProfileCyclistEditToolTitleTv;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * child has been found.
     */
    private LayoutProfileCyclistEditToolItemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton layoutProfileCyclistEditToolEditBtn,
            @NonNull ShapeableImageView layoutProfileCyclistEditToolIconIv,
            @NonNull MaterialTextView layoutProfileCyclistEditToolTitleTv) {
        this.rootView = rootView;
        this.layoutProfileCyclistEditToolEditBtn = layoutProfileCyclistEditToolEditBtn;
        this.layoutProfileCyclistEditToolIconIv = layoutProfileCyclistEditToolIconIv;
        this.layoutProfileCyclistEditToolTitleTv = layoutProfileCyclistEditToolTitleTv;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileCyclistEditToolItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileCyclistEditToolItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root element's layout attributes are resolved against it.
        // Attaching stays false here and is done separately below, so bind receives the root view
        // itself whatever the flag.
        View root = inflater.inflate(R.layout.layout_profile_cyclist_edit_tool_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileCyclistEditToolItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so after a break id still names the view
        // that was not found. For example, if the button is found but the icon is not, id holds
        // the icon ID and the message names the icon.
        missingId: {
            id = R.id.layoutProfileCyclistEditToolEditBtn;
            MaterialButton layoutProfileCyclistEditToolEditBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfileCyclistEditToolEditBtn == null) {
                break missingId;
            }

            id = R.id.layoutProfileCyclistEditToolIconIv;
            ShapeableImageView layoutProfileCyclistEditToolIconIv = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfileCyclistEditToolIconIv == null) {
                break missingId;
            }

            id = R.id.layoutProfileCyclistEditToolTitleTv;
            MaterialTextView layoutProfileCyclistEditToolTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfileCyclistEditToolTitleTv == null) {
                break missingId;
            }

            // This cast assumes the layout's root is a MaterialCardView; a root of any other type
            // throws ClassCastException here instead.
            return new LayoutProfileCyclistEditToolItemBinding((MaterialCardView) rootView,
                    layoutProfileCyclistEditToolEditBtn, layoutProfileCyclistEditToolIconIv,
                    layoutProfileCyclistEditToolTitleTv);
        }
        // getResourceName turns the numeric ID into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
