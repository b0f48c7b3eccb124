/*
 * Shows one point of interest as a card and opens its detail screen when the card is tapped. The
 * hooks overridden from AbstractBaseFragment split the work: initializeView reads the map center
 * and the parcelled POI from the fragment arguments and works out the straight-line distance
 * between them, onCreateListeners builds the click listener, and registerListeners and
 * unregisterListeners attach and detach it on the card. No view model is used, so
 * onCreateViewModel returns null and the observer hooks are empty.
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
import com.galnenix.bikevo.lib.places.databinding.FragmentItemPoiBinding;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.ui.activities.PoiDetailActivity;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;

public class ItemPoiFragment extends AbstractBaseFragment<FragmentItemPoiBinding, ViewModel> {

    /*
        Listeners
    */
    private View.OnClickListener listenerItemClick;

    /*
        Model
    */
    private BikEvoPoiFeedItem poi;
    /**
     * The provider name is left empty; only latitude and longitude are ever set, and missing
     * arguments leave them at 0.0.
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
        // If the POI argument is absent this is null and the distance call below throws a
        // NullPointerException.
        poi = args.getParcelable("com.galnenix.bikevo.places.ARGS.POI");
        float[] dist = new float[1];
        Location.distanceBetween(mapCenter.getLatitude(), mapCenter.getLongitude(), poi.getPosition().latitude, poi.getPosition().longitude, dist);
        // distanceBetween writes metres into dist[0]; for example 2500 m becomes 2.5 km.
        distanceKmCenter = Math.abs(dist[0]/1000);
    }

    @Override
    protected ViewModel onCreateViewModel() { return null; }

    @Override
    protected FragmentItemPoiBinding onCreateBinding(@Nullable ViewGroup parent) {
        // Inflated with no parent and attachToRoot false, so only the binding and its own root
        // view are created here.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_item_poi, null, false);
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
     * Attaches whatever onCreateListeners stored, so that hook has to have run first.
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
            Intent intent = new Intent(ctx, PoiDetailActivity.class);
            // The POI is sent as separate extras (address, category id, id, title) rather than as
            // the parcelable itself.
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.ADDRESS", poi.getAddress());
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.CATEGORY", poi.getCategory().getId());
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.ID", poi.getId());
            intent.putExtra("com.galnenix.bikevo.places.ARGS.POI.TITLE", poi.getTitle());
            ctx.startActivity(intent);
        }
    }
}
