/*
 * Sends the user's edited profile fields to the profile-save endpoint and reports the result
 * through profileUpdate, which ProfileUpdateCallback sets from the response. First and last name
 * come from the stored session profile, while the other fields are passed in as strings and
 * forwarded unchanged.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.models.UserProfile;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.network.response.EmptyResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Class representing a view model for PersonalDataFragment
 */
public class PersonalDataViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> networkOperation = new MutableLiveData<>();
    /**
     * Null until the first save finishes; after that it holds true or false for the latest save.
     */
    private MutableLiveData<Boolean> profileUpdate =  new MutableLiveData<>();

    public PersonalDataViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getNetworkOperation() {
        return networkOperation;
    }

    public LiveData<Boolean> getProfileUpdate() {
        return profileUpdate;
    }

    /**
     * Posts no in-progress state, so observers learn only the final result of each call; it
     * returns at once and the result arrives later through ProfileUpdateCallback.
     */
    public void updateProfile(String birthDate, String gender, String weight, String height, String crank, String wheel){
        // Requires SessionData to hold a profile, because the first and last name are copied from
        // it and this method takes no name arguments.
        UserProfile profile = SessionData.getProfile();
        final String url = "https";
        final String host = "www.training-api.example";
        final String pathSegment = "asp/api/v1.2/API-USER-dati_profilo-SAVE.asp";

        // create form-urlencoded body
        Map<String, String> params = new LinkedHashMap<>();
        // LinkedHashMap keeps fields in the order they are put, so the encoded body lists them in
        // that order; each value is sent exactly as given, with no checks here.
        params.put("token_app", SessionData.getToken());
        params.put("nome", profile.getNameFirst());
        params.put("cognome", profile.getNameLast());
        params.put("data_di_nascita", birthDate);
        params.put("sesso", gender);
        params.put("peso", weight);
        params.put("altezza", height);
        params.put("pedivella", crank);
        params.put("circonferenza_ruota", wheel);

        Request request = NetworkRequestBuilder.build("POST",
                NetworkRequestBuilder.url(url, host, pathSegment),
                "PROFILE_SAVE",
                new HashMap<String, String>(),
                NetworkRequestBuilder.formUrlEncoded(params));

        NetworkManager.INSTANCE.performRequest(request, new ProfileUpdateCallback());
    }

    /**
     * Every outcome posts to profileUpdate; only a success flag in the body posts true. postValue
     * can be called from any thread.
     */
    private class ProfileUpdateCallback extends AbstractNetworkCallback {

        @Override
        public void onFailure(Call call, IOException e) {
            profileUpdate.postValue(false);
        }

        @Override
        protected void onResponseFail(Response response) {
            profileUpdate.postValue(false);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            // The body's success flag decides: a save the server refuses (stato ERRORE) or a body
            // that does not parse posts false.
            EmptyResponse emptyResponse = GsonHelper.parse(response.body().charStream(), EmptyResponse.class);
            profileUpdate.postValue(emptyResponse != null && emptyResponse.getIsSuccess());
        }
    }
}
