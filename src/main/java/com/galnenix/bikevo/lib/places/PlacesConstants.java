/*
 * Collects the shared constants of the places library: Gson type tokens for reading lists of
 * points of interest and feed items, string keys for passed arguments and saved preferences,
 * default and limit values for nearby search and segment filters, and request codes for permission
 * and filter screens. All members are static, so callers read them straight from the class.
 * Everything is a compile-time constant except the three Type fields, which are built once when
 * the class is first loaded.
 */
package com.galnenix.bikevo.lib.places;

import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.places.models.BikEvoPoi;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;

import java.lang.reflect.Type;
import java.util.List;

public final class PlacesConstants {

    /**
     * The private constructor keeps the class from being instantiated, since it holds only static
     * values.
     */
    private PlacesConstants() {
    }

    public static final String API_KEY_STRAVA = "YOUR_STRAVA_API_KEY";
    public static final String API_KEY_GOOGLE_MAPS = "YOUR_GOOGLE_MAPS_API_KEY";


    /**
     * The anonymous TypeToken subclass keeps the full generic type List<BikEvoPoi>, which erasure
     * would otherwise lose. Without it, passing List.class to Gson would give a list of generic
     * maps instead of BikEvoPoi objects.
     */
    public static final Type TYPE_POI_LIST = new TypeToken<List<BikEvoPoi>>() {
    }.getType();
    public static final Type TYPE_POI_FEED_ITEM_LIST = new TypeToken<List<BikEvoPoiFeedItem>>() {
    }.getType();
    public static final Type TYPE_SEGMENT_FEED_ITEM_LIST = new TypeToken<List<BikEvoSegmentFeedItem>>() {
    }.getType();

    /**
     * Argument keys carry a package-style prefix so they stay distinct from other keys in the same
     * bundle or intent. A sender and its receiver must use the same constant.
     */
    public static final String ARGS_DATASET_POSITION = "com.galnenix.bikevo.places.ARGS.DATASET_POSITION";
    public static final String ARGS_POSITION_LAT = "com.galnenix.bikevo.places.ARGS.POSITION.LAT";
    public static final String ARGS_POSITION_LNG = "com.galnenix.bikevo.places.ARGS.POSITION.LNG";

    public static final String ARGS_POI = "com.galnenix.bikevo.places.ARGS.POI";
    public static final String ARGS_POI_ID = "com.galnenix.bikevo.places.ARGS.POI.ID";
    public static final String ARGS_POI_TITLE = "com.galnenix.bikevo.places.ARGS.POI.TITLE";
    public static final String ARGS_POI_ADDRESS = "com.galnenix.bikevo.places.ARGS.POI.ADDRESS";
    public static final String ARGS_POI_CATEGORY = "com.galnenix.bikevo.places.ARGS.POI.CATEGORY";
    public static final String ARGS_POI_CRITERIAS = "com.galnenix.bikevo.places.ARGS.POI.CRITERIAS";

    public static final String ARGS_SEGMENT = "com.galnenix.bikevo.places.ARGS.SEGMENT";
    /**
     * Segment keys join with an underscore (SEGMENT_ID), while POI keys join with a dot (POI.ID).
     * Each key is an exact string, so keep the constant rather than retyping it.
     */
    public static final String ARGS_SEGMENT_ID = "com.galnenix.bikevo.places.ARGS.SEGMENT_ID";
    public static final String ARGS_SEGMENT_TITLE = "com.galnenix.bikevo.places.ARGS.SEGMENT_TITLE";
    public static final String ARGS_POSITION_LAT_START = "com.galnenix.bikevo.places.ARGS.POSITION.LAT_START";
    public static final String ARGS_POSITION_LNG_START = "com.galnenix.bikevo.places.ARGS.POSITION.LNG_START";
    public static final String ARGS_POSITION_LAT_END = "com.galnenix.bikevo.places.ARGS.POSITION.LAT_END";
    public static final String ARGS_POSITION_LNG_END = "com.galnenix.bikevo.places.ARGS.POSITION.LNG_END";


