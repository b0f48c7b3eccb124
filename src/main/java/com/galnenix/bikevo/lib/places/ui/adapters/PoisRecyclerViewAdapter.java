/*
 * Fills a horizontal carousel of POI cards. Each card is sized from the parent's measured height
 * and width minus three times the carousel padding. Before every bind, the current map center is
 * pushed into the holder, and the shared click listener is set on the card. setListenerItemClick
 * notifies the adapter so visible cards pick up a new listener. setData and setMapCenter only
 * store their values, so the caller must notify for rows to refresh.
 */
package com.galnenix.bikevo.lib.places.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.databinding.ItemPoiFeedItemBinding;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.ui.viewholders.PoiFeedItemViewHolder;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractRecyclerViewAdapter;

import java.util.List;

public class PoisRecyclerViewAdapter extends AbstractRecyclerViewAdapter<BikEvoPoiFeedItem, PoiFeedItemViewHolder> {

    private List<BikEvoPoiFeedItem> data;
    private View.OnClickListener listenerItemClick;
    private LatLng mapCenter;


    public PoisRecyclerViewAdapter(@NonNull Context context) {
        super(context);
    }

    public List<BikEvoPoiFeedItem> getData() {
        return data;
    }

    /**
     * Bounds-checked lookup: with three items, positions 0 to 2 return an item, while -1, 3 or a
     * null list return null.
     */
    public BikEvoPoiFeedItem getItemAt(int position) {
        BikEvoPoiFeedItem item;

        if ((data != null) && (position >= 0) && (position < data.size())) {
            item = data.get(position);
        } else {
            item = null;
        }

        return item;
    }

    @Override
    protected int itemCount() {
        return ((data != null) ? data.size() : 0);
    }

    @Override
    public void onBindViewHolder(PoiFeedItemViewHolder holder, int position) {
        if (holder != null) {
            // Set before onBind so the holder can use the current map center while binding the
            // item.
            holder.setMapCenter(mapCenter);

            // Fetches the binding attached to the inflated root. A null result means there is no
            // card to set a listener on.
            ItemPoiFeedItemBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
            if (itemBinding != null) {
                // Because setListenerItemClick triggers a full rebind, this line is how a newly
                // set listener reaches cards that already exist.
                itemBinding.cardItem.setOnClickListener(listenerItemClick);
            }

            BikEvoPoiFeedItem item = data.get(position);
            holder.onBind(item);
        }

    }

    @Override
    public PoiFeedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PoiFeedItemViewHolder viewHolder;
        Context context = this.context.get();

        if (context != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            ItemPoiFeedItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_poi_feed_item,
                    parent, false);

            Resources resources = context.getResources();
            // Example: a parent 1080 px wide with a 32 px padding gives 1080 - 96 = 984, which is
            // rounded up. The height is the parent's full measured height.
            float horizontalMargin = resources.getDimension(R.dimen.padding_left_carousel);
            int height = parent.getMeasuredHeight();
            float width = parent.getMeasuredWidth() - (horizontalMargin * 3);
            RecyclerView.LayoutParams layoutParameters = new RecyclerView.LayoutParams((int) Math.ceil(width), height);
            itemBinding.containerItem.setLayoutParams(layoutParameters);

            // The listener is attached when a holder is created and again on every bind.
            itemBinding.cardItem.setOnClickListener(listenerItemClick);
            viewHolder = new PoiFeedItemViewHolder(itemBinding);
        } else {
            viewHolder = null;
        }

        return viewHolder;
    }

    public void setData(List<BikEvoPoiFeedItem> data) {
        this.data = data;
    }

    public void setListenerItemClick(View.OnClickListener listenerItemClick) {
        this.listenerItemClick = listenerItemClick;
        // Forces visible rows to rebind, which reattaches the new listener in onBindViewHolder.
        notifyDataSetChanged();
    }

    public void setMapCenter(LatLng mapCenter) {
        this.mapCenter = mapCenter;
    }
}
