/*
 * Runs a sensor search over either ANT+ or Bluetooth LE, chosen by connectionTypesRequested, and
 * relays each found or lost device to the rest of the app as a local broadcast. init must run
 * first, since it sets the connection type and the device types to search for; startSearch and
 * stopSearch then switch on that same type. ANT results arrive through AntSearchCallback, BLE
 * results through bleDiscoveryCallback once the bound discovery service connects. Activity from
 * both radios is merged into one progress LiveData, and bleEnabled tracks the Bluetooth state from
 * construction on.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewmodels;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.dsi.ant.plugins.antplus.pcc.MultiDeviceSearch;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.galnenix.bikevo.lib.sensors.enums.ConnectionType;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSensorProfile;
import com.galnenix.bikevo.lib.sensors.models.BikevoSensorPreference;
import com.galnenix.bikevo.lib.sensors.services.BleDiscoveryService;
import com.galnenix.bikevo.lib.sensors.services.BleDiscoveryServiceConnection;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Class representing the view model of SensorScannerFragment
 */
public class SensorScannerViewModel extends AndroidViewModel {

    private ConnectionType connectionTypesRequested;
    /**
     * Device types used by both searches: passed to MultiDeviceSearch for ANT and to
     * startDiscovery for BLE.
     */
    private EnumSet<DeviceType> searchAntProfiles;
    private MultiDeviceSearch searchAnt;
    /**
     * Replaced on each BLE start and unbound by stopSearchBle.
     */
    public BleDiscoveryServiceConnection serviceConnection;
    private AntSearchCallback searchAntCallback;
    private SearchProgressLiveData searchProgress;
    private MutableLiveData<Parcelable> currentSelection = new MutableLiveData<>();
    private MutableLiveData<String> sensorType = new MutableLiveData<>();
    private MutableLiveData<Boolean> bleEnabled = new MutableLiveData<>();
    /**
     * Handed to the discovery service before BLE discovery starts.
     */
    private List<BikevoSensorPreference> sensorePreferences;

    public SensorScannerViewModel(@NonNull Application application) {
        super(application);

        // bleEnabled starts true only if the device reports the Bluetooth feature, has a default
        // adapter and that adapter is on; setValue is used, so the constructor must run on the
        // main thread.
        if (getApplication().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                bleEnabled.setValue(false);
            } else {
                bleEnabled.setValue(true);
            }
        } else {
            bleEnabled.setValue(false);
        }

