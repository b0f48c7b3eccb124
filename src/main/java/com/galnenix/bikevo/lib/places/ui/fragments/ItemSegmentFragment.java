/*
 * Shows one route segment as a card and opens its detail screen when the card is tapped. Through
 * the AbstractBaseFragment hooks, initializeView reads the map center and the parcelled segment
 * from the fragment arguments, then measures the straight-line distance from that center to the
 * segment's position. onCreateListeners builds the click listener, and registerListeners and
 * unregisterListeners attach and detach it on the card. No view model is used, so
 * onCreateViewModel returns null and the observer hooks stay empty. The click handler passes the
 * segment's start and end coordinates, id and title on to SegmentDetailActivity.
 */
package com.galnenix.bikevo.lib.places.ui.fragments;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.databinding.FragmentItemSegmentBinding;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;
import com.galnenix.bikevo.lib.places.ui.activities.SegmentDetailActivity;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

import java.io.Serializable;

public class ItemSegmentFragment extends AbstractBaseFragment<FragmentItemSegmentBinding, ViewModel> {

    /*
        Listeners
    */
    private View.OnClickListener listenerItemClick;

    /*
        Model
    */
    private BikEvoSegmentFeedItem segment;
    /**
     * Only latitude and longitude are set on this location; when the arguments lack them they stay
     * at 0.0.
     */
    private Location mapCenter = new Location("");

    /*
        Helpers
    */
    private float distanceKmCenter;

    @Override
    protected void initializeView() {
        // get current args
        Bundle args = getArguments();
        mapCenter.setLatitude(args.getDouble("com.galnenix.bikevo.places.ARGS.POSITION.LAT", 0.0));
        mapCenter.setLongitude(args.getDouble("com.galnenix.bikevo.places.ARGS.POSITION.LNG", 0.0));
        // If the segment argument is absent this is null and the distance call below throws a
        // NullPointerException.
        segment = args.getParcelable("com.galnenix.bikevo.places.ARGS.SEGMENT");
        float[] dist = new float[1];
        // The distance is measured to the segment's single position, not to its start or end
        // point.
        Location.distanceBetween(mapCenter.getLatitude(), mapCenter.getLongitude(), segment.getPosition().latitude, segment.getPosition().longitude, dist);
        // distanceBetween writes metres into dist[0]; for example 800 m becomes 0.8 km.
        distanceKmCenter = Math.abs(dist[0]/1000);
    }

    @Override
    protected ViewModel onCreateViewModel() { return null; }

    @Override
    protected FragmentItemSegmentBinding onCreateBinding(@Nullable ViewGroup parent) {
        // No parent is passed, so there is nothing to attach to and the binding's own root view is
        // created.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_item_segment, null, true);
    }

    @Override
    protected void onCreateAdapters() { }

    @Override
    protected void onCreateListeners() { listenerItemClick = new ItemClickListener(); }

    @Override
    protected void onCreateViewModelObservers() { }

    @Override
    protected void registerObservers() { }

    /**
     * Attaches the listener built in onCreateListeners, so that hook has to have run first.
     */
    @Override
    protected void registerListeners() { binding.cardItem.setOnClickListener(listenerItemClick); }

    @Override
    protected void unregisterObservers() { }

    @Override
    protected void unregisterListeners() { binding.cardItem.setOnClickListener(null); }


    /*
        LISTNERS
    */
    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            final Context ctx = getContext();
            Intent intent = new Intent(ctx, SegmentDetailActivity.class);
            // The end and start coordinates travel as four separate double extras, one per
            // latitude and longitude.
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LAT_END", segment.getPosEnd().latitude);
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LNG_END", segment.getPosEnd().longitude);
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LAT_START", segment.getPosStart().latitude);
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POSITION.LNG_START", segment.getPosStart().longitude);
            // The cast picks the putExtra(String, Serializable) overload for whatever type getId
            // returns.
            intent.putExtra("com.galnenix.bikevo.places.ARGS.SEGMENT_ID", (Serializable) segment.getId());
            intent.putExtra("com.galnenix.bikevo.places.ARGS.SEGMENT_TITLE", segment.getTitle());
            ctx.startActivity(intent);
        }
    }
}
