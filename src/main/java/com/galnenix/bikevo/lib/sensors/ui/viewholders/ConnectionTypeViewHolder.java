package com.galnenix.bikevo.lib.sensors.ui.viewholders;

import android.support.v7.widget.RecyclerView;

import com.galnenix.bikevo.lib.sensors.databinding.ItemConnectionTypeSelectionBinding;
import com.galnenix.bikevo.lib.sensors.enums.ConnectionType;

/**
 * ViewHolder for ConnectionType RecyclerView items.
 *
 */
public class ConnectionTypeViewHolder extends RecyclerView.ViewHolder {
    private ItemConnectionTypeSelectionBinding binding;
    private ConnectionType item;

    /**
     * The generated binding owns the item layout, and its root becomes the view RecyclerView
     * recycles.
     */
    public ConnectionTypeViewHolder(ItemConnectionTypeSelectionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Set the connection type on the viewholder layout
     *
     * @param item ConnectionType model instance
     */
    public void onBind(ConnectionType item) {
        this.item = item;
        // Tags the root view with the bound item, so code holding only the view can recover the
        // selected connection type.
        binding.getRoot().setTag(this.item);
        binding.lblConnectionType.setText(item.getLabel());
    }

}
