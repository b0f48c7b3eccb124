/*
 * Feeds a list of search-criteria selections into a RecyclerView, one row per item, each inflated
 * from item_poi_filter through data binding. The base class supplies the context through get(),
 * which can return null. When it does, onCreateViewHolder yields no holder and onBindViewHolder
 * skips the null holder. setData only replaces the list; the caller has to notify the adapter
 * afterwards.
 */
package com.galnenix.bikevo.lib.places.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.databinding.ItemPoiFilterBinding;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteriaSelection;
import com.galnenix.bikevo.lib.places.ui.viewholders.PoiSearchCriteriaSelectionViewHolder;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractRecyclerViewAdapter;

import java.util.List;

public class PoiSearchCriteriaSelectionRecyclerViewAdapter extends AbstractRecyclerViewAdapter<PoiSearchCriteriaSelection, PoiSearchCriteriaSelectionViewHolder> {

    /**
     * Held by reference, not copied, and may be null. getData returns this same list.
     */
    private List<PoiSearchCriteriaSelection> data;


    public PoiSearchCriteriaSelectionRecyclerViewAdapter(@NonNull Context context) {
        super(context);
    }

    public List<PoiSearchCriteriaSelection> getData() {
        return data;
    }

    @Override
    protected int itemCount() {
        // A null list counts as zero rows.
        return ((data != null) ? data.size() : 0);
    }

    @Override
    public void onBindViewHolder(PoiSearchCriteriaSelectionViewHolder holder, int position) {
        // A holder is null when it was created while the context was gone.
        if (holder != null) {
            PoiSearchCriteriaSelection item = data.get(position);
            holder.onBind(item);
        }
    }

    @Override
    public PoiSearchCriteriaSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PoiSearchCriteriaSelectionViewHolder viewHolder;
        // The context can be null, so holder creation is guarded.
        Context context = this.context.get();

        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            ItemPoiFilterBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_poi_filter, parent, false);
            viewHolder = new PoiSearchCriteriaSelectionViewHolder(itemBinding);
        } else {
            viewHolder = null;
        }

        return viewHolder;
    }

    public void setData(@Nullable List<PoiSearchCriteriaSelection> data) {
        this.data = data;
    }
}
