/*
 * Feeds a mutable list of Country items to list and spinner widgets, and draws each row and each
 * drop-down row with the same item_country layout. Callers change the list through add, addAll,
 * remove, removeAll and clear. None of these notify anyone, so callers must call
 * notifyDataSetChanged afterwards for registered observers to redraw. Row views are recycled: a
 * newly inflated view stores its holder as its tag, and a reused view hands that holder back for
 * binding.
 */
package com.galnenix.bikevo.lib.commons.ui.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.galnenix.bikevo.lib.commons.R;
import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.commons.ui.viewholders.ItemCountryLegacyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter implements ListAdapter, SpinnerAdapter {

    /**
     * Used only in getView, to get a LayoutInflater when a fresh row view has to be inflated.
     */
    @NonNull
    private Context context;

    @NonNull
    private List<Country> data;

    /**
     * Holds the observers that registerDataSetObserver adds; notifyDataSetChanged and
     * notifyDataSetInvalidated pass their signal to each of them.
     */
    private final DataSetObservable dataSetObservable;

    public CountryAdapter(@NonNull Context context) {
        this.context = context;
        this.data = new ArrayList<>();
        this.dataSetObservable = new DataSetObservable();
    }

    public void add(Country country) {
        data.add(country);
    }

    public void addAll(List<Country> countryList) {
        // A null or empty list is skipped and leaves data unchanged.
        if (countryList != null && countryList.size() > 0) {
            data.addAll(countryList);
        }
    }

    public void clear() {
        data.clear();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        // Drop-down rows reuse the ordinary row view, so the open and closed spinner rows look the
        // same.
        return this.getView(position, view, viewGroup);
    }

    @Override
    public Country getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1, as
        // ArrayList.get does.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemCountryLegacyViewHolder viewHolder = null;

        // A null view means there is nothing to recycle, so a row is inflated with attachToRoot
        // false to let the parent add it, and its holder is cached in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_country, viewGroup, false);

            viewHolder = new ItemCountryLegacyViewHolder((TextView) view.findViewById(R.id.label));
            view.setTag(viewHolder);
        } else {
            // A recycled view must have been inflated here, because its tag is cast to the country
            // holder.
            viewHolder = (ItemCountryLegacyViewHolder) view.getTag();
        }

        viewHolder.onBind(data.get(position));

        return view;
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
    public boolean isEmpty() {
        return data.isEmpty();
    }

    public void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        dataSetObservable.notifyInvalidated();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        dataSetObservable.registerObserver(dataSetObserver);
    }

    public void remove(Country country) {
        // Removes only the first element equal to country; any other copies stay.
        data.remove(country);
    }

    public void removeAll(List<Country> countryList) {
        if (countryList != null && countryList.size() > 0) {
            // Every element equal to any entry of countryList is removed, so all duplicates go.
            data.removeAll(countryList);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        dataSetObservable.unregisterObserver(dataSetObserver);
    }

    //region ListAdapter

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    //endregion

}
