package com.galnenix.bikevo.lib.places.responses;

import com.galnenix.bikevo.lib.places.PlacesConstants;
import com.galnenix.bikevo.lib.places.abstracts.AbstractGoogleMapsApiResponse;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;

import java.util.List;

/**
 * Place search Google APIs response class.
 */
public class GooglePoiFeed extends AbstractGoogleMapsApiResponse<List<BikEvoPoiFeedItem>> {
    /**
     * Creates the object settings the correct class type to handle
     */
    public GooglePoiFeed(){
        // A generic List has no class literal, so the list type comes from a constant and is read
        // from the plural "results" key.
        super(PlacesConstants.TYPE_POI_FEED_ITEM_LIST, "results");
    }
}
