/*
 * Binds a ConstraintLayout-rooted layout to five required children: a card, an image view, a text
 * view, a radio button and a button. bind looks them up in that order, stops at the first id that
 * is absent and throws with its resource name. Otherwise it builds a holder whose fields are all
 * non-null. Both inflate overloads end in bind, so they share that failure mode.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingSelectNewDeviceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView selectNewDeviceCardView;

    /**
     * Held as a ShapeableImageView; the view under this id must be of that class, or bind's
     * assignment throws ClassCastException.
     */
    @NonNull
    public final ShapeableImageView selectNewDeviceItemModeTv;

    @NonNull
    public final MaterialTextView selectNewDeviceNameTv;

    @NonNull
    public final MaterialRadioButton selectNewDeviceRadioBtn;

    @NonNull
    public final MaterialButton selectNewDeviceToggleConnectionBtn;

    /**
     * Private, so instances come only from bind, after all five lookups have returned non-null.
     */
    private LayoutTrainingSelectNewDeviceItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView selectNewDeviceCardView,
            @NonNull ShapeableImageView selectNewDeviceItemModeTv,
            @NonNull MaterialTextView selectNewDeviceNameTv,
            @NonNull MaterialRadioButton selectNewDeviceRadioBtn,
            @NonNull MaterialButton selectNewDeviceToggleConnectionBtn) {
        this.rootView = rootView;
        this.selectNewDeviceCardView = selectNewDeviceCardView;
        this.selectNewDeviceItemModeTv = selectNewDeviceItemModeTv;
        this.selectNewDeviceNameTv = selectNewDeviceNameTv;
        this.selectNewDeviceRadioBtn = selectNewDeviceRadioBtn;
        this.selectNewDeviceToggleConnectionBtn = selectNewDeviceToggleConnectionBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrainingSelectNewDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrainingSelectNewDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so inflate returns the layout's own root for bind; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.layout_training_select_new_device_item, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrainingSelectNewDeviceItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            // Lookups run in this order. For example, if the radio button is missing, the card,
            // image and name lookups pass, the fourth breaks out, and the toggle button is never
            // looked up.
            id = R.id.selectNewDeviceCardView;
            MaterialCardView selectNewDeviceCardView = ViewBindings.findChildViewById(rootView, id);
            if (selectNewDeviceCardView == null) {
                break missingId;
            }

            id = R.id.selectNewDeviceItemModeTv;
            ShapeableImageView selectNewDeviceItemModeTv = ViewBindings.findChildViewById(rootView, id);
            if (selectNewDeviceItemModeTv == null) {
                break missingId;
            }

            id = R.id.selectNewDeviceNameTv;
            MaterialTextView selectNewDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (selectNewDeviceNameTv == null) {
                break missingId;
            }

            id = R.id.selectNewDeviceRadioBtn;
            MaterialRadioButton selectNewDeviceRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectNewDeviceRadioBtn == null) {
                break missingId;
            }

            id = R.id.selectNewDeviceToggleConnectionBtn;
            MaterialButton selectNewDeviceToggleConnectionBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectNewDeviceToggleConnectionBtn == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new LayoutTrainingSelectNewDeviceItemBinding((ConstraintLayout) rootView, selectNewDeviceCardView, selectNewDeviceItemModeTv, selectNewDeviceNameTv, selectNewDeviceRadioBtn, selectNewDeviceToggleConnectionBtn);
        }
        // id still holds the failed lookup, and getResourceName turns it into the
        // package:type/entry text used in the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
