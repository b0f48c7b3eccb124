/*
 * Holds the state of a training-setup form and runs its three server calls: the race-type list,
 * the top form periods for a date range, and saving the finished form. Each call builds its own
 * OkHttp client and posts IN_PROCESS to its own status LiveData before it is enqueued. The
 * matching callback then posts a final RequestStatus. Callers fill userData, call sendData and
 * watch requestStatus. The race list is requested from the constructor, and its result arrives
 * through raceResult and requestRaceStatus. The top-periods result is kept in a plain field that
 * should be read after its status turns SUCCESS.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.network.response.EmptyResponse;
import com.galnenix.bikevo.lib.sensors.deserializer.DateDeserializer;
import com.galnenix.bikevo.lib.sensors.models.BikevoRaceResult;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.PeriodDisposal;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.StartTrainingUserData;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.TrainingFormPeriodResult;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TrainingDataViewModel extends AndroidViewModel {

    /**
     * Each request kind has its own status LiveData, so a running race-list load does not hide the
     * outcome of a save.
     */
    private MutableLiveData<RequestStatus> requestStatus;
    private MutableLiveData<RequestStatus> requestRaceStatus;
    private MutableLiveData<RequestStatus> requestTopPeriodsStatus;
    private MutableLiveData<BikevoRaceResult> raceResult;
    private MutableLiveData<Integer> completeStep;
    private MutableLiveData<PeriodDisposal> defaultPeriod;

    /**
     * Filled in by the form screens and read only when sendData builds the save payload.
     */
    private StartTrainingUserData userData = new StartTrainingUserData();
    public Date minDate;
    public Date maxDate;
    /**
     * Assigned only by RetrieveTopPeriodsCallback on an "OK" reply; it is not LiveData, so changes
     * are signalled through requestTopPeriodsStatus.
     */
    private TrainingFormPeriodResult topPeriodsResult = null;

    public TrainingDataViewModel(@NonNull Application application) {

        super(application);
        SessionData.getTrainingSubscription();
        // The date bounds are fixed when the model is built: for example, a model built on 1 March
        // gets a maxDate 366 days later, which is 1 March of the next year unless a 29 February
        // falls in between.
        minDate = new Date();
        maxDate = DateHelper.addDays(new Date(), 366);

        raceResult = new MutableLiveData<>();
        defaultPeriod = new MutableLiveData<>();
        requestStatus = new MutableLiveData<>();
        // postValue delivers NONE on a later main-loop pass, so getValue right after construction
        // may still return null.
        requestStatus.postValue(RequestStatus.REQUEST_STATUS_NONE);

        requestRaceStatus = new MutableLiveData<>();
        requestRaceStatus.postValue(RequestStatus.REQUEST_STATUS_NONE);

        requestTopPeriodsStatus = new MutableLiveData<>();
        requestTopPeriodsStatus.postValue(RequestStatus.REQUEST_STATUS_NONE);

        completeStep = new MutableLiveData<>();

        // The race list is fetched once per model, and the status moves from NONE to IN_PROCESS
        // before the dropdown is shown.
        retrieveRaceData();
    }

    public MutableLiveData<BikevoRaceResult> getRaceResult() {
        return raceResult;
    }

    public void setRaceResult(BikevoRaceResult bikevoRaceResult) {
        raceResult.postValue(bikevoRaceResult);
    }

    public MutableLiveData<RequestStatus> getRequestStatus() {
        return requestStatus;
    }

    public MutableLiveData<RequestStatus> getRequestRaceStatus() {
        return requestRaceStatus;
    }

    public MutableLiveData<RequestStatus> getRequestTopPeriodsStatus() {
        return requestTopPeriodsStatus;
    }

    public void setRequestRaceStatus(RequestStatus status) {
        requestRaceStatus.postValue(status);
    }

    public void setRequestStatus(RequestStatus status) {
        requestStatus.postValue(status);
    }

    public void setRequestTopPeriodsStatus(RequestStatus status) {
        requestTopPeriodsStatus.postValue(status);
    }

    public MutableLiveData<Integer> getCompleteStep() {
        return completeStep;
    }

    public void setCompleteStep(Integer step) {
        completeStep.postValue(step);
    }

    public StartTrainingUserData getUserData() {
        return userData;
    }

    public void setUserData(StartTrainingUserData userData) {
        this.userData = userData;
    }

    public TrainingFormPeriodResult getTopPeriodsResult() {
        return topPeriodsResult;
    }

    public void setTopPeriodsResult(TrainingFormPeriodResult topPeriodsResult) {
        this.topPeriodsResult = topPeriodsResult;
    }

    public MutableLiveData<PeriodDisposal> getDefaultPeriod() {
        return defaultPeriod;
    }

    public void setDefaultPeriod(PeriodDisposal period) {
        defaultPeriod.postValue(period);
    }

    //Retrieve List for Race Dropdown
    public void retrieveRaceData() {
        // The body is form-encoded with the session token and the device language code, such as
        // "it" or "en".
        HttpUrl url = NetworkRequestBuilder.url("https", "www.bikevo.com", "asp/api/v1.2/API-tipo-gare-LISTA.asp");
        Map<String, String> values = new HashMap<>();
        values.put("token_app", SessionData.getToken());
        values.put("lingua", Locale.getDefault().getLanguage());
        Request request = NetworkRequestBuilder.build("POST", url, null, null, NetworkRequestBuilder.formUrlEncoded(values));
        // Each request gets a new client, with a 240-second write timeout and 60-second connect
        // and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(240, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // The status is posted before enqueue, so IN_PROCESS is queued ahead of any result the
        // callback posts.
        setRequestRaceStatus(RequestStatus.REQUEST_STATUS_IN_PROCESS);
        client.newCall(request).enqueue(new RetrieveDataCallback());
    }


    /**
     * This method retrieves the top form periods between the training start and end dates.
     *
     * @param startDate The training start date.
     * @param endDate The training end date.
     */
    public void retrieveTopPeriods(Date startDate, Date endDate) {
        HttpUrl url = NetworkRequestBuilder.url("https", "www.bikevo.com", "asp/api/v1.2/API-USER-dati_allenamento_periodi_top_forma-CHECK.asp");
        Map<String, String> values = new HashMap<>();
        values.put("token_app", SessionData.getToken());
        // Both dates are sent as yyyy-MM-dd text; a start on 5 March 2024 becomes "2024-03-05".
        values.put("fine_allenamento", DateHelper.getDateStringWithFormat(endDate, "yyyy-MM-dd"));
        values.put("inizio_allenamento", DateHelper.getDateStringWithFormat(startDate, "yyyy-MM-dd"));
        Request request = NetworkRequestBuilder.build("POST", url, null, null, NetworkRequestBuilder.formUrlEncoded(values));
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(240, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        setRequestTopPeriodsStatus(RequestStatus.REQUEST_STATUS_IN_PROCESS);
        client.newCall(request).enqueue(new RetrieveTopPeriodsCallback());
    }

    public void sendData() {
        HttpUrl url = NetworkRequestBuilder.url("https", "www.bikevo.com", "asp/api/v1.2/API-USER-dati_allenamento-SAVE.asp");
        // The values are Objects because the payload mixes date strings, numbers and a list; Gson
        // turns the map into one JSON object.
        HashMap<String, Object> values = new HashMap<>();
        values.put("inizio_allenamento", DateHelper.getDateStringWithFormat(userData.startTraining, "yyyy-MM-dd"));
        values.put("fine_allenamento", DateHelper.getDateStringWithFormat(userData.endTraining, "yyyy-MM-dd"));
        values.put("km_anno_precedente", userData.kmPreviousYear);
        values.put("anni_in_bici", userData.yearsByke);
        values.put("distribuzione_settimanale", userData.daysValues);
        values.put("rpm_medie", userData.rpm);
        // Race dates and the main race type are sent only when at least one race date exists;
        // otherwise raceType is ignored.
        if(userData.raceDateList != null && !userData.raceDateList.isEmpty()) {
            List<String> date = new ArrayList<>();
            for(Date d : userData.raceDateList) {
                date.add(DateHelper.getDateStringWithFormat(d, "yyyy-MM-dd"));
            }

            values.put("lista_gare", date);
            if(userData.raceType != null) {
                values.put("id_tipo_gara_prevalente", userData.raceType.id);
            }
        }
        // A secondary period with a non-negative id wins. For example, a secondary id of -1 and a
        // main id of 2 sends 2, and if both are negative or null the field is left out.
        if(userData.secondaryPeriod != null && userData.secondaryPeriod.getId() >= 0) {
            values.put("id_tipo_ordinamento_macrocicli", userData.secondaryPeriod.getId());
        } else if(userData.mainPeriod != null && userData.mainPeriod.getId() >= 0) {
            values.put("id_tipo_ordinamento_macrocicli", userData.mainPeriod.getId());
        }

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        String json = gson.toJson(values);

        Log.d("TEST-JSON", json);

        // The JSON object travels as the single form field "dati", next to the token, not as a
        // JSON request body.
        Map<String, String> values2 = new HashMap<>();

        values2.put("token_app", SessionData.getToken());
        values2.put("dati", json);

        Request request = NetworkRequestBuilder.build("POST", url, null, null, NetworkRequestBuilder.formUrlEncoded(values2));
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(240, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        setRequestStatus(RequestStatus.REQUEST_STATUS_IN_PROCESS);
        client.newCall(request).enqueue(new SendDataCallback());
    }

    /**
     * Turns the save outcome into a requestStatus value: a transport failure, an HTTP failure, an
     * empty body or a server-side refusal.
     */
    private class SendDataCallback extends AbstractNetworkCallback {

        @Override
        public void onFailure(Call call, IOException e) {
            setRequestStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
        }

        @Override
        protected void onResponseFail(Response response) {
            setRequestStatus(RequestStatus.getFailedStatusByResponse(response));
        }

        @Override
        protected void onResponseSuccess(Response response) {
            // The HTTP status is checked again here; a non-2xx response takes the same path as
            // onResponseFail.
            if(response.isSuccessful()) {
                Reader reader = response.body().charStream();
                EmptyResponse emptyResponse = GsonHelper.getGson().fromJson(reader, EmptyResponse.class);
                // Gson returns null for an empty body, and that case is reported as a generic
                // error.
                if(emptyResponse == null) {
                    setRequestStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
                } else if(emptyResponse.getIsSuccess()) {
                    setRequestStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
                } else {
                    // The server accepted the request but marked it unsuccessful, so its status
                    // description picks the failure status.
                    setRequestStatus(RequestStatus.getFailedStatusByErrorStatus(emptyResponse.getStatoDescrizione()));
                }
            } else {
                setRequestStatus(RequestStatus.getFailedStatusByResponse(response));
            }
        }
    }

    private class RetrieveDataCallback extends AbstractNetworkCallback {

        @Override
        public void onFailure(Call call, IOException e) {
            setRequestRaceStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
        }

        @Override
        protected void onResponseFail(Response response) {
            setRequestRaceStatus(RequestStatus.getFailedStatusByResponse(response));
        }

        @Override
        protected void onResponseSuccess(Response response) {
            if (response.isSuccessful()) {

                GsonBuilder builder = new GsonBuilder();
                // The custom Date deserializer is registered so that date fields in the race list
                // parse into Date objects.
                builder.registerTypeAdapter(Date.class, new DateDeserializer());
                Gson gson = builder.setPrettyPrinting().create();
                BikevoRaceResult mapResponse = gson.fromJson(response.body().charStream(), BikevoRaceResult.class);
                // raceResult is posted before the status, so an observer that reacts to SUCCESS
                // can find the list when both are delivered.
                setRaceResult(mapResponse);
                setRequestRaceStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
            } else {
                setRequestRaceStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
            }
        }
    }

    private class RetrieveTopPeriodsCallback extends AbstractNetworkCallback {

        @Override
        public void onFailure(Call call, IOException e) {
            setRequestTopPeriodsStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
        }

        @Override
        protected void onResponseFail(Response response) {
            setRequestTopPeriodsStatus(RequestStatus.getFailedStatusByResponse(response));
        }

        @Override
        protected void onResponseSuccess(Response response) {
            if(response.isSuccessful()) {
                GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(Date.class, new DateDeserializer());
                Gson gson = builder.setPrettyPrinting().create();
                try {
                    // A null result or a null status makes the switch throw a
                    // NullPointerException, and the catch below turns that into a generic error.
                    TrainingFormPeriodResult result = gson.fromJson(response.body().charStream(), TrainingFormPeriodResult.class);
                    switch(result.getStatus()) {
                        case "OK":
                            topPeriodsResult = result;
                            // The application context is passed, so the stored result keeps no
                            // reference to a screen.
                            topPeriodsResult.updatePeriods(getApplication().getApplicationContext());
                            setRequestTopPeriodsStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
                            break;
                        default:
                            // Any status other than "OK" is mapped from the server message to a
                            // failure status, and the previous topPeriodsResult is kept.
                            setRequestTopPeriodsStatus(RequestStatus.getFailedStatusByErrorStatus(result.getMessage()));
                            break;
                    }
                } catch (RuntimeException | Error e) {
                    setRequestTopPeriodsStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);

                }
            } else {
                setRequestTopPeriodsStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
            }
        }
    }
}
