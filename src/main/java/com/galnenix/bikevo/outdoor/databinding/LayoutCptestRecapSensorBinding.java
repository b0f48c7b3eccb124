/*
 * Binds a recap sensor row: a description text view and an icon image view under a
 * ConstraintLayout root. inflate creates the views from the layout resource, optionally adds the
 * root to a parent, and then calls bind. bind looks up both children by id, text first, and builds
 * the instance only if both are present. Both public fields are therefore non-null for every
 * instance.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutCptestRecapSensorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView cptestRecapSensorDescriptionTv;

    @NonNull
    public final ShapeableImageView cptestRecapSensorIconIv;

    private LayoutCptestRecapSensorBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView cptestRecapSensorDescriptionTv,
            @NonNull ShapeableImageView cptestRecapSensorIconIv) {
        this.rootView = rootView;
        this.cptestRecapSensorDescriptionTv = cptestRecapSensorDescriptionTv;
        this.cptestRecapSensorIconIv = cptestRecapSensorIconIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCptestRecapSensorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and lacks container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCptestRecapSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's root, which bind needs; the
        // parent is used for layout params only.
        View root = inflater.inflate(R.layout.layout_cptest_recap_sensor, parent, false);
        // addView needs a non-null parent whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCptestRecapSensorBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: the first null lookup breaks out with id still set to that view. For
        // example, if only the icon is missing, the description check passes, id becomes
        // cptestRecapSensorIconIv, and that name appears in the message.
        missingId: {
            id = R.id.cptestRecapSensorDescriptionTv;
            MaterialTextView cptestRecapSensorDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (cptestRecapSensorDescriptionTv == null) {
                break missingId;
            }

            id = R.id.cptestRecapSensorIconIv;
            ShapeableImageView cptestRecapSensorIconIv = ViewBindings.findChildViewById(rootView, id);
            if (cptestRecapSensorIconIv == null) {
                break missingId;
            }

            // Runs only when both views were found. The cast requires the layout root to be a
            // ConstraintLayout, or ClassCastException is thrown.
            return new LayoutCptestRecapSensorBinding((ConstraintLayout) rootView,
                    cptestRecapSensorDescriptionTv, cptestRecapSensorIconIv);
        }
        // Maps the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
