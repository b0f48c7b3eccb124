/*
 * Binds a compatibility row whose only required child is a BikevoButtonUnderlined under a
 * ConstraintLayout root. inflate creates the row and forwards it to bind, and bind can also wrap a
 * view that is already inflated. bind returns a binding only once the button is found, and
 * otherwise throws a NullPointerException naming the button's resource id.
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

import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.ui.views.buttons.BikevoButtonUnderlined;

public final class LayoutProfileLifestyleSensorsCompatibilityItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id under the root; bind fails rather than leave this null.
     */
    @NonNull
    public final BikevoButtonUnderlined layoutProfileLifeStyleSensorsPasswordBtn;

    /**
     * Private; bind is the only path, and it always passes a non-null button.
     */
    private LayoutProfileLifestyleSensorsCompatibilityItemBinding(@NonNull ConstraintLayout rootView,
                                                                  @NonNull BikevoButtonUnderlined layoutProfileLifeStyleSensorsPasswordBtn) {
        this.rootView = rootView;
        this.layoutProfileLifeStyleSensorsPasswordBtn = layoutProfileLifeStyleSensorsPasswordBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileLifestyleSensorsCompatibilityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is built detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileLifestyleSensorsCompatibilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a parent provide layout params without adding
        // the row yet.
        View root = inflater.inflate(R.layout.layout_profile_lifestyle_sensors_compatibility_item, parent, false);
        // When attachToParent is true, parent must not be null, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileLifestyleSensorsCompatibilityItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the required view when it is missing.
        int id;
        missingId:
        {
            id = R.id.layoutProfileLifeStyleSensorsPasswordBtn;
            BikevoButtonUnderlined layoutProfileLifeStyleSensorsPasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfileLifeStyleSensorsPasswordBtn == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutProfileLifestyleSensorsCompatibilityItemBinding((ConstraintLayout) rootView,
                    layoutProfileLifeStyleSensorsPasswordBtn);
        }
        // With only one lookup, a failure here always names
        // layoutProfileLifeStyleSensorsPasswordBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
