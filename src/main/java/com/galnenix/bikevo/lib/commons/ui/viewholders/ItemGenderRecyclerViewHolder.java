/*
 * Wraps one data-bound recycler row and sets its label view from the Gender held by the base
 * holder.
 */
package com.galnenix.bikevo.lib.commons.ui.viewholders;

import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.commons.databinding.ItemGenderBinding;
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractViewHolder;

public class ItemGenderRecyclerViewHolder extends AbstractViewHolder<ItemGenderBinding, Gender> {

    public ItemGenderRecyclerViewHolder(@NonNull ItemGenderBinding binding) {
        super(binding);
    }

    @Override
    protected void bindUi() {
        // A null item is shown as INVALID, the same fallback that the list-row holder uses.
        binding.label.setText((item == null ? Gender.INVALID : item).getResLabel());
    }
}
