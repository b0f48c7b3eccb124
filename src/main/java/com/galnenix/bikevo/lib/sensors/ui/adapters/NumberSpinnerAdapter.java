/*
 * Serves as a list and spinner adapter over the consecutive integers from beginRange to endRange
 * inclusive. The list is built once in the constructor, and getView reuses a recycled row through
 * an ItemNumberViewHolder kept in the view's tag. Observers that a spinner or list registers are
 * held in a DataSetObservable and told about changes through notifyDataSetChanged or
 * notifyDataSetInvalidated. getDropDownView returns the same row as getView.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import com.galnenix.bikevo.lib.commons.R;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.ItemNumberViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NumberSpinnerAdapter implements ListAdapter, SpinnerAdapter {
    @NonNull
    private Context context;
    @NonNull
    private List<Integer> data;
    /**
     * Holds the observers that the hosting widget registers through registerDataSetObserver.
     */
    private final DataSetObservable dataSetObservable;

    public NumberSpinnerAdapter(@NonNull Context c, int beginRange, int endRange) {
        this.context = c;
        this.data = new ArrayList<>();
        this.dataSetObservable = new DataSetObservable();
        // Both bounds are included, so a range of 1 to 5 gives five items, 1 through 5; if
        // beginRange is greater than endRange, the list stays empty.
        for (int i = beginRange; i <= endRange; i++) {
            this.data.add(new Integer(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down row uses the same layout and binding as the closed spinner row.
        return getView(position,convertView,parent);
    }

    @Override
    public Integer getItem(int position) {
        return data.get(position);
    }

    /**
     * Every item reports id 0, and hasStableIds returns false, so callers cannot use ids to tell
     * items apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemNumberViewHolder viewHolder;
        // A new row is inflated only when no recycled view is given; its holder is stored in the
        // tag so a reused row skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_training, parent, false);
            viewHolder = new ItemNumberViewHolder(convertView.findViewById(R.id.label));
            convertView.setTag(viewHolder);
        } else {
            // This relies on every recycled view coming from this method, because only those views
            // carry an ItemNumberViewHolder tag.
            viewHolder = (ItemNumberViewHolder) convertView.getTag();
        }

        viewHolder.onBind(data.get(position));

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // True only when the range produced no numbers.
        return getCount() == 0;
    }

    /**
     * Notifies the attached observers that the underlying data has been changed
     * and any View reflecting the data set should refresh itself.
     */
    public void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    /**
     * Notifies the attached observers that the underlying data is no longer valid
     * or available.
     */
    public void notifyDataSetInvalidated() {
        dataSetObservable.notifyInvalidated();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