    /**
     * Preference keys name values already saved on the device, so renaming one makes earlier saved
     * values unreachable under the new name.
     */
    public static final String PREFS_SEGMENT = "com.galnenix.bikevo.PREFS.SEGMENT";
    public static final String PREFS_SEGMENT_CRITERIAS = "com.galnenix.bikevo.PREFS.SEGMENT_CRITERIAS";
    public static final String PREFS_SEGMENT_RADIUS = "com.galnenix.bikevo.PREFS.SEGMENT_RADIUS";
    public static final String PREFS_SEGMENT_LENGTH_MIN = "com.galnenix.bikevo.PREFS.SEGMENT_LENGTH_MIN";
    public static final String PREFS_SEGMENT_LENGTH_MAX = "com.galnenix.bikevo.PREFS.SEGMENT_LENGTH_MAX";
    public static final String PREFS_SEGMENT_GRADE_AVG_MIN = "com.galnenix.bikevo.PREFS.SEGMENT_GRADE_AVG_MIN";
    public static final String PREFS_SEGMENT_GRADE_AVG_MAX = "com.galnenix.bikevo.PREFS.SEGMENT_GRADE_AVG_MAX";
    public static final String PREFS_SEGMENT_CLIMBING_CATEGORY_MIN = "com.galnenix.bikevo.PREFS.SEGMENT_CLIMBING_CATEGORY_MIN";
    public static final String PREFS_SEGMENT_CLIMBING_CATEGORY_MAX = "com.galnenix.bikevo.PREFS.SEGMENT_CLIMBING_CATEGORY_MAX";
    public static final String PREFS_SEGMENT_ELEVATION_DIFFERENCE_MIN = "com.galnenix.bikevo.PREFS.SEGMENT_ELEVATION_DIFFERENCE_MIN";
    public static final String PREFS_SEGMENT_ELEVATION_DIFFERENCE_MAX = "com.galnenix.bikevo.PREFS.SEGMENT_ELEVATION_DIFFERENCE_MAX";

    public static final String ARGS_SEARCH_NEARBY_RESULTS_POI = "com.galnenix.bikevo.ARGS.SEARCH_NEARBY.RESULTS_POI";
    public static final String ARGS_SEARCH_NEARBY_RESULTS_SEGMENTS = "com.galnenix.bikevo.ARGS.SEARCH_NEARBY.RESULTS_SEGMENTS";
    public static final String ARGS_SEARCH_NEARBY_CATEGORIES = "com.galnenix.bikevo.ARGS.SEARCH_NEARBY.CATEGORIES";
    public static final String ARGS_SEARCH_NEARBY_RADIUS = "com.galnenix.bikevo.ARGS.SEARCH_NEARBY.RADIUS";

    public static final String ARGS_AR_REQUEST_OBJECTS = "com.galnenix.bikevo.ARGS.AR.REQUEST_OBJECTS";
    public static final String ARGS_AR_REQUEST_POI = "com.galnenix.bikevo.ARGS.AR.REQUEST_POI";

    public static final String PREFS_POI_CRITERIAS = "com.galnenix.bikevo.PREFS.POI_CRITERIAS";

    public static final String PREFS_PROFILE_CRITERIAS = "com.galnenix.bikevo.PREFS.PROFILE_CRITERIAS";
    public static final String PREFS_PROFILE_TOKEN = "com.galnenix.bikevo.PREFS.PROFILE_TOKEN";
    public static final String PREFS_PROFILE_VALIDITY = "com.galnenix.bikevo.PREFS.PROFILE_VALIDITY";
    public static final String PREFS_PROFILE_NAME = "com.galnenix.bikevo.PREFS.PROFILE_NAME";
    public static final String PREFS_PROFILE_EMAIL = "com.galnenix.bikevo.PREFS.PROFILE_EMAIL";

