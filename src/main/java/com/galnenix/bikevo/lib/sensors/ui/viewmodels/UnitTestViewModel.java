/*
 * Holds the state of a sensor unit-test screen as LiveData: the available tests, the chosen test
 * and its sensor map, the test state, the user's body data and the status of each profile request.
 * All of it is written with postValue, so callbacks on worker threads can update it. User data is
 * seeded from SessionData at construction, refreshed by loadProfile, edited and sent by
 * updateProfile, and stored by saveUserDataInPrefs. Choosing a test parses its JSON from
 * preferences, disconnects the previous sensors and passes the activities to a shared service
 * connection. ANT+ and BLE searches fill two public lists, share searchAntProfiles, and each pairs
 * a start call with a stop call.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewmodels;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dsi.ant.plugins.antplus.pcc.MultiDeviceSearch;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch.MultiDeviceSearchResult;
import com.google.gson.Gson;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.commons.helpers.UserDataHelper;
import com.galnenix.bikevo.lib.commons.models.UserProfile;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.network.NetworkRequestBuilder;
import com.galnenix.bikevo.lib.network.abstracts.AbstractNetworkCallback;
import com.galnenix.bikevo.lib.network.enums.RequestStatus;
import com.galnenix.bikevo.lib.network.helpers.ReachabilityHelper;
import com.galnenix.bikevo.lib.network.response.EmptyResponse;
import com.galnenix.bikevo.lib.sensors.BikEvoTestConstants;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSensorProfile;
import com.galnenix.bikevo.lib.sensors.models.BikEvoTestState;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTest;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestDescriptor;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUserData;
import com.galnenix.bikevo.lib.sensors.models.BikevoSensorPreference;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestServiceConnection;
import com.galnenix.bikevo.lib.sensors.services.BleDiscoveryService;
import com.galnenix.bikevo.lib.sensors.services.BleDiscoveryServiceConnection;
import com.galnenix.bikevo.lib.user.models.LoginResult;
import com.galnenix.bikevo.lib.user.responses.LoginResultResponse;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Extends AndroidViewModel so the Application is at hand for SharedPreferences, the package
 * manager, reachability checks and the ANT+ search context without holding an Activity.
 */
public class UnitTestViewModel extends AndroidViewModel {

    /**
     * Outcome of the last free-user check. It is a plain field rather than LiveData, so observers
     * wait for checkFreeUserComplete and then read it through getUserCanContinue. It starts false,
     * so continuing is refused until a check succeeds.
     */
    private Boolean userCanContinue = false;

    /**
     * Device types for the current search, written by both startSearchAnt and startSearchBle. The
     * later call wins, and the BLE service reads the field only once it connects.
     */
    private EnumSet<DeviceType> searchAntProfiles;
    /**
     * Kept so stopSearchAnt and the next startSearchAnt can close the running search.
     */
    private MultiDeviceSearch searchAnt;
    private AntSearchCallback searchAntCallback;

    /**
     * Filled by AntSearchCallback and cleared at each startSearchAnt. Callers read it directly,
     * since it is not LiveData.
     */
    public List<MultiDeviceSearchResult> antDevicesDiscovered = new ArrayList<>();

    /**
     * Filled and trimmed by bleDiscoveryCallback; cleared at each startSearchBle.
     */
    public List<BleDeviceSearchResult> bleDevicesDiscovered = new ArrayList<>();

