/*
 * Drives a dashboard that pages through a list of test indicators. loadTests fetches the list, and
 * setTests publishes it and selects index 0. Each selection fetches that test's detail through
 * loadTestCurrent, and moveToNext and moveToPrev shift the index and post flags that say whether
 * each direction is still possible. responseStatus is shared by list and detail requests, so it
 * shows whichever was posted last. currentTestCallback names the only detail request whose reply
 * is accepted, and all state is posted with postValue so network callback threads can update it.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.sensors.models.AutovalutationTestIndicator;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestData;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestResponse;
import com.galnenix.bikevo.lib.sensors.responses.AutovalutationTestIndicatorResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DashboardViewModel extends AndroidViewModel {

    private MutableLiveData<List<AutovalutationTestIndicator>> tests;
    private MutableLiveData<Integer> testCount;
    private MutableLiveData<ResultTestData> testCurrent;
    private MutableLiveData<AutovalutationTestIndicator> testCurrentIndicator;
    private MutableLiveData<Boolean> moveToNext;
    private MutableLiveData<Boolean> moveToPrev;

    private MutableLiveData<RequestStatus> responseStatus;

    private MutableLiveData<Boolean> networkOperation;

    /**
     * Volatile because it is written on the caller's thread and read on network callback threads
     * for the staleness check.
     */
    private volatile AutovalutationTestCallback currentTestCallback;

    private int currentIndex = 0;

    public DashboardViewModel(@NonNull Application application) {
        super(application);
        // setTests(null) below resets this to 0, so after construction the index is 0 over an
        // empty list.
        currentIndex = -1;
        moveToNext = new MutableLiveData<>();
        moveToPrev = new MutableLiveData<>();
        networkOperation = new MutableLiveData<>();
        testCount = new MutableLiveData<>();
        testCurrent = new MutableLiveData<>();
        testCurrentIndicator = new MutableLiveData<>();
        tests = new MutableLiveData<>();
        responseStatus = new MutableLiveData<>();
        responseStatus.postValue(RequestStatus.REQUEST_STATUS_NONE);
        // Starts the dashboard with an empty list, a count of 0, null current values and both
        // navigation flags false.
        setTests(null);
    }

    public LiveData<Boolean> getMoveToNext() {
        return moveToNext;
    }

    public LiveData<Boolean> getMoveToPrev() {
        return moveToPrev;
    }

    public LiveData<Boolean> getNetworkOperation() {
        return networkOperation;
    }

    public LiveData<Integer> getTestCount() {
        return testCount;
    }

    public LiveData<ResultTestData> getTestCurrent() {
        return testCurrent;
    }

    public LiveData<AutovalutationTestIndicator> getTestCurrentIndicator() {
        return testCurrentIndicator;
    }

    public MutableLiveData<RequestStatus> getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(RequestStatus responseStatus) {
        this.responseStatus.postValue(responseStatus);
    }

    public LiveData<List<AutovalutationTestIndicator>> getTests() {
        return tests;
    }

    /**
     * The id is sent as a decimal string next to the session token, and the request is tagged
     * "TEST_DETAIL".
     */
    private void loadTestCurrent(long id) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("id_test", "" + id);
        data.put("token_app", SessionData.getToken());
        Request request = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url("https", "www.cycling-training.example", "asp/api/v1.2/API-USER-dati_test_cp.asp"),
                "TEST_DETAIL",
                new HashMap<>(),
                NetworkRequestBuilder.formUrlEncoded(data)
        );
        // The status is set to in-process before the request is handed off, so the callback's
        // result always follows this value.
        AutovalutationTestCallback callback = new AutovalutationTestCallback();
        // Replacing the field turns any earlier detail callback stale, so its reply will be
        // ignored.
        currentTestCallback = callback;
        setResponseStatus(RequestStatus.REQUEST_STATUS_IN_PROCESS);
        NetworkManager.INSTANCE.performRequest(request, callback);
    }

    public void loadTests() {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("token_app", SessionData.getToken());
        Request request = NetworkRequestBuilder.build(
                "POST",
                NetworkRequestBuilder.url("https", "www.cycling-training.example", "asp/api/v1.2/API-USER-dati_test_cp-LISTA.asp"),
                "TEST_LIST",
                new HashMap<>(),
                NetworkRequestBuilder.formUrlEncoded(data)
        );
        setResponseStatus(RequestStatus.REQUEST_STATUS_IN_PROCESS);
        // The list reply goes through setTests, which then starts the detail request for the first
        // item.
        NetworkManager.INSTANCE.performRequest(request, new AutovalutationTestListCallback());
    }

    public void moveToNext() {
        // There is no bounds check here; stepping outside the list clears the selection in
        // setCurrentIndex.
        setCurrentIndex(currentIndex + 1);
    }

    public void moveToPrev() {
        setCurrentIndex(currentIndex - 1);
    }

    /**
     * Reads the list last delivered to tests and treats null as empty.
     */
    private void setCurrentIndex(int index) {
        currentIndex = index;
        List<AutovalutationTestIndicator> list = tests.getValue();
        if (list == null) {
            list = new ArrayList<>();
        }
        // An out-of-range index drops the current callback so any detail reply still in flight is
        // ignored, then posts null for both current values.
        if (currentIndex >= 0 && currentIndex < list.size()) {
            AutovalutationTestIndicator indicator = list.get(currentIndex);
            loadTestCurrent(indicator.getId());
            testCurrentIndicator.postValue(indicator);
        } else {
            currentTestCallback = null;
            testCurrent.postValue(null);
            testCurrentIndicator.postValue(null);
        }
        // For a list of 3: index 0 gives next true and prev false, index 1 gives both true, and
        // index 2 gives next false because 2 < 2 fails.
        moveToNext.postValue(currentIndex >= 0 && currentIndex < list.size() - 1);
        moveToPrev.postValue(currentIndex > 0);
    }

    /**
     * Always restarts at index 0 instead of keeping the old position, and a null list is published
     * as empty.
     */
    public void setTests(List<AutovalutationTestIndicator> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        tests.postValue(list);
        testCount.postValue(list.size());
        currentIndex = 0;
        // With an empty list, 0 < 0 fails, so the else branch clears the selection.
        if (currentIndex < list.size()) {
            AutovalutationTestIndicator indicator = list.get(currentIndex);
            loadTestCurrent(indicator.getId());
            testCurrentIndicator.postValue(indicator);
        } else {
            currentTestCallback = null;
            testCurrent.postValue(null);
            testCurrentIndicator.postValue(null);
        }
        moveToNext.postValue(currentIndex >= 0 && currentIndex < list.size() - 1);
        moveToPrev.postValue(currentIndex > 0);
    }


    /**
     * Every failure path posts an error and replaces the list with an empty one.
     */
    private class AutovalutationTestListCallback extends AbstractNetworkCallback {

        @Override
        public void onFailure(Call call, IOException e) {
            networkOperation.postValue(false);
            setResponseStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
            setTests(null);
        }

        @Override
        protected void onResponseFail(Response response) {
            setResponseStatus(RequestStatus.getFailedStatusByResponse(response));
            networkOperation.postValue(false);

            setTests(null);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            networkOperation.postValue(false);

            try {
                final AutovalutationTestIndicatorResponse indicatorsResponse =
                        GsonHelper.getGson().fromJson(response.body().charStream(),
                                AutovalutationTestIndicatorResponse.class);

                // SUCCESS is posted before setTests, which for a non-empty list at once posts
                // IN_PROCESS through loadTestCurrent. Because postValue keeps only the latest
                // pending value, observers may never see SUCCESS.
                setResponseStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
                // The status reflects that the body parsed, and the server's success flag only
                // decides whether its content or an empty list is published. A null parse result
                // throws here and is caught below.
                setTests(indicatorsResponse.getIsSuccess() ? indicatorsResponse.getContent() : null);
            } catch (Exception e) {
                setResponseStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
                setTests(null);
            }
        }
    }

    private class AutovalutationTestCallback extends AbstractNetworkCallback {

        @Override
        public void onFailure(Call call, IOException e) {
            // A callback that is no longer current returns without touching any state, including
            // responseStatus.
            if (this != currentTestCallback) {
                return;
            }
            networkOperation.postValue(false);
            setResponseStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
            // Only the current detail request clears testCurrent on failure.
            testCurrent.postValue(null);
        }

        @Override
        protected void onResponseFail(Response response) {
            if (this != currentTestCallback) {
                return;
            }
            setResponseStatus(RequestStatus.getFailedStatusByResponse(response));
            networkOperation.postValue(false);
            testCurrent.postValue(null);
        }

        @Override
        protected void onResponseSuccess(Response response) {
            if (this != currentTestCallback) {
                return;
            }
            // SUCCESS is posted after parsing, so an unreadable body posts an error with a null
            // testCurrent.
            networkOperation.postValue(false);
            try {
                ResultTestResponse testResponse =
                        GsonHelper.getGson().fromJson(response.body().charStream(),
                                ResultTestResponse.class);
                // When requests overlap, only the latest detail request sets testCurrent.
                testCurrent.postValue(testResponse != null ? testResponse.getTest() : null);
                setResponseStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
            } catch (Exception e) {
                setResponseStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
                testCurrent.postValue(null);
            }
        }
    }
}
