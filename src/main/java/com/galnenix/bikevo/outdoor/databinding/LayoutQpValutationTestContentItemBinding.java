/*
 * Binds the layout_qp_valutation_test_content_item layout to seven typed views under a
 * ConstraintLayout root: a plain divider View plus matching Fr and Sr sets, each with a
 * description text, an icon and a time text. inflate creates the view tree and hands its root to
 * bind. bind looks up the seven children in a fixed order and calls the private constructor only
 * when all are present. The fields are final and public, so callers read the views directly and
 * the binding keeps no other state.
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

public final class LayoutQpValutationTestContentItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so bind accepts any widget with this id, and callers get no
     * widget-specific methods from this field.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView qualityProfilingFrDescTv;

    @NonNull
    public final ShapeableImageView qualityProfilingFrIcon;

    @NonNull
    public final MaterialTextView qualityProfilingFrTimeTv;

    @NonNull
    public final MaterialTextView qualityProfilingSrDescTv;

    @NonNull
    public final ShapeableImageView qualityProfilingSrIcon;

    @NonNull
    public final MaterialTextView qualityProfilingSrTimeTv;

    /**
     * Private, so an instance comes only from bind. The four MaterialTextView parameters and the
     * two ShapeableImageView parameters share types, so swapping two of them in the call in bind
     * would compile yet attach the wrong views.
     */
    private LayoutQpValutationTestContentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull MaterialTextView qualityProfilingFrDescTv,
            @NonNull ShapeableImageView qualityProfilingFrIcon,
            @NonNull MaterialTextView qualityProfilingFrTimeTv,
            @NonNull MaterialTextView qualityProfilingSrDescTv,
            @NonNull ShapeableImageView qualityProfilingSrIcon,
            @NonNull MaterialTextView qualityProfilingSrTimeTv) {
        this.rootView = rootView;
        this.divider = divider;
        this.qualityProfilingFrDescTv = qualityProfilingFrDescTv;
        this.qualityProfilingFrIcon = qualityProfilingFrIcon;
        this.qualityProfilingFrTimeTv = qualityProfilingFrTimeTv;
        this.qualityProfilingSrDescTv = qualityProfilingSrDescTv;
        this.qualityProfilingSrIcon = qualityProfilingSrIcon;
        this.qualityProfilingSrTimeTv = qualityProfilingSrTimeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static LayoutQpValutationTestContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQpValutationTestContentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so inflate returns the layout root itself. parent, if given,
        // only supplies layout params unless attachToParent asks for addView, which needs parent
        // non-null.
        View root = inflater.inflate(R.layout.layout_qp_valutation_test_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQpValutationTestContentItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // The divider is checked first, so a layout lacking both the divider and any Fr or Sr
            // view reports the divider's id.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.quality_profiling_fr_desc_tv;
            MaterialTextView qualityProfilingFrDescTv = ViewBindings.findChildViewById(rootView, id);
            if (qualityProfilingFrDescTv == null) {
                break missingId;
            }

            id = R.id.quality_profiling_fr_icon;
            ShapeableImageView qualityProfilingFrIcon = ViewBindings.findChildViewById(rootView, id);
            if (qualityProfilingFrIcon == null) {
                break missingId;
            }

            id = R.id.quality_profiling_fr_time_tv;
            MaterialTextView qualityProfilingFrTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (qualityProfilingFrTimeTv == null) {
                break missingId;
            }

            id = R.id.quality_profiling_sr_desc_tv;
            MaterialTextView qualityProfilingSrDescTv = ViewBindings.findChildViewById(rootView, id);
            if (qualityProfilingSrDescTv == null) {
                break missingId;
            }

            id = R.id.quality_profiling_sr_icon;
            ShapeableImageView qualityProfilingSrIcon = ViewBindings.findChildViewById(rootView, id);
            if (qualityProfilingSrIcon == null) {
                break missingId;
            }

            id = R.id.quality_profiling_sr_time_tv;
            MaterialTextView qualityProfilingSrTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (qualityProfilingSrTimeTv == null) {
                break missingId;
            }

            return new LayoutQpValutationTestContentItemBinding((ConstraintLayout) rootView, divider,
                    qualityProfilingFrDescTv, qualityProfilingFrIcon, qualityProfilingFrTimeTv,
                    qualityProfilingSrDescTv, qualityProfilingSrIcon, qualityProfilingSrTimeTv);
        }
        // Reached only through a break, so id holds the first id whose lookup returned null. For
        // example, with the divider and all Fr views present but quality_profiling_sr_desc_tv
        // absent, the message names that Sr description.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
