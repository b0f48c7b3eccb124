/*
 * Runs a check form over training microcycles. loadCheckData posts the device language, parses the
 * reply into CheckMicrocycleData and publishes it with its own status LiveData. The UI then walks
 * the questionsList answers using stepCounter, currentResponse and navigator. sendData groups
 * those answers by micro cycle id into JSON and posts them with the session token, reporting on a
 * second status LiveData. Because the two statuses are separate, the load and the send never
 * overwrite each other's result.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.sensors.deserializer.DateDeserializer;
import com.galnenix.bikevo.lib.sensors.models.BikevoMicroCycle;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.CheckMicrocycleData;
import com.galnenix.bikevo.lib.sensors.models.trainingdata.CheckResponse;

import java.io.IOException;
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

public class CheckMicroCycleViewModel extends AndroidViewModel {

    /**
     * Values posted through navigator to tell the UI which way to step through the questions.
     */
    public static final int STAY = 0;
    public static final int MOVE_TO_NEXT = 1;
    public static final int MOVE_TO_PREV = -1;

    private MutableLiveData<CheckMicrocycleData> checkData;
    private MutableLiveData<RequestStatus> requestDataStatus;

    private MutableLiveData<RequestStatus> requestStatus;

    private MutableLiveData<CheckResponse> currentResponse;
    private MutableLiveData<Integer> navigator;
    /**
     * Index into questionsList used by updateValue; it starts at -1, so the caller must move it
     * into 0..size-1 before updateValue is called.
     */
    public int stepCounter = -1;

    /**
     * Never assigned in this class; callers must fill it before updateValue or sendData, which
     * both read it.
     */
    public ArrayList<CheckResponse> questionsList;
    private HashMap<String, Boolean> responsesList = new HashMap<>();

    public CheckMicroCycleViewModel(@NonNull Application application) {
        super(application);
        currentResponse = new MutableLiveData<>();
        navigator = new MutableLiveData<>();
        // An observer attached after construction receives MOVE_TO_NEXT as its first value.
        navigator.postValue(MOVE_TO_NEXT);

        requestStatus = new MutableLiveData<>();
        requestStatus.postValue(RequestStatus.REQUEST_STATUS_NONE);

        requestDataStatus = new MutableLiveData<>();
        requestDataStatus.postValue(RequestStatus.REQUEST_STATUS_NONE);

        checkData = new  MutableLiveData<>();
        // Observers see an explicit null until a load succeeds and setCheckData posts real data.
        checkData.postValue(null);
    }

    public MutableLiveData<CheckResponse> getCurrentResponse() {
        return currentResponse;
    }

    /**
     * The setters use postValue, so they can be called from OkHttp callback threads; delivery
     * happens on the main thread, and several posts made before delivery collapse into the last
     * one.
     */
    public void setCurrentResponse(CheckResponse value) {
        currentResponse.postValue(value);
    }

    public MutableLiveData<Integer> getNavigator() {
        return navigator;
    }

    public void setNavigator(int value) {
        navigator.postValue(value);
    }

    public MutableLiveData<RequestStatus> getRequestDataStatus() {
        return requestDataStatus;
    }

    public void setRequestDataStatus(RequestStatus requestDataStatus) {
        this.requestDataStatus.postValue(requestDataStatus);
    }

    public MutableLiveData<RequestStatus> getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(RequestStatus requestStatus) {
        this.requestStatus.postValue(requestStatus);;
    }

    public MutableLiveData<CheckMicrocycleData> getCheckData() {
        return checkData;
    }

    public void setCheckData(CheckMicrocycleData checkData) {
        this.checkData.postValue(checkData);
    }

    public void updateValue() {
        // Replaces the answer at the current step with the current response, then asks the UI to
        // advance.
        questionsList.set(stepCounter, currentResponse.getValue());
        setNavigator(MOVE_TO_NEXT);
    }

    public void loadCheckData() {
        // The form carries only the language code from the default locale, such as "en".
        HttpUrl url = NetworkRequestBuilder.url("https", "www.cycling-training.example",
                "asp/api/v1.2/API-tipo_conferme_esecuzione_allenamento-LISTA.asp");
        Map<String, String> map = new HashMap<>();
        map.put("lingua", Locale.getDefault().getLanguage());
        Request request = NetworkRequestBuilder.build("POST", url, null, null, NetworkRequestBuilder.formUrlEncoded(map));
        // A new client is built per call, with 60 s connect and read timeouts and a 240 s write
        // timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(240, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // Posted before enqueue, so the callback's result always comes after this value.
        setRequestDataStatus(RequestStatus.REQUEST_STATUS_IN_PROCESS);
        client.newCall(request).enqueue(new LoadCheckDataCallback());
    }

    public void sendData(ArrayList<BikevoMicroCycle> microCycles) {
        HttpUrl url = NetworkRequestBuilder.url("https", "www.cycling-training.example",
                "asp/api/v1.2/API-USER-dati_allenamento_microciclo_stato-SAVE.asp");
        Map<String, String> map = new HashMap<>();
        map.put("token_app", SessionData.getToken());
        // "dati" holds the JSON from generateJsonData, so questionsList must already hold the
        // answers.
        map.put("dati", generateJsonData(microCycles));
        Request request = NetworkRequestBuilder.build("POST", url, null, null, NetworkRequestBuilder.formUrlEncoded(map));
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(240, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // Send progress goes to requestStatus and never touches requestDataStatus.
        setRequestStatus(RequestStatus.REQUEST_STATUS_IN_PROCESS);
        client.newCall(request).enqueue(new SendDataCallback());
    }

    // data sampler
//    [
//    {
//        "id": "363",
//            "id_allenamento": "221",
//            "qualita": [
//        {
//            "id": "1",
//                "quantita": "3",
//                "modalita": "1",
//                "motivo": "1"
//        }
//    ]
//    }
//    ]
    private String generateJsonData(ArrayList<BikevoMicroCycle> microCycles){
        //troviamo le qualità associate alle microCycles
        List<Map<String, Object>> microCycleList = new ArrayList<>();

        // Each micro cycle collects every answer whose idMicro matches its id. For example, cycles
        // "363" and "364" with answers tagged 363, 363 and 364 get two and one "qualita" entries.
        // TextUtils.equals also treats two nulls as equal.
        for (BikevoMicroCycle microCycle: microCycles) {
            Map<String, Object> cycle = new HashMap<>();
            cycle.put("id",microCycle.id);
            cycle.put("id_allenamento",microCycle.idTraining);

            List<Map<String, Object>> quality = new ArrayList<>();
            for(CheckResponse questionResponse: questionsList) {
                if (TextUtils.equals(questionResponse.idMicro, microCycle.id)) {
                    Map<String, Object> qualityData = new HashMap<>();
                    qualityData.put("id",questionResponse.quality.id);
                    // The quantity is sent as a string, for example 3 becomes "3".
                    qualityData.put("quantita", String.valueOf(questionResponse.quantity));
                    qualityData.put("modalita", questionResponse.mode.getId());
                    // "motivo" is left out when there is no reason or the reason has no id.
                    if (questionResponse.reason != null && questionResponse.reason.getId() != null) {
                        qualityData.put("motivo", questionResponse.reason.getId());
                    }
                    quality.add(qualityData);
                }
            }
            cycle.put("qualita", quality);
            microCycleList.add(cycle);
        }

        Gson gson = new GsonBuilder().create();
        // With more than one cycle the payload is a JSON array. With exactly one it is the bare
        // object, for example {"id":"363",...}, not an array of one. Key order inside each object
        // follows HashMap and is not fixed.
        if (microCycleList.size() > 1) {
            return gson.toJson(microCycleList);
        } else {
            Map<String, Object> microCycle = microCycleList.get(0);

            return gson.toJson(microCycle);
        }
    }

    /**
     * Handles the form-data request and reports only on requestDataStatus and checkData.
     */
    private class LoadCheckDataCallback extends AbstractNetworkCallback {

        @Override
        public void onFailure(Call call, IOException e) {
            setRequestDataStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
        }

        @Override
        protected void onResponseFail(Response response) {
            setRequestDataStatus(RequestStatus.getFailedStatusByResponse(response));
        }

        @Override
        protected void onResponseSuccess(Response response) {
            if (response.isSuccessful()) {
                GsonBuilder builder = new GsonBuilder();
                // Date fields in the reply are parsed by DateDeserializer.
                builder.registerTypeAdapter(Date.class, new DateDeserializer());
                Gson gson = builder.setPrettyPrinting().create();
                try {
                    CheckMicrocycleData data = gson.fromJson(response.body().charStream(), CheckMicrocycleData.class);
                    if (data != null) {
                        // A null status makes the String switch throw a NullPointerException,
                        // which the catch below turns into GENERIC_ERROR.
                        switch (data.getStatus()) {
                            case "OK":
                                setRequestDataStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
                                // updateForForm runs before publishing, so observers receive the
                                // data already prepared for the form.
                                data.updateForForm();
                                setCheckData(data);
                                break;
                            case "ZERO":
                                setRequestDataStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
                                break;
                            default:
                                // Any other status is mapped from the server's message text.
                                setRequestDataStatus(RequestStatus.getFailedStatusByErrorStatus(data.getMessage()));
                                break;
                        }
                    } else {
                        setRequestDataStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
                    }
                } catch (Exception ex) {
                    // Any parsing or processing failure is reported as GENERIC_ERROR.
                    setRequestDataStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
                }
            } else {
                setRequestDataStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
            }
        }
    }

    /**
     * Handles the send request and reports only on requestStatus.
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
            // The body is not read, so any response routed here counts as success.
            setRequestStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
        }
    }
}
