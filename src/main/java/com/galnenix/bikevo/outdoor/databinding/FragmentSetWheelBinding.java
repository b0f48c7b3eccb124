/*
 * Inflates or wraps the wheel setup layout and exposes its title, description, size text, size
 * card and go button. Both inflate overloads end in bind, which searches for each child in order
 * and stops at the first one missing, throwing a NullPointerException with that id's resource
 * name. The binding holds no state beyond these final references and the root, so one binding
 * belongs to one inflated view tree.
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
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class FragmentSetWheelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView setWheelDescriptionTv;

    /**
     * Typed as MaterialCardView; bind's typed lookup throws ClassCastException if a different view
     * type carries this id.
     */
    @NonNull
    public final MaterialCardView setWheelSizeCardView;

    @NonNull
    public final MaterialButton setWheelSizeGoBtn;

    @NonNull
    public final MaterialTextView setWheelSizeTv;

    @NonNull
    public final MaterialTextView setWheelTitleTv;

    /**
     * Private; every instance comes from bind after all five views were found.
     */
    private FragmentSetWheelBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView setWheelDescriptionTv,
            @NonNull MaterialCardView setWheelSizeCardView,
            @NonNull MaterialButton setWheelSizeGoBtn, @NonNull MaterialTextView setWheelSizeTv,
            @NonNull MaterialTextView setWheelTitleTv) {
        this.rootView = rootView;
        this.setWheelDescriptionTv = setWheelDescriptionTv;
        this.setWheelSizeCardView = setWheelSizeCardView;
        this.setWheelSizeGoBtn = setWheelSizeGoBtn;
        this.setWheelSizeTv = setWheelSizeTv;
        this.setWheelTitleTv = setWheelTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetWheelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred so the root is added at most once; passing true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_set_wheel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetWheelBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order follows the fields, not the screen: description, card, go button, size
        // text, title. If only setWheelSizeTv and setWheelTitleTv were absent, id would hold
        // R.id.setWheelSizeTv at the break and the message would name it.
        missingId: {
            id = R.id.setWheelDescriptionTv;
            MaterialTextView setWheelDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (setWheelDescriptionTv == null) {
                break missingId;
            }

            id = R.id.setWheelSizeCardView;
            MaterialCardView setWheelSizeCardView = ViewBindings.findChildViewById(rootView, id);
            if (setWheelSizeCardView == null) {
                break missingId;
            }

            id = R.id.setWheelSizeGoBtn;
            MaterialButton setWheelSizeGoBtn = ViewBindings.findChildViewById(rootView, id);
            if (setWheelSizeGoBtn == null) {
                break missingId;
            }

            id = R.id.setWheelSizeTv;
            MaterialTextView setWheelSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (setWheelSizeTv == null) {
                break missingId;
            }

            id = R.id.setWheelTitleTv;
            MaterialTextView setWheelTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (setWheelTitleTv == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; the three text views share
            // one type, so swapping two of them would still compile.
            return new FragmentSetWheelBinding((ConstraintLayout) rootView, setWheelDescriptionTv,
                    setWheelSizeCardView, setWheelSizeGoBtn, setWheelSizeTv, setWheelTitleTv);
        }
        // Only a break from the labeled block reaches here, and id then holds the id of the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