    /**
     * The kilometre and metre defaults must stay in step: 5 km equals 5000 m. The maximum is 5000
     * * 10 = 50000 m, which is 50 km.
     */
    public static final int SEARCH_NEARBY_RADIUS_DEFAULT_KM = 5;
    public static final int SEARCH_NEARBY_RADIUS_DEFAULT = 5000;
    public static final int SEARCH_NEARBY_RADIUS_MAX = SEARCH_NEARBY_RADIUS_DEFAULT * 10;

    /**
     * Segment settings come in pairs: VALUE_POS_* bounds such as radius 0 to 6, and
     * VALUE_DEFAULT_* values in their own units. The radius default is 50 km, or 50 * 1000 = 50000
     * m.
     */
    public static final int VALUE_POS_SEGMENT_RADIUS_MIN = 0;
    public static final int VALUE_POS_SEGMENT_RADIUS_MAX = 6;
    public static final int VALUE_DEFAULT_SEGMENT_RADIUS_KM = 50;
    public static final int VALUE_DEFAULT_SEGMENT_RADIUS = VALUE_DEFAULT_SEGMENT_RADIUS_KM * 1000;

    public static final int VALUE_POS_SEGMENT_LENGTH_MIN = 0;
    public static final int VALUE_DEFAULT_SEGMENT_LENGTH_MIN = 0;
    public static final int VALUE_POS_SEGMENT_LENGTH_MAX = 100;
    /**
     * Derived from the radius default, so changing the radius also moves this value: 50000 * 2 =
     * 100000.
     */
    public static final int VALUE_DEFAULT_SEGMENT_LENGTH_MAX = VALUE_DEFAULT_SEGMENT_RADIUS * 2;

    public static final int VALUE_POS_SEGMENT_GRADE_AVG_MIN = 0;
    public static final int VALUE_DEFAULT_SEGMENT_GRADE_AVG_MIN = 0;
    public static final int VALUE_POS_SEGMENT_GRADE_AVG_MAX = 75;
    /**
     * The position bound (75) and the default value (100) differ here, so they are not
     * interchangeable.
     */
    public static final int VALUE_DEFAULT_SEGMENT_GRADE_AVG_MAX = 100;

    public static final int VALUE_POS_SEGMENT_CLIMBING_CATEGORY_MIN = 0;
    public static final int VALUE_DEFAULT_SEGMENT_CLIMBING_CATEGORY_MIN = 0;
    public static final int VALUE_POS_SEGMENT_CLIMBING_CATEGORY_MAX = 5;
    public static final int VALUE_DEFAULT_SEGMENT_CLIMBING_CATEGORY_MAX = 5;

    public static final int VALUE_POS_SEGMENT_ELEVATION_DIFFERENCE_MIN = 0;
    public static final int VALUE_DEFAULT_SEGMENT_ELEVATION_DIFFERENCE_MIN = 0;
    public static final int VALUE_POS_SEGMENT_ELEVATION_DIFFERENCE_MAX = 100;
    /**
     * Elevation difference pairs a position bound of 100 with a default maximum of 50000.
     */
    public static final int VALUE_DEFAULT_SEGMENT_ELEVATION_DIFFERENCE_MAX = 50000;

    /*************************************************************************************/
    /** REQUEST CODES ********************************************************************/
    /*************************************************************************************/
    public static final int REQUEST_CODE_PERMISSION_AR = 20000;
    /**
     * Every request code has a distinct value, so result callbacks can tell requests apart.
     * AbstractMapBaseFragment matches REQUEST_CODE_PERMISSION_LOCATION when a permission result
     * arrives.
     */
    public static final int REQUEST_CODE_PERMISSION_LOCATION = 21000;

    /**
     * The two filter codes differ by 100, which keeps POI filter results apart from segment filter
     * results.
     */
    public static final int REQUEST_CODE_POI_FILTERS = 22000;
    public static final int REQUEST_CODE_SEGMENT_FILTERS = 22100;

}
