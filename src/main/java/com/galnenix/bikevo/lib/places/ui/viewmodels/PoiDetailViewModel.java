/*
 * Shows a place's detail in two stages. loadPoi synchronously posts a placeholder built from the
 * bundle, raises networkOperation, and sends one detail request in the device language.
 * PoiDetailCallback, called off the main thread, uses postValue to replace the placeholder on a
 * valid answer and to lower networkOperation on every outcome. So observers of poi may see one or
 * two values per load, and a failed load leaves the placeholder in place.
 */
package com.galnenix.bikevo.lib.places.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.places.PlacesConstants;
import com.galnenix.bikevo.lib.places.abstracts.AbstractGoogleMapsApiResponse;
import com.galnenix.bikevo.lib.places.helpers.PlacesUriHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoPoi;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;
import com.galnenix.bikevo.lib.places.responses.GooglePoiDetail;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Detail of one point of interest. What the list already knew (title, address, category) is shown
 * at once; the place details then replace it. networkOperation is true while they load.
 */
public class PoiDetailViewModel extends AndroidViewModel {

    /**
     * Holds null until the first load, then true from the request until any callback outcome sets
     * false.
     */
    private final MutableLiveData<Boolean> networkOperation = new MutableLiveData<>();
    private final MutableLiveData<BikEvoPoi> poi = new MutableLiveData<>();

    public PoiDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getNetworkOperation() {
        return networkOperation;
    }

    public LiveData<BikEvoPoi> getPoi() {
        return poi;
    }

    /**
     * Reads the place from the arguments the list, the card and the AR browser pass. Without an id
     * nothing is requested.
     */
    public void loadPoi(@Nullable Bundle args) {
        // A missing or empty id returns before either LiveData is touched, so values from an
        // earlier load stay visible.
        if (args == null || TextUtils.isEmpty(args.getString(PlacesConstants.ARGS_POI_ID))) {
            return;
        }
        String id = args.getString(PlacesConstants.ARGS_POI_ID);

        BikEvoPoi known = new BikEvoPoi();
        known.setId(id);
        known.setTitle(args.getString(PlacesConstants.ARGS_POI_TITLE));
        known.setAddress(args.getString(PlacesConstants.ARGS_POI_ADDRESS));
        String category = args.getString(PlacesConstants.ARGS_POI_CATEGORY);
        if (category != null) {
            // Only looked up when a category was passed; otherwise the placeholder keeps
            // BikEvoPoi's default category.
            known.setCategory(PoiSearchCriteria.lookupById(category));
        }
        // setValue must run on the main thread, so loadPoi must be called from it; the callbacks
        // below use postValue instead.
        poi.setValue(known);

        networkOperation.setValue(true);
        NetworkManager.INSTANCE.performRequest(
                NetworkRequestBuilder.build("GET", PlacesUriHelper.buildMapsPlaceDetail(Locale.getDefault().getLanguage(), id), "POI_DETAIL"),
                new PoiDetailCallback());
    }

    private class PoiDetailCallback extends AbstractNetworkCallback {
        @Override
        public void onFailure(Call call, IOException e) {
            // The base handling runs first; the flag is then cleared so a spinner does not stay up
            // after a network error.
            super.onFailure(call, e);
            networkOperation.postValue(false);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            GooglePoiDetail detail = GsonHelper.getGson().fromJson(response.body().charStream(), GooglePoiDetail.class);
            // An answer that is unparsable, has a non-OK status or has no result keeps the
            // placeholder but still ends the loading state.
            if (detail != null && detail.getStatus() == AbstractGoogleMapsApiResponse.STATUS_OK && detail.getResult() != null) {
                poi.postValue(detail.getResult());
            }
            networkOperation.postValue(false);
        }

        @Override
        protected void onResponseFail(Response response) {
            // An unsuccessful HTTP answer only ends the loading state.
            networkOperation.postValue(false);
        }
    }
}
