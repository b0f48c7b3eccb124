/*
 * Builds a square lat/lng bounding box around a point by offsetting it along the two diagonals.
 */
package com.galnenix.bikevo.outdoor.helpers;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

public final class DataHelper {

    private DataHelper() {}

    public static LatLngBounds getBoundsFromCoordRadiustoBounds(com.google.android.gms.maps.model.LatLng currentLocation, double radius) {
        // A square corner lies radius·√2 from the centre, so a radius of 1000 m puts each corner
        // about 1414 m away at headings 225 and 45.
        double distanceFromRadius = radius * Math.sqrt(2);
        LatLng southwestCorner = SphericalUtil.computeOffset(currentLocation, distanceFromRadius, 225.0);
        LatLng northeastCorner = SphericalUtil.computeOffset(currentLocation, distanceFromRadius, 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }
}
