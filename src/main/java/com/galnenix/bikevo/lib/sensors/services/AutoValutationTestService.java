/*
 * Runs a timed self-evaluation test as a bound Android service that is driven by ANT+ and BLE
 * sensors. The service turns the caller's sensor selection into shared connections and connects
 * them one at a time through a queue. It then plays a queue of activities, each with its own
 * one-second countdown timer, recording sensor data into Realm during test-type activities. Every
 * state change, step and tick is broadcast as an intent. The expected call order is setUserData,
 * setSensors, sensorsConnect, then testStart once the last connection succeeds. Each countdown's
 * onFinish either starts the next activity or ends the run, which triggers an upload or deletes
 * the record.
 */
package com.galnenix.bikevo.lib.sensors.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.google.gson.Gson;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.network.helpers.ReachabilityHelper;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.abstracts.AbstractSensorMultiConnection;
import com.galnenix.bikevo.lib.sensors.abstracts.ISensorCallback;
import com.galnenix.bikevo.lib.sensors.abstracts.ISensorConnectionListener;
import com.galnenix.bikevo.lib.sensors.enums.ActivityType;
import com.galnenix.bikevo.lib.sensors.enums.CriteriaAggregation;
import com.galnenix.bikevo.lib.sensors.enums.SensorConnectionError;
import com.galnenix.bikevo.lib.sensors.enums.TestState;
import com.galnenix.bikevo.lib.sensors.factories.AntSensorConnectionFactory;
import com.galnenix.bikevo.lib.sensors.factories.BleSensorConnectionFactory;
import com.galnenix.bikevo.lib.sensors.helper.DaoHelper;
import com.galnenix.bikevo.lib.sensors.messages.DataMessage;
import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;
import com.galnenix.bikevo.lib.sensors.messages.TypeDataMessage;
import com.galnenix.bikevo.lib.sensors.model.AutovalutationTest;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;
import com.galnenix.bikevo.lib.sensors.model.Sensor;
import com.galnenix.bikevo.lib.sensors.model.Test;
import com.galnenix.bikevo.lib.sensors.model.UserData;
import com.galnenix.bikevo.lib.sensors.models.BikEvoCriteria;
import com.galnenix.bikevo.lib.sensors.models.BikEvoMessage;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSound;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestActivity;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor;
import com.galnenix.bikevo.lib.sensors.models.BikEvoVoiceMessage;
import com.galnenix.bikevo.lib.sensors.models.BikevoSensorPreference;
import com.galnenix.bikevo.lib.sensors.sensors.ble.SensorBleGeneric;
import com.galnenix.bikevo.lib.sensors.tasks.AsyncUploadJobTask;
import com.galnenix.bikevo.lib.sensors.ui.fragments.TestFlowUserDataFragment;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class AutoValutationTestService extends Service {

    public void reset() {

    }

    /**
     * Sends one tick's countdown, messages and per-sensor data to any receiver listening for the
     * update-data action.
     */
    protected void broadcastTestData(DataMessage dataMessage){
        Intent intent = new Intent("in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.DATA");
        intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.UPDATE_DATA", dataMessage);
        sendBroadcast(intent);
    }

    /**
     * Receivers get the state as an enum ordinal, so reordering the AutoValutationTestState
     * constants changes what they read. The result id is attached only on COMPLETE, and the
     * message only when it is non-empty.
     */
    protected void broadcastTestState(String stateMessage){
        Intent intent = new Intent("in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.STATE");
        intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.STATE", state.ordinal());
        // COMPLETE is set only after testStart has run createNewTest, so testAutoValutation is
        // non-null by then.
        if(AutoValutationTestState.COMPLETE == state){
            intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.ID", testAutoValutation.getId());
        }
        if(!TextUtils.isEmpty(stateMessage)){
            intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.STATE.MESSAGE", stateMessage);
        }
        sendBroadcast(intent);
    }

    /**
     * Same broadcast as the message variant, without the optional message extra.
     */
    protected void broadcastTestState(){
        Intent intent = new Intent("in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.STATE");
        intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.STATE", state.ordinal());
        if(AutoValutationTestState.COMPLETE == state){
            intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.RESULT.ID", testAutoValutation.getId());
        }
        sendBroadcast(intent);
    }

    /**
     * Sent from the countdown constructor each time an activity starts, so receivers learn the new
     * step's label and whether it can be skipped.
     */
    protected void broadcastTestStep(String step, boolean isSkippable){
        Intent intent = new Intent("in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.STEP");
        intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.STEP.LABEL", step);
        intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.DATA.STEP.SKIPPABLE", isSkippable);
        sendBroadcast(intent);
    }

    /**
     * Builds the stored test record in INIT state from the current userData and cycleId, plus a
     * Sensor snapshot for each entry of sensorCallbacks keyed by the same map key, then saves it
     * through DaoHelper. It is called from testStart before the first countdown exists, because
     * each countdown constructor attaches its Test row to this record.
     */
    protected void createNewTest(){
        testAutoValutation = new AutovalutationTest();
        testAutoValutation.setName("Autovalutation");
        testAutoValutation.setUserData(userData);
        testAutoValutation.setCycleId(cycleId);
        testAutoValutation.setState(TestState.INIT.ordinal());
        testAutoValutation.setType(0);
        RealmList<Sensor> sensors = new RealmList<>();
        // With no callbacks the record is saved with an empty sensor list.
        if(sensorCallbacks != null && sensorCallbacks.size() > 0){
            for(Map.Entry<String, ISensorCallback> entry : sensorCallbacks.entrySet()) {
                ISensorCallback sensorCallback = entry.getValue();
                Sensor sensor = new Sensor();
                sensor.setDeviceId(sensorCallback.getDeviceId());
                sensor.setId(sensorCallback.getId());
                sensor.setKey(entry.getKey());
                sensor.setName(sensorCallback.getName());
                sensor.setProfile(sensorCallback.getProfile());
                sensor.setProtocol(sensorCallback.getProtocol());
                sensors.add(sensor);
            }
        }
        testAutoValutation.setSensors(sensors);
        DaoHelper.saveAutoValutationTest(testAutoValutation);
    }

    /**
     * Each constant's ordinal goes out in the state broadcasts, so the declaration order is part
     * of what receivers see.
     */
    public enum AutoValutationTestState{
        NOT_INITIALIZE,
        INITIALIZED,
        DISCOVERY_DEVICE,
        CONNECTION_DEVICE_WAIT,
        CONNECTION_DEVICE_IN_PROGRESS,
        CONNECTION_DEVICE_ERROR,
        WAIT_START_AUTOVALUTAION_TEST,
        START_AUTOVALUTATION_TEST,
        WARMUP_IN_PROGRESS,
        TEST_IN_PROGRESS,
        RECOVERY_IN_PROGRESS,
        COOL_DOWN_IN_PROGRESS,
        LOAD_NEXT_STEP,
        COMPLETE,
        ERROR,
        SENSOR_ERROR,
        ABORT
    };

    private static final String TAG = "AutoValutationTestService";
    /**
     * Both the countdown tick spacing and the width of the time bucket used to match sounds and
     * voice messages, in milliseconds.
     */
    private static final long COUNTDOWN_INTERVAL_TICK = 1000L;

    /**
     * Null until onCreate sets INITIALIZED. It is written only through setState, so every change
     * is also broadcast.
     */
    private AutoValutationTestState state;
    /**
     * Stored record for the current run, replaced by each testStart and deleted by error, abort or
     * a failed activity.
     */
    private AutovalutationTest testAutoValutation;
    private FirebaseJobDispatcher firebaseDispatcher;
    /**
     * Timer for the activity now playing. onFinish replaces it with the next activity's timer, and
     * testError and testAbort set it to null.
     */
    private AutoValutationTestCountDown countdownTimer;

    /**
     * Test row for the current TEST-type activity. It is null for other activity types, and onTick
     * uses that null to skip persistence.
     */
    private Test testCurrent;
    private AutoValutationTestServiceBinder binder;

    private UserData userData;

    /**
     * Defaults to "-1" whenever no cycle id or an empty one is given.
     */
    private String cycleId = "-1";

    /**
     * Set by setSensors when any selected sensor is BLE. Only then does turning Bluetooth off fail
     * a running test.
     */
    private boolean hasBleDevices = false;


    /**
     * Local binder that hands the bound client this service instance.
     */
    public class AutoValutationTestServiceBinder extends Binder {
        public AutoValutationTestService getService() {
            return AutoValutationTestService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A cycle id passed in the bind intent overrides the current one, and an empty value falls
        // back to "-1".
        if(intent != null && intent.hasExtra(TestFlowUserDataFragment.CICLE_ID)){
            cycleId = intent.getStringExtra(TestFlowUserDataFragment.CICLE_ID);
            cycleId = TextUtils.isEmpty(cycleId) ? "-1" : cycleId;
        }
        // Registered on every bind and unregistered in onUnbind, so binds and unbinds must stay
        // paired.
        registerReceiver(mBleReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        return this.binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding tears down all sensor connections before the receiver goes away.
        this.sensorsDisconnect();
        this.unregisterReceiver(mBleReceiver);
        return super.onUnbind(intent);
    }

    public AutoValutationTestService() {
        super();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The binder and job dispatcher are created here, so onBind and uploadByJob depend on
        // onCreate having run.
        this.binder = new AutoValutationTestServiceBinder();
        this.firebaseDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        this.setState(AutoValutationTestState.INITIALIZED);
        // Schedules upload jobs for tests left in WAIT or ERROR by an earlier run.
        this.uploadReschedule();
    }

    @Override
    public void onDestroy() {
        Log.d("BINDING", "DESTROY SERVICE");
        super.onDestroy();
    }

    /**
     * Sensor key mapped to its stored device identifier, with the flag true for ANT and false for
     * BLE. setSensors fills it and saveDevices writes it out when a test starts.
     */
    private Map<String, BikevoSensorPreference> mapDeviceIdentifiers = new HashMap<>();

    /**
     * Only the STATE_OFF case acts. The other Bluetooth states are received and ignored.
     */
    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // This local shadows the service's state field. A missing extra gives -1, which
                // matches no case.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        // ANT-only setups keep running when Bluetooth turns off, and a test that
                        // is not running is left alone.
                        if(AutoValutationTestService.this.isTestRunning() && AutoValutationTestService.this.hasBleDevices){
                            AutoValutationTestService.this.testError();
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                }
            }
        }
    };

    public AutoValutationTestState getState() {
        return state;
    }

    /**
     * True while activities remain in the queue. Each activity is removed by poll when its
     * countdown starts.
     */
    public boolean hasNextActivity() {
        return this.activities != null && this.activities.size() > 0;
    }

    public boolean isTestReady(){
        return this.state == AutoValutationTestState.WAIT_START_AUTOVALUTAION_TEST;
    }

    /**
     * Running covers every state from the first activity start to completion, including
     * LOAD_NEXT_STEP between activities. WAIT_START_AUTOVALUTAION_TEST does not count.
     */
    public boolean isTestRunning(){
        return this.state == AutoValutationTestState.WARMUP_IN_PROGRESS ||
                this.state == AutoValutationTestState.TEST_IN_PROGRESS ||
                this.state == AutoValutationTestState.RECOVERY_IN_PROGRESS ||
                this.state == AutoValutationTestState.COOL_DOWN_IN_PROGRESS ||
                this.state == AutoValutationTestState.LOAD_NEXT_STEP;
    }

    /**
     * Starts the connection chain by connecting only the first queued connection. The listener's
     * onConnectionSuccess takes each following one, and the last success moves the state to
     * WAIT_START_AUTOVALUTAION_TEST. An empty queue returns the state to INITIALIZED.
     */
    public void sensorsConnect(){
        if(connectionQueue != null && !connectionQueue.isEmpty()){
            setState(AutoValutationTestState.CONNECTION_DEVICE_IN_PROGRESS);
            AbstractSensorMultiConnection connection = connectionQueue.poll();
            // BLE connections connect with the application context, and all other connections use
            // the service itself.
            if(connection instanceof SensorBleGeneric){
                ((SensorBleGeneric)connection).connect(getApplicationContext());
            }
            else{
                connection.connect(this);
            }
        }
        else{
            setState(AutoValutationTestState.INITIALIZED);
        }
    }

    public void sensorsDisconnect(){
        Log.d("CAPABILITIES-DETECTED", "DISCONNECT!!!");
        // Disconnects every connection built by setSensors, connected or not. The set itself is
        // cleared only by the next setSensors call.
        for(AbstractSensorMultiConnection connection : sensorConnections) {
            connection.disconnect();
        }
    }

    /**
     * FIFO of the activities still to play. The head is the next one, and it is removed as its
     * countdown starts.
     */
    private Queue<BikEvoUnitTestActivity> activities = new ArrayDeque<>();
    /**
     * Plays at most one sound at a time for step sounds and for the pass, fail and complete cues.
     */
    private AutoValutationTestAudioPlayer audioPlayer = new AutoValutationTestAudioPlayer();

    public void setActivities(List<BikEvoUnitTestActivity> activities) {
        // Replaces the remaining activities without touching a timer that is already running.
        this.activities.clear();
        this.activities.addAll(activities);
    }

    /**
     * Connections not yet asked to connect, consumed one per successful connection.
     */
    private Queue<AbstractSensorMultiConnection> connectionQueue = new ArrayDeque<>();
    private AutoValutationTestSensorConnectionListener listenerConnection = new AutoValutationTestSensorConnectionListener();
    /**
     * Sensor key mapped to its data callback. Ticks, criteria checks and the stored sensor
     * snapshot all read from this map.
     */
    private Map<String, ISensorCallback> sensorCallbacks = new HashMap<>();
    /**
     * Distinct connections. Several callbacks can share one connection through addDeviceCallback.
     */
    private Set<AbstractSensorMultiConnection> sensorConnections = new HashSet<>();
    /**
     * Rebuilds all sensor state from the selection: it disconnects and clears previous
     * connections, then creates one callback per selected sensor and groups callbacks into
     * connections by a computed key. Entries that are null, have no sensor, or hold a device that
     * is neither an ANT search result nor a BleDeviceSearchResult are skipped. userData is passed
     * into each callback, so it should be set beforehand.
     */
    public void setSensors(@NonNull Map<String, BikEvoUnitTestSensor> sensors){
        this.hasBleDevices = false;
        this.sensorsDisconnect();
        this.sensorCallbacks.clear();
        this.sensorConnections.clear();
        this.connectionQueue.clear();

        // Deduplicates connections by key within this call only.
        Map<String, AbstractSensorMultiConnection> connectionMap = new HashMap<>();
        mapDeviceIdentifiers.clear();
        String connectionKey = "";
        for(Map.Entry<String, BikEvoUnitTestSensor> entry : sensors.entrySet()) {
            String key = entry.getKey();
            BikEvoUnitTestSensor value = entry.getValue();

            if(value != null && value.getHasSensor()){
                Object obj = value.getSensor().getDevice();
                if(obj instanceof MultiDeviceSearch.MultiDeviceSearchResult){
                    MultiDeviceSearch.MultiDeviceSearchResult deviceSearchResult = (MultiDeviceSearch.MultiDeviceSearchResult) obj;
                    ISensorCallback sensorCallback = AntSensorConnectionFactory.createCallback(key, deviceSearchResult, this.userData);
                    this.sensorCallbacks.put(key, sensorCallback);
                    // ANT fitness-equipment and bike-power sensors share one connection per device
                    // type, with a key of the form ANT_<type>. Every other ANT device type gets a
                    // per-sensor key of the form ANT_<key>_<type>, and so gets its own connection.
                    connectionKey = String.format("ANT_%1$d", deviceSearchResult.getAntDeviceType().getIntValue());
                    if(deviceSearchResult.getAntDeviceType() != DeviceType.FITNESS_EQUIPMENT && deviceSearchResult.getAntDeviceType() != DeviceType.BIKE_POWER){
                        connectionKey = String.format("ANT_%1$s_%2$d", key, deviceSearchResult.getAntDeviceType().getIntValue());
                    }
                    AbstractSensorMultiConnection connection = null;
                    if (!connectionMap.containsKey(connectionKey)) {
                        connection = AntSensorConnectionFactory.createMultiConnection(key, deviceSearchResult);
                        connection.setConnectionListener(listenerConnection);
                        connectionMap.put(connectionKey, connection);
                        this.sensorConnections.add(connection);
                    }
                    else{
                        connection = connectionMap.get(connectionKey);
                    }
                    if(deviceSearchResult != null ){
                        mapDeviceIdentifiers.put(key, new BikevoSensorPreference(deviceSearchResult.resultID, true));
                    }
                    // The callback joins either the newly created connection or the one already
                    // built for the same key.
                    connection.addDeviceCallback(sensorCallback);
                    continue;
                }
                if(obj instanceof BleDeviceSearchResult){
                    BleDeviceSearchResult deviceSearchResult = (BleDeviceSearchResult) obj;
                    ISensorCallback sensorCallback = BleSensorConnectionFactory.createCallback(key, deviceSearchResult, this.userData);
                    this.sensorCallbacks.put(key, sensorCallback);
                    // The key is BLE_ followed by the device type value and the connection id, so
                    // callbacks for the same BLE device and type share one connection.
                    connectionKey = String.format("BLE_%1$d", deviceSearchResult.getAntDeviceType().getIntValue()) + deviceSearchResult.getConnectionParams().getId();
                    AbstractSensorMultiConnection connection = null;
                    if (!connectionMap.containsKey(connectionKey)) {
                        connection = BleSensorConnectionFactory.createMultiConnection(key, deviceSearchResult);
                        connection.setConnectionListener(listenerConnection);
                        connectionMap.put(connectionKey, connection);
                        this.sensorConnections.add(connection);
                    }
                    else{
                        connection = connectionMap.get(connectionKey);
                    }
                    connection.addDeviceCallback(sensorCallback);
                    // A BLE sensor is remembered only when its connection id is present.
                    if(deviceSearchResult != null && deviceSearchResult.getConnectionParams() != null && deviceSearchResult.getConnectionParams().getId() != null){
                        mapDeviceIdentifiers.put(key, new BikevoSensorPreference(deviceSearchResult.getConnectionParams().getId(), false));
                    }
                    this.hasBleDevices = true;
                    continue;
                }
            }
        }
        if(this.sensorConnections.size() > 0) {
            // The queue is seeded from a HashSet, so the connection order does not follow the
            // order of the selection map.
            this.connectionQueue.addAll(this.sensorConnections);
        }
    }

    /**
     * Writes each remembered device as JSON under "<sensor key>_SENSOR_PREFERENCE_KEY" in the unit
     * preferences. commit writes synchronously before returning, and it is called from testStart.
     */
    private void saveDevices() {
        if(mapDeviceIdentifiers != null){
            SharedPreferences prefs = PreferencesHelper.getPrefUnit(getApplicationContext(), "com.imoobyte.antscan.PREFS.UNIT.USER");
            SharedPreferences.Editor prefsEditor = prefs.edit();
            for(Map.Entry<String, BikevoSensorPreference> entry : mapDeviceIdentifiers.entrySet()){
                final String key = entry.getKey() + "_SENSOR_PREFERENCE_KEY";
                final BikevoSensorPreference value = entry.getValue();
                PreferencesHelper.writePreferenceValue(prefsEditor, key, new Gson().toJson(value));
            }
            prefsEditor.commit();
        }
    }

    /**
     * Every state change goes through one of these two setters, so the field and the broadcast
     * never drift apart.
     */
    private void setState(@NonNull final AutoValutationTestState state, final String message){
        this.state = state;
        broadcastTestState(message);
    }

    private void setState(@NonNull final AutoValutationTestState state){
        this.state = state;
        broadcastTestState();
    }

    public void setCycleId(String cycleId) {
        // An empty or null id becomes "-1", the same default used by onBind.
        this.cycleId = TextUtils.isEmpty(cycleId) ? "-1" : cycleId;
    }

    public void setUserData(UserData userData) {
        // Setting the user moves the flow into DISCOVERY_DEVICE, which tells receivers that sensor
        // selection can begin.
        this.userData = userData;
        setState(AutoValutationTestState.DISCOVERY_DEVICE);
    }

    /**
     * Plays one activity as a countdown lasting its duration with one-second ticks. Each instance
     * opens its own Realm in the constructor and closes it in onFinish, or testError or testAbort
     * closes it instead.
     */
    private class AutoValutationTestCountDown extends CountDownTimer{

        /**
         * Index of the next text message not yet shown. getMessage advances it, so each message is
         * delivered once.
         */
        private int offsetMessage;
        private int offsetSound;

        private Realm realm;
        /*** reference timestamp */
        private long referenceTimestamp;


        /**
         * Per-sensor run-time criteria. It is null unless the activity enables run-time control,
         * and onTick skips the checks when it is null.
         */
        private Map<String, List<BikEvoCriteria>> runTimeCriteria;
        private BikEvoUnitTestActivity current;

        private AutoValutationTestCountDown(BikEvoUnitTestActivity activity) {
            // Duration comes from the activity in milliseconds, so a 30000 ms activity ticks about
            // thirty times.
            super(activity.getDuration(), COUNTDOWN_INTERVAL_TICK);
            this.current = activity;

            this.offsetMessage = 0;
            this.offsetSound = 0;

            this.realm = Realm.getDefaultInstance();
            this.referenceTimestamp = System.currentTimeMillis();

            // Every callback starts the activity with cleared values and a shared reference
            // timestamp. Recording is enabled only for TEST activities.
            for (Map.Entry<String, ISensorCallback> stringIBaseCallbackEntry : sensorCallbacks.entrySet()) {
                ISensorCallback sc = stringIBaseCallbackEntry.getValue();
                sc.resetValues();
                sc.setEnableRec(ActivityType.TEST == activity.getType());
                sc.setReferenceTimestamp(referenceTimestamp);
            }

            // Criteria are matched to callbacks by sensor key, ignoring case. Criteria naming no
            // selected sensor are dropped, and sensors without criteria stay out of the map.
            if(this.current.isRunTimeControl() && this.current.getRunTimeCriteria() != null && !this.current.getRunTimeCriteria().isEmpty()){
                this.runTimeCriteria = new HashMap<>();
                for (Map.Entry<String, ISensorCallback> stringIBaseCallbackEntry : sensorCallbacks.entrySet()) {
                    String key = stringIBaseCallbackEntry.getKey();
                    List<BikEvoCriteria> criterias = new ArrayList<>();
                    for(BikEvoCriteria criteria : this.current.getRunTimeCriteria()){
                        if(criteria.getSensor() != null && key.equalsIgnoreCase(criteria.getSensor())){
                            criterias.add(criteria);
                        }
                    }
                    if(!criterias.isEmpty()){
                        this.runTimeCriteria.put(key, criterias);
                    }
                }
            }

            // A TEST activity gets a new Test row, which is attached to the run record, and both
            // are written in one transaction on this countdown's Realm.
            if(ActivityType.TEST == this.current.getType()){
                testCurrent = new Test();
                testCurrent.setDuration(this.current.getDuration());
                testCurrent.setRemoteId(this.current.getId());
                testCurrent.setName(this.current.getName());
                testCurrent.setDateStart(new Date());
                testAutoValutation.addTest(testCurrent);
                realm.beginTransaction();
                realm.insertOrUpdate(testCurrent);
                realm.insertOrUpdate(testAutoValutation);
                realm.commitTransaction();
            }
            else{
                testCurrent = null;
            }
            AutoValutationTestService.this.broadcastTestStep(current.getName(), current.isSkippable());
        }

        /**
         * Returns the message of the first accepted-result criterion that fails, or null when all
         * pass or none exist. It walks the criteria in the same order as computeActivityResult, so
         * the message matches the failure that ended the activity.
         */
        private String getActivityResultMessage(){
            List<BikEvoCriteria> criterias = current.getResultAccepted();
            if(criterias != null && criterias.size() > 0){
                for(BikEvoCriteria criteria : criterias){
                    // A criterion that names an unselected sensor gets a null callback and is
                    // evaluated against 0.
                    ISensorCallback sensorCallback = sensorCallbacks.get(criteria.getSensor());
                    Double value = computeActivityResultCallbackValue(sensorCallback, criteria.getAggregation());
                    boolean result = criteria.checkCondition(value);
                    if(!result) return criteria.getMessage();
                }
            }
            return null;
        }

        /**
         * True when the activity has no result criteria. Otherwise it stops at the first criterion
         * whose condition fails on its aggregated value.
         */
        private boolean computeActivityResult(){
            boolean result = true;
            List<BikEvoCriteria> criterias = current.getResultAccepted();
            if(criterias != null && criterias.size() > 0){
                for(BikEvoCriteria criteria : criterias){
                    ISensorCallback sensorCallback = sensorCallbacks.get(criteria.getSensor());
                    Double value = computeActivityResultCallbackValue(sensorCallback, criteria.getAggregation());
                    result = criteria.checkCondition(value);
                    if(!result) break;
                }
            }
            return result;
        }

        /**
         * Returns the text of the activity's final message, but only when the activity has more
         * than one message.
         */
        public String getLastMessage(){

            if(current != null && current.getMessages() != null && current.getMessages().size() > 1)
            {
                BikEvoMessage message = current.getMessages().get(current.getMessages().size()-1);
                return message.getMessage();
            }

            return null;
        }

        /**
         * Reads the callback's average, maximum or last value, depending on the aggregation. A
         * null callback, or an aggregation not listed, yields 0.
         */
        private double computeActivityResultCallbackValue(ISensorCallback<Number> sensorCallback, CriteriaAggregation aggregation){
            if(sensorCallback != null){
                switch (aggregation){
                    case AVG:
                        return sensorCallback.getValueAvg().doubleValue();
                    case MAX:
                        return sensorCallback.getValueMax().doubleValue();
                    case INSTANTANEOUS:
                        return sensorCallback.getValueLast().doubleValue();
                }
            }
            return 0;
        }

        /**
         * Returns the latest message whose time is strictly below the elapsed time and consumes
         * every earlier one, so several messages falling due in one tick collapse to the last. The
         * loop stops at the first message not yet due, so the list has to be sorted by time.
         */
        private String getMessage(long elapsed){
            String message = null;
            List<BikEvoMessage> messages = current.getMessages();
            if(messages != null){
                while(offsetMessage < messages.size() && messages.get(offsetMessage).getTime() < elapsed){
                    message = messages.get(offsetMessage++).getMessage();
                }
            }
            return message;
        }

        /**
         * Returns the first voice message whose time falls in the current one-second bucket. For
         * example, with duration 60000 and 57400 ms left, elapsed is 2600 and the bucket is 2000
         * up to 2999. Unlike text messages, nothing is consumed here.
         */
        private BikEvoVoiceMessage getVoiceMessage(long millisUntilFinished){
            List<BikEvoVoiceMessage> voiceMessages = this.current.getVoiceMessages();
            if(voiceMessages != null){
                long roundedElapsed = this.getRoundedTimeElapsed(millisUntilFinished);
                long nextElapsed = roundedElapsed + COUNTDOWN_INTERVAL_TICK;
                for(BikEvoVoiceMessage voiceMessage : voiceMessages){
                    if(voiceMessage.getTime() >= roundedElapsed && voiceMessage.getTime() < nextElapsed){
                        return voiceMessage;
                    }
                }
            }
            return null;
        }

        /**
         * Floors elapsed time to a whole tick, so 2600 ms becomes 2000.
         */
        private long getRoundedTimeElapsed(long millisUntilFinished){
            long timeElapsed = current.getDuration() - millisUntilFinished;
            return timeElapsed - (timeElapsed % COUNTDOWN_INTERVAL_TICK);
        }

        @Override
        public void onFinish() {
            // A final tick at countdown 0 records and broadcasts the last data before the result
            // is judged.
            this.onTick(0);

            boolean result = computeActivityResult();
            if(result){
                // A passing activity moves to LOAD_NEXT_STEP and starts the next activity's timer,
                // whose constructor opens its own Realm. The realm closed at the end of this
                // method is only this countdown's.
                setState(AutoValutationTestState.LOAD_NEXT_STEP);
                if(hasNextActivity()){
                    BikEvoUnitTestActivity next = activities.poll();
                    countdownTimer = new AutoValutationTestCountDown(next);
                    countdownTimer.start();
                    // Reaching a cool-down marks the run as WAIT and starts its upload, so
                    // uploading overlaps the cool-down.
                    if(next.getType() == ActivityType.COOL_DOWN){
                        realm.beginTransaction();
                        testAutoValutation.setState(TestState.WAIT.ordinal());
                        realm.copyToRealmOrUpdate(testAutoValutation);
                        realm.commitTransaction();

                        uploadByTask(testAutoValutation.getId());
                    }
                }
                else{
                    // The last activity passed: the service plays the completion sound,
                    // disconnects the sensors and settles the stored record.
                    audioPlayer.play(AutoValutationTestService.this, R.raw.snd_test_complete);
                    sensorsDisconnect();
                    //controllare prima di impostare il nuovo stato se devo fare l'upload
                    // se ho fatto l'upload imposto come complet
                    // se non ho fatto l'upload lo faccio se devo ancora uploadare!
                    AutovalutationTest check_test = realm.where(AutovalutationTest.class).equalTo("id", testAutoValutation.getId()).findFirst();

                    if(check_test.isUploaded()){
                        realm.beginTransaction();
                        // Both the held object and the re-read row are set to COMPLETE inside the
                        // same transaction.
                        testAutoValutation.setState(TestState.COMPLETE.ordinal());
                        check_test.setState(TestState.COMPLETE.ordinal());
                        realm.commitTransaction();
                    }
                    else{

                        //controllo se deve faree l'uplasod
                        if(DaoHelper.canUploadAutovalutationTest(check_test)){
                            uploadByTask(testAutoValutation.getId());
                        }
                    }

                    // The COMPLETE broadcast also carries the record id.
                    setState(AutoValutationTestState.COMPLETE);
                }
            }
            else{
                audioPlayer.play(AutoValutationTestService.this, R.raw.snd_test_failed);
                sensorsDisconnect();

                // A failed activity deletes the run's record by id, so a failed test leaves no
                // stored run record.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<AutovalutationTest> results = realm.where(AutovalutationTest.class).equalTo("id", testAutoValutation.getId()).findAll();
                        results.deleteAllFromRealm();
                    }
                });

                // The queue is emptied before ERROR so that hasNextActivity reports false, and the
                // broadcast carries the failed criterion's message.
                activities.clear();
                setState(AutoValutationTestState.ERROR, this.getActivityResultMessage());
            }
            // Runs on every path, including after the next timer has started, which holds a
            // separate Realm.
            this.realm.close();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long timeElapsed = current.getDuration() - millisUntilFinished;
            Log.d("ACTIVITY", String.format("Elapsed: %1$dms", timeElapsed));
            Log.d("ACTIVITY", current.getName());
            playSound(millisUntilFinished);
            DataMessage dataMessage = new DataMessage();
            dataMessage.setCountDown(millisUntilFinished);
            dataMessage.setMessage(getMessage(timeElapsed));
            dataMessage.setVoiceMessage(getVoiceMessage(millisUntilFinished));
            dataMessage.setTypeMessage(TypeDataMessage.UPDATE_DATA.ordinal());
            // All of one tick's sensor writes share one transaction, which is opened only when a
            // Test row exists.
            boolean updateDatabase = testCurrent != null;
            if(updateDatabase){
                realm.beginTransaction();
            }
            for(Map.Entry<String, ISensorCallback> entry : sensorCallbacks.entrySet()) {
                String sensorKey = entry.getKey();
                ISensorCallback sensorCallback = entry.getValue();
                if(sensorCallback != null){
                    if(updateDatabase){
                        sensorCallback.persistData(this.realm, testCurrent.getId());
                    }
                    SensorDataMessage sensorDataMessage = sensorCallback.getSensorData();
                    // run time criteria
                    if(this.runTimeCriteria != null && this.runTimeCriteria.containsKey(sensorKey)) {
                        // Checks run only strictly inside the activity. For a 30000 ms activity
                        // that means rounded elapsed values from 1000 to 29000, which excludes the
                        // first tick and the final tick sent from onFinish.
                        long elapsed = this.getRoundedTimeElapsed(millisUntilFinished);
                        Log.d("RUNTIMECRITERIA", "°°°°°°°°°°°°°°°°°°°°°°°°");
                        Log.d("RUNTIMECRITERIA", "ELAPSED: " + elapsed);
                        if(elapsed > 0 && elapsed < current.getDuration()){
                            Log.d("RUNTIMECRITERIA", "CHECK CRITERIA");
                            List<BikEvoCriteria> criterias = this.runTimeCriteria.get(sensorKey);
                            boolean result = true;
                            List<String> messages = new ArrayList<>();
                            for (BikEvoCriteria criteria : criterias) {
                                Double value = computeActivityResultCallbackValue(sensorCallback, criteria.getAggregation());
                                boolean r = criteria.checkCondition(value);
                                // A failing criterion adds its message only on its interval
                                // boundaries. With an interval of 5000 that is at elapsed 5000,
                                // 10000 and so on, while the satisfied flag is still updated on
                                // every checked tick.
                                boolean a = criteria.getInterval() > 0 && elapsed % criteria.getInterval() == 0;
                                if(!r && a && !TextUtils.isEmpty(criteria.getMessage())){
                                    Log.d("RUNTIMECRITERIA", "ADDMESSAGE: " + criteria.getMessage());
                                    messages.add(criteria.getMessage());
                                }
                                Log.d("RUNTIMECRITERIA", "CONDICTION: " + criteria.getSensor() + " - " + criteria.getOperator().name() + " - " + criteria.getAggregation().name());
                                Log.d("RUNTIMECRITERIA", "IS SATISFIED: " + r + " - ADD MESSAGE: " + a + " - FOR VALUE: " +value);

                                if(result){
                                    // satisfied only while every criteria is satisfied
                                    result = r;
                                }
                            }
                            // The message list is set only when some criterion produced a message
                            // on this tick.
                            if(!messages.isEmpty()){
                                sensorDataMessage.setMessageList(messages);
                            }
                            // Outside the checked window the sensor data keeps whatever satisfied
                            // value the callback supplied.
                            sensorDataMessage.setSatisfied(result);
                        }
                        Log.d("RUNTIMECRITERIA", "SEND MESSAGE: " + (sensorDataMessage.getMessageList() == null ? 0 : sensorDataMessage.getMessageList().size()));
                        Log.d("RUNTIMECRITERIA", "°°°°°°°°°°°°°°°°°°°°°°°°");
                    }

                    // Data from every non-null callback is included, whether or not criteria ran
                    // for it.
                    dataMessage.getSensorsData().add(sensorDataMessage);
                }
            }
            if(updateDatabase){
                realm.commitTransaction();
                Log.d("TEST_DATA_REALM", "DATA_SAVED");
            }

            AutoValutationTestService.this.broadcastTestData(dataMessage);
        }
        /**
         * Picks the first sound in the current one-second bucket, the same way voice messages are
         * matched. Its name maps case-insensitively to one of three bundled clips, and unknown
         * names play nothing.
         */
        private void playSound(long millisUntilFinished){
            BikEvoSound sound = null;
            List<BikEvoSound> message = current.getSounds();
            if(message != null){
                long roundedElapsed = this.getRoundedTimeElapsed(millisUntilFinished);
                long nextElapsed = roundedElapsed + COUNTDOWN_INTERVAL_TICK;
                for(BikEvoSound bikEvoSound : message){
                    if(bikEvoSound.getTime() >= roundedElapsed && bikEvoSound.getTime() < nextElapsed){
                        sound = bikEvoSound;
                        break;
                    }
                }
            }
            if(sound != null){
                String soundFilename = sound.getSound();
                if("testadvice".equalsIgnoreCase(soundFilename)){
                    AutoValutationTestService.this.audioPlayer.play(AutoValutationTestService.this, R.raw.snd_test_advice);
                } else if("testcomplete".equalsIgnoreCase(soundFilename)) {
                    AutoValutationTestService.this.audioPlayer.play(AutoValutationTestService.this, R.raw.snd_test_complete);
                } else if("teststart".equalsIgnoreCase(soundFilename)) {
                    AutoValutationTestService.this.audioPlayer.play(AutoValutationTestService.this, R.raw.snd_test_start);
                }
            }

        }
    }

    /**
     * Wraps a single MediaPlayer. Each play releases the previous player first, so a new clip cuts
     * off the one playing, and a finished clip releases itself through onCompletion.
     */
    private class AutoValutationTestAudioPlayer implements MediaPlayer.OnCompletionListener {

        private MediaPlayer mediaPlayer;

        public AutoValutationTestAudioPlayer() {}

        @Override
        public void onCompletion(MediaPlayer mp) {
            this.stop();
        }

        public void play(Context context, int resourceId){
            this.stop();
            mediaPlayer = MediaPlayer.create(context, resourceId);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
        }

        public void stop(){
            if(mediaPlayer != null){
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Shared by every connection. Each success connects the next queued connection, and when the
     * queue is empty the test becomes ready to start. A connection error fails a running test, or
     * otherwise resets the connection phase.
     */
    private class AutoValutationTestSensorConnectionListener implements ISensorConnectionListener{

        @Override
        public void onConnectionSuccess(Object device) {
            if(connectionQueue != null && !connectionQueue.isEmpty()){
                final AbstractSensorMultiConnection connection = connectionQueue.poll();
                // BLE connections connect directly with the application context, and others are
                // posted to the main looper before connecting.
                if(connection instanceof SensorBleGeneric){
                    ((SensorBleGeneric)connection).connect(getApplicationContext());
                }
                else{
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            connection.connect(AutoValutationTestService.this);
                        }
                    });
                }
            }
            else{
                setState(AutoValutationTestState.WAIT_START_AUTOVALUTAION_TEST);
            }
        }

        @Override
        public void onConnectionError(SensorConnectionError error, Object device) {
            if(isTestRunning()){
                AutoValutationTestService.this.testError();
            }
            else{
                // Receivers see CONNECTION_DEVICE_ERROR and then, at once, CONNECTION_DEVICE_WAIT,
                // so the stored state ends at WAIT.
                AutoValutationTestService.this.sensorsDisconnect();
                AutoValutationTestService.this.setState(AutoValutationTestState.CONNECTION_DEVICE_ERROR);
                AutoValutationTestService.this.setState(AutoValutationTestState.CONNECTION_DEVICE_WAIT);
            }
        }
    }

    /**
     * Cancels the timer and runs onFinish directly. The skipped activity is judged against its
     * criteria with the data gathered so far, and the next activity starts or the run ends just as
     * on natural expiry. It does nothing when no timer exists.
     */
    public void skipStep(){
        if(countdownTimer != null){
            countdownTimer.cancel();
            countdownTimer.onFinish();
        }
    }

    public String getCurrentActivityLastMessage(){
        return countdownTimer != null ? countdownTimer.getLastMessage() : null;
    }

    public String getNextActivityName(){
        // Peeks at the head of the queue without removing it. The size check keeps element from
        // throwing on an empty queue.
        return activities != null && activities.size() > 0 ? activities.element().getName() : null;
    }

    /**
     * True once the queue is empty, which happens while the final activity is playing.
     */
    public boolean isLastStep(){
        return !hasNextActivity();
    }

    /**
     * Fails a running test: it plays the fail sound, stops the timer, clears the remaining
     * activities, leaves the foreground, disconnects the sensors, deletes the stored run and
     * broadcasts SENSOR_ERROR, returning true. When no test is running it only broadcasts
     * SENSOR_ERROR and returns false.
     */
    public boolean testError(){
        if(isTestRunning()){
            audioPlayer.play(AutoValutationTestService.this, R.raw.snd_test_failed);
            countdownTimer.cancel();
            // testError can arrive on a sensor callback thread; the countdown's Realm is the main
            // thread's, so it is closed there.
            final Realm countdownRealm = countdownTimer.realm;
            countdownTimer = null;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    countdownRealm.close();
                }
            });
            activities.clear();

            stopForeground(true);
            sensorsDisconnect();
            // A fresh Realm on the calling thread performs the delete and is closed right after.
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<AutovalutationTest> results = realm.where(AutovalutationTest.class).equalTo("id", testAutoValutation.getId()).findAll();
                    results.deleteAllFromRealm();
                }
            });
            realm.close();

            setState(AutoValutationTestState.SENSOR_ERROR);
            return true;
        }
        setState(AutoValutationTestState.SENSOR_ERROR);
        return false;
    }


    /**
     * Aborts like testError, deleting the run and broadcasting ABORT. It closes the countdown's
     * Realm directly on the calling thread. When no test is running it cancels any timer and
     * clears the queue, then still broadcasts ABORT, and it returns true only when a running test
     * was torn down.
     */
    public boolean testAbort() {
        if(isTestRunning()){
            audioPlayer.play(AutoValutationTestService.this, R.raw.snd_test_failed);
            countdownTimer.cancel();
            countdownTimer.realm.close();
            countdownTimer = null;
            activities.clear();
            stopForeground(true);
            sensorsDisconnect();

            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<AutovalutationTest> results = realm.where(AutovalutationTest.class).equalTo("id", testAutoValutation.getId()).findAll();
                    results.deleteAllFromRealm();
                }
            });
            realm.close();

            setState(AutoValutationTestState.ABORT);
            return true;
        }
        else{
            if(countdownTimer != null){
                countdownTimer.cancel();
            }
            if(activities != null){
                activities.clear();
            }
            setState(AutoValutationTestState.ABORT);
        }


        return false;
    }


    /**
     * Acts only when the sensors are connected and activities remain. It creates the record first
     * because the first countdown's constructor attaches its Test row to that record, then starts
     * the first activity and stores the selected devices.
     */
    public boolean testStart(){
        if(isTestReady() && hasNextActivity()){
            createNewTest();
            setState(AutoValutationTestState.LOAD_NEXT_STEP);

            countdownTimer = new AutoValutationTestCountDown(activities.poll());
            countdownTimer.start();

            saveDevices();
        }
        return false;
    }

    /**
     * Schedules a one-shot UploadJobService job carrying the record id. The per-test tag with
     * setReplaceCurrent replaces any pending job for the same test, the zero window lets it run as
     * soon as any network is available, retries are linear, and Lifetime.FOREVER keeps it across
     * device reboots.
     */
    public void uploadByJob(String idAutovalutation) {

        Bundle data = new Bundle();
        data.putString("autovalutationTestId", idAutovalutation);

        Job myJob = this.firebaseDispatcher.newJobBuilder()
                .setService(UploadJobService.class)
                .setTag("autovalutation_test_" + idAutovalutation)
                .setRecurring(false)
                .setLifetime(Lifetime.FOREVER)
                .setTrigger(Trigger.executionWindow(0, 0))
                .setReplaceCurrent(true)
                .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .setExtras(data)
                .build();

        this.firebaseDispatcher.mustSchedule(myJob);
    }

    /**
     * Uploads a stored run if DaoHelper allows it. When online, it marks the run PROGRESS, clears
     * the error text and starts AsyncUploadJobTask with the id. When offline, it marks the run
     * ERROR with "INTERNET UNAVAILABLE" and hands the id to uploadByJob so the upload retries once
     * a network appears.
     */
    public void uploadByTask(String idAutovalutation){

        Realm realm = Realm.getDefaultInstance();
        AutovalutationTest test = realm.where(AutovalutationTest.class).equalTo("id", idAutovalutation).findFirst();
        if(DaoHelper.canUploadAutovalutationTest(test)){
            if(ReachabilityHelper.isInternetAvailable(this)){
                realm.beginTransaction();
                test.setState(TestState.PROGRESS.ordinal());
                test.setDescriptionError("");
                realm.insertOrUpdate(test);
                realm.commitTransaction();
                realm.close();
                AsyncUploadJobTask uploadJobTask = new AsyncUploadJobTask(test.getId());
                uploadJobTask.execute();
            }
            else{
                // ERROR
                realm.beginTransaction();
                test.setState(TestState.ERROR.ordinal());
                test.setDescriptionError("INTERNET UNAVAILABLE");
                realm.insertOrUpdate(test);
                realm.commitTransaction();
                realm.close();
                uploadByJob(idAutovalutation);
            }
        }
        else{
            realm.close();
        }

    }

    /**
     * Called from onCreate. It schedules an upload job for every run still in WAIT or ERROR, so
     * uploads left unfinished by an earlier session are retried, and the per-test tag replaces any
     * job already pending.
     */
    private void uploadReschedule() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<AutovalutationTest> tests = realm.where(AutovalutationTest.class)
                .equalTo("state", TestState.WAIT.ordinal())
                .or().equalTo("state", TestState.ERROR.ordinal())
                .findAll();
        if (tests != null && !tests.isEmpty())
        {
            for (int i=0; i<tests.size(); i++){
                AutovalutationTest test = tests.get(i);
                uploadByJob(test.getId());
            }
        }
        realm.close();
    }
}
