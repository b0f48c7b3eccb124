/*
 * Binds a container row made of a title, a horizontal scroll view and a chip group, all under a
 * ConstraintLayout root. inflate creates the row from its layout resource and passes it to bind,
 * and bind also accepts an existing view. bind finds the three children in a fixed order before it
 * builds the binding. If one is missing, it throws a NullPointerException naming the first absent
 * id, so a caller never gets a binding with null fields.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfileLifestyleYourHabitsChipListItemContainerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The scroll view is bound as its own field, separately from the chip group.
     */
    @NonNull
    public final HorizontalScrollView profileChipGroupScrollView;

    @NonNull
    public final MaterialTextView profileLifeStyleYourHabitsChipListTitle;

    /**
     * The group that individual chips are added to; it is looked up by its own id, separately from
     * the scroll view.
     */
    @NonNull
    public final ChipGroup profileYourHabitsDietChipsGroup;

    /**
     * Private, so every instance comes from bind with all views already resolved.
     */
    private LayoutProfileLifestyleYourHabitsChipListItemContainerItemBinding(@NonNull ConstraintLayout rootView,
                                                                             @NonNull HorizontalScrollView profileChipGroupScrollView,
                                                                             @NonNull MaterialTextView profileLifeStyleYourHabitsChipListTitle,
                                                                             @NonNull ChipGroup profileYourHabitsDietChipsGroup) {
        this.rootView = rootView;
        this.profileChipGroupScrollView = profileChipGroupScrollView;
        this.profileLifeStyleYourHabitsChipListTitle = profileLifeStyleYourHabitsChipListTitle;
        this.profileYourHabitsDietChipsGroup = profileYourHabitsDietChipsGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileLifestyleYourHabitsChipListItemContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached row; the inflater has no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileLifestyleYourHabitsChipListItemContainerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the row is added to it below
        // only if requested.
        View root = inflater.inflate(R.layout.layout_profile_lifestyle_your_habits_chip_list_item_container_item, parent, false);
        // Requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileLifestyleYourHabitsChipListItemContainerItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The scroll view is checked first, then the title, then the chip group. With only the
            // chip group absent, id ends at its value after the first two lookups succeed.
            id = R.id.profileChipGroupScrollView;
            HorizontalScrollView profileChipGroupScrollView = ViewBindings.findChildViewById(rootView, id);
            if (profileChipGroupScrollView == null) {
                break missingId;
            }

            id = R.id.profileLifeStyleYourHabitsChipListTitle;
            MaterialTextView profileLifeStyleYourHabitsChipListTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileLifeStyleYourHabitsChipListTitle == null) {
                break missingId;
            }

            // The lookup searches the root's children and their descendants, so the chip group is
            // found by its own id even when it is nested inside the scroll view.
            id = R.id.profileYourHabitsDietChipsGroup;
            ChipGroup profileYourHabitsDietChipsGroup = ViewBindings.findChildViewById(rootView, id);
            if (profileYourHabitsDietChipsGroup == null) {
                break missingId;
            }

            // ClassCastException results if the row's root is not a ConstraintLayout.
            return new LayoutProfileLifestyleYourHabitsChipListItemContainerItemBinding((ConstraintLayout) rootView,
                    profileChipGroupScrollView,
                    profileLifeStyleYourHabitsChipListTitle,
                    profileYourHabitsDietChipsGroup);
        }
        // Builds the message from the resource name of the stored id, for example
        // package:id/profileYourHabitsDietChipsGroup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
