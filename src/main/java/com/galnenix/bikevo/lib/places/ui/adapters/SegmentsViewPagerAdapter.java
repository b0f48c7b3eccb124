/*
 * Extends the shared recycler adapter base for segment feed items. Its row count comes from a
 * stored list, with a null list counting as zero. setData and setMapCenter only assign their
 * fields, without notifying the adapter.
 */
package com.galnenix.bikevo.lib.places.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;
import com.galnenix.bikevo.lib.places.ui.viewholders.SegmentFeedItemViewHolder;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractRecyclerViewAdapter;

import java.util.List;

public class SegmentsViewPagerAdapter extends AbstractRecyclerViewAdapter<BikEvoSegmentFeedItem, SegmentFeedItemViewHolder> {

    private Context context;
    private List<BikEvoSegmentFeedItem> data;
    private LatLng mapCenter;


    public SegmentsViewPagerAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int itemCount() {
        // A null list counts as zero rows.
        return (data != null) ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(SegmentFeedItemViewHolder holder, int position) {

    }

    @Override
    public SegmentFeedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Stores the list by reference; the caller has to notify the adapter afterwards.
     */
    public void setData(List<BikEvoSegmentFeedItem> data) {
        this.data = data;
    }

    public void setMapCenter(LatLng mapCenter) {
        this.mapCenter = mapCenter;
    }
}
