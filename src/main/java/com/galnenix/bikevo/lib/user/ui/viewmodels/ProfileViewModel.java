/*
 * Backs the profile screen: loadCountries, loadProfile, logout and updateProfile each build a
 * form-encoded POST to the bikevo.com API and hand it to NetworkManager with an inner callback,
 * which reports the outcome by posting to a LiveData field the screen observes. The country list
 * is kept in countries and fetched again only when that list is missing or empty. A fetched
 * profile is written into SessionData, and updateProfile reads the stored SessionData profile for
 * the fields it does not take as arguments. Every write here uses postValue, so callbacks on
 * network threads can change state and observers receive it on the main thread.
 */
package com.galnenix.bikevo.lib.user.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Objects;
import com.google.gson.JsonObject;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.commons.models.UserProfile;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.network.response.EmptyResponse;
import com.galnenix.bikevo.lib.user.models.LoginResult;
import com.galnenix.bikevo.lib.user.responses.CountryListResponse;
import com.galnenix.bikevo.lib.user.responses.LoginResultResponse;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * User profile view model.
 */

public class ProfileViewModel extends AndroidViewModel {

    private MutableLiveData<List<Country>> countries = new MutableLiveData<>();

    private MutableLiveData<Boolean> profileLogout = new MutableLiveData<>();
    private MutableLiveData<Boolean> profileUpdate = new MutableLiveData<>();
    /**
     * The logout, update and countries callbacks post false when their request ends, while the
     * profile callback leaves it alone; in this class only setNetworkOperation can post true.
     */
    private MutableLiveData<Boolean>  networkOperation = new MutableLiveData<>();


    private MutableLiveData<RequestStatus> retrieveProfileStatus = new MutableLiveData<>();


    public ProfileViewModel(@NonNull Application application) {
        super(application);

        // Posted rather than set, so getValue may still return null until the main thread handles
        // the post.
        retrieveProfileStatus.postValue(RequestStatus.REQUEST_STATUS_NONE);
    }

    public LiveData<List<Country>> getCountries() {
        return countries;
    }

    public LiveData<Boolean> getNetworkOperation() {
        return networkOperation;
    }

    public LiveData<Boolean> getProfileLogout() {
        return profileLogout;
    }

    public LiveData<Boolean> getProfileUpdate() {
        return profileUpdate;
    }

    /**
     * Unlike the other getters this exposes the mutable type, so callers can also write the status
     * directly.
     */
    public MutableLiveData<RequestStatus> getRetrieveProfile() {
        return retrieveProfileStatus;
    }

    public void loadCountries() {
        List<Country> countryList = countries.getValue();
        // The stored list acts as a cache: a request goes out only when nothing or an empty list
        // is stored, and a failed fetch stores null so the next call tries again. A call made
        // while a request is still pending sends a second one, since only the stored value is
        // checked.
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

    public void loadProfile() {
        Map<String, String> params = new HashMap<>();
        // Every request in this class except the country list sends the session token from
        // SessionData as token_app.
        params.put("token_app", SessionData.getToken());
        Request request = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url(
                        "https",
                        "www.bikevo.com",
                        "asp/api/v1.2/API-USER-dati_profilo.asp"),
                "API_GET_PROFILE",
                null,
                NetworkRequestBuilder.formUrlEncoded(params));

        NetworkManager.INSTANCE.performRequest(request, new ProfileViewModel.RetrieveUserProfileNetworkCallback());
    }

    public void logout() {
        SessionData.getProfile();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token_app", SessionData.getToken());
        Request request = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url(
                        "https",
                        "www.bikevo.com",
                        "asp/api/v1.2/API-USER-logout.asp"),
                "PROFILE_SAVE",
                new HashMap<String, String>(),
                NetworkRequestBuilder.formUrlEncoded(params)
        );

