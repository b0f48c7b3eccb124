/*
 * Fills a horizontal carousel of segment cards with data-bound items. Each card is sized from the
 * parent's measured height and width minus three times the carousel padding. The map center is
 * pushed into each holder before it binds its item. Clicks on a card go through a wrapper that
 * reads the adapter's current listener when the click happens, so the listener can be set or
 * replaced at any time. setData and setMapCenter only store their values.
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
import com.galnenix.bikevo.lib.places.databinding.ItemSegmentFeedItemBinding;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;
import com.galnenix.bikevo.lib.places.ui.viewholders.SegmentFeedItemViewHolder;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractRecyclerViewAdapter;

import java.util.List;

public class SegmentsRecyclerViewAdapter extends AbstractRecyclerViewAdapter<BikEvoSegmentFeedItem, SegmentFeedItemViewHolder> {

    private List<BikEvoSegmentFeedItem> data;
    private View.OnClickListener listenerItemClick;
    /**
     * Passed to every holder on bind and may be null until setMapCenter is called.
     */
    private LatLng mapCenter;


    public SegmentsRecyclerViewAdapter(@NonNull Context context) {
        super(context);
    }

    public List<BikEvoSegmentFeedItem> getData() {
        return data;
    }

    /**
     * Bounds-checked lookup: with three items, positions 0 to 2 return an item, while -1, 3 or a
     * null list return null.
     */
    public BikEvoSegmentFeedItem getItemAt(int position) {
        BikEvoSegmentFeedItem item;

        if ((data != null) && (position >= 0) && (position < data.size())) {
            item = data.get(position);
        } else {
            item = null;
        }

        return item;
    }

    @Override
    protected int itemCount() {
        // A null list counts as zero rows.
        return ((data != null) ? data.size() : 0);
    }

    @Override
    public void onBindViewHolder(SegmentFeedItemViewHolder holder, int position) {
        // A holder is null when it was created while the context was gone.
        if (holder != null) {
            // Set before onBind so the holder can use the current map center while binding the
            // item.
            holder.setMapCenter(mapCenter);

            BikEvoSegmentFeedItem item = data.get(position);
            holder.onBind(item);
        }
    }

    @Override
    public SegmentFeedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SegmentFeedItemViewHolder viewHolder;
        // The base class can hand back a null context, in which case no holder is created.
        Context context = this.context.get();

        if (context != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            ItemSegmentFeedItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_segment_feed_item,
                    parent, false);

            Resources resources = context.getResources();
            // Example: a parent 1080 px wide with a 32 px padding gives 1080 - 96 = 984, which is
            // rounded up. The height is the parent's full measured height.
            float horizontalMargin = resources.getDimension(R.dimen.padding_left_carousel);
            int height = parent.getMeasuredHeight();
            float width = parent.getMeasuredWidth() - (horizontalMargin * 3);
            RecyclerView.LayoutParams layoutParameters = new RecyclerView.LayoutParams((int) Math.ceil(width), height);
            itemBinding.containerItem.setLayoutParams(layoutParameters);

            // The card reads the current listener at click time, so a later setListenerItemClick
            // also reaches holders that already exist.
            itemBinding.cardItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored while no listener is set.
                    if (listenerItemClick != null) {
                        listenerItemClick.onClick(view);
                    }
                }
            });
            viewHolder = new SegmentFeedItemViewHolder(itemBinding);
        } else {
            viewHolder = null;
        }

        return viewHolder;
    }

    public void setData(List<BikEvoSegmentFeedItem> data) {
        this.data = data;
    }

    public void setListenerItemClick(View.OnClickListener listenerItemClick) {
        this.listenerItemClick = listenerItemClick;
        // Triggers a rebind of the visible rows; the click wrapper already reads the new listener
        // on its own.
        notifyDataSetChanged();
    }

    public void setMapCenter(LatLng mapCenter) {
        this.mapCenter = mapCenter;
    }
}
