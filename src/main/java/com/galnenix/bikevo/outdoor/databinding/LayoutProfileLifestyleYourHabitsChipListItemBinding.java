/*
 * Binds a layout whose root view is itself a Chip, so there are no child lookups. bind checks
 * rootView for null and casts it, and getRoot and profileChipItem then give back the same Chip
 * object.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutProfileLifestyleYourHabitsChipListItemBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    /**
     * Points at the same Chip object as rootView, not at a child of it.
     */
    @NonNull
    public final Chip profileChipItem;

    private LayoutProfileLifestyleYourHabitsChipListItemBinding(@NonNull Chip rootView,
                                                                @NonNull Chip profileChipItem) {
        this.rootView = rootView;
        this.profileChipItem = profileChipItem;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileLifestyleYourHabitsChipListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileLifestyleYourHabitsChipListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root must be a Chip, or the cast in bind fails.
        View root = inflater.inflate(R.layout.layout_profile_lifestyle_your_habits_chip_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileLifestyleYourHabitsChipListItemBinding bind(@NonNull View rootView) {
        // Explicit null check, because this bind does no lookups that would fail on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a Chip.
        Chip profileChipItem = (Chip) rootView;

        return new LayoutProfileLifestyleYourHabitsChipListItemBinding((Chip) rootView, profileChipItem);
    }
}
