/*
 * Lets the user attach a physical ANT or BLE device to each sensor a unit test needs, then starts
 * the test's sensor connection. When the activity-scoped view model publishes the test, a timed
 * ANT and BLE search starts once; when the timer ends, discovered devices are assigned to the
 * requested sensors from saved preferences first, then ANT matches, then BLE matches. The user can
 * also pick a device for a sensor through a separate activity, whose result comes back through
 * onActivityResult. The Next button appears only when every required sensor has a device. Pressing
 * it hands the sensors to the bound test service, and broadcasts from that service decide whether
 * to move on to the execution fragment or show an error.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.google.common.base.Objects;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.sensors.BikEvoTestConstants;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.abstracts.AbstractSensorAntMultiConnection;
import com.galnenix.bikevo.lib.sensors.comparators.BleDeviceSearchResultComparator;
import com.galnenix.bikevo.lib.sensors.comparators.MultiDeviceSearchResultComparator;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTestFlowSensorsSelectionBinding;
import com.galnenix.bikevo.lib.sensors.factories.AntSensorConnectionFactory;
import com.galnenix.bikevo.lib.sensors.factories.BleSensorConnectionFactory;
import com.galnenix.bikevo.lib.sensors.helper.UserDataFactory;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSensorProfile;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTest;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor;
import com.galnenix.bikevo.lib.sensors.models.BikevoSensorPreference;
import com.galnenix.bikevo.lib.sensors.sensors.ble.SensorBleGeneric;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestService;
import com.galnenix.bikevo.lib.sensors.services.AutoValutationTestServiceConnection;
import com.galnenix.bikevo.lib.sensors.ui.activities.ConnectionTypeActivity;
import com.galnenix.bikevo.lib.sensors.ui.activities.TestFlowActivity;
import com.galnenix.bikevo.lib.sensors.ui.adapters.UnitTestSensorAdapter;
import com.galnenix.bikevo.lib.sensors.ui.viewmodels.UnitTestViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseFragment;
import com.galnenix.bikevo.lib.ui.simples.DismissDialogListener;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Lifecycle hooks inherited from AbstractBaseFragment build the listeners, adapter, binding and
 * view model; several of them read fields that an earlier hook must already have filled.
 */
public class TestFlowSensorsSelectionFragment extends AbstractBaseFragment<FragmentTestFlowSensorsSelectionBinding, UnitTestViewModel> {
    /**
     * Shared by every instance; the receiver is registered with it in onStart and unregistered in
     * onStop, so service broadcasts are handled only while the fragment is started.
     */
    private static final IntentFilter INTENT_FILTER_CONNECTION_RESULT = new IntentFilter();

    static {
        INTENT_FILTER_CONNECTION_RESULT.addAction("in.myits.android.bikevo_test_executor.ACTION.DEVICE_SENSOR.FOUND");
        INTENT_FILTER_CONNECTION_RESULT.addAction("in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.STATE");
    }

    /**
     * Map keys visited, in this order, when discovered devices are assigned; a requested sensor
     * whose key is not listed here is never filled automatically. Because assignment skips sensors
     * that already have a device, earlier keys get the first chance at a compatible device.
     */
    private static String[] DISCOVERY_SENSOR_ORDER = {"heart", "speed", "cadence", "power"};
    private UnitTestSensorAdapter adapterSensors = null;
    private ButtonsClickListener listenerButtonsClick = null;
    private ItemClickListener listenerItemClick = null;
    private TestObserver observerTest = null;
    private ConnectionBroadcastReceiver broadcastReceiverConnection = new ConnectionBroadcastReceiver();
    /**
     * Starts true and is cleared on the first test emission, so discovery runs at most once per
     * fragment instance, even if the observer fires again.
     */
    private boolean isStart = true;
    /**
     * Non-null only while a timed discovery is pending; stopDiscovery cancels it and sets it back
     * to null.
     */
    private CountDownTimer mDiscoveryTimer = null;

