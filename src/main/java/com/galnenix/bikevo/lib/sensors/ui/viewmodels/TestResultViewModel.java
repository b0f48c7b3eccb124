/*
 * Shows the result of one self-evaluation test stored in Realm and fetches its detailed figures
 * from the server once it is complete. setTestId or setTest selects the test, and a change
 * listener keeps the test LiveData in step with the Realm object. A complete test triggers
 * loadRemoteData, whose callback passes the parsed response to setTestResponse. That method splits
 * the response into four chart and table lists. Every update uses postValue, so the OkHttp
 * callback thread can call these setters, and closeRealm must be the last call on the instance.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.sensors.BikEvoTestConstants;
import com.galnenix.bikevo.lib.sensors.enums.TestState;
import com.galnenix.bikevo.lib.sensors.model.AutovalutationTest;
import com.galnenix.bikevo.lib.sensors.models.results.AvgChartData;
import com.galnenix.bikevo.lib.sensors.models.results.PowerChartData;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestData;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestResponse;
import com.galnenix.bikevo.lib.sensors.models.results.TablePeakData;
import com.galnenix.bikevo.lib.sensors.models.results.TableRecapData;

import io.realm.ObjectChangeSet;
import io.realm.Realm;
import io.realm.RealmObjectChangeListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class TestResultViewModel extends AndroidViewModel {

    /**
     * One shared listener instance; on every change to the watched Realm object it re-enters
     * setTest, which detaches it, re-attaches it and posts the new state.
     */
    private TestChangeListener listenerTestChange = new TestChangeListener();
    /**
     * Test that currently has the listener attached, tracked here because posted values are not
     * visible through getValue until the main loop delivers them.
     */
    private AutovalutationTest watchedTest;
    /**
     * Realm instance isolated in this model.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * Currently loaded test.
     */
    private MutableLiveData<AutovalutationTest> test = new MutableLiveData<>();
    /**
     * Holds the last parsed server reply, or null after a network failure, a non-2xx status or a
     * parse error.
     */
    private MutableLiveData<ResultTestResponse> testResponse = new MutableLiveData<>();

    private String testId;

    private MutableLiveData<List<AvgChartData>> testAvgChart = new MutableLiveData<>();
    private MutableLiveData<List<PowerChartData>> testCpPowerChart = new MutableLiveData<>();
    private MutableLiveData<List<TablePeakData>> testTablePeaks = new MutableLiveData<>();
    private MutableLiveData<List<TableRecapData>> testTableRecap = new MutableLiveData<>();

    public TestResultViewModel(@NonNull Application application) {
        super(application);
    }

    public void closeRealm() {
        // Detaching the listener through setTest(null) must come before close, because the watched
        // object belongs to this Realm.
        setTest(null);
        realm.close();
    }

    public LiveData<AutovalutationTest> getTest() {
        return test;
    }

    public LiveData<ResultTestResponse> getTestResponse() {
        return testResponse;
    }

    public MutableLiveData<List<AvgChartData>> getTestAvgChart() {
        return testAvgChart;
    }

    public MutableLiveData<List<PowerChartData>> getTestCpPowerChart() {
        return testCpPowerChart;
    }

    public MutableLiveData<List<TablePeakData>> getTestTablePeaks() {
        return testTablePeaks;
    }

    public MutableLiveData<List<TableRecapData>> getTestTableRecap() {
        return testTableRecap;
    }

    /**
     * Sends a Remote request to get data from server's database.
     *
     * @param remoteId the remote id of the test
     */
    public void loadRemoteData(String remoteId) {
        // A null or empty id sends nothing, so the response and the four lists keep whatever they
        // held before.
        if(!TextUtils.isEmpty(remoteId)) {
            Callback callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    setTestResponse(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // A missing body or bad JSON raises a RuntimeException and is reported as a
                    // null response; finally closes the response on every path.
                    try {
                        if(!response.isSuccessful()) {
                            setTestResponse(null);
                            return;
                        }
                        ResultTestResponse resultResponse = BikEvoTestConstants.GSON.fromJson(response.body().charStream(), ResultTestResponse.class);
                        setTestResponse(resultResponse);
                    } catch(RuntimeException e) {
                        setTestResponse(null);
                    } finally {
                        response.close();
                    }
                }
            };

            // Sent as query parameters of a GET: the session token and the server-side test id.
            Map<String, String> values = new HashMap<>();
            values.put("token_app", SessionData.getToken());
            values.put("id_test", remoteId);
            HttpUrl url = NetworkRequestBuilder.url("https", "www.bikevo.com", "asp/api/v1.2/API-USER-dati_test_cp.asp", values);
            Request request = NetworkRequestBuilder.build("GET", url);
            NetworkManager.INSTANCE.performRequest(request, callback);
        }
    }

    public void setTest(AutovalutationTest test) {
        // Removing all listeners first means exactly one listener stays attached, even when the
        // listener passes the same object back in.
        if(watchedTest != null) {
            watchedTest.removeAllChangeListeners();
        }
        watchedTest = test;
        if(test != null) {
            // Keep the value in sync with changes made to the Realm object.
            test.addChangeListener(listenerTestChange);
            // The state is stored as a TestState ordinal and must lie within its range. Every call
            // with a complete test, including each change notification, starts a new remote load.
            if(TestState.values()[test.getState()] == TestState.COMPLETE) {
                loadRemoteData(test.getRemoteId());
            }
        }
        // Posted, not set, so the new value reaches observers only on a later main-loop pass.
        this.test.postValue(test);
    }

    public void setTestId(String testId) {
        // getValue may still return an older test if a post is pending; setTest detaches
        // watchedTest anyway.
        AutovalutationTest test = this.test.getValue();
        if(test != null) {
            test.removeAllChangeListeners();
        }
        this.testId = testId;

        // findFirst returns null when no row has this id, which clears the test just as a null id
        // does.
        setTest(this.testId != null ?
                this.realm.where(AutovalutationTest.class).equalTo("id", this.testId).findFirst() :
                null);
    }

    public void setTestResponse(ResultTestResponse testResponse) {
        this.testResponse.postValue(testResponse);
        // A null response or one without test data posts null to all four lists, so stale charts
        // from an earlier test are cleared.
        if(testResponse != null && testResponse.getTest() != null) {
            // Parse the test data from ResultTestResponse
            ResultTestData responseTest = testResponse.getTest();
            testAvgChart.postValue(responseTest.getAvgChart());
            testCpPowerChart.postValue(responseTest.getCpPowerChart());
            testTablePeaks.postValue(responseTest.getTablePeaks());
            testTableRecap.postValue(responseTest.getTableRecap());
        } else {
            testAvgChart.postValue(null);
            testCpPowerChart.postValue(null);
            testTablePeaks.postValue(null);
            testTableRecap.postValue(null);
        }
    }

    private class TestChangeListener implements RealmObjectChangeListener<AutovalutationTest> {
        @Override
        public void onChange(AutovalutationTest autovalutationTest, @Nullable ObjectChangeSet changeSet) {
            setTest(autovalutationTest);
        }
    }
}
