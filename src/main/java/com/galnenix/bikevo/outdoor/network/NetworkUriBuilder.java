/*
 * Builds HTTPS request URLs for Google Maps Places endpoints (place details, nearby search by type
 * or by keyword, photo) and for Strava segment endpoints. Each static method assembles scheme,
 * host, path and query with okhttp3's HttpUrl.Builder, which percent-encodes the values, so
 * callers pass raw strings such as place ids or keywords. Coordinates are written with seven
 * decimals under Locale.ENGLISH. The class holds no state and cannot be instantiated.
 */
package com.galnenix.bikevo.outdoor.network;

import android.support.annotation.NonNull;

import java.util.Locale;

import okhttp3.HttpUrl;

public final class NetworkUriBuilder
{
    
    private NetworkUriBuilder()
    {
    }
    
    /**
     * Sends the key, language and place id as query parameters. For example, language "it" and
     * place id "abc" give a URL ending in
     * maps/api/place/details/json?key=…&language=it&placeid=abc.
     */
    public static HttpUrl buildMapsPlaceDetail(@NonNull String language, @NonNull String placeId)
    {
        return new HttpUrl.Builder().scheme("https")
                .host("maps.googleapis.com")
                .addPathSegments("maps/api/place/details/json")
                .addQueryParameter("key", "YOUR_GOOGLE_MAPS_API_KEY")
                .addQueryParameter("language", language)
                .addQueryParameter("placeid", placeId)
                .build();
    }
    
    /**
     * The location is formatted with Locale.ENGLISH, so the decimal separator is a dot whatever
     * the device locale; 45.4642 and 9.19 become location=45.4642000,9.1900000. rankby=distance
     * asks Places to order the results by distance from that point, filtered by the given place
     * type.
     */
    public static HttpUrl buildMapsPlaceNearbySearchCategory(@NonNull String language, @NonNull String type, double latitude,
            double longitude, int radius)
    {
        return new HttpUrl.Builder().scheme("https")
                .host("maps.googleapis.com")
                .addPathSegments("maps/api/place/nearbysearch/json")
                .addQueryParameter("key", "YOUR_GOOGLE_MAPS_API_KEY")
                .addQueryParameter("language", language)
                .addQueryParameter("location", String.format(Locale.ENGLISH, "%1$.7f,%2$.7f", latitude, longitude))
                .addQueryParameter("rankby", "distance")
                .addQueryParameter("type", type)
                .build();
    }
    
    /**
     * Works like the category search, but filters by a free-text keyword instead of a place type,
     * and uses the same seven-decimal location format.
     */
    public static HttpUrl buildMapsPlaceNearbySearchKeywords(@NonNull String language, @NonNull String keyword, double latitude,
            double longitude, int radius)
    {
        return new HttpUrl.Builder().scheme("https")
                .host("maps.googleapis.com")
                .addPathSegments("maps/api/place/nearbysearch/json")
                .addQueryParameter("key", "YOUR_GOOGLE_MAPS_API_KEY")
                .addQueryParameter("keyword", keyword)
                .addQueryParameter("language", language)
                .addQueryParameter("location", String.format(Locale.ENGLISH, "%1$.7f,%2$.7f", latitude, longitude))
                .addQueryParameter("rankby", "distance")
                .build();
    }
    
    /**
     * Takes a photo reference as returned in Places results. maxHeight is sent as its decimal
     * string, so 400 gives maxheight=400.
     */
    public static HttpUrl buildMapsPlacePhoto(@NonNull String photoReference, int maxHeight)
    {
        return new HttpUrl.Builder().scheme("https")
                .host("maps.googleapis.com")
                .addPathSegments("maps/api/place/photo")
                .addQueryParameter("key", "YOUR_GOOGLE_MAPS_API_KEY")
                .addQueryParameter("maxheight", Integer.toString(maxHeight))
                .addQueryParameter("photoreference", photoReference)
                .build();
    }
    
    
    public static HttpUrl buildStravaSegmentDetail(long id)
    {
        return new HttpUrl.Builder().scheme("https")
                .host("www.strava.com")
                .addPathSegments(String.format(Locale.ENGLISH, "api/v3/segments/%1$d", id))
                .build();
    }
    
    /**
     * bounds lists the corners as minLatitude,minLongitude,maxLatitude,maxLongitude, that is
     * south-west then north-east. For example, 45.4, 9.1, 45.5, 9.3 becomes
     * bounds=45.4000000,9.1000000,45.5000000,9.3000000. The category range is sent as the integers
     * min_cat and max_cat.
     */
    public static HttpUrl buildStravaSegmentExplore(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude,
            int minCategory, int maxCategory)
    {
        final String bounds = String.format(Locale.ENGLISH, "%1$.7f,%2$.7f,%3$.7f,%4$.7f", minLatitude, minLongitude, maxLatitude,
                maxLongitude);
        
        return new HttpUrl.Builder().scheme("https")
                .host("www.strava.com")
                .addPathSegments("api/v3/segments/explore")
                .addQueryParameter("bounds", bounds)
                .addQueryParameter("max_cat", Integer.toString(maxCategory))
                .addQueryParameter("min_cat", Integer.toString(minCategory))
                .build();
    }
    
}
