/*
 * Supplies the table that pairs each places model or response class with the Gson converter that
 * handles it, so callers can look up or register a converter by class.
 */
package com.galnenix.bikevo.lib.places.helpers;

import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.places.converters.BikEvoPoiConverter;
import com.galnenix.bikevo.lib.places.converters.BikEvoPoiFeedItemConverter;
import com.galnenix.bikevo.lib.places.converters.BikEvoSegmentConverter;
import com.galnenix.bikevo.lib.places.converters.BikEvoSegmentFeedItemConverter;
import com.galnenix.bikevo.lib.places.converters.GooglePoiDetailConverter;
import com.galnenix.bikevo.lib.places.converters.GooglePoiFeedConverter;
import com.galnenix.bikevo.lib.places.converters.StravaSegmentsFeedConverter;
import com.galnenix.bikevo.lib.places.models.BikEvoPoi;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.models.BikEvoSegment;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;
import com.galnenix.bikevo.lib.places.responses.GooglePoiDetail;
import com.galnenix.bikevo.lib.places.responses.GooglePoiFeed;
import com.galnenix.bikevo.lib.places.responses.StravaSegmentsFeed;

import java.util.HashMap;
import java.util.Map;

public final class PlacesGsonHelper
{
	private PlacesGsonHelper () { /** NO-OP **/ }

	/**
	 * Builds a fresh map with new converter instances on every call, so a caller may change the
	 * returned map without affecting later calls; seven classes are registered, each to its own
	 * converter.
	 */
	public static final Map<Class, AbstractGsonObjectConverter> getGsonConvertersMap ()
	{
		// Keys are distinct classes, so no put below replaces an earlier one, and iteration order
		// is not defined.
		final Map<Class, AbstractGsonObjectConverter> lo_map = new HashMap<>();

		lo_map.put(BikEvoPoi.class, new BikEvoPoiConverter());
		lo_map.put(BikEvoPoiFeedItem.class, new BikEvoPoiFeedItemConverter());
		lo_map.put(BikEvoSegment.class, new BikEvoSegmentConverter());
		lo_map.put(BikEvoSegmentFeedItem.class, new BikEvoSegmentFeedItemConverter());
		lo_map.put(GooglePoiFeed.class, new GooglePoiFeedConverter());
		lo_map.put(GooglePoiDetail.class, new GooglePoiDetailConverter());
		// A new model needs its class and converter added here; a class absent from the map gets
		// no converter from this table.
		lo_map.put(StravaSegmentsFeed.class, new StravaSegmentsFeedConverter());

		return lo_map;
	}
}
