package com.galnenix.bikevo.lib.places.responses;

import com.galnenix.bikevo.lib.places.abstracts.AbstractGoogleMapsApiResponse;
import com.galnenix.bikevo.lib.places.models.BikEvoPoi;

/**
 * Place detail Google APIs response class.
 */
public class GooglePoiDetail extends AbstractGoogleMapsApiResponse<BikEvoPoi> {
    /**
     * Creates the object settings the correct class type to handle
     */
    public GooglePoiDetail(){
        // Detail responses map to a single BikEvoPoi read from the "result" key, unlike the feed's
        // plural "results".
        super(BikEvoPoi.class, "result");
    }
}
