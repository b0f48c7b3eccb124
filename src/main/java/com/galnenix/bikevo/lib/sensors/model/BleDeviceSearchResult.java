/*
 * Wraps one BLE device found during a search: its ConnectionParams and the capability types it
 * offers, and lets the pair travel through a Parcel. The params are written as their serialized
 * string and the capabilities as a list of enum names, then rebuilt with
 * ConnectionParams.deserialize and CapabilityType.valueOf in the same order. getAntDeviceType and
 * getDeviceName fall back to DeviceType.UNKNOWN and "---" when the params or their fields are
 * missing.
 */
package com.galnenix.bikevo.lib.sensors.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.galnenix.bikevo.lib.sensors.helper.BleSensorHelper;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceSearchResult implements Parcelable {

	protected BleDeviceSearchResult(Parcel in) {

		this();

		// Reads in the order writeToParcel wrote: the params string first, then the name list.
		connectionParams = ConnectionParams.deserialize(in.readString());
		List<String> list=new ArrayList<>();
		// A null class loader is enough here because the list holds only Strings.
		in.readList(list,null);

		for (String caps : list) {
			// valueOf throws IllegalArgumentException if a stored name no longer matches a
			// constant.
			capabilities.add(Capability.CapabilityType.valueOf(caps)) ;
		}
	}

	public static final Creator<BleDeviceSearchResult> CREATOR = new Creator<BleDeviceSearchResult>() {
		@Override
		public BleDeviceSearchResult createFromParcel(Parcel in) {
			return new BleDeviceSearchResult(in);
		}

		@Override
		public BleDeviceSearchResult[] newArray(int size) {
			return new BleDeviceSearchResult[size];
		}
	};

	private ConnectionParams connectionParams;
	List<Capability.CapabilityType> capabilities;

	public BleDeviceSearchResult(ConnectionParams connectionParams) {
		this.connectionParams = connectionParams;
		this.capabilities = new ArrayList<>();
	}

	public BleDeviceSearchResult() {
		this.capabilities = new ArrayList<>();
	}

	/**
	 * The list is kept as given and must not be null, since writeToParcel iterates it.
	 */
	public BleDeviceSearchResult(ConnectionParams connectionParams, List<Capability.CapabilityType> capabilities) {
		this.connectionParams = connectionParams;
		this.capabilities = capabilities;
	}

	public DeviceType getAntDeviceType() {
		if (connectionParams != null && connectionParams.getSensorType() != null) {
			// Maps the BLE sensor type to the matching ANT+ DeviceType through BleSensorHelper.
			return BleSensorHelper.convertBleTypeToAnt(getConnectionParams().getSensorType());
		}
		return DeviceType.UNKNOWN;
	}

	public String getDeviceName() {
		if (connectionParams != null && !TextUtils.isEmpty(connectionParams.getName())) {
			return getConnectionParams().getName();
		}
		return "---";
	}

	public List<Capability.CapabilityType> getCapabilities() {
		return capabilities;
	}

	public void setCapabilities(List<Capability.CapabilityType> capabilities) {
		this.capabilities = capabilities;
	}

	@Override
	public int describeContents() {
		return BleDeviceSearchResult.class.getCanonicalName().hashCode();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
			// connectionParams must be set before parceling.
			dest.writeString(connectionParams.serialize());
		List<String> list=new ArrayList<>();
		for (Capability.CapabilityType caps : capabilities) {
			list.add(caps.name());
		}
		dest.writeList(list);
	}

	public ConnectionParams getConnectionParams() {
		return connectionParams;
	}

	public void setConnectionParams(ConnectionParams connectionParams) {
		this.connectionParams = connectionParams;
	}
}
