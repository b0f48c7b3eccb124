/*
 * Loads one segment's detail from three independent sources. loadSegment first posts a placeholder
 * built from the bundle. It then sends the detail request, whose callback replaces that
 * placeholder, and queues two GeocodeRequest jobs that fill the start and end address LiveData.
 * The jobs run one at a time on a single worker thread, start first. No loading flag exists, so a
 * failed request leaves the placeholder, and a failed lookup posts a null address. onCleared stops
 * the worker, dropping any geocoding not yet run.
 */
package com.galnenix.bikevo.lib.places.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.places.PlacesConstants;
import com.galnenix.bikevo.lib.places.helpers.PlacesUriHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoSegment;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

/**
 * Detail of one segment: what the list knew (id, name, start and end) at once, the segment detail
 * when it answers, and the addresses of the start and end points found by the geocoder on a worker
 * thread.
 */
public class SegmentDetailViewModel extends AndroidViewModel {

    /**
     * A single thread, so the two lookups never run at once. After onCleared calls shutdownNow,
     * any further submit is rejected, so loadSegment must not run after the view model is cleared.
     */
    private final ExecutorService executorPool = Executors.newSingleThreadExecutor();
    private final MutableLiveData<BikEvoSegment> segment = new MutableLiveData<>();
    private final MutableLiveData<String> segmentAddressEnd = new MutableLiveData<>();
    private final MutableLiveData<String> segmentAddressStart = new MutableLiveData<>();

    public SegmentDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<BikEvoSegment> getSegment() {
        return segment;
    }

    public LiveData<String> getSegmentAddressEnd() {
        return segmentAddressEnd;
    }

    public LiveData<String> getSegmentAddressStart() {
        return segmentAddressStart;
    }

    /**
     * Reads the arguments the segment list and the AR browser pass; without them nothing loads.
     */
    public void loadSegment(@Nullable Bundle args) {
        // Only the id key is checked. A missing coordinate is read by getDouble as 0.0, so for
        // example a bundle without start coordinates yields a start point of (0, 0).
        if (args == null || !args.containsKey(PlacesConstants.ARGS_SEGMENT_ID)) {
            return;
        }
        long id = args.getLong(PlacesConstants.ARGS_SEGMENT_ID);
        LatLng start = new LatLng(args.getDouble(PlacesConstants.ARGS_POSITION_LAT_START), args.getDouble(PlacesConstants.ARGS_POSITION_LNG_START));
        LatLng end = new LatLng(args.getDouble(PlacesConstants.ARGS_POSITION_LAT_END), args.getDouble(PlacesConstants.ARGS_POSITION_LNG_END));

        BikEvoSegment known = new BikEvoSegment();
        known.setId(id);
        known.setName(args.getString(PlacesConstants.ARGS_SEGMENT_TITLE));
        known.setPointStart(start);
        known.setPointEnd(end);
        // setValue requires the main thread; the callback and the geocoding jobs use postValue.
        segment.setValue(known);

        Map<String, String> headers = new HashMap<>();
        // The segment service takes a bearer token in the Authorization header; the same header
        // map is passed to NetworkRequestBuilder together with a null fifth argument.
        headers.put("Authorization", "Bearer " + PlacesConstants.API_KEY_STRAVA);
        NetworkManager.INSTANCE.performRequest(
                NetworkRequestBuilder.build("GET", PlacesUriHelper.buildStravaSegmentDetail(id), "SEGMENT_DETAIL", headers, null),
                new SegmentDetailCallback());

        // Each job carries its own target LiveData, so the start and end addresses can never be
        // crossed.
        executorPool.submit(new GeocodeRequest(start, segmentAddressStart));
        executorPool.submit(new GeocodeRequest(end, segmentAddressEnd));
    }

    @Override
    protected void onCleared() {
        // Interrupts the running lookup and discards queued ones so no worker outlives the view
        // model.
        executorPool.shutdownNow();
        super.onCleared();
    }

    /**
     * The first address line of the point, or null when the geocoder knows none; Geocoder blocks,
     * hence the worker thread.
     */
    private class GeocodeRequest implements Runnable {
        private final LatLng point;
        private final MutableLiveData<String> target;

        private GeocodeRequest(LatLng point, MutableLiveData<String> target) {
            this.point = point;
            this.target = target;
        }

        @Override
        public void run() {
            String address = null;
            try {
                // A new Geocoder is created for each lookup, and maxResults of 1 asks for only the
                // best match.
                List<Address> addresses = new Geocoder(getApplication(), Locale.getDefault()).getFromLocation(point.latitude, point.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0).getAddressLine(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                Log.e("GEOCODING", e.getMessage(), e);
            }
            // Posted even when null, so observers always get exactly one value per lookup.
            target.postValue(address);
        }
    }

    private class SegmentDetailCallback extends AbstractNetworkCallback {
        @Override
        protected void onResponseSuccess(Response response) {
            // The parsed detail replaces the whole placeholder rather than merging into it.
            BikEvoSegment detail = GsonHelper.getGson().fromJson(response.body().charStream(), BikEvoSegment.class);
            if (detail != null) {
                segment.postValue(detail);
            }
        }

        @Override
        protected void onResponseFail(Response response) {
        }
    }
}
