/*
 * Feeds a RecyclerView with a recap list made of a fixed header row followed by the entries of a
 * RecapItemData list, each shown as either a section row or a data row. getItemViewType maps a
 * position to a row kind, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * passes either the header title or the entry to the holder's bindData. Every list index is the
 * adapter position minus one, because position 0 always belongs to the header. Taps on a section's
 * add button go to the DataRecapItemListener.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ItemRecapDataBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemRecapSectionBinding;
import com.galnenix.bikevo.lib.sensors.databinding.TrainingHeaderBinding;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.RecapItemData;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.recap.RecapDataHeaderViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.recap.RecapDataSectionViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.recap.RecapDataViewHolder;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.tables.AbstractTableItemViewHolder;

import java.util.List;

public class DataRecapAdapter extends RecyclerView.Adapter<AbstractTableItemViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * values only need to be distinct.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_TYPE_SECTION = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    /**
     * The list can be null, in which case getItemCount reports only the header row.
     */
    private List<RecapItemData> data;
    /**
     * May be null; the add-button click handler checks for this before calling it.
     */
    private DataRecapItemListener listener;

    public DataRecapAdapter(List<RecapItemData> data, DataRecapItemListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    @NonNull
    public AbstractTableItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM_HEADER:
                TrainingHeaderBinding headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.training_header, parent, false);
                return new RecapDataHeaderViewHolder(headerBinding);

            case ITEM_TYPE_SECTION:
                ItemRecapSectionBinding sectionBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_recap_section, parent, false);
                RecapDataSectionViewHolder vh = new RecapDataSectionViewHolder(sectionBinding);
                // One click listener is attached when the holder is created, not on each bind, so
                // the position is read from the button's tag at click time. The tag must hold an
                // Integer, because the cast unboxes it to int.
                sectionBinding.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            int pos = (int) view.getTag();
                            listener.didTapAddButton(pos);
                        }
                    }
                });
                return vh;

            // Unknown view types fall back to a plain data row.
            case ITEM_TYPE_ITEM:
            default:
                ItemRecapDataBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_recap_data, parent, false);
                return new RecapDataViewHolder(itemBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractTableItemViewHolder holder, int position) {
        // Example: with data holding a section and one item, position 0 is the header, position 1
        // binds data.get(0), and position 2 binds data.get(1).
        int itemViewType = getItemViewType(position);
        if (itemViewType == ITEM_HEADER) {
            holder.bindData(holder.itemView.getContext().getString(R.string.data_recap_page_title));
        } else {
            holder.bindData(data.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first so that data.get(-1) is never reached.
        if (position == 0) {
            return ITEM_HEADER;
        } else if (data.get(position - 1).isSection()) {
            return ITEM_TYPE_SECTION;
        } else {
            return ITEM_TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so a list of 4 entries gives 5 rows and a null list gives only
        // the header row.
        return data != null ? data.size() + 1 : 1;
    }

    /**
     * Replaces the list reference and redraws every row, so calling it with null leaves just the
     * header.
     */
    public void updateData(List<RecapItemData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface DataRecapItemListener {
        void didTapAddButton(int positionInTable);
    }
}
