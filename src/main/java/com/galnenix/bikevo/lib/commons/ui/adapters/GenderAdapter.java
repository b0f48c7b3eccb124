/*
 * Offers a fixed choice of three Gender values to list and spinner widgets: INVALID at position 0,
 * then MALE and FEMALE. No method adds or removes entries, so getCount is always 3. Rows and
 * drop-down rows share the item_gender layout and are recycled by keeping the holder in each
 * view's tag. Registered observers are told of changes only when notifyDataSetChanged or
 * notifyDataSetInvalidated is called.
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
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.commons.ui.viewholders.ItemGenderLegacyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GenderAdapter implements ListAdapter, SpinnerAdapter {

    @NonNull
    private Context context;

    @NonNull
    private List<Gender> data;

    private final DataSetObservable dataSetObservable;

    public GenderAdapter(@NonNull Context context) {
        this.context = context;
        this.data = new ArrayList<>();
        this.dataSetObservable = new DataSetObservable();

        // The insertion order sets the positions: getItem(0) is INVALID, getItem(1) is MALE and
        // getItem(2) is FEMALE.
        data.add(Gender.INVALID);
        data.add(Gender.MALE);
        data.add(Gender.FEMALE);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        // Drop-down entries are built exactly like the closed spinner's row.
        return this.getView(position, view, viewGroup);
    }

    @Override
    public Gender getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All positions share id 0, and hasStableIds stays false to match.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemGenderLegacyViewHolder viewHolder = null;

        // With no view to reuse, one is inflated without attaching it, and its holder is kept as
        // the tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gender, viewGroup, false);

            viewHolder = new ItemGenderLegacyViewHolder((TextView) view.findViewById(R.id.label));
            view.setTag(viewHolder);
        } else {
            // The tag of a reused view is cast to the gender holder, so only views created here
            // may be passed back.
            viewHolder = (ItemGenderLegacyViewHolder) view.getTag();
        }

        // A position above 2 throws from the list lookup.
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
