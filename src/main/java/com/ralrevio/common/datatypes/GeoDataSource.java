/*
 * Great-circle distance between two latitude/longitude points in degrees, using the spherical law
 * of cosines. The GeoLocation overload unpacks its coordinates into the double overload. That
 * overload asks the private routine for kilometers and scales the result to meters.
 */
package com.ralrevio.common.datatypes;

import android.support.annotation.NonNull;

class GeoDataSource {

    /**
     * Computes the distance in meters between two geodesic points
     */
    public static double distanceBetweenM(@NonNull GeoLocation pos0, @NonNull GeoLocation pos1) {
        return distanceBetweenM(pos0.getLatDeg(), pos0.getLonDeg(), pos1.getLatDeg(), pos1.getLonDeg());
    }

    /**
     * Computes the distance in meters between two geodesic points
     */
    public static double distanceBetweenM(double lat1, double lon1, double lat2, double lon2) {
        // Requests kilometers ('K') and multiplies by 1000 to get meters.
        return 1000 * distance(lat1, lon1, lat2, lon2, 'K');
    }

    /**
     * Computes the distance between two geodesic points
     */
    private static double distance(double lat1, double lon1, double lat2, double lon2, char unit) {
        double theta = lon1 - lon2;
        // Identical points return 0 at once, without going through acos.
        if (theta == 0 && lat1 - lat2 == 0)
            return 0;

        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        // Rounding can push the cosine slightly outside [-1, 1], where acos would return NaN, so
        // the value is clamped first.
        dist = Math.max(-1, Math.min(1, dist));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // Each degree of arc is 60 nautical miles, and ×1.1515 turns that into statute miles. With
        // ×1.609344 for 'K', one degree of latitude comes to about 111.19 km.
        dist = dist * 60 * 1.1515;
        if (unit == 'K') {
            dist = dist * 1.609344;
        } else if (unit == 'N') {
            dist = dist * 0.8684;
        }
        return (dist);
    }


    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }
    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
