/*
 * Wraps one inflated sensor-item layout whose root is a SquareLayout and holds typed references to
 * its seven child views: an image, four text views, a card and a pulsing layout. Callers get an
 * instance only through inflate or bind. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up each child by id and stops at the first one that is
 * absent. Once an instance exists, every field is final and non-null, so callers can read the
 * views directly without further lookups.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.layouts.SquareLayout;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * The constructor is private, so the only way to get an instance is through bind, which checks
 * every view before storing it.
 */
public final class LayoutConnectectSensorItemBinding implements ViewBinding {
    /**
     * Root of the layout. It is kept private and exposed through getRoot, so the return type stays
     * SquareLayout rather than a plain View.
     */
    @NonNull
    private final SquareLayout rootView;

    @NonNull
    public final ShapeableImageView connectSensorItemModeTv;

    @NonNull
    public final MaterialTextView connectSensorItemNameTv;

    @NonNull
    public final MaterialTextView connectSensorItemTypeTv;

    @NonNull
    public final MaterialTextView connectSensorItemUnitTv;

    @NonNull
    public final MaterialTextView connectSensorItemValueTv;

    @NonNull
    public final MaterialCardView connectSensorMcv;

    @NonNull
    public final PulsatorLayout connectSensorPulsingLayout;

    private LayoutConnectectSensorItemBinding(@NonNull SquareLayout rootView,
            @NonNull ShapeableImageView connectSensorItemModeTv,
            @NonNull MaterialTextView connectSensorItemNameTv,
            @NonNull MaterialTextView connectSensorItemTypeTv,
            @NonNull MaterialTextView connectSensorItemUnitTv,
            @NonNull MaterialTextView connectSensorItemValueTv,
            @NonNull MaterialCardView connectSensorMcv,
            @NonNull PulsatorLayout connectSensorPulsingLayout) {
        this.rootView = rootView;
        this.connectSensorItemModeTv = connectSensorItemModeTv;
        this.connectSensorItemNameTv = connectSensorItemNameTv;
        this.connectSensorItemTypeTv = connectSensorItemTypeTv;
        this.connectSensorItemUnitTv = connectSensorItemUnitTv;
        this.connectSensorItemValueTv = connectSensorItemValueTv;
        this.connectSensorMcv = connectSensorMcv;
        this.connectSensorPulsingLayout = connectSensorPulsingLayout;
    }

    @Override
    @NonNull
    public SquareLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConnectectSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached; the caller must add getRoot to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConnectectSensorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent is passed only so the root gets layout
        // params from it, and attaching is done below by addView, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.layout_connectect_sensor_item, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConnectectSensorItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a lookup that returns null breaks out with id still holding the missing
        // view's id, so the code after the block can report it. For example, if only the name text
        // view is absent, the image lookup succeeds, id becomes connectSensorItemNameTv, the null
        // check breaks, and the message names that resource.
        missingId: {
            id = R.id.connect_sensor_item_mode_tv;
            ShapeableImageView connectSensorItemModeTv = ViewBindings.findChildViewById(rootView, id);
            if (connectSensorItemModeTv == null) {
                break missingId;
            }

            id = R.id.connectSensorItemNameTv;
            MaterialTextView connectSensorItemNameTv = ViewBindings.findChildViewById(rootView, id);
            if (connectSensorItemNameTv == null) {
                break missingId;
            }

            id = R.id.connectSensorItemTypeTv;
            MaterialTextView connectSensorItemTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (connectSensorItemTypeTv == null) {
                break missingId;
            }

            id = R.id.connect_sensor_item_unit_tv;
            MaterialTextView connectSensorItemUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (connectSensorItemUnitTv == null) {
                break missingId;
            }

            id = R.id.connect_sensor_item_value_tv;
            MaterialTextView connectSensorItemValueTv = ViewBindings.findChildViewById(rootView, id);
            if (connectSensorItemValueTv == null) {
                break missingId;
            }

            id = R.id.connectSensorMcv;
            MaterialCardView connectSensorMcv = ViewBindings.findChildViewById(rootView, id);
            if (connectSensorMcv == null) {
                break missingId;
            }

            id = R.id.connect_sensor_pulsing_layout;
            PulsatorLayout connectSensorPulsingLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectSensorPulsingLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast requires the layout's root
            // to be a SquareLayout; otherwise a ClassCastException is thrown instead.
            return new LayoutConnectectSensorItemBinding((SquareLayout) rootView, connectSensorItemModeTv,
                    connectSensorItemNameTv, connectSensorItemTypeTv, connectSensorItemUnitTv,
                    connectSensorItemValueTv, connectSensorMcv, connectSensorPulsingLayout);
        }
        // getResourceName turns the numeric id into its resource name, so the exception says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