        NetworkManager.INSTANCE.performRequest(request, new ProfileLogoutCallback());
    }

    private void setCountries(@Nullable List<Country> countryList) {
        countries.postValue(countryList);
    }

    public void setNetworkOperation(boolean val) {
        networkOperation.postValue(val);
    }

    public void setProfileLogout(boolean logout) {
        profileLogout.postValue(logout);
    }

    public void setProfileUpdate(boolean val) {
        profileUpdate.postValue(val);
    }

    public void setRetrieveProfileStatus(RequestStatus status) {
        this.retrieveProfileStatus.postValue(status);
    }

    public void updateProfile(String firstName, String lastName, String password, String country) {
        UserProfile profile = SessionData.getProfile();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token_app", SessionData.getToken());
        params.put("nome", firstName);
        params.put("cognome", lastName);
        // TextUtils.isEmpty is true for both null and the empty string, so in either case the
        // password field is left out of the form entirely.
        if(!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }

        // Needs a profile in SessionData with a non-null birth date; otherwise this throws a
        // NullPointerException before any request is built.
        Calendar dateofbirth = profile.getDateBirth();
        // Calendar.MONTH is zero-based, hence the +1, and the numbers are not zero-padded, so 5
        // March 1990 becomes 1990-3-5; Locale.ENGLISH keeps the digits ASCII whatever the device
        // locale.
        String bday = String.format(Locale.ENGLISH, "%1$d-%2$d-%3$d",
                dateofbirth.get(Calendar.YEAR),
                dateofbirth.get(Calendar.MONTH)+1,
                dateofbirth.get(Calendar.DAY_OF_MONTH));
        params.put("data_di_nascita", bday);
        // Sent as the text true for MALE and false for every other value, including a null gender.
        params.put("sesso", "" + (profile.getGender() == Gender.MALE));
        params.put("peso", "" + profile.getWeight());
        params.put("altezza", "" + profile.getHeight());
        // String concatenation turns a null country into the text null rather than leaving the
        // field out.
        params.put("nazione", "" + country);

        Request request = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url(
                        "https",
                        "www.bikevo.com",
                        "asp/api/v1.2/API-USER-dati_profilo-SAVE.asp"),
                "PROFILE_SAVE",
                new HashMap<String, String>(),
                NetworkRequestBuilder.formUrlEncoded(params)
        );
        NetworkManager.INSTANCE.performRequest(request, new ProfileUpdateCallback());

    }

    private class ProfileLogoutCallback extends AbstractNetworkCallback {

        @Override
        protected void onResponseFail(Response response) {
            networkOperation.postValue(false);
            profileLogout.postValue(false);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            // The whole body is parsed as a generic JsonObject, and only a stato member whose
            // string equals OK counts as a successful logout; a missing member or a null parse
            // posts false, since Guava's Objects.equal accepts null.
            JsonObject jsonObject = GsonHelper.getGson().fromJson(response.body().charStream(), JsonObject.class);
            boolean isSuccess = jsonObject != null &&
                    jsonObject.has("stato") &&
                    Objects.equal("OK", jsonObject.get("stato").getAsString());

            networkOperation.postValue(false);
            profileLogout.postValue(isSuccess);
        }

    }

    private class ProfileUpdateCallback extends AbstractNetworkCallback {

        @Override
        public void onFailure(Call call, IOException e) {
            // Unlike the logout and countries callbacks, this one overrides onFailure, so an I/O
            // error ends the same way as a rejected response: networkOperation and profileUpdate
            // both become false.
            networkOperation.postValue(false);
            profileUpdate.postValue(false);
        }

        @Override
        protected void onResponseFail(Response response) {
            networkOperation.postValue(false);
            profileUpdate.postValue(false);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            // The body's success flag decides: a save the server refuses (stato ERRORE) or a body
            // that does not parse posts false.
            EmptyResponse emptyResponse = GsonHelper.parse(response.body().charStream(), EmptyResponse.class);
            profileUpdate.postValue(emptyResponse != null && emptyResponse.getIsSuccess());
            networkOperation.postValue(false);
        }

    }

    private class CountriesCallback extends AbstractNetworkCallback {

        @Override
        protected void onResponseFail(Response response) {
            networkOperation.postValue(false);

            // Leaving null stored means the cache check in loadCountries sends a new request on
            // its next call.
            setCountries(null);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            networkOperation.postValue(false);
            CountryListResponse countryListResponse;
            List<Country> countries = null;
            // The condition checks the HTTP status again, then parses the body, then needs the
            // server's success flag and non-null content, assigning countries inside the test;
            // failing at any step leaves countries null, so observers get null instead of a
            // partial list.
            if(response.isSuccessful() &&
                    (countryListResponse = GsonHelper.getGson().fromJson(response.body().charStream(), CountryListResponse.class)) != null &&
                    countryListResponse.getIsSuccess() &&
                    (countries = countryListResponse.getContent()) != null) {
                countries = countryListResponse.getContent();
            }

            setCountries(countries);
        }
    }

    /**
     * Maps the outcome onto retrieveProfileStatus: GENERIC_ERROR for an I/O failure or a reply
     * without content, a
     * response-derived status for a server failure, and SUCCESS otherwise.
     */
    private class RetrieveUserProfileNetworkCallback extends AbstractNetworkCallback {

        @Override
        public void onFailure(Call call, IOException e) {
            // Unlike the other failure overrides in this class, this one runs the base class's
            // onFailure before posting its own status.
            super.onFailure(call, e);

            setRetrieveProfileStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
        }

        @Override
        protected void onResponseFail(Response response) {

            Log.d("ERROR", "FAILED: " + response);

            setRetrieveProfileStatus(RequestStatus.getFailedStatusByResponse(response));
        }

        @Override
        protected void onResponseSuccess(Response response) {

            LoginResultResponse jsonContent = GsonHelper.getGson().fromJson(
                    response.body().charStream(),
                    LoginResultResponse.class);

            // A null parse and a parse without content both stop here with SessionData left
            // unchanged.
            LoginResult loginResult = jsonContent == null ? null : jsonContent.getContent();
            if (loginResult == null) {
                setRetrieveProfileStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
                return;
            }
            // The profile is stored before SUCCESS is posted, so an observer reacting to SUCCESS
            // on the main thread already reads the new profile from SessionData.
            SessionData.setProfile(loginResult.getProfile());

            setRetrieveProfileStatus(RequestStatus.REQUEST_STATUS_SUCCESS);

        }

    }

}
