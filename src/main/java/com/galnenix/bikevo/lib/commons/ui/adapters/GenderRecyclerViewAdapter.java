/*
 * Supplies the same three Gender values, INVALID first and then MALE and FEMALE, to a recycler
 * list built on AbstractRecyclerViewAdapter. Each row is a data-bound item_gender layout wrapped
 * in ItemGenderRecyclerViewHolder. The list is filled once in the constructor and never changed,
 * so itemCount is always 3 and isEmpty is always false.
 */
package com.galnenix.bikevo.lib.commons.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.commons.R;
import com.galnenix.bikevo.lib.commons.databinding.ItemGenderBinding;
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.commons.ui.viewholders.ItemGenderRecyclerViewHolder;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GenderRecyclerViewAdapter extends AbstractRecyclerViewAdapter<Gender, ItemGenderRecyclerViewHolder> {

    @NonNull
    private List<Gender> data;

    protected GenderRecyclerViewAdapter(@NonNull Context context) {
        super(context);
        this.data = new ArrayList<>();

        // The insertion order fixes the positions: 0 is INVALID, 1 is MALE and 2 is FEMALE.
        data.add(Gender.INVALID);
        data.add(Gender.MALE);
        data.add(Gender.FEMALE);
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
    public void onBindViewHolder(final ItemGenderRecyclerViewHolder viewHolder, int position) {
        viewHolder.onBind(data.get(position));
    }

    @Override
    public ItemGenderRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // If the base adapter's context yields null, no layout is inflated and null is returned in
        // place of a holder.
        Context context = this.context.get();

        ItemGenderRecyclerViewHolder viewHolder = null;

        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            ItemGenderBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_gender, viewGroup, false);

            viewHolder = new ItemGenderRecyclerViewHolder(binding);
        }
        return viewHolder;
    }
}
