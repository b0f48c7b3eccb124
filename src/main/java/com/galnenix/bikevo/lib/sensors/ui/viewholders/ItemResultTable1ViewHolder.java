/*
 * Fills a two-label table row from a TableRecapData, localizing the label key and showing the
 * value followed by a localized unit string.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders;

import android.support.v7.widget.RecyclerView;

import com.galnenix.bikevo.lib.commons.managers.LocalizableManager;
import com.galnenix.bikevo.lib.sensors.databinding.ItemResultTable1Binding;
import com.galnenix.bikevo.lib.sensors.models.results.TableRecapData;

public class ItemResultTable1ViewHolder extends RecyclerView.ViewHolder {
    private ItemResultTable1Binding binding;

    public ItemResultTable1ViewHolder(ItemResultTable1Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void onBind(TableRecapData item) {
        binding.lblLabel.setText(LocalizableManager.getInstance().localizeString(item.getLabel()));
        // The unit key is the label key plus "_um": a label "speed" with value 12 shows 12
        // followed by whatever "speed_um" localizes to.
        binding.lblValue.setText(item.getValue() + LocalizableManager.getInstance().localizeString(item.getLabel() + "_um"));
    }
}
