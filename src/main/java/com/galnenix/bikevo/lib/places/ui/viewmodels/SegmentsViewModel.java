/*
 * Keeps a filtered list of segments around the device. Each reloadItems call reads the saved
 * filters, turns the position and radius into a bounding box, and sends one explore request tagged
 * with a new generation number. The callback filters and sorts the answer, then posts it only if
 * no newer reload has started since. The location listener triggers reloadItems on the first fix
 * and after each sufficiently long move. reloadItems needs a position, either from an earlier
 * update or the last known location.
 */
package com.galnenix.bikevo.lib.places.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.SharedPreferences;
import android.location.Location;
import android.support.annotation.NonNull;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.places.PlacesConstants;
import com.galnenix.bikevo.lib.places.helpers.PlacesUriHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;
import com.galnenix.bikevo.lib.places.responses.StravaSegmentsFeed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Segments around the current position. The explore search covers the square of the chosen radius
 * around it and the chosen climb categories; length, average grade and elevation difference are
 * then checked here against the ranges the filters screen saved. Items are ordered as the segments
 * compare (by length).
 */
public class SegmentsViewModel extends AndroidViewModel {

    /**
     * Observers get null when a search fails, and an empty list when the search answered but no
     * segment passed the filters.
     */
    private final MutableLiveData<List<BikEvoSegmentFeedItem>> feedItems = new MutableLiveData<>();
    private final LocationListener listenerLocation = new SegmentsLocationListener();

    /**
     * The latest fix received, used as the centre of the next reload.
     */
    private Location currentLocation;
    /**
     * The centre of the latest search; the listener measures moves from it.
     */
    private Location searchLocation;
    /**
     * Guarded by this view model's monitor because callbacks read it on network threads.
     */
    private int searchGeneration;

    public SegmentsViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<BikEvoSegmentFeedItem>> getFeedItems() {
        return feedItems;
    }

