/*
 * Loads the user's training data from the training API and sends a new race date for it, exposing
 * the outcome through two LiveData fields that a fragment observes. loadData goes through
 * NetworkManager with LoadDataCallback, which parses the body and posts a status and, on an OK
 * status, the parsed result. sendNewRaceDate posts on its own OkHttpClient with SendDataCallback,
 * which on success calls loadData again so the stored data is refreshed. Both paths post
 * IN_PROCESS before sending, and every handled callback outcome posts a status with postValue, so
 * network threads can write.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.network.response.EmptyResponse;
import com.galnenix.bikevo.lib.sensors.deserializer.DateDeserializer;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.StartTrainingDataResult;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Class representing a view model for DataRecapFragment
 */
public class DataRecapViewModel extends AndroidViewModel {

    /**
     * Observed request state; it starts at REQUEST_STATUS_NONE, but that value is posted, so it is
     * applied later on the main thread rather than during construction.
     */
    private MutableLiveData<RequestStatus> requestStatus = new MutableLiveData<>();
    /**
     * Holds the last result whose status was OK; null until the first successful load, and a ZERO
     * or failed load leaves the previous value in place.
     */
    private MutableLiveData<StartTrainingDataResult> trainingData;

    public DataRecapViewModel(@NonNull Application application) {
        super(application);
        requestStatus.postValue(RequestStatus.REQUEST_STATUS_NONE);
        trainingData = new MutableLiveData<>();
        trainingData.setValue(null);
    }

    public MutableLiveData<RequestStatus> getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(RequestStatus requestStatus) {
        // postValue lets network callback threads call this; if several values are posted before
        // the main thread runs, observers receive only the last one.
        this.requestStatus.postValue(requestStatus);
    }

    public MutableLiveData<StartTrainingDataResult> getTrainingData() {
        return trainingData;
    }

    public void setTrainingData(StartTrainingDataResult trainingData) {
        this.trainingData.postValue(trainingData);
    }

    public void loadData() {
        String url = "https";
        String host = "www.training-api.example";
        String pathSegment = "asp/api/v1.2/API-USER-dati_allenamento.asp";

        // create form-urlencoded body
        Map<String, String> params = new LinkedHashMap<>();
        // LinkedHashMap keeps the fields in the order they are put, so the encoded body lists them
        // in that order; the date sent is today's, formatted year-month-day.
        params.put("token_app", SessionData.getToken());
        params.put("lingua", Locale.getDefault().getLanguage());
        params.put("data_attuale", DateHelper.getDateStringWithFormat(new Date(), "yyyy-MM-dd"));

        Request request = NetworkRequestBuilder.build("POST",
                NetworkRequestBuilder.url(url, host, pathSegment),
                "LOAD_TRAINING_DATA",
                new HashMap<String, String>(),
                NetworkRequestBuilder.formUrlEncoded(params));

        // IN_PROCESS is posted before the request is queued, so observers see the load begin
        // before any callback can post a result.
        setRequestStatus(RequestStatus.REQUEST_STATUS_IN_PROCESS);

        NetworkManager.INSTANCE.performRequest(request, new LoadDataCallback());
    }

    public void sendNewRaceDate(Date date) {
        String url = "https";
        String host = "www.training-api.example";
        String pathSegment = "asp/api/v1.2/API-USER-dati_allenamento_aggiungi_gara-SAVE.asp";

        HttpUrl httpUrl = NetworkRequestBuilder.url(url, host, pathSegment);

        //creating form url encoded body
        Map<String, String> params = new HashMap<>();
        params.put("token_app", SessionData.getToken());
        // Requires trainingData to already hold a loaded result, since its training id is sent
        // with the race date; getValue returns only a value already applied on the main thread.
        params.put("id_allenamento", getTrainingData().getValue().getTrainingId());
        params.put("data_gara", DateHelper.getDateStringWithFormat(date, "yyyy-MM-dd"));

        //create request
        Request request = NetworkRequestBuilder.build("POST", httpUrl, null, null, NetworkRequestBuilder.formUrlEncoded(params));

        //Create okHttp client and set timeout
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(240, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        setRequestStatus(RequestStatus.REQUEST_STATUS_IN_PROCESS);

        // The request runs on a client built here rather than NetworkManager, with 60-second
        // connect and read timeouts and a 240-second write timeout; enqueue delivers the callback
        // off the main thread.
        client.newCall(request).enqueue(new SendDataCallback());
    }

    private class SendDataCallback extends AbstractNetworkCallback {

        @Override
        public void onFailure(Call call, IOException e) {
            setRequestStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            if (response.isSuccessful()) {
                EmptyResponse emptyResponse;
                try {
                    // A parse exception is handled like a null body, so both end in GENERIC_ERROR.
                    emptyResponse = GsonHelper.getGson().fromJson(response.body().charStream(), EmptyResponse.class);
                } catch (Exception e) {
                    emptyResponse = null;
                }
                if (emptyResponse == null) {
                    setRequestStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
                } else if (emptyResponse.getIsSuccess()) {
                    // On a success flag the add_race analytics event is logged, SUCCESS is posted
                    // and loadData re-fetches so trainingData includes the race; loadData posts
                    // IN_PROCESS right away, so if both posts coalesce, observers may see only
                    // IN_PROCESS and then the reload's status.
                    AnalyticsHelper.instance().logEvent("CoachUse", AnalyticsHelper.generateBundle("CoachUse", "add_race"));
                    setRequestStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
                    loadData();
                } else {
                    // A parsed body whose success flag is false has its status description mapped
                    // to a failure status.
                    setRequestStatus(RequestStatus.getFailedStatusByErrorStatus(emptyResponse.getStatoDescrizione()));
                }
            } else {
                setRequestStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
            }
        }

        @Override
        protected void onResponseFail(Response response) {
            setRequestStatus(RequestStatus.getFailedStatusByResponse(response));
        }
    }

    private class LoadDataCallback extends AbstractNetworkCallback {
        @Override
        public void onFailure(Call call, IOException e) {
            setRequestStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            if (response.isSuccessful()) {

                // A fresh Gson is built for each response, with DateDeserializer handling the Date
                // fields of StartTrainingDataResult.
                GsonBuilder gson = new GsonBuilder();
                gson.registerTypeAdapter(Date.class, new DateDeserializer());
                Gson mGson = gson.setPrettyPrinting().create();

                try {
                    StartTrainingDataResult result = mGson.fromJson(response.body().charStream(), StartTrainingDataResult.class);

                    if (result != null) {
                        // OK posts SUCCESS and stores the result; ZERO posts REQUEST_STATUS_ZERO
                        // and keeps the old data; any other status maps the message to a failure
                        // status. A null status throws in the switch and ends in the catch as
                        // GENERIC_ERROR.
                        switch (result.getStatus()) {
                            case "OK":
                                setRequestStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
                                setTrainingData(result);
                                break;
                            case "ZERO":
                                setRequestStatus(RequestStatus.REQUEST_STATUS_ZERO);
                                break;
                            default:
                                setRequestStatus(RequestStatus.getFailedStatusByErrorStatus(result.getMessage()));
                                break;
                        }
                    } else {
                        // Gson returns null for an empty body, which is reported as GENERIC_ERROR.
                        setRequestStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
                    }
                } catch (Exception e) {
                    setRequestStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
                }
            }
        }

        @Override
        protected void onResponseFail(Response response) {
            setRequestStatus(RequestStatus.getFailedStatusByResponse(response));
        }
    }
}
