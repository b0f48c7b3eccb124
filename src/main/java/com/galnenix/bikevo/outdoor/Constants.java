/*
 * Collects the app-wide constants: string keys for intent actions, extras and saved state; request
 * and result codes; Gson list types; map zoom levels; account operation codes; and a helper that
 * builds log tags. The class is final and can't be instantiated, so everything is reached
 * statically. The strings matter only as keys that sending and reading code must share, so a value
 * changed here changes it on both sides at once. AccessOperationType limits, at compile time,
 * which ints count as an operation code.
 */
package com.galnenix.bikevo.outdoor;

import android.support.annotation.IntDef;

import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.places.models.BikEvoPoi;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.List;

public final class Constants {
    //
    // WEB API
    //

    public static final String API_KEY_GOOGLE_MAPS               = "YOUR_GOOGLE_MAPS_API_KEY";
    public static final String API_KEY_STRAVA                    = "YOUR_STRAVA_API_KEY";
    /**
     * BikEvoOutdoorApplication.onCreate passes this key to ForecastApi.create.
     */
    public static final String API_KEY_DARK_SKY                  = "YOUR_DARK_SKY_API_KEY";

    /**
     * This is only a path with a leading slash, and no host is given here.
     */
    public static final String API_BLOG_NEWS_PATH                = "/API-notizie_blog_home.asp";

    //
    // INTENT ACTIONS
    //

    public static final String ACTION_OPEN_BLOG                     = "com.galnenix.bikevo.ACTION.OPEN_BLOG";
    /**
     * Each action string is distinct. The three CANCEL actions put CANCEL before SEARCH_NEARBY, so
     * they never equal their non-cancel counterparts.
     */
    public static final String ACTION_GET_BLOG_NEWS_REQUEST_TAG     = "com.galnenix.bikevo.ACTION.REQUEST.BLOG_NEWS.TAG";
    public static final String ACTION_SEARCH_NEARBY_RESULTS_POI                = "com.galnenix.bikevo.ACTION.SEARCH_NEARBY.RESULTS_POI";
    public static final String ACTION_SEARCH_NEARBY_RESULTS_SEGMENTS           = "com.galnenix.bikevo.ACTION.SEARCH_NEARBY.RESULTS_SEGMENTS";
    public static final String ACTION_SEARCH_NEARBY_RESULTS_WEATHER             = "com.galnenix.bikevo.ACTION.SEARCH_NEARBY.RESULTS_WEATHER";
    public static final String ACTION_SEARCH_NEARBY_RESULTS_POI_CANCEL         = "com.galnenix.bikevo.ACTION.CANCEL.SEARCH_NEARBY.RESULTS_POI";
    public static final String ACTION_SEARCH_NEARBY_RESULTS_SEGMENTS_CANCEL    = "com.galnenix.bikevo.ACTION.CANCEL.SEARCH_NEARBY.RESULTS_SEGMENTS";
    public static final String ACTION_SEARCH_NEARBY_RESULTS_WEATHER_CANCEL      = "com.galnenix.bikevo.ACTION.CANCEL.SEARCH_NEARBY.RESULTS_WEATHER";
    /**
     * These UPDATE_VIEW actions form a separate family under the same ACTION prefix.
     */
    public static final String ACTION_UPDATE_VIEW_POI                  = "com.galnenix.bikevo.ACTION.UPDATE_VIEW.POI";
    public static final String ACTION_UPDATE_VIEW_POI_DETAIL           = "com.galnenix.bikevo.ACTION.UPDATE_VIEW.POI_DETAIL";
    public static final String ACTION_UPDATE_VIEW_SEGMENT              = "com.galnenix.bikevo.ACTION.UPDATE_VIEW.SEGMENT";
    public static final String ACTION_UPDATE_VIEW_SEGMENT_DETAIL       = "com.galnenix.bikevo.ACTION.UPDATE_VIEW.SEGMENT_DETAIL";
    public static final String ACTION_UPDATE_VIEW_WEATHER              = "com.galnenix.bikevo.ACTION.UPDATE_VIEW.WEATHER";

    //
    // INTENT EXTRA ARGS
    //