    public void reloadItems() {
        Location location = currentLocation != null ? currentLocation : LocationHelper.getLastKnownLocation(getApplication());
        // Recorded before the request goes out, so moves are measured from this search even while
        // it is still pending.
        searchLocation = location;

        SegmentFilters filters = new SegmentFilters(PreferencesHelper.getPrefUnit(getApplication(), PlacesConstants.PREFS_SEGMENT_CRITERIAS));
        LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
        // Heading 180 moves south and 270 moves west, giving the south-west corner. With a radius
        // of 5000 metres, both corners lie 5 km north-south and 5 km east-west from the centre, so
        // the box is 10 km on each side.
        LatLng southWest = SphericalUtil.computeOffset(SphericalUtil.computeOffset(center, filters.radius, 180), filters.radius, 270);
        LatLng northEast = SphericalUtil.computeOffset(SphericalUtil.computeOffset(center, filters.radius, 0), filters.radius, 90);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + PlacesConstants.API_KEY_STRAVA);
        int generation;
        // Incremented under the same monitor that SegmentsFeedCallback.post reads it with, so a
        // callback sees the latest generation.
        synchronized (this) {
            generation = ++searchGeneration;
        }
        // The callback keeps this request's filters, so a filter change saved before the answer
        // arrives does not alter how this answer is filtered.
        NetworkManager.INSTANCE.performRequest(
                NetworkRequestBuilder.build("GET",
                        PlacesUriHelper.buildStravaSegmentExplore(southWest.latitude, southWest.longitude, northEast.latitude, northEast.longitude,
                                filters.climbCategoryMin, filters.climbCategoryMax),
                        "SEGMENTS_EXPLORE", headers, null),
                new SegmentsFeedCallback(generation, filters));
    }

    /**
     * Follows the device position; the last known position counts as the first update, so the
     * items are loaded as soon as listening starts.
     */
    public void startListenLocationChanges() {
        // Updates are followed only when LocationHelper has an instance, but the one-off load
        // below runs either way.
        if (LocationHelper.getInstance() != null) {
            LocationHelper.getInstance().addLocationUpdateListener(listenerLocation);
        }
        // A null last known position is ignored by the listener, so nothing loads until a real fix
        // arrives.
        listenerLocation.onLocationChanged(LocationHelper.getLastKnownLocation(getApplication()));
    }

    public void stopListenLocationChanges() {
        if (LocationHelper.getInstance() != null) {
            LocationHelper.getInstance().removeLocationUpdateListener(listenerLocation);
        }
    }

    @Override
    protected void onCleared() {
        stopListenLocationChanges();
        super.onCleared();
    }

    /**
     * The ranges saved by the segment filters screen, with its defaults.
     */
    static final class SegmentFilters {
        /**
         * In metres, as SphericalUtil.computeOffset expects.
         */
        final int radius;
        final int climbCategoryMin, climbCategoryMax;
        final int lengthMin, lengthMax;
        final int gradeAvgMin, gradeAvgMax;
        final int elevationDifferenceMin, elevationDifferenceMax;

        SegmentFilters(SharedPreferences preferences) {
            // Each value falls back to its own default when the filters screen never saved it.
            radius = preferences.getInt(PlacesConstants.PREFS_SEGMENT_RADIUS, PlacesConstants.VALUE_DEFAULT_SEGMENT_RADIUS);
            climbCategoryMin = preferences.getInt(PlacesConstants.PREFS_SEGMENT_CLIMBING_CATEGORY_MIN, PlacesConstants.VALUE_DEFAULT_SEGMENT_CLIMBING_CATEGORY_MIN);
            climbCategoryMax = preferences.getInt(PlacesConstants.PREFS_SEGMENT_CLIMBING_CATEGORY_MAX, PlacesConstants.VALUE_DEFAULT_SEGMENT_CLIMBING_CATEGORY_MAX);
            lengthMin = preferences.getInt(PlacesConstants.PREFS_SEGMENT_LENGTH_MIN, PlacesConstants.VALUE_DEFAULT_SEGMENT_LENGTH_MIN);
            lengthMax = preferences.getInt(PlacesConstants.PREFS_SEGMENT_LENGTH_MAX, PlacesConstants.VALUE_DEFAULT_SEGMENT_LENGTH_MAX);
            gradeAvgMin = preferences.getInt(PlacesConstants.PREFS_SEGMENT_GRADE_AVG_MIN, PlacesConstants.VALUE_DEFAULT_SEGMENT_GRADE_AVG_MIN);
            gradeAvgMax = preferences.getInt(PlacesConstants.PREFS_SEGMENT_GRADE_AVG_MAX, PlacesConstants.VALUE_DEFAULT_SEGMENT_GRADE_AVG_MAX);
            elevationDifferenceMin = preferences.getInt(PlacesConstants.PREFS_SEGMENT_ELEVATION_DIFFERENCE_MIN, PlacesConstants.VALUE_DEFAULT_SEGMENT_ELEVATION_DIFFERENCE_MIN);
            elevationDifferenceMax = preferences.getInt(PlacesConstants.PREFS_SEGMENT_ELEVATION_DIFFERENCE_MAX, PlacesConstants.VALUE_DEFAULT_SEGMENT_ELEVATION_DIFFERENCE_MAX);
        }

        /**
         * Both ends of each range are included.
         */
        boolean accepts(BikEvoSegmentFeedItem item) {
            // For example, with a length range of 500 to 5000, a segment of exactly 5000 passes
            // while anything longer fails; the grade and elevation ranges are checked the same
            // way.
            return item.getDistance() >= lengthMin && item.getDistance() <= lengthMax
                    && item.getAvgGrade() >= gradeAvgMin && item.getAvgGrade() <= gradeAvgMax
                    && item.getElevDifference() >= elevationDifferenceMin && item.getElevDifference() <= elevationDifferenceMax;
        }
    }

    private class SegmentsFeedCallback extends AbstractNetworkCallback {
        private final int generation;
        private final SegmentFilters filters;

        private SegmentsFeedCallback(int generation, SegmentFilters filters) {
            this.generation = generation;
            this.filters = filters;
        }

        /**
         * Drops stale answers. If reload 1 is followed by reload 2 before either answers,
         * searchGeneration is 2, so reload 1's answer compares 1 with 2 and is discarded.
         */
        private void post(List<BikEvoSegmentFeedItem> items) {
            synchronized (SegmentsViewModel.this) {
                if (generation == searchGeneration) {
                    feedItems.postValue(items);
                }
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            super.onFailure(call, e);
            // Posting null separates a failed search from one that found nothing.
            post(null);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            // A missing feed or missing results leave the list empty, and the empty list is still
            // posted.
            StravaSegmentsFeed feed = GsonHelper.getGson().fromJson(response.body().charStream(), StravaSegmentsFeed.class);
            List<BikEvoSegmentFeedItem> items = new ArrayList<>();
            if (feed != null && feed.getResults() != null) {
                for (BikEvoSegmentFeedItem item : feed.getResults()) {
                    if (item != null && filters.accepts(item)) {
                        items.add(item);
                    }
                }
            }
            // Uses the items' natural ordering, so BikEvoSegmentFeedItem must be Comparable.
            Collections.sort(items);
            post(items);
        }

        @Override
        protected void onResponseFail(Response response) {
            // An unsuccessful HTTP answer is reported like a network failure.
            post(null);
        }
    }

    private class SegmentsLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // Null fixes are ignored; otherwise the position is stored even when no reload
            // follows, so the next reload, including a manual one, searches around the newest fix.
            if (location != null) {
                currentLocation = location;
                // A move of a tenth of the default radius changes what lies around.
                if (searchLocation == null || searchLocation.distanceTo(location) > PlacesConstants.VALUE_DEFAULT_SEGMENT_RADIUS / 10f) {
                    reloadItems();
                }
            }
        }
    }
}
