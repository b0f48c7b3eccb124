package com.galnenix.bikevo.lib.sensors.ui.viewholders.recap;

import com.galnenix.bikevo.lib.sensors.databinding.TrainingHeaderBinding;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.tables.AbstractTableItemViewHolder;

/**
 * Header row of the recap table. Its item is only the title string, passed straight to the
 * binding.
 */
public class RecapDataHeaderViewHolder extends AbstractTableItemViewHolder<TrainingHeaderBinding, String> {

    public RecapDataHeaderViewHolder(TrainingHeaderBinding binding) {
        super(binding);
    }

    /**
     * Set the header title on the viewholder layout
     *
     * @param title header title
     */
    @Override
    public void bindData(String title) {
        binding.setHeaderTitle(title);
    }

}
