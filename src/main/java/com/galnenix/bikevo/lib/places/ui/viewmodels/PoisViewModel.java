package com.galnenix.bikevo.lib.places.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.SharedPreferences;
import android.location.Location;
import android.support.annotation.NonNull;

import com.google.android.gms.location.LocationListener;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.places.PlacesConstants;
import com.galnenix.bikevo.lib.places.abstracts.AbstractGoogleMapsApiResponse;
import com.galnenix.bikevo.lib.places.helpers.PlacesUriHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;
import com.galnenix.bikevo.lib.places.responses.GooglePoiFeed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Points of interest around the current position, one nearby search per category checked in the
 * filters (its place types, or its keywords when it has none). The answers are merged by place id
 * and posted once every search of the same reload has answered; answers of an older reload are
 * dropped.
 */
public class PoisViewModel extends AndroidViewModel {

    /**
     * A move shorter than this (a tenth of the search radius) keeps the current items.
     */
    private static final float RELOAD_DISTANCE = PlacesConstants.SEARCH_NEARBY_RADIUS_DEFAULT / 10f;

    private final MutableLiveData<List<BikEvoPoiFeedItem>> feedItems = new MutableLiveData<>();
    private final LocationListener listenerLocation = new PoisLocationListener();

    private Location currentLocation;
    private Location searchLocation;

    private final Map<String, BikEvoPoiFeedItem> results = new LinkedHashMap<>();
    private int searchGeneration;
    private int searchesPending;

    public PoisViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<BikEvoPoiFeedItem>> getFeedItems() {
        return feedItems;
    }

    /**
     * Searches again around the latest known position with the categories saved by the filters
     * screen (each one's default when never saved). With no category checked the list is empty.
     */
    public void reloadItems() {
        Location location = currentLocation != null ? currentLocation : LocationHelper.getLastKnownLocation(getApplication());
        searchLocation = location;

        SharedPreferences preferences = PreferencesHelper.getPrefUnit(getApplication(), PlacesConstants.PREFS_POI_CRITERIAS);
        String language = Locale.getDefault().getLanguage();
        List<HttpUrl> searches = new ArrayList<>();
        for (PoiSearchCriteria criteria : PoiSearchCriteria.VALUES) {
            if (PreferencesHelper.getPreferenceValue(preferences, criteria.getId(), criteria.getDefaultValue())) {
                if (criteria.getKeywordsCategory().length > 0) {
                    for (String category : criteria.getKeywordsCategory()) {
                        searches.add(PlacesUriHelper.buildMapsPlaceNearbySearchCategory(language, category,
                                location.getLatitude(), location.getLongitude(), PlacesConstants.SEARCH_NEARBY_RADIUS_DEFAULT));
                    }
                } else {
                    searches.add(PlacesUriHelper.buildMapsPlaceNearbySearchKeywords(language, criteria.getKeywordsSearch(),
                            location.getLatitude(), location.getLongitude(), PlacesConstants.SEARCH_NEARBY_RADIUS_DEFAULT));
                }
            }
        }

        int generation;
        synchronized (results) {
            generation = ++searchGeneration;
            searchesPending = searches.size();
            results.clear();
        }

        if (searches.isEmpty()) {
            feedItems.postValue(new ArrayList<BikEvoPoiFeedItem>());
        }
        for (HttpUrl url : searches) {
            NetworkManager.INSTANCE.performRequest(NetworkRequestBuilder.build("GET", url, "POI_NEARBY_SEARCH"), new PoiFeedCallback(generation));
        }
    }

    /**
     * Follows the device position. The last known position counts as the first update, so the
     * items are loaded as soon as listening starts.
     */
    public void startListenLocationChanges() {
        if (LocationHelper.getInstance() != null) {
            LocationHelper.getInstance().addLocationUpdateListener(listenerLocation);
        }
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
     * One search answered (or failed): its places join the results, and the last answer of the
     * reload posts them.
     */
    private void searchDone(int generation, List<BikEvoPoiFeedItem> items) {
        List<BikEvoPoiFeedItem> merged = null;
        synchronized (results) {
            if (generation != searchGeneration) {
                return;
            }
            if (items != null) {
                for (BikEvoPoiFeedItem item : items) {
                    // Closed places come back as null items.
                    if (item != null && item.getId() != null && !results.containsKey(item.getId())) {
                        results.put(item.getId(), item);
                    }
                }
            }
            if (--searchesPending == 0) {
                merged = new ArrayList<>(results.values());
            }
        }
        if (merged != null) {
            feedItems.postValue(merged);
        }
    }

    private class PoiFeedCallback extends AbstractNetworkCallback {
        private final int generation;

        private PoiFeedCallback(int generation) {
            this.generation = generation;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            super.onFailure(call, e);
            searchDone(generation, null);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            GooglePoiFeed feed = GsonHelper.getGson().fromJson(response.body().charStream(), GooglePoiFeed.class);
            searchDone(generation, feed != null && feed.getStatus() == AbstractGoogleMapsApiResponse.STATUS_OK ? feed.getResult() : null);
        }

        @Override
        protected void onResponseFail(Response response) {
            searchDone(generation, null);
        }
    }

    private class PoisLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                currentLocation = location;
                if (searchLocation == null || searchLocation.distanceTo(location) > RELOAD_DISTANCE) {
                    reloadItems();
                }
            }
        }
    }
}
