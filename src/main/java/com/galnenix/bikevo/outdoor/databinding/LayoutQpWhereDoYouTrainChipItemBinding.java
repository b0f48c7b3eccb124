/*
 * Binds the layout_qp_where_do_you_train_chip_item layout, a ConstraintLayout root wrapping a
 * single Chip, to typed fields. inflate builds the tree and passes it to bind, which requires the
 * item_chip child and otherwise throws a NullPointerException naming it.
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

import com.google.android.material.chip.Chip;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutQpWhereDoYouTrainChipItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Chip itemChip;

    private LayoutQpWhereDoYouTrainChipItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Chip itemChip) {
        this.rootView = rootView;
        this.itemChip = itemChip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is left unattached and without container layout params.
     */
    @NonNull
    public static LayoutQpWhereDoYouTrainChipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQpWhereDoYouTrainChipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the result is the layout's own root; addView then attaches
        // it only on request and needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_qp_where_do_you_train_chip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQpWhereDoYouTrainChipItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.item_chip;
            Chip itemChip = ViewBindings.findChildViewById(rootView, id);
            if (itemChip == null) {
                break missingId;
            }

            // With one lookup, the error path can only report item_chip; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new LayoutQpWhereDoYouTrainChipItemBinding((ConstraintLayout) rootView, itemChip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
