/*
 * Binds a POI feed card to its item and shows the straight-line distance in kilometers from the
 * device's last known location to the POI. The distance is recomputed on every bind from whatever
 * location the helper returns at that moment.
 */
package com.galnenix.bikevo.lib.places.ui.viewholders;

import android.location.Location;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.places.databinding.ItemPoiFeedItemBinding;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractViewHolder;

public class PoiFeedItemViewHolder extends AbstractViewHolder<ItemPoiFeedItemBinding, BikEvoPoiFeedItem> {

    private LatLng mapCenter;

    public PoiFeedItemViewHolder(@NonNull ItemPoiFeedItemBinding binding) {
        super(binding);
    }

    @Override
    protected void bindUi() {
        // Stores the adapter position at bind time as the card's tag, so the tag changes when the
        // holder is rebound.
        binding.cardItem.setTag(getAdapterPosition());
        binding.setPoi(item);

        Location userLocation = LocationHelper.getLastKnownLocation(binding.cardItem.getContext());
        // Without a user location or a POI position, the distance is bound as 0 rather than left
        // from a previous item.
        if(userLocation == null || item.getPosition() == null) {
            binding.setDistanceKmCenter(0);
        } else {
            LatLng poiLatLng = item.getPosition();

            Location poiLocation = new Location("");
            poiLocation.setLatitude(poiLatLng.latitude);
            poiLocation.setLongitude(poiLatLng.longitude);

            // distanceTo returns meters, so dividing by 1000 gives kilometers. For example, 2500 m
            // binds as 2.5.
            float userDistance = Math.abs(userLocation.distanceTo(poiLocation) / 1000);
            binding.setDistanceKmCenter(userDistance);
        }
    }

    public void setMapCenter(LatLng mapCenter) {
        this.mapCenter = mapCenter;
    }
}
