/*
 * Shows an Integer as decimal text in a TextView handed in by the caller, implementing
 * LegacyViewHolder instead of extending RecyclerView.ViewHolder.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders;

import android.widget.TextView;

import com.galnenix.bikevo.lib.commons.abstracts.LegacyViewHolder;

public class ItemNumberViewHolder implements LegacyViewHolder<Integer> {

    private TextView label;

    public ItemNumberViewHolder(TextView label) {
        this.label = label;
    }

    @Override
    public void onBind(Integer item) {
        // A null item throws NullPointerException here.
        label.setText(item.toString());
    }
}
