/*
 * Shows a list of unit test sensors in a RecyclerView, inflating one data-bound sensor selection
 * row per item and binding each row to the sensor at its position. The caller supplies the list
 * and one shared row click listener through the setters.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ItemSensorSelectionBinding;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.ItemSensorSelectionViewHolder;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractRecyclerViewAdapter;

import java.util.List;

/**
 * RecyclerView Adapter for unit test sensors
 *
 */
public class UnitTestSensorAdapter extends AbstractRecyclerViewAdapter<BikEvoUnitTestSensor, ItemSensorSelectionViewHolder> {

    //items
    private List<BikEvoUnitTestSensor> items;

    //Listener click Item
    private View.OnClickListener listenerItemClick;

    /**
     * Default constructor
     * @param context the context
     */
    public UnitTestSensorAdapter(@NonNull Context context){
        super(context);
    }

    @Override
    protected int itemCount() {
        // A list that was never set counts as empty, so no row is bound against a null list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ItemSensorSelectionViewHolder holder, int position) {
        // Reads the list given to setItems directly, so valid positions are the range reported by
        // itemCount.
        holder.onBind(items.get(position));
    }

    @Override
    public ItemSensorSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSensorSelectionBinding b = DataBindingUtil.inflate(LayoutInflater.from(context.get()), R.layout.item_sensor_selection, parent, false);
        // The listener is read when the row view is created, so it has to be set before rows
        // exist; a later call to setListenerItemClick does not reach rows already created.
        b.getRoot().setOnClickListener(listenerItemClick);
        return new ItemSensorSelectionViewHolder(b);
    }

    /**
     * Set the items
     * @param items the items
     */
    public void setItems(List<BikEvoUnitTestSensor> items){
        // Only the reference is kept; the adapter is not told to redraw here.
        this.items = items;
    }

    /**
     * Set the listener click item
     * @param listenerItemClick the listener
     */
    public void setListenerItemClick(View.OnClickListener listenerItemClick) {
        this.listenerItemClick = listenerItemClick;
    }
}
