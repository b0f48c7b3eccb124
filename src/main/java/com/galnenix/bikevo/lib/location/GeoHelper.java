package com.galnenix.bikevo.lib.location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

/**
 * Helper object to manage geographic position
 * manipulations (and many other).
 */
public class GeoHelper {

    // CONSTRUCTORS AND FACTORIES

    private GeoHelper() {
    }

    // INSTANCES

    /**
     * Calculate boundaries {@link LatLngBounds} using
     * given center coordinate and a range as radius.
     * @param coordinate center of boundaries;
     * @param radius radius of boundaries;
     * @return Boundaries parrallelogram.
     */
    public static LatLngBounds getBoundsFromCoordRadiustoBounds(LatLng coordinate, double radius) {

        // Half the side of a square enclosing the circle, stretched to its corner. A radius of
        // 1000 m gives about 1414 m to each corner, at headings 225 (south-west) and 45
        // (north-east).
        double distanceFromCenterToCorner = radius * Math.sqrt(2.0);
        LatLng southwestCorner =
                SphericalUtil.computeOffset(coordinate, distanceFromCenterToCorner, 225.0);
        LatLng northeastCorner =
                SphericalUtil.computeOffset(coordinate, distanceFromCenterToCorner, 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }
}