        searchAntCallback = new AntSearchCallback();
        searchProgress = new SearchProgressLiveData();
    }


    /**
     * Initialize view model
     */
    public void init(@NonNull String sensorType, @NonNull List<BikEvoSensorProfile> searchProfiles,
                     ConnectionType preferredConnectionType, List<BikevoSensorPreference> sensorePreferences) {
        this.sensorType.postValue(sensorType);
        this.connectionTypesRequested = preferredConnectionType;

        // Profiles are mapped to ANT DeviceType values and the set drops duplicates, so two
        // profiles with the same sensor type give one entry. EnumSet.copyOf throws on an empty
        // non-EnumSet collection, so searchProfiles needs at least one profile.
        Set<DeviceType> tempSet = new TreeSet<>();
        for (BikEvoSensorProfile profile : searchProfiles) {
            tempSet.add(DeviceType.getValueFromInt(profile.getSensorType()));
        }
        this.searchAntProfiles = EnumSet.copyOf(tempSet);

        this.sensorePreferences = sensorePreferences;
    }

    public MutableLiveData<Parcelable> getCurrentSelection() {
        return currentSelection;
    }

    public LiveData<Boolean> getSearchProgress() {
        return searchProgress;
    }

    public MutableLiveData<String> getSensorType() {
        return sensorType;
    }

    public ConnectionType getConnectionTypesRequested() {
        return connectionTypesRequested;
    }

    public void setConnectionTypesRequested(@NonNull ConnectionType connectionTypesRequested) {
        this.connectionTypesRequested = connectionTypesRequested;
    }

    public void setCurrentSelection(Parcelable currentSelection) {
        this.currentSelection.postValue(currentSelection);
    }

    public void setSearchAntProfiles(EnumSet<DeviceType> searchAntProfiles) {
        this.searchAntProfiles = searchAntProfiles;
    }

    public MutableLiveData<Boolean> getBleEnabled() {
        return bleEnabled;
    }

    public void setBleEnabled(Boolean bleEnabled) {
        this.bleEnabled.postValue(bleEnabled);
    }

    public void startSearch(Activity activity) {
        // Requires init or setConnectionTypesRequested first; a value other than ANT or BLE starts
        // nothing.
        switch (connectionTypesRequested) {
            case ANT:
                startSearchAnt();
                break;
            case BLE:
                startSearchBle(activity);
                break;
        }
    }

    private void startSearchAnt() {
        // Keeping the search object lets stopSearchAnt close it; start, stop and found devices are
        // reported through searchAntCallback.
        this.searchAnt = new MultiDeviceSearch(
                getApplication().getApplicationContext(),
                searchAntProfiles,
                searchAntCallback);
    }

    private void startSearchBle(Activity activity) {

        // Discovery starts only once the service binds; the listener is added and preferences set
        // before startDiscovery, so the first discovered devices already reach
        // bleDiscoveryCallback.
        serviceConnection = new BleDiscoveryServiceConnection() {
            @Override
            protected void onDiscoveryServiceConnected(BleDiscoveryService discoveryService) {
                // By the time this method is called, the discoveryService reference will be valid. This method gets
                // called asynchronously when the service is initialized.
                discoveryService.addListener(bleDiscoveryCallback);
                discoveryService.setDevicesInPreference(sensorePreferences);
                discoveryService.startDiscovery(HardwareConnectorTypes.NetworkType.BTLE, searchAntProfiles, false);
                searchProgress.updateScanBleProgress(true);
            }
        };
        serviceConnection.bind(activity);
    }

    public void stopSearch() {
        // Switches on the current connectionTypesRequested, so changing it between start and stop
        // targets the other radio's search.
        switch (connectionTypesRequested) {
            case ANT:
                stopSearchAnt();
                break;
            case BLE:
                stopSearchBle();
                break;
        }
    }

    private void stopSearchAnt() {
        // Needs searchAnt from an earlier ANT start.
        searchAnt.close();
    }

    private void stopSearchBle() {
        // Does nothing if no BLE search was started; the listener is removed only while the
        // service is still connected, and unbinding follows either way.
        if (serviceConnection != null) {
            BleDiscoveryService service = serviceConnection.getDiscoveryService();
            if (service != null) {
                service.removeListener(bleDiscoveryCallback);
            }
            serviceConnection.unbind();
            searchProgress.updateScanBleProgress(false);
        }
    }

    /**
     * Forwards ANT search events: each found device is broadcast, and search start and stop drive
     * the ANT half of the progress flag.
     */
    private class AntSearchCallback implements MultiDeviceSearch.SearchCallbacks {
        @Override
        public void onDeviceFound(com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch.MultiDeviceSearchResult multiDeviceSearchResult) {
            // ANT and BLE discoveries share this action and extra key; the extra holds a
            // MultiDeviceSearchResult here and a BleDeviceSearchResult for BLE.
            Intent intent = new Intent("in.myits.android.bikevo_test_executor.ACTION.DEVICE_SENSOR.FOUND");
            intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.DEVICE", multiDeviceSearchResult);
            LocalBroadcastManager.getInstance(getApplication().getApplicationContext()).sendBroadcast(intent);
        }

        @Override
        public void onSearchStarted(MultiDeviceSearch.RssiSupport rssiSupport) {
            searchProgress.updateScanAntProgress(true);
        }

        @Override
        public void onSearchStopped(RequestAccessResult requestAccessResult) {
            searchProgress.updateScanAntProgress(false);
        }
    }

    /**
     * Keeps ANT and BLE search state apart and publishes whether either is running; as a LiveData
     * subclass only this view model posts to it, while getSearchProgress hands it out read-only.
     */
    private class SearchProgressLiveData extends LiveData<Boolean> {

        private boolean scanAntProgress = false;
        private boolean scanBleProgress = false;

        public SearchProgressLiveData() {
        }

        private synchronized void pushUpdate() {
            // Example: ANT running and BLE stopped posts true; when the ANT search then stops,
            // both flags are false and false is posted.
            postValue(scanAntProgress || scanBleProgress);
        }

        private void updateScanAntProgress(boolean value) {
            this.scanAntProgress = value;
            pushUpdate();
        }

        private void updateScanBleProgress(boolean value) {
            this.scanBleProgress = value;
            pushUpdate();
        }
    }

    /**
     * Added to the discovery service when a BLE search starts and removed in stopSearchBle.
     */
    public BleDiscoveryService.BleDiscoveryCallback bleDiscoveryCallback = new BleDiscoveryService.BleDiscoveryCallback() {

        @Override
        public void onConnectorStateChanged(final HardwareConnectorTypes.NetworkType network, final HardwareConnectorEnums.HardwareConnectorState state) {
            // Only BTLE connector changes touch bleEnabled: READY sets true, NOT_ENABLED and
            // NOT_SUPPORTED set false, and any other state leaves it unchanged.
            if (network == HardwareConnectorTypes.NetworkType.BTLE) {
                switch (state) {
                    case HARDWARE_READY:
                        setBleEnabled(true);
                        break;
                    case HARDWARE_NOT_ENABLED:
                        setBleEnabled(false);
                        break;
                    case HARDWARE_NOT_SUPPORTED:
                        setBleEnabled(false);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onDeviceDiscovered(final ConnectionParams connectionParams, final List<Capability.CapabilityType> newDeviceCapabilities) {
            // Wraps the connection parameters together with the device's capabilities for the
            // broadcast.
            BleDeviceSearchResult searchResult = new BleDeviceSearchResult(connectionParams, newDeviceCapabilities);
            Intent intent = new Intent("in.myits.android.bikevo_test_executor.ACTION.DEVICE_SENSOR.FOUND");
            intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.DEVICE", searchResult);
            LocalBroadcastManager.getInstance(getApplication().getApplicationContext()).sendBroadcast(intent);
        }

        @Override
        public void onDiscoveredDeviceLost(final ConnectionParams connectionParams) {
            BleDeviceSearchResult searchResult = new BleDeviceSearchResult(connectionParams);
            Intent intent = new Intent("in.myits.android.bikevo_test_executor.ACTION.DEVICE_SENSOR.FOUND");
            // A lost device is sent under the same action but a different extra key ending in
            // DISCONNECT, and its result is built without capabilities.
            intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.DEVICE.DISCONNECT", searchResult);
            LocalBroadcastManager.getInstance(getApplication().getApplicationContext()).sendBroadcast(intent);
        }
    };
}
