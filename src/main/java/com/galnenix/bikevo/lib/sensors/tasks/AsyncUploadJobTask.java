/*
 * Uploads one stored self-evaluation test, picked by the id given to the constructor, to a remote
 * form endpoint and writes the result back into Realm. On the background thread, generateJson
 * reads the record, its sensors and the SensorData rows of each of its tests, copies them into
 * plain upload objects and serializes them with Gson. An empty result skips the request. Otherwise
 * the JSON and the session token are posted as form fields through NetworkManager, and the
 * callback parses the reply and passes it to saveStatusInDb. Each method that touches Realm opens
 * and closes its own default instance rather than sharing one.
 */
package com.galnenix.bikevo.lib.sensors.tasks;

import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.json.strategies.FiledExclusionStrategy;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.sensors.enums.TestState;
import com.galnenix.bikevo.lib.sensors.model.AutovalutationTest;
import com.galnenix.bikevo.lib.sensors.model.Sensor;
import com.galnenix.bikevo.lib.sensors.model.SensorData;
import com.galnenix.bikevo.lib.sensors.model.Test;
import com.galnenix.bikevo.lib.sensors.model.upload.AutovalutationTestUpload;
import com.galnenix.bikevo.lib.sensors.model.upload.TestUpload;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AsyncUploadJobTask extends AsyncTask<Void, Void, Integer> {
    private String TAG = AsyncUploadJobTask.class.getSimpleName();
    /**
     * Id of the AutovalutationTest row, used both to build the payload and to find the row again
     * when the reply arrives.
     */
    private final String autovalutationTestId;
    /**
     * Receives the result of the POST later, after doInBackground has already returned 0; both of
     * its methods end in saveStatusInDb, so the stored row reflects the last attempt.
     */
    private final Callback callbackResponse = new Callback() {
        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException ioException) {
            Log.d(TAG, "onFailure");
            // Transport failure with no HTTP reply: the state becomes ERROR with an empty remote
            // id and uploaded false, and the message is the exception's localized text or a fixed
            // fallback when that is null.
            final String messageError = ioException.getLocalizedMessage() != null ? ioException.getLocalizedMessage() : "Generic error";
            saveStatusInDb(TestState.ERROR, "", messageError,false);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            Log.d(TAG, "onResponse");
            // The defaults describe failure. Only a body whose stato field equals OK, ignoring
            // case, switches them to COMPLETE with the returned id_test, so a non-2xx status or a
            // missing body ends as ERROR with Generic error.
            TestState testState = TestState.ERROR;
            String idRemote = "";
            String messageError = "Generic error";
            boolean uploaded = false;
            try {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        Gson gson = new Gson();
                        // string() reads the whole body, and an OkHttp body can be consumed only
                        // once, so the text is kept in jsonResponse for parsing.
                        String jsonResponse = response.body().string();
                        if(jsonResponse!=null) {
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            if (jsonObject.has("stato")) {
                                if (jsonObject.getString("stato").equalsIgnoreCase("OK")) {
                                    idRemote = jsonObject.getString("id_test");
                                    messageError = "";
                                    testState = TestState.COMPLETE;
                                    uploaded = true;
                                }else{
                                    // A refusal from the server keeps ERROR and stores the
                                    // server's stato_descrizione text as the error message.
                                    messageError = jsonObject.getString("stato_descrizione");
                                }
                            }else{
                                messageError = "Error parsing json";
                            }
                        }else{
                            messageError = "Json empty";
                        }
                    }
                }
                response.body().close();
            } catch (Exception e) {
                e.printStackTrace();
                messageError = "JException";
            }
            saveStatusInDb(testState, idRemote, messageError,uploaded);
        }
    };

    /**
     * Joins the entries as key=value pairs separated by &, with each side URL-encoded in UTF-8 and
     * in the map's iteration order; for example {a="1 2", b="x"} gives a=1+2&b=x. An entry whose
     * encoding throws is dropped whole, and the & check on params keeps the separators correct
     * when that happens.
     */
    private static RequestBody buildBodyFormUrlEncoded(@NonNull Map<String, String> data) {
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> param : data.entrySet()) {
            StringBuilder parameterBuilder = new StringBuilder();
            if (params.length() > 0) {
                parameterBuilder.append('&');
            }
            try {
                parameterBuilder
                        .append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                params.append(parameterBuilder);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return RequestBody.create(MediaType.parse(
                "application/x-www-form-urlencoded"), params.toString());
    }

    public AsyncUploadJobTask(String id) {
        this.autovalutationTestId = id;
    }

    @Override
    protected Integer doInBackground(Void... voids) {

        // An empty string, returned when the row is missing or already uploaded, means no request
        // is made and the row is left untouched.
        String dataJsonToUpload = generateJson(autovalutationTestId);
        if(!TextUtils.isEmpty(dataJsonToUpload)) {
            Map<String, String> mapFields = new HashMap<>();
            // Both values travel in the form body; the whole JSON payload is a single encoded
            // value under dati.
            mapFields.put("token_app", SessionData.getToken());
            mapFields.put("dati", dataJsonToUpload);
            RequestBody requestBody = NetworkRequestBuilder.formUrlEncoded(mapFields);
            Request request = NetworkRequestBuilder.build("POST", NetworkRequestBuilder.url("https",
                    "www.cycling-portal.example", "asp/api/v1.2/API-USER-dati_test_cp-SAVE.asp"),
                    null, // header request
                    null, // query params
                    requestBody);
            // Runs asynchronously. The task's Integer result does not carry the upload outcome,
            // which arrives only through callbackResponse.
            NetworkManager.INSTANCE.performRequest(
                    request,
                    callbackResponse);

        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer integer) {

    }
    /**
     * Writes content to a new file named trainer_ followed by the current epoch milliseconds,
     * inside a BikevoTest folder on external storage. It returns silently if the storage root is
     * missing or not a directory, if the folder cannot be made, or if a file with that name
     * already exists.
     */
    private void createTestFile(String content) {

        File sdCardDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        if (!sdCardDir.exists()) {
            return;
        }
        if (!sdCardDir.isDirectory()) {
            return;
        }

        FileWriter fileWriter;
        BufferedWriter bufferedWriter;
        String testViewJasonFoleder = sdCardDir.getPath() + File.separator + "BikevoTest";
        File folder = new File(testViewJasonFoleder);
        if( !folder.exists() ) {
            // mkdir creates only the last path level; its parent is the storage root checked
            // above.
            if (!folder.mkdir()) {
                return;
            }
        }

        File file = new File(testViewJasonFoleder, "trainer_" + System.currentTimeMillis());

        try {
            if( file.createNewFile() ) {
                fileWriter = new FileWriter(file);
                bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write(content);
                bufferedWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    // QUI dall'id del test (autovalutationId) posso recuperare le informazioni per popolare il json supplementare per la chiamta verso il server
    private String generateJson(String testId) {
        // Stays empty when the record is missing or already uploaded, which tells doInBackground
        // to skip the request.
        String json = "";
        // copyFromRealm below turns managed objects into plain in-memory copies, which are then
        // placed in the upload structure that Gson serializes.
        Realm realm = Realm.getDefaultInstance();
        AutovalutationTest source = realm.where(AutovalutationTest.class).equalTo("id", testId).findFirst();
        if (source != null) {
            if(!source.isUploaded()) { // JSON generated only for autovalutation not uploaded

                // GET TIME ZONE OFFSET
                long tz = Calendar.getInstance().getTimeZone().getOffset(new Date().getTime()) / 1000; // tz offset in seconds

                // JSON Structure definition
                AutovalutationTestUpload top = new AutovalutationTestUpload();

                top.cycleId = source.getCycleId();
                top.activity = source.getName();

                // GET TEST DATE CREATION
                top.timestamp = source.getCreatedAt().getTime();

                // GET TIME ZONE OFFSET
                top.timezoneOffset = tz;

                // COPY USER DATA
                top.userData = realm.copyFromRealm(source.getUserData());

                // SENSORS DECLARE INFORMATION
                Map<String, Sensor> sensorsUpload = new HashMap<>();
                // Deduplicated by sensor key. The first sensor with a given key wins and later
                // ones are skipped, so two entries keyed hr produce one map entry.
                RealmList<Sensor> sensors = source.getSensors();
                if (sensors != null) {
                    for (int j = 0; j < sensors.size(); j++) {
                        Sensor sensor = sensors.get(j);
                        if (sensor != null && !sensorsUpload.containsKey(sensor.getKey())) {
                            Sensor sensorItem = realm.copyFromRealm(sensor);
                            sensorsUpload.put(sensorItem.getKey(), sensorItem);
                        }
                    }
                }

                // ALL TEST
                RealmList<Test> allTest = source.getTests();
                List<TestUpload> tests = new ArrayList<>();
                if (allTest != null) {
                    for (int k = 0; k < allTest.size(); k++) {

                        Test jobTest = allTest.get(k);
                        if (jobTest != null) {

                            TestUpload firstTest = new TestUpload();
                            firstTest.duration = jobTest.getDuration();
                            firstTest.sensors = new LinkedHashMap<>();
                            firstTest.startTimestamp = jobTest.getDateStart().getTime();
                            // The test type sent to the server is the test's remote id.
                            firstTest.type = jobTest.getRemoteId();
                            // copy single test data
                            Map<String, List<SensorData>> sensorDataUpload = new HashMap<>();
                            // Readings are found by querying SensorData on its testId field, then
                            // grouped by sensor key into lists that keep the query order.
                            RealmResults<SensorData> sensorDataResult = realm.where(SensorData.class).equalTo("testId", jobTest.getId()).findAll();
                            if (sensorDataResult != null && !sensorDataResult.isEmpty()) {
                                for (SensorData sensorData : sensorDataResult) {
                                    if (sensorData != null) {
                                        SensorData sensorDataItem = realm.copyFromRealm(sensorData);
                                        // For example, readings keyed hr, hr, cad give {hr=[2
                                        // items], cad=[1 item]}; the first reading for a key
                                        // creates its list and later ones append to it.
                                        if (sensorDataUpload.containsKey(sensorData.getKey())) {
                                            List<SensorData> sensorDataForKey = sensorDataUpload.get(sensorData.getKey());
                                            if (sensorDataForKey != null) {
                                                sensorDataForKey.add(sensorDataItem);
                                                sensorDataUpload.put(sensorData.getKey(), sensorDataForKey);
                                            }
                                        } else {
                                            List<SensorData> sensorDataForKey = new ArrayList<>();
                                            sensorDataForKey.add(sensorDataItem);
                                            sensorDataUpload.put(sensorData.getKey(), sensorDataForKey);
                                        }
                                    }
                                }
                            }
                            firstTest.sensors = sensorDataUpload;
                            tests.add(firstTest);
                        }
                    }
                }
                top.sensors = sensorsUpload;
                top.tests = tests;

                GsonBuilder builder = new GsonBuilder();
                // Fields rejected by FiledExclusionStrategy are left out of the serialized
                // payload.
                builder.setExclusionStrategies(new FiledExclusionStrategy());
                Gson filteredGson = builder.create();
                json = filteredGson.toJson(top);

                Log.d(TAG,"######### OUTPUT JSON");
                Log.d(TAG,json);
            }
        }
        // Also reached when the record is missing or already uploaded, so the instance opened
        // above is closed on those paths too.
        realm.close();
        return json;
    }

    /**
     * Stores the state as the TestState ordinal, so reordering the enum constants would change the
     * meaning of rows already saved. The row is looked up again by id in a fresh Realm instance,
     * and if it no longer exists nothing is written.
     */
    private void saveStatusInDb(TestState testState, String remoteId, String messageError,boolean uploaded) {
        Log.d(TAG, "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        Log.d(TAG, "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        Log.d(TAG, "UPDLOAD STATUS");
        Log.d(TAG, "remoteId > " + remoteId);
        Log.d(TAG, "state > " + testState);
        Log.d(TAG, "messageError > " + messageError);

        Log.d(TAG, "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        Log.d(TAG, "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");

        Realm realm = Realm.getDefaultInstance();
        AutovalutationTest autovalutationTest = realm.where(AutovalutationTest.class).equalTo("id", autovalutationTestId).findFirst();
        if (autovalutationTest != null) {
            try {
                realm.beginTransaction();
                autovalutationTest.setState(testState.ordinal());
                autovalutationTest.setRemoteId(remoteId);
                autovalutationTest.setUploaded(uploaded);
                autovalutationTest.setDescriptionError(messageError);
                realm.copyToRealmOrUpdate(autovalutationTest);
                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        realm.close();
    }

    /**
     * True only when a row with this id exists and its stored state equals the WAIT ordinal; a
     * missing row gives false.
     */
    private boolean canUpload(String autovalutationTestId) {
        boolean result = false;
        Realm realm = Realm.getDefaultInstance();
        AutovalutationTest autovalutationTest = realm.where(AutovalutationTest.class).equalTo("id", autovalutationTestId).findFirst();
        if (autovalutationTest != null) {
           if(autovalutationTest.getState()==TestState.WAIT.ordinal())
           {
               result=true;
           }
        }
        realm.close();
        return result;
    }

}
