/*
 * Backs a recycler list of Country items on top of AbstractRecyclerViewAdapter, and binds each
 * position through ItemCountryRecyclerViewHolder with a data-bound item_country layout. The list
 * starts empty and changes only through add, addAll, remove, removeAll and clear. None of these
 * signal the view that the data changed. The constructor is protected, so instances come only from
 * subclasses or this package.
 */
package com.galnenix.bikevo.lib.commons.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.commons.R;
import com.galnenix.bikevo.lib.commons.databinding.ItemCountryBinding;
import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.commons.ui.viewholders.ItemCountryRecyclerViewHolder;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountryRecyclerViewAdapter extends AbstractRecyclerViewAdapter<Country, ItemCountryRecyclerViewHolder> {

    @NonNull
    private List<Country> data;

    protected CountryRecyclerViewAdapter(@NonNull Context context) {
        super(context);
        this.data = new ArrayList<>();
    }

    public void add(Country country) {
        data.add(country);
    }

    public void addAll(List<Country> countryList) {
        // Null or empty input leaves the list untouched.
        if (countryList != null && countryList.size() > 0) {
            data.addAll(countryList);
        }
    }

    public void clear() {
        data.clear();
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public int itemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final ItemCountryRecyclerViewHolder viewHolder, int position) {
        // position indexes data directly, so it must be below itemCount().
        viewHolder.onBind(data.get(position));
    }

    @Override
    public ItemCountryRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The context reference kept by the base adapter may yield null. In that case no binding
        // is inflated and this method returns null instead of a holder.
        Context context = this.context.get();

        ItemCountryRecyclerViewHolder viewHolder = null;

        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            ItemCountryBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_country, viewGroup, false);

            viewHolder = new ItemCountryRecyclerViewHolder(binding);
        }
        return viewHolder;
    }

    public void remove(Country country) {
        data.remove(country);
    }

    public void removeAll(List<Country> countryList) {
        // Drops every element equal to any entry in countryList, duplicates included.
        if (countryList != null && countryList.size() > 0) {
            data.removeAll(countryList);
        }
    }
}
