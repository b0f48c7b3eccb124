/*
 * Renders one device found by a sensor scan, which may be an ANT+ multi-device search result or a
 * BLE search result, together with a selection checkbox. onBind takes the Parcelable and a
 * selected flag from the caller, tags the root view with the item, sets the checkbox drawable, and
 * then picks the name and type labels by the item's runtime type.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders;

import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ItemScanResultBinding;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;

public class ItemScanResultViewHolder extends RecyclerView.ViewHolder {

    private ItemScanResultBinding binding;
    private Parcelable item;

    public ItemScanResultViewHolder(ItemScanResultBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void onBind(Parcelable item, boolean selected) {
        this.item = item;
        // Tagging the root lets code that has only the row view read back the bound item with
        // getTag.
        binding.getRoot().setTag(this.item);

        // Both states set a drawable, so a recycled row never keeps the previous row's checkbox.
        int resId = selected ? R.drawable.bg_checkbox_bikevo_checked : R.drawable.bg_checkbox_bikevo_default;
        binding.icSelected.setImageResource(resId);

        if (item instanceof MultiDeviceSearch.MultiDeviceSearchResult) {
            MultiDeviceSearch.MultiDeviceSearchResult result = (MultiDeviceSearch.MultiDeviceSearchResult) item;
            binding.lblDeviceName.setText(result.getDeviceDisplayName());
            binding.lblDeviceType.setText(result.getAntDeviceType().toString());
        } else if (item instanceof BleDeviceSearchResult) {
            BleDeviceSearchResult result = (BleDeviceSearchResult) item;
            // A BLE result without ConnectionParams falls back to the same placeholder strings
            // used for unknown item types.
            if (result == null || result.getConnectionParams() == null) {
                binding.lblDeviceName.setText(R.string.unknown_device);
                binding.lblDeviceType.setText(R.string.unknown_device_type);
            } else {
                ConnectionParams connectionParams = result.getConnectionParams();
                binding.lblDeviceName.setText(connectionParams.getName());
                // For BLE rows the type label shows the connection id.
                binding.lblDeviceType.setText(connectionParams.getId());
            }
        } else {
            // A null item also ends up here, because instanceof is false for null.
            binding.lblDeviceName.setText(R.string.unknown_device);
            binding.lblDeviceType.setText(R.string.unknown_device_type);
        }
    }
}
