/*
 * Plain recap row that hands an item's title and value to the layout's nameField and valueField
 * binding variables; the binding field comes from AbstractTableItemViewHolder.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders.recap;

import com.galnenix.bikevo.lib.sensors.databinding.ItemRecapDataBinding;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.RecapItemData;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.tables.AbstractTableItemViewHolder;

public class RecapDataViewHolder extends AbstractTableItemViewHolder<ItemRecapDataBinding, RecapItemData> {

    public RecapDataViewHolder(ItemRecapDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(RecapItemData item) {
        binding.setNameField(item.getTitle());
        binding.setValueField(item.getValue());
    }
}