    @Override
    protected void initializeView() {
        // Needs onCreateAdapters to have run first, otherwise the RecyclerView receives a null
        // adapter.
        binding.rvSensors.setAdapter(adapterSensors);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code set by ItemClickListener when it opens ConnectionTypeActivity; any
            // other code goes to the base class.
            case 10000: {
                // On cancel or any non-OK result nothing changes, and the Next button is not
                // re-evaluated.
                if (resultCode == Activity.RESULT_OK) {
                    // Recupero sensore
                    String key = data.getStringExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.KEY");
                    Parcelable result = data.getParcelableExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.DEVICE");
                    // Imposto il risultato
                    Map<String, BikEvoUnitTestSensor> sensors = viewModel.getRequestedSensors().getValue();
                    for (Map.Entry<String, BikEvoUnitTestSensor> sensorEntry : sensors.entrySet()) {
                        BikEvoUnitTestSensor sensor = sensorEntry.getValue();
                        String sensorKey = sensor.getKey();
                        // The sensor whose key was chosen is always processed, even if it already
                        // has a device, so it gets overwritten. Any other sensor is filled only if
                        // it has no device yet and accepts the result. Example: a device picked
                        // for "speed" that "cadence" also accepts, while cadence is still empty,
                        // is attached to both.
                        if (!Objects.equal(key, sensorKey) && (sensor.getHasSensor() || !sensor.isCompatibleWith(result,this.getActivity())))
                            continue;
                        // Which branch runs depends on the runtime type of the parcelable; a
                        // result that is neither ANT nor BLE leaves every sensor unchanged.
                        if (result instanceof MultiDeviceSearch.MultiDeviceSearchResult) {
                            // Recupero risultato
                            MultiDeviceSearch.MultiDeviceSearchResult multiResult = (MultiDeviceSearch.MultiDeviceSearchResult) result;
                            // Creo connessione ANT
                            AbstractSensorAntMultiConnection sensorConnection = AntSensorConnectionFactory.createMultiConnection(sensorKey, multiResult);
                            // A null connection from the factory leaves the sensor as it was, with
                            // no device.
                            if (sensorConnection != null) {
                                // Imposto la connessione
                                sensor.setSensor(sensorConnection);
                                // Imposto i parametri del sensore
                                sensor.setDeviceNumber(multiResult.getAntDeviceNumber());
                                sensor.setDeviceType(multiResult.getAntDeviceType().getIntValue());
                                // The ANT id is the device number written in decimal, e.g. device
                                // number 12345 gives "12345", matching the format used in the
                                // discovery steps.
                                sensor.setDeviceId("" + multiResult.getAntDeviceNumber());
                                sensor.setDisplayName(multiResult.getDeviceDisplayName());
                            }
                        } else if (result instanceof BleDeviceSearchResult) {
                            // Recupero risultato
                            BleDeviceSearchResult bleResult = (BleDeviceSearchResult) result;
                            // The BLE id and display name both come from the connection
                            // parameters, not from an ANT device number.
                            ConnectionParams connectionParams = bleResult.getConnectionParams();
                            // Creo connessione BLE
                            SensorBleGeneric sensorConnection = BleSensorConnectionFactory.createMultiConnection(sensorKey, bleResult);
                            if (sensorConnection != null) {
                                // Imposto la connessione
                                sensor.setSensor(sensorConnection);
                                // Imposto i parametri del sensore
                                sensor.setDeviceNumber(10); // The device number for BLE
                                sensor.setDeviceType(bleResult.getAntDeviceType().getIntValue());
                                sensor.setDeviceId(bleResult.getConnectionParams().getId());
                                sensor.setDisplayName(connectionParams.getName());
                            }
                        }
                    }
                    // Sollevo evento di aggiornamento
                    adapterSensors.notifyDataSetChanged();
                    // Aggiorno interfaccia
                    updateNext();
                }
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    /**
     * Passes listenerItemClick to the adapter, so onCreateListeners must run before this or rows
     * get a null click listener.
     */
    @Override
    protected void onCreateAdapters() {
        // Inizializzo adapter
        adapterSensors = new UnitTestSensorAdapter(getContext());
        /// Imposto il listener elemento
        adapterSensors.setListenerItemClick(listenerItemClick);
    }

    @Override
    protected FragmentTestFlowSensorsSelectionBinding onCreateBinding(@Nullable ViewGroup container) {
        // The container argument is not used; the layout is inflated detached from any parent.
        return DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_test_flow_sensors_selection, null, false);
    }

    @Override
    protected void onCreateListeners() {
        // Inizializzo listener bottoni
        listenerButtonsClick = new ButtonsClickListener();
        // Inizializzo listener item
        listenerItemClick = new ItemClickListener();
    }

    @Override
    protected UnitTestViewModel onCreateViewModel() {
        // Scoped to the activity, so the requested sensors, the test and the discovered-device
        // lists are shared with other fragments of the same activity.
        return ViewModelProviders.of(getActivity()).get(UnitTestViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        // Inizializzo osservatore test
        observerTest = new TestObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Imposto la barra
        getActivity().setTitle(R.string.lbl_title_sensor_search);
    }

    /**
     * Leaving the screen cancels the searches, the timer and the loading dialog. Since isStart is
     * already false, discovery is not restarted on resume and nothing gets assigned automatically.
     */
    @Override
    public void onPause() {
        //Stop discovery
        stopDiscovery();
        //On Pause
        super.onPause();
    }

    @Override
    public void onStart() {
        // The button state is recomputed on every start, so it reflects devices assigned while the
        // fragment was stopped.
        super.onStart();
        // Aggiorno bottone
        updateNext();
        // Registro il receiver
        getContext().registerReceiver(broadcastReceiverConnection, INTENT_FILTER_CONNECTION_RESULT);
    }

    @Override
    public void onStop() {
        // De-registro il receiver
        getContext().unregisterReceiver(broadcastReceiverConnection);
        super.onStop();
    }

    @Override
    protected void registerListeners() {
        binding.btnNext.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void registerObservers() {
        // Uses the fragment as lifecycle owner; emissions arrive only while it is at least
        // started, and each one reaches TestObserver.
        viewModel.getTest().observe(this, observerTest);
    }

    /**
     * Shows Next when the requested-sensors map exists and each sensor either has a device or is
     * optional; otherwise hides it. Example: heart required with a device and power optional
     * without one gives visible; heart required without a device stops the loop and gives gone. A
     * null map gives gone, and an empty map leaves isEnable true, so visible.
     */
    private void updateNext() {
        // Aggiorno lo stato della visibilità del bottone avanti
        boolean isEnable = false;
        // Controllo la presenza di tutti i sensori
        Map<String, BikEvoUnitTestSensor> requestedSensors = viewModel.getRequestedSensors().getValue();
        isEnable = requestedSensors != null;
        if (isEnable) {
            for (Map.Entry<String, BikEvoUnitTestSensor> sensorEntry : requestedSensors.entrySet()) {
                BikEvoUnitTestSensor sensor = sensorEntry.getValue();
                // Il bottone next deve essere abilitato quando ci sono tutti i sensori obbligatori
                // oppure quando i sensori opzionali non vengono selezionati
                isEnable = sensor.getHasSensor() || !sensor.getRequired();
                // Se non c'è il sensore obbligatorio smetto di cercare
                if (!isEnable)
                    break;
            } // Ciclo sensori
        }

        // Se posso procedere in avanti allora rendo visibile il bottone avanti
        if (isEnable)
            binding.btnNext.setVisibility(View.VISIBLE);
        else
            binding.btnNext.setVisibility(View.GONE);
    }

    @Override
    protected void unregisterListeners() {
        binding.btnNext.setOnClickListener(null);
    }

    @Override
    protected void unregisterObservers() {
        viewModel.getTest().removeObservers(this);
    }

    /**
     * Restores devices the user chose before, stored as JSON under each sensor key plus
     * "_SENSOR_PREFERENCE_KEY". Unlike the discovery steps it ignores isCompatibleWith and
     * replaces a device even when one is already set. Any exception while parsing or attaching is
     * caught, and that sensor is simply skipped.
     */
    private void updateSensorsFromPreferences(List<BikEvoUnitTestSensor> sensors, List<MultiDeviceSearch.MultiDeviceSearchResult> antDevices,
                                              List<BleDeviceSearchResult> bleDevices) {
        if (sensors != null) {
            // Recupero le preferences
            SharedPreferences preferences = PreferencesHelper.getPrefUnit(this.getActivity(), "com.imoobyte.antscan.PREFS.UNIT.USER");
            Gson gson = new Gson();
            for (BikEvoUnitTestSensor sensor : sensors) {
                String preferenceSensor = PreferencesHelper.getPreferenceValue(preferences, sensor.getKey() +
                        "_SENSOR_PREFERENCE_KEY", (String) null);
                if (!TextUtils.isEmpty(preferenceSensor)) {
                    try {
                        // Try parsing sensor preference
                        BikevoSensorPreference sensorPreference = gson.fromJson(preferenceSensor, BikevoSensorPreference.class);
                        // An empty identifier cannot match any device, so the preference is
                        // ignored.
                        if ((sensorPreference != null) && !TextUtils.isEmpty(sensorPreference.getIdentifier())) {
                            if (sensorPreference.isAnt()) {
                                for (MultiDeviceSearch.MultiDeviceSearchResult result : antDevices) {
                                    // ANT devices are matched by their search result id written as
                                    // a decimal string, e.g. resultID 3 matches identifier "3".
                                    if (TextUtils.equals(String.valueOf(result.resultID), sensorPreference.getIdentifier())) {
                                        // Creo connessione ANT
                                        AbstractSensorAntMultiConnection sensorConnection = AntSensorConnectionFactory.createMultiConnection(sensor.getKey(), result);
                                        if (sensorConnection != null) {
                                            // Imposto la connessione
                                            sensor.setSensor(sensorConnection);
                                            // Imposto i parametri del sensore
                                            sensor.setDeviceNumber((result.getAntDeviceNumber()));
                                            sensor.setDeviceType((result.getAntDeviceType().getIntValue()));
                                            sensor.setDeviceId(String.valueOf(result.getAntDeviceNumber()));
                                            sensor.setDisplayName(result.getDeviceDisplayName());
                                        }
                                        // The first matching ANT result wins.
                                        break;
                                    }
                                }
                            } else {
                                // This loop does not stop on a match, so when several BLE results
                                // share the identifier, the last one in the sorted list stays
                                // attached.
                                for (BleDeviceSearchResult bleResult : bleDevices) {
                                    // Results lacking connection parameters or an id are passed
                                    // over rather than compared.
                                    if ((bleResult != null) && (bleResult.getConnectionParams() != null) && (bleResult.getConnectionParams().getId() != null) && TextUtils.equals(String.valueOf(bleResult.getConnectionParams().getId()), sensorPreference.getIdentifier())) {
                                        ConnectionParams connectionParams = bleResult.getConnectionParams();
                                        // Creo connessione BLE
                                        SensorBleGeneric sensorConnection = BleSensorConnectionFactory.createMultiConnection(sensor.getKey(), bleResult);
                                        if (sensorConnection != null) {
                                            // Imposto la connessione
                                            sensor.setSensor(sensorConnection);
                                            // Imposto i parametri del sensore
                                            sensor.setDeviceNumber(10); // The device number for BLE
                                            sensor.setDeviceType(bleResult.getAntDeviceType().getIntValue());
                                            sensor.setDeviceId(bleResult.getConnectionParams().getId());
                                            sensor.setDisplayName(connectionParams.getName());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Preferenza non valida: la ignoro
                    }
                }
            }
        }
    }

    /**
     * For each discovered device in sorted order, fills every still-empty sensor that accepts it.
     * The inner loop does not stop after a match, so one device can be attached to several
     * compatible sensors. Null inputs leave everything unchanged.
     */
    private void updateSensorsAfterAntDiscovery(List<BikEvoUnitTestSensor> sensors, List<MultiDeviceSearch.MultiDeviceSearchResult> antDevices) {
        if ((sensors != null) && (antDevices != null)) {
            for (MultiDeviceSearch.MultiDeviceSearchResult result : antDevices) {
                for (BikEvoUnitTestSensor sensor : sensors) {
                    if (sensor.getHasSensor() || !sensor.isCompatibleWith(result, getActivity())) {
                        continue;
                    }
                    // Creo connessione ANT
                    AbstractSensorAntMultiConnection sensorConnection = AntSensorConnectionFactory.createMultiConnection(sensor.getKey(), result);
                    if (sensorConnection != null) {
                        // Imposto la connessione
                        sensor.setSensor(sensorConnection);
                        // Imposto i parametri del sensore
                        sensor.setDeviceNumber((result.getAntDeviceNumber()));
                        sensor.setDeviceType((result.getAntDeviceType().getIntValue()));
                        sensor.setDeviceId(String.valueOf(result.getAntDeviceNumber()));
                        sensor.setDisplayName(result.getDeviceDisplayName());
                    }
                }
            }
        }
    }

    /**
     * Runs after the ANT step, so a sensor that accepts both kinds keeps the ANT device and is
     * skipped here; only sensors still empty take a BLE device.
     */
    private void updateSensorsAfterBleDiscovery(List<BikEvoUnitTestSensor> sensors, List<BleDeviceSearchResult> bleDevices) {
        if ((sensors != null) && (bleDevices != null)) {
            for (BleDeviceSearchResult bleResult : bleDevices) {
                for (BikEvoUnitTestSensor sensor : sensors) {
                    // The getHasSensor check sees assignments made earlier in this same loop, so
                    // once a sensor is filled, later BLE results do not replace it.
                    if (sensor.getHasSensor() || !sensor.isCompatibleWith(bleResult, this.getActivity()))
                        continue;
                    ConnectionParams connectionParams = bleResult.getConnectionParams();
                    // Creo connessione BLE
                    SensorBleGeneric sensorConnection = BleSensorConnectionFactory.createMultiConnection(sensor.getKey(), bleResult);
                    if (sensorConnection != null) {
                        // Imposto la connessione
                        sensor.setSensor(sensorConnection);
                        // Imposto i parametri del sensore
                        sensor.setDeviceNumber(10); // The device number for BLE
                        sensor.setDeviceType(bleResult.getAntDeviceType().getIntValue());
                        sensor.setDeviceId(bleResult.getConnectionParams().getId());
                        sensor.setDisplayName(connectionParams.getName());
                    }
                }
            }
        }
    }

    /**
     * isStart is cleared before the Remote Config flag and activity checks, so if either fails, or
     * viewModel is null, discovery is never tried again for this instance. Saved preferences are
     * gathered only to pass to the BLE search. Profiles are split by connection type across all
     * the test's sensors.
     */
    private void startDiscoveryOnCreate(List<BikEvoUnitTestSensor> sensors) {
        if (isStart) {
            isStart = false;
            if (FirebaseRemoteConfig.getInstance().getBoolean("ENABLE_GENERIC_DISCOVERY_ANDROID") && (getActivity() != null)) {
                List<BikEvoSensorProfile> profilesAnt = new ArrayList<>();
                List<BikEvoSensorProfile> profilesBle = new ArrayList<>();
                List<BikevoSensorPreference> preferences = new ArrayList<>();

                // Recupero le preferences
                SharedPreferences preferencesUnit = PreferencesHelper.getPrefUnit(this.getContext(), "com.imoobyte.antscan.PREFS.UNIT.USER");
                Gson gson = new Gson();
                for (BikEvoUnitTestSensor sensor : sensors) {
                    // Prefereza sensore
                    String preferenceSensor = PreferencesHelper.getPreferenceValue(preferencesUnit, sensor.getKey() + "_SENSOR_PREFERENCE_KEY", (String) null);
                    if (!TextUtils.isEmpty(preferenceSensor)) {
                        try {
                            // Try parsing sensor preference
                            BikevoSensorPreference sensorPreference = gson.fromJson(preferenceSensor, BikevoSensorPreference.class);
                            // Only parseable preferences with a non-empty identifier are
                            // forwarded; malformed JSON is skipped silently.
                            if ((sensorPreference != null) && !TextUtils.isEmpty(sensorPreference.getIdentifier())) {
                                preferences.add(sensorPreference);
                            }
                        } catch (Exception ex) {
                            // Preferenza non valida: la ignoro
                        }
                    }
                    // Suddivido i profili per tipo di connessione
                    for (BikEvoSensorProfile profile : sensor.getProfiles()) {
                        // Profiles whose connection type is neither ANT nor BLE are not searched
                        // for.
                        switch (profile.getConnectionType()) {
                            case ANT:
                                profilesAnt.add(profile);
                                break;
                            case BLE:
                                profilesBle.add(profile);
                                break;
                        }
                    }
                }
                if (viewModel != null) {
                    // Start Ant
                    viewModel.startSearchAnt(profilesAnt);
                    // Start Ble
                    viewModel.startSearchBle(profilesBle, getActivity(), preferences);
                    // Avvio timer
                    mDiscoveryTimer = new DiscoveryCountDown(BikEvoTestConstants.getMillisForDiscovery(), 1000);
                    mDiscoveryTimer.start();
                    // Mostro dialog
                    showLoadingDialog(getString(R.string.search_devices_generic));
                }
            }
        }
    }

    /**
     * Stops both searches, cancels the timer and dismisses the dialog. The timer field is nulled,
     * so a second call skips the cancel.
     */
    private void stopDiscovery() {
        if (viewModel != null) {
            viewModel.stopSearchAnt();
            viewModel.stopSearchBle();
        }
        // Stop timer
        if (mDiscoveryTimer != null) {
            mDiscoveryTimer.cancel();
            mDiscoveryTimer = null;
        }
        // Dismiss dialog
        dismissDialog();
    }

    /**
     * Shared by the navigation buttons; which one was pressed is told apart by view id.
     */
    private class ButtonsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int idView = v.getId();
            if (idView == R.id.btn_next) {
                // The dialog stays until ConnectionBroadcastReceiver gets a result or an error
                // state from the service.
                showLoadingDialog(getString(R.string.lbl_dialog_sensor_connection_progress));
                // Sends the sensors map of the test itself, not the requested-sensors map that the
                // assignment code fills.
                Map<String, BikEvoUnitTestSensor> sensors = viewModel.getTest().getValue().getSensorsMap();
                AutoValutationTestService service = AutoValutationTestServiceConnection.getInstance().getServiceBind().getService();
                service.setUserData(UserDataFactory.createForm(viewModel.getUserData().getValue()));
                service.setSensors(sensors);
                // Connection runs asynchronously in the service; the outcome arrives only as a
                // broadcast handled by ConnectionBroadcastReceiver.
                service.sensorsConnect();
            } // Next
            else if (idView == R.id.btn_prev) {
                getActivity().onBackPressed();
            } // Back
        }
    }

    /**
     * Expects each clicked row's tag to be its BikEvoUnitTestSensor.
     */
    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Recupero il sensore
            BikEvoUnitTestSensor sensor = (BikEvoUnitTestSensor) v.getTag();
            // Avvio l'activity per la scelta del sensore
            Intent intent = new Intent(getContext(), ConnectionTypeActivity.class);
            intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.KEY", sensor.getKey());
            // The profiles are copied into an ArrayList because putParcelableArrayListExtra
            // requires one.
            intent.putParcelableArrayListExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.PROFILES", new ArrayList<>(sensor.getProfiles()));
            // The returned key and device are handled in onActivityResult under the same request
            // code.
            startActivityForResult(intent, 10000);
        }
    }

    /**
     * Inner rather than static, because onFinish reads the fragment's view model, adapter and
     * binding.
     */
    class DiscoveryCountDown extends CountDownTimer {
        public DiscoveryCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            Log.d("TIMERTEST", "TICK");
        }

        @Override
        public void onFinish() {
            Log.d("TIMERTEST", "FINISH");
            // Fermo timer/discovery
            stopDiscovery();
            if (viewModel != null) {
                // Recupero i sensori trovati
                List<MultiDeviceSearch.MultiDeviceSearchResult> antDevices = viewModel.antDevicesDiscovered;
                Collections.sort(antDevices, new MultiDeviceSearchResultComparator());
                List<BleDeviceSearchResult> bleDevices = viewModel.bleDevicesDiscovered;
                Collections.sort(bleDevices, new BleDeviceSearchResultComparator(getActivity()));
                // Recupero i sensori
                Map<String, BikEvoUnitTestSensor> requestedSensors = viewModel.getRequestedSensors().getValue();
                if (requestedSensors != null) {
                    // Ordino i sensori
                    List<BikEvoUnitTestSensor> sortedSensors = new ArrayList<>();
                    // Example: requested keys heart, power and cadence give the order heart,
                    // cadence, power; a requested key missing from DISCOVERY_SENSOR_ORDER is left
                    // out.
                    List<String> listSensors = Arrays.asList(DISCOVERY_SENSOR_ORDER);
                    for (String sensorId : listSensors) {
                        BikEvoUnitTestSensor sensor = requestedSensors.get(sensorId);
                        if (sensor != null)
                            sortedSensors.add(sensor);
                    }
                    // Aggiorno i sensori dalle preferenze
                    updateSensorsFromPreferences(sortedSensors, antDevices, bleDevices);
                    // Aggiorno i sensori con i risultati del discovery
                    updateSensorsAfterAntDiscovery(sortedSensors, antDevices);
                    // Aggiorno i sensori con i risultati del discovery
                    updateSensorsAfterBleDiscovery(sortedSensors, bleDevices);
                    // Notifico l'aggiornamento
                    adapterSensors.notifyDataSetChanged();
                    // Aggiorno bottone
                    updateNext();
                    //Controllo sensori obbligatori trovati e nel caso mostro alert
                    if ((binding != null) && (binding.btnNext != null) && (binding.btnNext.getVisibility() != View.VISIBLE)) {
                        showMessageDialog(R.string.start_discovery_error);
                    }
                }
                Log.d("TIMERTEST", "FINISH ORDER");
            }
        }
    }

    /**
     * Handles both actions in INTENT_FILTER_CONNECTION_RESULT, and both paths to success open the
     * same execution fragment.
     */
    private class ConnectionBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.equal(action, "in.myits.android.bikevo_test_executor.ACTION.DEVICE_SENSOR.FOUND")) {
                // Nascondo il dialog
                dismissDialog();
                // Recupero i dati
                boolean isConnected = intent.getBooleanExtra("in.myits.android.bikevo_test_executor.ARGS.RESULT", false);
                // A missing RESULT extra defaults to false and is handled as a failed connection.
                if (isConnected) {
                    // Recupero activity
                    TestFlowActivity activity = (TestFlowActivity) getActivity();
                    // Pulisco back stack
                    activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // Nuovo fragment
                    activity.showFragment(TestFlowExecutionFragment.class, R.id.layout_container, false, true, Bundle.EMPTY);
                } else {
                    // Messaggio errore
                    new AlertDialog.Builder(getContext()).setMessage("Errore durante la connessione").show();
                }
            } else if (Objects.equal(action, "in.myits.android.bikevo_test_executor.ACTION.TEST.UPDATE.STATE")) {
                // If the state extra is missing, it defaults to CONNECTION_DEVICE_WAIT, which
                // matches neither branch below, so the broadcast has no effect.
                int ordinalState = intent.getIntExtra("in.myits.android.bikevo_test_executor.ARGS.TEST.STATE", AutoValutationTestService.AutoValutationTestState.CONNECTION_DEVICE_WAIT.ordinal());
                AutoValutationTestService.AutoValutationTestState[] states = AutoValutationTestService.AutoValutationTestState.values();
                // Guards the array lookup against an ordinal this enum does not have.
                if ((ordinalState < 0) || (ordinalState >= states.length))
                    return;
                AutoValutationTestService.AutoValutationTestState state = states[ordinalState];
                if (AutoValutationTestService.AutoValutationTestState.CONNECTION_DEVICE_ERROR == state) {
                    // Nascondo il dialog
                    dismissDialog();
                    // Mostra l'errore
                    new AlertDialog.Builder(TestFlowSensorsSelectionFragment.this.getContext()).
                            setTitle(R.string.app_name).
                            setMessage(R.string.warn_sensors_connection_error).
                            setPositiveButton(R.string.action_ok, new DismissDialogListener()).
                            show();
                }
                // Reaching this state means the sensors connected, so the fragment moves on
                // exactly as in the connected branch above.
                if (AutoValutationTestService.AutoValutationTestState.WAIT_START_AUTOVALUTAION_TEST == state) {
                    // Nascondo il dialog
                    dismissDialog();
                    // Recupero activity
                    TestFlowActivity activity = (TestFlowActivity) getActivity();
                    // Pulisco back stack
                    activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // Nuovo fragment
                    activity.showFragment(TestFlowExecutionFragment.class, R.id.layout_container, false, true, Bundle.EMPTY);
                }
            }
        }
    }

    /**
     * Each emitted test refreshes the list, but only the first emission starts discovery, because
     * of isStart.
     */
    private class TestObserver implements Observer<BikEvoUnitTest> {
        @Override
        public void onChanged(@Nullable BikEvoUnitTest test) {
            // A new list is built for the adapter; the sensor objects inside it are the same ones
            // the test holds.
            List<BikEvoUnitTestSensor> sensors = new LinkedList<>(test.getSensors());
            adapterSensors.setItems(sensors);
            // Cerco i dispositivi disponibili
            startDiscoveryOnCreate(sensors);
        }
    }
}
