/*
 * Lists device search results in a RecyclerView with one selected item at a time, building on
 * AbstractSingleSelectionRecyclerViewAdapter, which provides the items list, the selection, the
 * context reference and the selection listener. addItem accepts only ANT+ multi-device search
 * results and BleDeviceSearchResult objects, and removeItem removes an item by equality. Each
 * row's root view gets the shared click listener, and onBindViewHolder marks the row whose item
 * equals the current selection. setSelection swaps the selection and reports the old and new items
 * to the listener.
 */
package com.galnenix.bikevo.lib.sensors.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.google.common.base.Objects;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ItemScanResultBinding;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.ItemScanResultViewHolder;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractSingleSelectionRecyclerViewAdapter;

import java.util.List;

public class SensorScanAdapter extends AbstractSingleSelectionRecyclerViewAdapter<Parcelable,ItemScanResultViewHolder> {

    /**
     * Attached to the root view of every inflated row, so a single listener handles taps on all
     * rows.
     */
    private View.OnClickListener listenerItemClick;

    public SensorScanAdapter(@NonNull Context c, @NonNull List<Parcelable> data, @NonNull OnItemSelectionChangeListener<Parcelable> listenerItemSelectionChange, @NonNull View.OnClickListener listenerItemClick) {
        // Starts with no selection.
        this(c, data, null, listenerItemSelectionChange,listenerItemClick);
    }

    public SensorScanAdapter(@NonNull Context c, @NonNull List<Parcelable> data, @Nullable Parcelable selection, @NonNull OnItemSelectionChangeListener<Parcelable> listenerItemSelectionChange, @NonNull View.OnClickListener listenerItemClick) {
        super(c, data, selection, listenerItemSelectionChange);
        this.listenerItemClick = listenerItemClick;
    }

    @Override
    protected int addItem(Parcelable item) {
        // Stays -1 when the item is neither accepted type or the list refuses it; otherwise it
        // becomes the new list size, which is the last index plus one, not the index itself.
        int res = -1;
        //noinspection ConstantConditions
        if ( item instanceof MultiDeviceSearch.MultiDeviceSearchResult ) {
            if ( items.add(item) ) {
                res = items.size();
            }
        }
        //noinspection ConstantConditions
        if ( item instanceof BleDeviceSearchResult ) {
            if ( items.add(item) ) {
                res = items.size();
            }
        }
        return res;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemScanResultViewHolder holder, int position) {
        Parcelable object = items.get(position);
        // Guava's Objects.equal treats two nulls as equal and never calls equals on null, so a
        // null selection simply leaves every row unselected.
        holder.onBind(object, Objects.equal(object,selection));
    }

    @Override
    public ItemScanResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemScanResultViewHolder viewHolder = null;
        Context c;
        // No holder is created, and null is returned, when context.get() yields null.
        if ( (c = context.get()) != null ) {
            ItemScanResultBinding binding = DataBindingUtil.inflate(LayoutInflater.from(c),R.layout.item_scan_result,parent,false);
            binding.getRoot().setOnClickListener(listenerItemClick);
            viewHolder = new ItemScanResultViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    protected int removeItem(Parcelable item) {
        // indexOf uses equals, so the first equal item is removed; an absent item gives -1 and
        // leaves the list unchanged.
        int pos = items.indexOf(item);
        if ( pos >= 0 && pos < items.size() ) {
            items.remove(pos);
        }
        return pos;
    }

    @Override
    public void setSelection(Parcelable item) {
        // The listener gets the previous selection, which may be null, before the new one, and the
        // list is not redrawn here.
        Parcelable oldSelection = selection;
        selection = item;
        listenerItemSelectionChange.onItemUnelected(oldSelection);
        listenerItemSelectionChange.onItemSelected(selection);
    }
}
