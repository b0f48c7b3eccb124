/*
 * Binds a header layout made of one MaterialTextView under a ConstraintLayout root. inflate builds
 * the tree from the layout resource and hands the root to bind. bind looks up the text view by id
 * and throws with the id's name when the view is absent.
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

public final class LayoutCptestRecapHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView cptestRecapHeaderTv;

    private LayoutCptestRecapHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView cptestRecapHeaderTv) {
        this.rootView = rootView;
        this.cptestRecapHeaderTv = cptestRecapHeaderTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCptestRecapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the caller attaches getRoot wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCptestRecapHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the header root as the inflated result for bind; the parent
        // only sets its layout params.
        View root = inflater.inflate(R.layout.layout_cptest_recap_header, parent, false);
        // Attaching calls addView on parent, so parent cannot be null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCptestRecapHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.cptestRecapHeaderTv;
        MaterialTextView cptestRecapHeaderTv = ViewBindings.findChildViewById(rootView, id);
        // A missing header view means the layout does not match this binding; the exception names
        // the absent id.
        if (cptestRecapHeaderTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Requires a ConstraintLayout root; the cast throws ClassCastException otherwise.
        return new LayoutCptestRecapHeaderBinding((ConstraintLayout) rootView, cptestRecapHeaderTv);
    }
}
