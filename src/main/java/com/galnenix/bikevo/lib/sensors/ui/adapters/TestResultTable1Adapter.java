/*
 * Shows a list of TableRecapData rows in a RecyclerView, inflating the item_result_table_1 binding
 * for each row and handing each item to ItemResultTable1ViewHolder.onBind. The rows come from
 * setData, and until it is called the adapter reports no rows.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ItemResultTable1Binding;
import com.galnenix.bikevo.lib.sensors.models.results.TableRecapData;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.ItemResultTable1ViewHolder;

import java.util.List;

public class TestResultTable1Adapter extends RecyclerView.Adapter<ItemResultTable1ViewHolder> {

    /**
     * Null until setData is called; getItemCount treats null as empty, so onBindViewHolder is
     * never reached with a null list.
     */
    private List<TableRecapData> data;
    @NonNull private Context context;

    public TestResultTable1Adapter(@NonNull Context c) {
        context = c;
    }

    @Override
    public void onBindViewHolder(ItemResultTable1ViewHolder holder, int position) {
        TableRecapData item = data.get(position);
        holder.onBind(item);
    }

    @Override
    public ItemResultTable1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the Context passed to the constructor, not from the parent's Context.
        ItemResultTable1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_result_table_1, parent, false);
        return new ItemResultTable1ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Only replaces the reference and does not notify observers, so the caller must trigger a
     * refresh for the RecyclerView to show the new rows.
     */
    public void setData(List<TableRecapData> data) {
        this.data = data;
    }
}
