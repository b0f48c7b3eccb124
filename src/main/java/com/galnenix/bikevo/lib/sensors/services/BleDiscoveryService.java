/*
 * Bound Android service that runs sensor discovery through HardwareConnector and reports accepted
 * devices to registered BleDiscoveryCallback listeners. A discovered device is reported at once
 * when its id matches a stored preference, or when heart rate is requested and the device
 * advertises it. Any other device is connected as a DiscoveryBleDevice probe. If the probe then
 * reports a capability in the filter built from the requested DeviceTypes, listeners get the
 * device and the probe is disconnected. setDevicesInPreference and addListener take effect on
 * later discovery events, so they are normally called before startDiscovery. stopDiscovery shuts
 * the connector down and clears it.
 */
package com.galnenix.bikevo.lib.sensors.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.galnenix.bikevo.lib.sensors.helper.BleSensorHelper;
import com.galnenix.bikevo.lib.sensors.models.BikevoSensorPreference;
import com.galnenix.bikevo.lib.sensors.sensors.ble.DiscoveryBleDevice;
import com.ralrevio.connector.HardwareConnector;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.SensorConnection;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BleDiscoveryService extends Service {

	/**
	 * A HashSet, so registering the same callback twice keeps one entry and notification order is
	 * not defined.
	 */
	private final Set<BleDiscoveryCallback> mListeners = new HashSet<>();
	private HardwareConnector mHardwareConnector;
	private List<BikevoSensorPreference> mDevicesInPreference;
	/**
	 * Probe connections keyed by connection id. requestConnection skips ids already present, and
	 * entries for devices whose capabilities did not match are kept, so such devices are not
	 * probed again while the service lives.
	 */
	private HashMap<String, DiscoveryBleDevice> mConnectedDevices;
	/**
	 * Derived from sensorTypesFilter by generateCapabilitiesFilter; while null, no device is
	 * accepted by capability, neither directly nor after a probe.
	 */
	private EnumSet<Capability.CapabilityType> capabilityTypesFilter;
	private EnumSet<DeviceType> sensorTypesFilter;

	private final IBinder mBinder = new BleDiscoveryServiceBinder();

	private boolean mForceConnect = false;
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	public class BleDiscoveryServiceBinder extends Binder {
		public BleDiscoveryService getService() {
			return BleDiscoveryService.this;
		}
	}


	@Override
	public void onCreate() {
		super.onCreate();
		this.mConnectedDevices = new HashMap<>();
		// The listener fields already exist here because field initializers run when the service
		// object is constructed, before onCreate.
		mHardwareConnector = new HardwareConnector(this, mHardwareConnectorListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopDiscovery();

		if (mHardwareConnector != null) {
			mHardwareConnector.shutdown();
			mHardwareConnector = null;
		}

		// Every probe connection still in the map is disconnected; the map itself is not cleared.
		if (this.mConnectedDevices != null && this.mConnectedDevices.size() > 0) {
			for (Map.Entry<String, DiscoveryBleDevice> entry : mConnectedDevices.entrySet()) {
				DiscoveryBleDevice bleDevice = entry.getValue();
				bleDevice.disconnect();
			}
		}
	}

	public HardwareConnector getHardwareConnector() {

		return this.mHardwareConnector;

	}

	public void addListener(BleDiscoveryCallback listener) {
				mListeners.add(listener);
	}

	public void removeListener(BleDiscoveryCallback listener) {

		mListeners.remove(listener);

	}

	public void setDevicesInPreference(List<BikevoSensorPreference> devicesInPreference) {
		this.mDevicesInPreference = devicesInPreference;
	}

	/**
	 * force is recorded even when nothing else happens; a null connector or discovery already
	 * running on this network type leaves the filters untouched. A null deviceTypes keeps the
	 * filters from an earlier call.
	 */
	public void startDiscovery(@NonNull HardwareConnectorTypes.NetworkType networkType,  EnumSet<DeviceType> deviceTypes, boolean force) {
		this.mForceConnect = force;
		if (null != mHardwareConnector && !mHardwareConnector.isDiscovering(networkType)) {
			if (deviceTypes != null){
				this.sensorTypesFilter = deviceTypes;
				generateCapabilitiesFilter(deviceTypes);
			}
			mHardwareConnector.startDiscovery(mDiscoveryListener, networkType);
		}
	}
	/**
	 * Besides stopping discovery this disconnects all sensors and nulls the connector, so a later
	 * startDiscovery does nothing until onCreate builds a new one.
	 */
	public void stopDiscovery() {
		if (null != mHardwareConnector) {
			mHardwareConnector.stopDiscovery(mDiscoveryListener);
			mHardwareConnector.disconnectAllSensors();
			mHardwareConnector.shutdown();
			mHardwareConnector = null;
		}
	}

	/**
	 * Each requested type maps to the capability that identifies it, and types with no case add
	 * nothing. For example {BIKE_SPD, HEARTRATE} gives {WheelRevs, Heartrate}. EnumSet.copyOf
	 * rejects an empty non-EnumSet collection, so an empty list yields an empty set instead, never
	 * null.
	 */
	private void generateCapabilitiesFilter(EnumSet<DeviceType> openSensorRequest){
		List<Capability.CapabilityType> capabilityList = new ArrayList<>();
		if(openSensorRequest != null){
			for(DeviceType sensorRequest : openSensorRequest){
				switch (sensorRequest){
					case BIKE_SPD:
						capabilityList.add(Capability.CapabilityType.WheelRevs);
						break;
					case BIKE_CADENCE:
						capabilityList.add(Capability.CapabilityType.CrankRevs);
						break;
					case HEARTRATE:
						capabilityList.add(Capability.CapabilityType.Heartrate);
						break;
					case BIKE_POWER:
						capabilityList.add(Capability.CapabilityType.BikePower);
						break;
				}
			}
		}
		this.capabilityTypesFilter = capabilityList.isEmpty()
				? EnumSet.noneOf(Capability.CapabilityType.class)
				: EnumSet.copyOf(capabilityList);
	}

	private final HardwareConnector.Listener mHardwareConnectorListener = new HardwareConnector.Listener() {

		@Override
		public void onHardwareConnectorStateChanged(HardwareConnectorTypes.NetworkType networkType, HardwareConnectorEnums.HardwareConnectorState hardwareConnectorState) {
			// Connector state changes are forwarded to every listener unfiltered.
			Iterator it = mListeners.iterator();
			while (it.hasNext()) {
				BleDiscoveryCallback listener = (BleDiscoveryCallback) it.next();
				listener.onConnectorStateChanged(networkType, hardwareConnectorState);
			}
		}

		@Override
		public void onFirmwareUpdateRequired(SensorConnection sensorConnection, String s, String s1) {
			Log.d("UPDATE REQUIRED", "---> UPDATE");
		}
	};

	private final DiscoveryListener mDiscoveryListener = new DiscoveryListener() {

		@Override
		public void onDeviceDiscovered(ConnectionParams connectionParams) {
			// deviceIsAcceptable may start a probe connection as a side effect; a rejected device
			// can still reach listeners later through mBleDiscoveryListener.
			if (deviceIsAcceptable(connectionParams)) {
				Iterator it = mListeners.iterator();
				while (it.hasNext()) {
					BleDiscoveryCallback listener = (BleDiscoveryCallback) it.next();
					// Each listener gets its own ArrayList copy of the advertised capabilities.
					listener.onDeviceDiscovered(connectionParams, new ArrayList(connectionParams.getCapabilities(getApplicationContext())));
				}
			}
		}

		@Override
		public void onDiscoveredDeviceRssiChanged(ConnectionParams connectionParams, int i) {
		}

		@Override
		public void onDiscoveredDeviceLost(ConnectionParams connectionParams) {
			// Lost devices are forwarded without filtering, so listeners may hear about devices
			// they were never sent.
			Iterator it = mListeners.iterator();
			while (it.hasNext()) {
				BleDiscoveryCallback listener = (BleDiscoveryCallback) it.next();
				listener.onDiscoveredDeviceLost(connectionParams);
			}
		}
	};

	private final SensorConnection.Listener mSensorConnectionListener = new SensorConnection.Listener() {

		@Override
		public void onSensorConnectionStateChanged(@NonNull SensorConnection sensorConnection, @NonNull HardwareConnectorEnums.SensorConnectionState sensorConnectionState) {
		}

		@Override
		public void onSensorConnectionError(@NonNull SensorConnection sensorConnection, @NonNull HardwareConnectorEnums.SensorConnectionError sensorConnectionError) {

		}

		@Override
		public void onNewCapabilityDetected(@NonNull SensorConnection sensorConnection, @NonNull Capability.CapabilityType capabilityType) {
			Log.d("CAPABILITIES-DETECTED", "OLD PRESENT :" + capabilityType);

			if(sensorConnection!=null && sensorConnection.getConnectionParams()!=null &&
					BleSensorHelper.convertBleTypeToAnt(sensorConnection.getConnectionParams().getSensorType()) != DeviceType.UNKNOWN &&
					capabilityTypesFilter!=null && capabilityType!=null && capabilityTypesFilter.contains(capabilityType)){
				Iterator it = mListeners.iterator();
				while (it.hasNext()) {
					BleDiscoveryCallback listener = (BleDiscoveryCallback) it.next();
					listener.onDeviceDiscovered(sensorConnection.getConnectionParams(), new ArrayList(sensorConnection.getConnectionParams().getCapabilities(getApplicationContext())));
				}
				sensorConnection.disconnect();
				}
		}
	};

	/**
	 * Handles probe results: one capability in the filter is enough to report the device with the
	 * probe's capability list. Null or empty capabilities, a null filter, or no match only
	 * disconnect the probe and leave its map entry.
	 */
	private final DiscoveryBleDevice.DiscoveryDeviceListener mBleDiscoveryListener = new DiscoveryBleDevice.DiscoveryDeviceListener() {

		@Override
		public void onNewCapabilityDetected(DiscoveryBleDevice device, List<Capability.CapabilityType> capabilities) {

			if(device!=null && capabilities!=null && !capabilities.isEmpty() && capabilityTypesFilter!=null){
				boolean acceptable = false;
				for (Capability.CapabilityType capability: capabilities) {
					if(capabilityTypesFilter.contains(capability)){
						acceptable = true;
						break;
					}
				}
				if (acceptable){
					Iterator it = mListeners.iterator();
					while (it.hasNext()) {
						BleDiscoveryCallback listener = (BleDiscoveryCallback) it.next();
						listener.onDeviceDiscovered(device.getConnectionParams(), capabilities);
					}
					device.disconnect();
					// Removing the entry lets a later sighting of the same id start a new probe,
					// so listeners can receive the same device more than once.
					mConnectedDevices.remove(device.getConnectionParams().getId());
				} else {
					device.disconnect();
				}
			} else if (device != null) {
				device.disconnect();
			}
		}
	};

	/***
	 * Accepts preferred devices and heart rate devices; any other device is
	 * connected to so that its capabilities can be detected.
     */
	private boolean deviceIsAcceptable(ConnectionParams connectionParams) {
		if(isInPreferences(connectionParams)){
			return true;
		}else if (acceptableForCapability(connectionParams)) {
			return true;
		}else{
			// A false result here does not mean the device is dropped; a matching probe reports it
			// later.
			requestConnection(connectionParams);
			return false;
		}
	}

	private void requestConnection(ConnectionParams connectionParams){
		// A null id never starts a probe, and an id already in the map is ignored.
		if(connectionParams != null && connectionParams.getId() != null && !this.mConnectedDevices.containsKey(connectionParams.getId())){
			DiscoveryBleDevice bleDevice = new DiscoveryBleDevice(connectionParams);
			this.mConnectedDevices.put(connectionParams.getId(), bleDevice);
			bleDevice.connect(getApplicationContext(), mBleDiscoveryListener);
		}
	}

	private boolean isInPreferences(ConnectionParams connectionParams){
		if(mDevicesInPreference != null && !mDevicesInPreference.isEmpty() && connectionParams != null){
			for (BikevoSensorPreference pref : mDevicesInPreference) {
				// Preferences with a null identifier never match. Preferred devices are reported
				// on every discovery event, with no probe.
				if(connectionParams.getId() != null && pref.getIdentifier() != null && TextUtils.equals(connectionParams.getId(), pref.getIdentifier())){
					return true;
				}
			}
		}
		return false;
	}

	private boolean acceptableForSensorType(HardwareConnectorTypes.SensorType type){
		DeviceType deviceType = BleSensorHelper.convertBleTypeToAnt(type);
		return this.sensorTypesFilter != null ? this.sensorTypesFilter.contains(deviceType) : false;
	}
	/***
	 * Check for capability
     */
	private boolean acceptableForCapability(ConnectionParams connectionParams){
		// Only heart rate is accepted without a probe, and only when the filter contains Heartrate
		// and the device advertises it. Any other requested capability needs a probe connection.
		Collection<Capability.CapabilityType> capabilities = connectionParams.getCapabilities(this);
		BleSensorHelper.convertBleTypeToAnt(connectionParams.getSensorType());

		return this.capabilityTypesFilter != null && capabilities != null && (this.capabilityTypesFilter.contains(Capability.CapabilityType.Heartrate) && connectionParams.hasCapability(this, Capability.CapabilityType.Heartrate));
	}

	/**
	 * Implemented by clients registered through addListener. onDeviceDiscovered gets the
	 * connection params together with the capability list that led to acceptance.
	 */
	public interface BleDiscoveryCallback {
		public void onDeviceDiscovered(final ConnectionParams connectionParams, List<Capability.CapabilityType> capabilities);
		public void onConnectorStateChanged(HardwareConnectorTypes.NetworkType networkType, HardwareConnectorEnums.HardwareConnectorState hardwareConnectorState);
		public void onDiscoveredDeviceLost(ConnectionParams connectionParams);
	}
}
