/*
 * Backs the login and sign-up pages with LiveData statuses for login, sign-up and partner code,
 * plus a cached country list. loadCountries requests the list only when none is stored, and its
 * callback reports through statusSignup: 0 after the list is stored, and -3 when the request fails
 * or the reply is not a successful list. The setters let pages and network callbacks push new
 * statuses; setStatusLogin picks setValue or postValue by thread, while the other setters always
 * post.
 */
package com.galnenix.bikevo.lib.user.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.user.responses.CountryListResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * User view model.
 */
public class UserAccessViewModel extends AndroidViewModel {


    private MutableLiveData<List<Country>> countries = new MutableLiveData<>();

    private MutableLiveData<Integer> statusLogin = new MutableLiveData<>();

    private MutableLiveData<Integer> statusSignup = new MutableLiveData<>();

    private MutableLiveData<Integer>  statusPartnerCode = new MutableLiveData<>();

    public UserAccessViewModel(@NonNull Application application) {
        super(application);

        // setValue requires the view model to be created on the main thread and gives the partner
        // status 0 at once, so the first getValue or observer sees 0 rather than null.
        statusPartnerCode.setValue(0);
    }

    public LiveData<List<Country>> getCountries() {
        return countries;
    }

    public LiveData<Integer> getStatusLogin() {
        return statusLogin;
    }

    public LiveData<Integer> getStatusSignup() {
        return statusSignup;
    }

    public LiveData<Integer> getStatusPartnerCode() {
        return statusPartnerCode;
    }

    public void loadCountries() {
        List<Country> countryList = countries.getValue();
        // Fetches only while no list or an empty list is stored; a failed fetch leaves the stored
        // value as it was, still null or empty, so the next call retries.
        if(countryList == null || countryList.size() == 0){

            Map<String, String> params = new LinkedHashMap<>();
            params.put("lingua", Locale.getDefault().getLanguage());
            Request request = NetworkRequestBuilder.build(
                    "POST",
                    NetworkRequestBuilder.url(
                            "https",
                            "www.bikevo.com",
                            "asp/api/v1.2/API-nazioni-LISTA.asp"),
                    "COUNTRIES",
                    new HashMap<String, String>(),
                    NetworkRequestBuilder.formUrlEncoded(params)
            );

            NetworkManager.INSTANCE.performRequest(request, new CountriesCallback());
        }
    }

    private void setCountries(@Nullable List<Country> countryList) {
        countries.postValue(countryList);
    }

    public void setStatusLogin(@Nullable Integer status) {
        // On the main thread (the login page's resets) the value is set at once, so a page that
        // observes next never gets the one before; the login answer comes from OkHttp's thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            statusLogin.setValue(status);
        } else {
            statusLogin.postValue(status);
        }
    }

    public void setStatusSignup(@Nullable Integer status) {
        // Always posts, unlike setStatusLogin, so a value set from the main thread reaches
        // getValue only after the post is handled.
        statusSignup.postValue(status);
    }

    public void setStatusPartnerCode(@Nullable Integer partnerCode) {
        statusPartnerCode.postValue(partnerCode);
    }

    private class CountriesCallback extends AbstractNetworkCallback {

        @Override
        protected void onResponseFail(Response response) {
            // A failed country request is reported as sign-up status -3, and countries is not
            // touched, so observers of the list get no update.
            statusSignup.postValue(-3);
        }

        @Override
        protected void onResponseSuccess(Response response) {

            // A null response returns without posting anything, so neither the list nor the
            // sign-up status changes.
            if(response == null) return;

            if(response.isSuccessful()){
                CountryListResponse countryListResponse = GsonHelper.getGson().fromJson(response.body().charStream(), CountryListResponse.class);
                // Needs both a parsed body and the server's success flag; the content is then
                // stored as it is, even when it is null.
                if(countryListResponse != null && countryListResponse.getIsSuccess()) {
                    setCountries(countryListResponse.getContent());
                    setStatusSignup(0);
                }else {
                    setStatusSignup(-3);
                }
            }else {
                setStatusSignup(-3);
            }
        }
    }

}