    public static final String ARGS_BOUNDS_MAP_NE_LAT           = "com.galnenix.bikevo.ARGS.BOUNDS_MAP.NE_LAT";
    /**
     * These four keys carry the north-east and south-west corners of a map's visible bounds.
     */
    public static final String ARGS_BOUNDS_MAP_NE_LNG           = "com.galnenix.bikevo.ARGS.BOUNDS_MAP.NE_LNG";
    public static final String ARGS_BOUNDS_MAP_SW_LAT           = "com.galnenix.bikevo.ARGS.BOUNDS_MAP.SW_LAT";
    public static final String ARGS_BOUNDS_MAP_SW_LNG           = "com.galnenix.bikevo.ARGS.BOUNDS_MAP.SW_LNG";
    public static final String ARGS_DATASET_POSITION            = "com.galnenix.bikevo.ARGS.DATASET_POSITION";
    public static final String ARGS_ERROR_MESSAGE               = "com.galnenix.bikevo.ARGS.ERROR.MESSAGE";
    public static final String ARGS_FETCH_ADDRESS_COUNT         = "com.galnenix.bikevo.ARGS.FETCH_ADDRESS.COUNT";
    public static final String ARGS_FETCH_ADDRESS_POSITION      = "com.galnenix.bikevo.ARGS.FETCH_ADDRESS.POSITION";
    public static final String ARGS_FETCH_ADDRESS_RESULT        = "com.galnenix.bikevo.ARGS.FETCH_ADDRESS.RESULT";
    public static final String ARGS_POI                         = "com.galnenix.bikevo.ARGS.POI";
    public static final String ARGS_POI_ADDRESS                 = "com.galnenix.bikevo.ARGS.POI.ADDRESS";
    public static final String ARGS_POI_CATEGORY                = "com.galnenix.bikevo.ARGS.POI.CATEGORY";
    public static final String ARGS_POI_CRITERIAS               = "com.galnenix.bikevo.ARGS.POI.CRITERIAS";
    public static final String ARGS_POI_ID                      = "com.galnenix.bikevo.ARGS.POI.ID";
    public static final String ARGS_POI_TITLE                 = "com.galnenix.bikevo.ARGS.POI.TITLE";
    public static final String ARGS_POSITION_LAT                      = "com.galnenix.bikevo.ARGS.POSITION.LAT";
    public static final String ARGS_POSITION_LAT_END                  = "com.galnenix.bikevo.ARGS.POSITION.LAT_END";
    public static final String ARGS_POSITION_LAT_START                = "com.galnenix.bikevo.ARGS.POSITION.LAT_START";
    public static final String ARGS_POSITION_LNG                      = "com.galnenix.bikevo.ARGS.POSITION.LNG";
    public static final String ARGS_POSITION_LNG_END                  = "com.galnenix.bikevo.ARGS.POSITION.LNG_END";
    public static final String ARGS_POSITION_LNG_START                = "com.galnenix.bikevo.ARGS.POSITION.LNG_START";
    public static final String ARGS_RESULT_RECEIVER             = "com.galnenix.bikevo.ARGS.RESULT_RECEIVER";
    public static final String ARGS_SEARCH_NEARBY_CATEGORIES    = "com.galnenix.bikevo.ARGS.SEARCH_NEARBY.CATEGORIES";
    public static final String ARGS_SEARCH_NEARBY_RADIUS        = "com.galnenix.bikevo.ARGS.SEARCH_NEARBY.RADIUS";
    /**
     * This key shares its ending with ACTION_SEARCH_NEARBY_RESULTS_POI, but the ARGS and ACTION
     * prefixes keep the two values apart.
     */
    public static final String ARGS_SEARCH_NEARBY_RESULTS_POI        = "com.galnenix.bikevo.ARGS.SEARCH_NEARBY.RESULTS_POI";
    public static final String ARGS_SEARCH_NEARBY_RESULTS_SEGMENTS   = "com.galnenix.bikevo.ARGS.SEARCH_NEARBY.RESULTS_SEGMENTS";
    public static final String ARGS_SEGMENT                     = "com.galnenix.bikevo.ARGS.SEGMENT";
    public static final String ARGS_SEGMENT_ID                  = "com.galnenix.bikevo.ARGS.SEGMENT_ID";
    public static final String ARGS_SEGMENT_TITLE               = "com.galnenix.bikevo.ARGS.SEGMENT_TITLE";
    public static final String ARGS_LOCATION_CITY               = "com.galnenix.bikevo.ARGS.LOCATION.CITY";
    public static final String ARGS_WEATHER_LOCATION            = "com.galnenix.bikevo.ARGS.WEATHER_LOCATION";
    public static final String ARGS_WEATHER_CURRENT_ICON        = "com.galnenix.bikevo.ARGS.WEATHER_CURRENT_ICON";
    public static final String ARGS_WEATHER_TEMPERATURE         = "com.galnenix.bikevo.ARGS.WEATHER_TEMPERATURE";
    public static final String ARGS_WEATHER_TEMPERATURE_MAX     = "com.galnenix.bikevo.ARGS.WEATHER_TEMPERATURE_MAX";
    public static final String ARGS_WEATHER_TEMPERATURE_MIN     = "com.galnenix.bikevo.ARGS.WEATHER_TEMPERATURE_MIN";
    public static final String ARGS_WEATHER_FEED                = "com.galnenix.bikevo.ARGS.WEATHER_FEED";
    public static final String ARGS_WEATHER_DAILY               = "com.galnenix.bikevo.ARGS.WEATHER_DAILY";
    public static final String ARGS_WEATHER_HOURLY              = "com.galnenix.bikevo.ARGS.WEATHER_HOURLY";
    /**
     * There are separate keys for a geocoding error and a forecast error, so a receiver can tell
     * which lookup failed.
     */
    public static final String ARGS_WEATHER_ERROR_GEOCODE       = "com.galnenix.bikevo.ARGS.WEATHER_ERROR_GEOCODE";
    public static final String ARGS_WEATHER_ERROR_WEATHER       = "com.galnenix.bikevo.ARGS.WEATHER_ERROR_WEATHER";

