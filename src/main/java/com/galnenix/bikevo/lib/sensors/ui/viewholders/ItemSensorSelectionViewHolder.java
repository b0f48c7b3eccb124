package com.galnenix.bikevo.lib.sensors.ui.viewholders;

import android.support.v7.widget.RecyclerView;

import com.galnenix.bikevo.lib.sensors.databinding.ItemSensorSelectionBinding;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor;

/**
 * ViewHolder for Sensor information RecyclerView items.
 */
public class ItemSensorSelectionViewHolder extends RecyclerView.ViewHolder {
    private ItemSensorSelectionBinding binding;
    private BikEvoUnitTestSensor item;

    public ItemSensorSelectionViewHolder(ItemSensorSelectionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Set the sensor model instance on the viewholder layout
     *
     * @param item BikEvoUnitTestSensor model instance
     */
    public void onBind(BikEvoUnitTestSensor item) {
        this.item = item;
        // The root is tagged with the sensor for lookups from the view. The binding variable then
        // feeds the layout's expressions.
        binding.getRoot().setTag(this.item);
        binding.setSensor(item);
    }

}
