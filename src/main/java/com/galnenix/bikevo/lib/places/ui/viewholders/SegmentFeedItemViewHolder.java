/*
 * Binds a segment feed card to its item and shows the straight-line distance in kilometers from
 * the device's last known location to the segment's position. It follows the same steps as the POI
 * feed holder: store the position tag, bind the item, then compute and bind the distance.
 */
package com.galnenix.bikevo.lib.places.ui.viewholders;

import android.location.Location;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.places.databinding.ItemSegmentFeedItemBinding;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractViewHolder;

public class SegmentFeedItemViewHolder extends AbstractViewHolder<ItemSegmentFeedItemBinding, BikEvoSegmentFeedItem> {

    private LatLng mapCenter;

    public SegmentFeedItemViewHolder(@NonNull ItemSegmentFeedItemBinding binding) {
        super(binding);
    }

    @Override
    protected void bindUi() {
        // Stores the adapter position as the card's tag each time the holder is bound.
        binding.cardItem.setTag(getAdapterPosition());
        binding.setSegment(item);

        Location userLocation = LocationHelper.getLastKnownLocation(binding.cardItem.getContext());
        // If either location is missing, the distance is bound as 0, so a recycled card does not
        // keep the previous segment's value.
        if(userLocation == null || item.getPosition() == null) {
            binding.setDistanceKmCenter(0);
        } else {
            LatLng segmentLatLng = item.getPosition();

            Location segmentLocation = new Location("");
            segmentLocation.setLatitude(segmentLatLng.latitude);
            segmentLocation.setLongitude(segmentLatLng.longitude);

            // Converts meters to kilometers. For example, 12000 m becomes 12.0 km.
            float userDistance = Math.abs(userLocation.distanceTo(segmentLocation) / 1000);
            binding.setDistanceKmCenter(userDistance);
        }
    }

    public void setMapCenter(LatLng mapCenter) {
        this.mapCenter = mapCenter;
    }
}