    //
    // REQUESTS & RESULTS
    //

    public static final int REQUEST_CODE_PLAY_SERVICES_RESOLUTION  = 12000;
    /**
     * Request codes are grouped by thousands: 12000 and 13000, the 14000s for permissions, and the
     * 15000s for filters. They are distinct so a result handler can tell them apart, and all fit
     * in 16 bits (at most 65535), as the support library requires for requests started from
     * fragments.
     */
    public static final int REQUEST_CODE_SETTINGS_CHECK_LOCATION   = 13000;

    public static final int REQUEST_CODE_PERMISSION_AR          = 14000;
    public static final int REQUEST_CODE_PERMISSION_LOCATION    = 14001;

    public static final int REQUEST_CODE_POI_FILTERS            = 15000;
    public static final int REQUEST_CODE_SEGMENT_FILTERS         = 15100;

    /**
     * These are the app's own result codes. Their values coincide with Activity.RESULT_CANCELED
     * (0) and Activity.RESULT_OK (-1) but mean different things, so they must not be mixed with
     * Activity results.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;
    public static final int RESULT_FAILURE_NETWORK = -1;

    //
    // LIST TYPES
    //

    public static final Type TYPE_POI_LIST = new com.google.gson.reflect.TypeToken<List<BikEvoPoi>>() {}.getType();
    /**
     * An anonymous TypeToken subclass keeps the full generic List element type, which erasure
     * would otherwise lose, so Gson can read and write typed lists.
     */
    public static final Type TYPE_POI_FEED_ITEM_LIST = new com.google.gson.reflect.TypeToken<List<BikEvoPoiFeedItem>>() {}.getType();
    public static final Type TYPE_SEGMENT_FEED_ITEM_LIST = new com.google.gson.reflect.TypeToken<List<BikEvoSegmentFeedItem>>() {}.getType();

    //
    // VALUES
    //

    public static final float ZOOM_CURRENT_POSITION_DEFAULT       = 16f;
    /**
     * On Google Maps each zoom step doubles the scale, so 12 shows a span about 16 times (2^4)
     * wider than 16.
     */
    public static final float ZOOM_CURRENT_POSITION_SEGMENTS      = 12f;

    /**
     * These are the only values AccessOperationType accepts.
     */
    public static final int OPERATION_LOGOUT = 0;
    public static final int OPERATION_LOGIN  = 1;
    public static final int OPERATION_SIGNUP = 2;

    /**
     * This is the only non-final value here. Any code can reassign it at run time, and every
     * reader then sees the new value.
     */
    public static double AZIMUTH_ACCURACY = 5;

    //
    // STATES
    //

    public static final String STATE_ADAPTER       = "com.galnenix.bikevo.STATE.ADAPTER";

    //
    // LOGGING
    //

    private static final String TAG = "BikevoFragment";

    public static String getTag(String extraTag) {
        // For example, getTag("Map") returns "BikevoFragment.Map", and a null argument gives
        // "BikevoFragment.null".
        return String.format("%s.%s", TAG, extraTag);
    }

    /**
     * The private constructor, together with the final class, allows neither instances nor
     * subclasses.
     */
    private Constants() {
        super();
    }

    /**
     * With SOURCE retention the annotation exists only for lint, which flags an annotated int that
     * isn't OPERATION_LOGOUT, OPERATION_LOGIN or OPERATION_SIGNUP. It leaves no trace in the
     * bytecode.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({OPERATION_LOGOUT, OPERATION_LOGIN, OPERATION_SIGNUP})
    public @interface AccessOperationType {

    }
}
