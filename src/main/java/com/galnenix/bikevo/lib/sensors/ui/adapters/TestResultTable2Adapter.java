/*
 * Shows a list of TablePeakData rows in a RecyclerView, inflating the item_result_table_2 binding
 * for each row and binding it through ItemResultTable2ViewHolder.onBind. The data arrives through
 * setData, and before that call the adapter reports zero rows.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ItemResultTable2Binding;
import com.galnenix.bikevo.lib.sensors.models.results.TablePeakData;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.ItemResultTable2ViewHolder;

import java.util.List;

public class TestResultTable2Adapter extends RecyclerView.Adapter<ItemResultTable2ViewHolder> {

    /**
     * Null until setData is called; getItemCount counts null as zero rows, so onBindViewHolder
     * never reads a null list.
     */
    private List<TablePeakData> data;
    @NonNull
    private Context context;

    public TestResultTable2Adapter(@NonNull Context c) {
        context = c;
    }

    @Override
    public void onBindViewHolder(ItemResultTable2ViewHolder holder, int position) {
        TablePeakData item = data.get(position);
        holder.onBind(item);
    }

    @Override
    public ItemResultTable2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the Context given to the constructor for the inflater, not the parent's Context.
        ItemResultTable2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_result_table_2, parent, false);
        return new ItemResultTable2ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Swaps the reference without notifying observers, so the caller must request a refresh for
     * the change to appear.
     */
    public void setData(List<TablePeakData> data) {
        this.data = data;
    }
}
