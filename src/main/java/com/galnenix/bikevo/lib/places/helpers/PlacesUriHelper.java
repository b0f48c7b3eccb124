/*
 * Builds HTTPS request URLs for the Google Maps Places details, nearby search and photo endpoints
 * and for the Strava segment detail and explore endpoints. Each method gathers query parameters in
 * a map and hands scheme, host, path and parameters to NetworkRequestBuilder.url.
 */
package com.galnenix.bikevo.lib.places.helpers;

import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;

public final class PlacesUriHelper
{
	/**
	 * The language and place id are passed through as given, alongside the key parameter that
	 * every Places request here carries.
	 */
	public static HttpUrl buildMapsPlaceDetail(@NonNull final String i_language, @NonNull final String i_placeId)
	{
		final Map<String, String> lo_parameters = new HashMap<>();
		lo_parameters.put("key", "YOUR_GOOGLE_MAPS_API_KEY");
		lo_parameters.put("language", i_language);
		lo_parameters.put("placeid", i_placeId);

		return NetworkRequestBuilder.url(
				"https",
				"maps.googleapis.com",
				"maps/api/place/details/json",
				lo_parameters);
	}

	/**
	 * Searches near a point for one place type, with results ranked by distance.
	 */
	public static HttpUrl buildMapsPlaceNearbySearchCategory(@NonNull final String i_language, @NonNull final String i_category, final double i_latitude, final double i_longitude, final int i_radiusInMeters)
	{
		final Map<String, String> lo_parameters = new HashMap<>();
		lo_parameters.put("key", "YOUR_GOOGLE_MAPS_API_KEY");
		lo_parameters.put("language", i_language);
		// Locale.ENGLISH keeps a dot as decimal separator on any device; with seven decimals,
		// 48.1371 and 11.5754 become "48.1371000,11.5754000".
		lo_parameters.put("location", String.format(Locale.ENGLISH, "%1$.7f,%2$.7f", i_latitude, i_longitude));
		lo_parameters.put("rankby", "distance");
		lo_parameters.put("type", i_category);

		return NetworkRequestBuilder.url("https", "maps.googleapis.com", "maps/api/place/nearbysearch/json", lo_parameters);
	}

	/**
	 * Same nearby search as the category variant, but filtered by free-text keywords instead of a
	 * place type.
	 */
	public static HttpUrl buildMapsPlaceNearbySearchKeywords(@NonNull final String i_language, @NonNull final String i_keywords, final double i_latitude, final double i_longitude, final int i_radiusInMeters)
	{
		final Map<String, String> lo_parameters = new HashMap<>();
		lo_parameters.put("key", "YOUR_GOOGLE_MAPS_API_KEY");
		lo_parameters.put("keyword", i_keywords);
		lo_parameters.put("language", i_language);
		lo_parameters.put("location", String.format(Locale.ENGLISH, "%1$.7f,%2$.7f", i_latitude, i_longitude));
		lo_parameters.put("rankby", "distance");

		return NetworkRequestBuilder.url("https", "maps.googleapis.com", "maps/api/place/nearbysearch/json", lo_parameters);
	}

	/**
	 * Takes a photo reference such as those collected by
	 * deserializePhotosStringArrayFromGooglePhotos; the height limit is sent as a plain decimal
	 * string, so 400 becomes "400".
	 */
	public static HttpUrl buildMapsPlacePhoto (@NonNull final String i_photoReference, final int i_maxHeight)
	{
		final Map<String, String> lo_parameters = new HashMap<>();
		lo_parameters.put("key", "YOUR_GOOGLE_MAPS_API_KEY");
		lo_parameters.put("maxheight",  Integer.toString(i_maxHeight));
		lo_parameters.put("photoreference", i_photoReference);

		return NetworkRequestBuilder.url(
				"https",
				"maps.googleapis.com",
				"maps/api/place/photo",
				lo_parameters);
	}

	/**
	 * The segment id is formatted into the path with no query parameters, so 229781 gives
	 * api/v3/segments/229781.
	 */
	public static HttpUrl buildStravaSegmentDetail(final long i_segmentId)
	{
		return NetworkRequestBuilder.url(
				"https",
				"www.strava.com",
				String.format(Locale.ENGLISH, "api/v3/segments/%1$d", i_segmentId));
	}

	public static HttpUrl buildStravaSegmentExplore(final double i_latitude1, final double i_longitude1, final double i_latitude2, final double i_longitude2, final int i_minFactor, final int i_maxFactor)
	{
		// Bounds are sent as latitude1,longitude1,latitude2,longitude2 in that order, each with
		// seven decimals and dot separators.
		final String ls_bounds = String.format(Locale.ENGLISH, "%1$.7f,%2$.7f,%3$.7f,%4$.7f", i_latitude1, i_longitude1, i_latitude2, i_longitude2);

		final Map<String, String> lo_parameters = new HashMap<>();
		lo_parameters.put("bounds", ls_bounds);
		// The factor bounds go into the max_cat and min_cat parameters unchanged.
		lo_parameters.put("max_cat", Integer.toString(i_maxFactor));
		lo_parameters.put("min_cat", Integer.toString(i_minFactor));


		return NetworkRequestBuilder.url("https", "www.strava.com", "api/v3/segments/explore", lo_parameters);
	}
}