    /**
     * Replaced at each startSearchBle; stopSearchBle unbinds whichever connection is current.
     */
    public BleDiscoveryServiceConnection serviceConnection;
    /**
     * Added to the discovery service when it connects and removed in stopSearchBle, keeping
     * bleDevicesDiscovered in step with what the service reports.
     */
    public BleDiscoveryService.BleDiscoveryCallback bleDiscoveryCallback = new BleDiscoveryService.BleDiscoveryCallback() {

        @Override
        public void onDeviceDiscovered(ConnectionParams connectionParams, List<Capability.CapabilityType> supportedCapabilities) {
            BleDeviceSearchResult result = new BleDeviceSearchResult(connectionParams, supportedCapabilities);
            // contains relies on BleDeviceSearchResult.equals, so a device reported twice is
            // listed only once if equals treats the two results as the same.
            if (!bleDevicesDiscovered.contains(result)) {
                bleDevicesDiscovered.add(result);
            }
        }

        @Override
        public void onDiscoveredDeviceLost(ConnectionParams connectionParams) {
            // The lookup key is built from the connection parameters alone, so removal only
            // matches when equals compares just what this constructor sets. A device that was
            // never listed is ignored.
            BleDeviceSearchResult result = new BleDeviceSearchResult(connectionParams);
            if (bleDevicesDiscovered.contains(result)) {
                bleDevicesDiscovered.remove(result);
            }
        }

        @Override
        public void onConnectorStateChanged(HardwareConnectorTypes.NetworkType networkType, HardwareConnectorEnums.HardwareConnectorState hardwareConnectorState) {
            if (networkType == HardwareConnectorTypes.NetworkType.BTLE) {
                switch (hardwareConnectorState) {
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Posted once by loadTests from the constructor and not changed afterwards.
     */
    private MutableLiveData<List<BikEvoUnitTestDescriptor>> availableTests = new MutableLiveData<>();
    /**
     * Used only by performRequest; the profile and free-user requests go through NetworkManager
     * instead.
     */
    private OkHttpClient httpClient = new OkHttpClient.Builder().build();
    private MutableLiveData<String> networkMessage = new MutableLiveData<>();
    /**
     * Posted true by performRequest and by the success path of CheckFreeCallback. It is set back
     * to false by UnitTestNetworkCallback and by the failure paths of CheckFreeCallback.
     */
    private MutableLiveData<Boolean> networkOperation = new MutableLiveData<>();
    /**
     * Holds one entry per sensor the chosen test needs, keyed by string. The LinkedHashMap posted
     * as the empty value keeps insertion order.
     */
    private MutableLiveData<Map<String, BikEvoUnitTestSensor>> requestedSensors = new MutableLiveData<>();
    private MutableLiveData<BikEvoUnitTest> test;
    private MutableLiveData<BikEvoTestState> testState;
    private MutableLiveData<BikEvoUserData> userData;
    private MutableLiveData<Boolean> checkFreeUserComplete;
    private MutableLiveData<RequestStatus> updateUserDataStatus;
    private MutableLiveData<RequestStatus> retrieveUserDataStatus;

    /**
     * Each LiveData is seeded with postValue, which only takes effect after the main thread runs
     * the posted task. Until then, getValue on these fields can still return null.
     */
    public UnitTestViewModel(@NonNull Application application) {
        super(application);
        requestedSensors.postValue(new LinkedHashMap<String, BikEvoUnitTestSensor>());
        test = new MutableLiveData<>();
        testState =new MutableLiveData<>(); testState.postValue(BikEvoTestState.WAIT);
        userData = new MutableLiveData<>();
        checkFreeUserComplete = new MutableLiveData<>();
        updateUserDataStatus = new MutableLiveData<>(); updateUserDataStatus.postValue(RequestStatus.REQUEST_STATUS_NONE);
        retrieveUserDataStatus = new MutableLiveData<>(); retrieveUserDataStatus.postValue(RequestStatus.REQUEST_STATUS_NONE);
        //Recupero dei valori dell'utente
        BikEvoUserData _default_data = new BikEvoUserData();
        // Needs SessionData to return a profile, since its fields are read straight away to build
        // the initial userData.
        UserProfile user_profile = SessionData.getProfile();
        _default_data.setDateBirth(user_profile.getDateBirth());
        _default_data.setGender(user_profile.getGender());
        _default_data.setHeight(user_profile.getHeight());
        _default_data.setWeight(user_profile.getWeight());
        _default_data.setPedal(user_profile.getPedal());
        _default_data.setWheelCircumference(user_profile.getWheelCircumference());
        userData.postValue(_default_data);
        // Posts the fixed test list so observers receive it without any further call.
        loadTests();
    }

    public MutableLiveData<List<BikEvoUnitTestDescriptor>> getAvailableTests() {
        return availableTests;
    }

    public MutableLiveData<String> getNetworkMessage() {
        return networkMessage;
    }

    public MutableLiveData<Boolean> getNetworkOperation() {
        return networkOperation;
    }

    public MutableLiveData<Map<String, BikEvoUnitTestSensor>> getRequestedSensors() {
        return requestedSensors;
    }

    public MutableLiveData<BikEvoUnitTest> getTest() {
        return test;
    }

    public MutableLiveData<BikEvoTestState> getTestState() {
        return testState;
    }

    public MutableLiveData<BikEvoUserData> getUserData() {
        return userData;
    }

    public Boolean getUserCanContinue() {
        return userCanContinue;
    }

    public void setUserCanContinue(Boolean userCanContinue) {
        this.userCanContinue = userCanContinue;
    }

    public MutableLiveData<Boolean> getCheckFreeUserComplete() {
        return checkFreeUserComplete;
    }

    public void setCheckFreeUserComplete(Boolean checkFreeUserComplete) {
        this.checkFreeUserComplete.postValue(checkFreeUserComplete);
    }

    public MutableLiveData<RequestStatus> getRetrieveUserDataStatus() {
        return retrieveUserDataStatus;
    }

    public void setRetrieveUserDataStatus(RequestStatus retrieveUserDataStatus) {
        this.retrieveUserDataStatus.postValue(retrieveUserDataStatus);
    }

    public MutableLiveData<RequestStatus> getUpdateUserDataStatus() {
        return updateUserDataStatus;
    }

    public void setUpdateUserDataStatus(RequestStatus updateUserDataStatus) {
        this.updateUserDataStatus.postValue(updateUserDataStatus);
    }

    /**
     * Builds the fixed list of tests. Each descriptor's configuration key names the preference
     * that setTest reads the test JSON from, so a new test needs both a descriptor here and a
     * configuration stored under its key.
     */
    private void loadTests() {
        List<BikEvoUnitTestDescriptor> list = new LinkedList<>();
        //CP Test
        BikEvoUnitTestDescriptor descriptor = new BikEvoUnitTestDescriptor();
        descriptor.setName("CRITICAL POWER");
        descriptor.setConfigurationKey("CP_TEST_PROTOCOL_KEY");
        list.add(descriptor);
        availableTests.postValue(list);
    }

    /**
     * Marks a network operation as running before the call is queued. The callback passed in must
     * post false again, as UnitTestNetworkCallback does on each of its paths.
     */
    private void performRequest(Request request, Callback callback) {
        networkOperation.postValue(true);
        httpClient.newCall(request).enqueue(callback);
    }

    /**
     * Disconnects every sensor of the previous test before an empty map replaces it, so no sensor
     * stays connected once it is no longer in requestedSensors.
     */
    private void resetSensorsMap() {
        // getValue returns the last value dispatched on the main thread, not one still pending
        // from postValue. This loop therefore walks the map that observers currently hold.
        Map<String, BikEvoUnitTestSensor> previous_dict = requestedSensors.getValue();
        for (BikEvoUnitTestSensor v : previous_dict.values()) {
            v.disconnect();
        }
        // When setTest posts the new map right after this, postValue keeps only the latest pending
        // value, so observers may never see the empty map.
        requestedSensors.postValue(new LinkedHashMap<String, BikEvoUnitTestSensor>());
    }

    /**
     * Writes the six body values to a private preferences file. apply saves them in the
     * background, and nothing is written while userData holds no value.
     */
    public void saveUserDataInPrefs()  {
        BikEvoUserData user_data = userData.getValue();
        if (user_data != null) {
            SharedPreferences prefs = getApplication().getApplicationContext().getSharedPreferences("in.myits.android.bikevo_test_executor.ARGS.PREFS_USER", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefs_editor = prefs.edit();
            // Stores the birth date as epoch milliseconds, the gender as its int value, the height
            // as an int and the other three as floats. Readers must use the same keys and types.
            prefs_editor.putLong("in.myits.android.bikevo_test_executor.ARGS.PREFS_USER.DATE_BIRTH", user_data.getDateBirth().getTimeInMillis());
            prefs_editor.putInt("in.myits.android.bikevo_test_executor.ARGS.PREFS_USER.GENDER", user_data.getGender().getValue());
            prefs_editor.putInt("in.myits.android.bikevo_test_executor.ARGS.PREFS_USER.HEIGHT", user_data.getHeight());
            prefs_editor.putFloat("in.myits.android.bikevo_test_executor.ARGS.PREFS_USER.PEEDAL_LENGTH", user_data.getPedal());
            prefs_editor.putFloat("in.myits.android.bikevo_test_executor.ARGS.PREFS_USER_WEIGHT", user_data.getWeight());
            prefs_editor.putFloat("in.myits.android.bikevo_test_executor.ARGS.PREFS_USER_WHEEL_CIRCUMFERENCE", user_data.getWheelCircumference());
            prefs_editor.apply();
        }
    }

    public void setNetworkMessage(@Nullable String networkMessage) {
        this.networkMessage.postValue(networkMessage);
    }

    /**
     * Null clears the chosen test. Otherwise the JSON stored under the descriptor's configuration
     * key is parsed into a BikEvoUnitTest.
     */
    public void setTest(@Nullable BikEvoUnitTestDescriptor descriptor) {
        if (descriptor != null) {
            String proto_key = descriptor.getConfigurationKey();
            //Recupero la configurazione
            SharedPreferences user_prefs = PreferencesHelper.getPrefUnit(getApplication().getApplicationContext(), "com.imoobyte.antscan.PREFS.UNIT.USER");
            // An unset or empty value ends the call with no change at all: the previous test and
            // its sensors stay in place.
            String proto_key_value = PreferencesHelper.getPreferenceValue(user_prefs, proto_key, (String) null);
            if (!TextUtils.isEmpty(proto_key_value)) {
                BikEvoUnitTest test = null;
                try {
                    // Parse errors are caught below and only printed, which again leaves the
                    // previous test untouched.
                    test = BikEvoTestConstants.GSON.fromJson(proto_key_value, BikEvoUnitTest.class);
                    if (test != null) {
                        //Ripulisco la lista dei sensori di ANT+ per questo test
                        resetSensorsMap();
                        //Imposto la collezione delle attività
                        AutoValutationTestServiceConnection service_connection = AutoValutationTestServiceConnection.getInstance();
                        // Activities go to the process-wide singleton so the test service can see
                        // them. The new test's sensor map then replaces the emptied one.
                        service_connection.setActivities(test.getActivities());
                        //Imposto anche la Map
                        Map<String, BikEvoUnitTestSensor> sensors = test.getSensorsMap();
                        requestedSensors.postValue(sensors);
                    }
                    // Posted even when the parse yields null, which clears the test but leaves the
                    // old sensor map and connections in place.
                    this.test.postValue(test);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.test.postValue(null);
        }
    }

    public void setTestState(@NonNull BikEvoTestState currentState) {
        this.testState.postValue(currentState);
    }

    /**
     * Posts the session token to the free-test check endpoint. CheckFreeCallback records the
     * answer in userCanContinue and then posts checkFreeUserComplete.
     */
    public void checkFreeUser() {
        SessionData.getProfile();
        Map<String, String> form_body = new LinkedHashMap<>();
        form_body.put("token_app", SessionData.getToken());
        Request request = NetworkRequestBuilder.build("POST",
                NetworkRequestBuilder.url("https", "www.fitness-portal.example", "asp/api/v1.2/API-USER-free_test_cp-CHECK.asp"),
                "CHECK_FREE_USER",
                new HashMap<String, String>(),
                NetworkRequestBuilder.formUrlEncoded(form_body));
        NetworkManager.INSTANCE.performRequest(request, new CheckFreeCallback());
    }

    /**
     * Without internet, nothing is sent and retrieveUserDataStatus keeps its value, so observers
     * see no change in that case.
     */
    public void loadProfile() {
        if (ReachabilityHelper.isInternetAvailable(getApplication())) {
            //Recupero i dati dell'utente
            Map<String, String> form_body = new HashMap<>();
            form_body.put("token_app", SessionData.getToken());

            // Passes null for the headers, where checkFreeUser and updateProfile pass an empty
            // map.
            Request request = NetworkRequestBuilder.build("POST", NetworkRequestBuilder.url("https", "www.fitness-portal.example", "asp/api/v1.2/API-USER-dati_profilo.asp"), "API_GET_PROFILE", null, NetworkRequestBuilder.formUrlEncoded(form_body));
            NetworkManager.INSTANCE.performRequest(request, new RetrieveUserProfileNetworkCallback());
        }
    }

    /**
     * Every field is sent as the given string, but only some of them update the local profile.
     * When offline, nothing is sent and the session profile is left unchanged, yet the status is
     * still set to success.
     */
    public void updateProfile(String _dateOfBirth, String _gender, String _weight, String _height, String _pedal, String _wheelCircumference) {
        if (ReachabilityHelper.isInternetAvailable(getApplication())) {
            //Invio i dati dell'utente al server
            UserProfile user_profile = SessionData.getProfile();
            Map<String, String> form_body = new LinkedHashMap<>();
            form_body.put("token_app", SessionData.getToken());
            form_body.put("nome", user_profile.getNameFirst());
            form_body.put("cognome", user_profile.getNameLast());
            // The date of birth and the names are only sent; the session profile keeps its old
            // birth date.
            form_body.put("data_di_nascita", _dateOfBirth);
            form_body.put("sesso", _gender);
            form_body.put("peso", _weight);
            form_body.put("altezza", _height);
            form_body.put("pedivella", _pedal);
            form_body.put("circonferenza_ruota", _wheelCircumference);

            // Each number is parsed only when its UserDataHelper check passes. A value that fails
            // leaves the profile's previous figure in place, while the raw string is still sent.
            if (UserDataHelper.isValidValue(_weight)) user_profile.setWeight(Integer.parseInt(_weight));
            if (UserDataHelper.isValidValue(_height)) user_profile.setHeight(Integer.parseInt(_height));
            if (UserDataHelper.isValidFloatValue(_pedal)) user_profile.setPedal(Float.parseFloat(_pedal));
            if (UserDataHelper.isValidFloatValue(_wheelCircumference)) user_profile.setWheelCircumference(Float.parseFloat(_wheelCircumference));
            // parseBoolean returns true only for "true" in any letter case. So "True" gives MALE,
            // while "1", "M", "false" or null give FEMALE.
            user_profile.setGender(Boolean.parseBoolean(_gender) ? Gender.MALE : Gender.FEMALE);

            // The session profile is updated before the server answers, so it already holds the
            // new values even if the save then fails.
            SessionData.setProfile(user_profile);

            Request request = NetworkRequestBuilder.build("POST",
                    NetworkRequestBuilder.url("https", "www.fitness-portal.example", "asp/api/v1.2/API-USER-dati_profilo-SAVE.asp"),
                    "PROFILE_SAVE",
                    new HashMap<String, String>(),
                    NetworkRequestBuilder.formUrlEncoded(form_body));
            // IN_PROCESS is posted before the request so observers can show progress;
            // ProfileUpdateCallback later posts the final status.
            this.setUpdateUserDataStatus(RequestStatus.REQUEST_STATUS_IN_PROCESS);
            NetworkManager.INSTANCE.performRequest(request, new ProfileUpdateCallback());
        } else {
            this.setUpdateUserDataStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
        }
    }

    /**
     * Maps each profile's sensor type to a DeviceType, and the TreeSet drops duplicates, so two
     * profiles of the same type give one entry. requestedProfiles must not be empty:
     * EnumSet.copyOf throws IllegalArgumentException for an empty collection that is not an
     * EnumSet.
     */
    public void startSearchAnt(List<BikEvoSensorProfile> requestedProfiles) {
        Set<DeviceType> searchTmp = new TreeSet<>();
        for (BikEvoSensorProfile _profile : requestedProfiles) {
            searchTmp.add(DeviceType.getValueFromInt(_profile.getSensorType()));
        }
        searchAntProfiles = EnumSet.copyOf(searchTmp);
        // Each new search starts from an empty list and a fresh callback. A MultiDeviceSearch
        // created earlier is closed first.
        stopSearchAnt();
        antDevicesDiscovered.clear();
        searchAntCallback = new AntSearchCallback();
        // The new search reports through searchAntCallback into antDevicesDiscovered until
        // stopSearchAnt closes it.
        searchAnt = new MultiDeviceSearch(getApplication().getApplicationContext(), searchAntProfiles, searchAntCallback);
    }

    /**
     * Does nothing on devices without Bluetooth, and the same non-empty rule as startSearchAnt
     * applies. Discovery starts only once the service connects, and it uses searchAntProfiles as
     * it stands at that moment.
     */
    public void startSearchBle(List<BikEvoSensorProfile> requestedProfiles, Activity activity, final List<BikevoSensorPreference> preferences) {
        if (getApplication().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            //Setting the list of devices requested to be discovered
            Set<DeviceType> searchTmp = new TreeSet<>();
            for (BikEvoSensorProfile profile : requestedProfiles) {
                searchTmp.add(DeviceType.getValueFromInt(profile.getSensorType()));
            }
            searchAntProfiles = EnumSet.copyOf(searchTmp);
            //Discovery Service
            serviceConnection = new BleDiscoveryServiceConnection() {
                @Override
                protected void onDiscoveryServiceConnected(BleDiscoveryService discoveryService) {
                    //Aggiungo alla classe le preferenze sugli IDs per lo scan
                    discoveryService.setDevicesInPreference(preferences);
                    //Set del callback
                    discoveryService.addListener(bleDiscoveryCallback);
                    // The listener is added before discovery starts, so devices found straight
                    // away still reach bleDevicesDiscovered.
                    discoveryService.startDiscovery(HardwareConnectorTypes.NetworkType.BTLE, searchAntProfiles, false);
                }
            };
            // Cleared before binding, so results from the new discovery do not mix with those from
            // an earlier search.
            bleDevicesDiscovered.clear();
            serviceConnection.bind(activity);
        }
    }

    /**
     * The field is not cleared, so it still refers to the closed search until startSearchAnt
     * replaces it.
     */
    public void stopSearchAnt() {
        if (searchAnt != null) {
            searchAnt.close();
        }
    }

    /**
     * When the connection returns no service, the listener step is skipped and only the unbind
     * runs.
     */
    public void stopSearchBle() {
        if (serviceConnection != null && bleDiscoveryCallback != null) {
            BleDiscoveryService service = serviceConnection.getDiscoveryService();
            if (service != null) {
                service.removeListener(bleDiscoveryCallback);
            }
            serviceConnection.unbind();
        }
    }

    /**
     * Parses the profile response, stores the profile in SessionData and rebuilds userData from
     * it, then reports success. A failed response maps to a status derived from it, and an IO
     * failure maps to a generic error.
     */
    private class RetrieveUserProfileNetworkCallback extends AbstractNetworkCallback {

        protected void onResponseSuccess(Response response) {
            Reader reader = response.body().charStream();
            Gson gson = GsonHelper.getGson();
            LoginResultResponse loginResponse = gson.fromJson(reader, LoginResultResponse.class);
            // The content is cast to LoginResult, so the response must carry one.
            LoginResult loginResult = (LoginResult) loginResponse.getContent();
            //Recupero i dati del profilo
            UserProfile user_profile = loginResult.getProfile();
            //Salvo i dati del profilo nel SessionData
            SessionData.setProfile(user_profile);
            BikEvoUserData _default_data = new BikEvoUserData();
            PreferencesHelper.getPrefUnit(getApplication().getApplicationContext(), "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER");
            _default_data.setDateBirth(user_profile.getDateBirth());
            _default_data.setGender(user_profile.getGender());
            _default_data.setHeight(user_profile.getHeight());
            _default_data.setWeight(user_profile.getWeight());
            _default_data.setPedal(user_profile.getPedal());
            _default_data.setWheelCircumference(user_profile.getWheelCircumference());
            // Replaces userData entirely, discarding any edits made to the previous
            // BikEvoUserData.
            userData.postValue(_default_data);
            setRetrieveUserDataStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
        }

        @Override
        protected void onResponseFail(Response response) {
            setRetrieveUserDataStatus(RequestStatus.getFailedStatusByResponse(response));
        }

        @Override
        public void onFailure(Call call, IOException e) {
            setRetrieveUserDataStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
        }
    }

    /**
     * Maps the save result onto updateUserDataStatus. A body that parses to null gives a generic
     * error, and a success flag gives success. Any other result takes a status derived from the
     * server's description text.
     */
    private class ProfileUpdateCallback extends AbstractNetworkCallback {

        protected void onResponseSuccess(Response response) {
            EmptyResponse emptyResponse = GsonHelper.parse(response.body().charStream(), EmptyResponse.class);
            if (emptyResponse == null) {
                setUpdateUserDataStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
            } else if (emptyResponse.getIsSuccess()) {
                setUpdateUserDataStatus(RequestStatus.REQUEST_STATUS_SUCCESS);
            } else {
                setUpdateUserDataStatus(RequestStatus.getFailedStatusByErrorStatus(emptyResponse.getStatoDescrizione()));
            }
        }

        @Override
        protected void onResponseFail(Response response) {
            setUpdateUserDataStatus(RequestStatus.getFailedStatusByResponse(response));
        }

        @Override
        public void onFailure(Call call, IOException e) {
            setUpdateUserDataStatus(RequestStatus.REQUEST_STATUS_GENERIC_ERROR);
        }
    }

    /**
     * Only onDeviceFound has any effect; search start and stop events are ignored.
     */
    private class AntSearchCallback implements MultiDeviceSearch.SearchCallbacks {

        @Override
        public void onDeviceFound(MultiDeviceSearchResult multiDeviceSearchResult) {
            // contains uses MultiDeviceSearchResult.equals to skip devices that are already
            // listed.
            if (!antDevicesDiscovered.contains(multiDeviceSearchResult)) {
                antDevicesDiscovered.add(multiDeviceSearchResult);
            }
        }

        @Override
        public void onSearchStarted(MultiDeviceSearch.RssiSupport rssiSupport) {

        }

        @Override
        public void onSearchStopped(RequestAccessResult requestAccessResult) {
        }
    }

    /**
     * Parses a BikEvoUnitTest from a successful HTTP body and installs it the same way setTest
     * does. networkOperation is posted false on every path, including cancelled calls and error
     * responses.
     */
    private class UnitTestNetworkCallback implements Callback {

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // A cancelled call skips the body entirely, so a request abandoned in the meantime
            // cannot overwrite the current test.
            if (!call.isCanceled()) {
                if (response.isSuccessful()) {
                    BikEvoUnitTest test_object = BikEvoTestConstants.GSON.fromJson(response.body().charStream(), BikEvoUnitTest.class);
                    //Reset della cache dei sensori richiesti
                    resetSensorsMap();
                    //Imposto la collezione delle attività
                    // The service may not be bound yet. In that case the connection buffers the
                    // activities and hands them over on connect.
                    if (test_object != null) {
                        AutoValutationTestServiceConnection.getInstance().setActivities(test_object.getActivities());
                    }
                    //Imposto anche la Map di Sensori
                    if (test_object != null) {
                        requestedSensors.postValue(test_object.getSensorsMap());
                    }
                    //Imposto il BikEvoUnitTest object
                    test.postValue(test_object);
                }
            }
            networkOperation.postValue(false);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            networkOperation.postValue(false);
            // The exception message becomes networkMessage, for the UI to show.
            setNetworkMessage(e.getMessage());
        }
    }

    /**
     * Sets userCanContinue from the server's success flag and posts checkFreeUserComplete true on
     * every path. A true value there means the check has finished, not that continuing is allowed.
     */
    private class CheckFreeCallback extends AbstractNetworkCallback {

        protected void onResponseSuccess(Response response) {
            EmptyResponse check_response = GsonHelper.getGson().fromJson(response.body().charStream(), EmptyResponse.class);
            if (!check_response.getIsSuccess()) {
                userCanContinue = false;
            } else {
                userCanContinue = true;
            }
            networkOperation.postValue(true);
            checkFreeUserComplete.postValue(true);
        }

        @Override
        protected void onResponseFail(Response response) {
            // Any failed response or IO error denies continuation.
            networkOperation.postValue(false); userCanContinue = false; checkFreeUserComplete.postValue(true);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            networkOperation.postValue(false); userCanContinue = false; checkFreeUserComplete.postValue(true);
        }
    }
}
