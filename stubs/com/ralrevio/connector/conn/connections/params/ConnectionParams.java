// Stand-in for the sensor-connection library's connection parameters
// (com.ralrevio.connector.conn.connections.params), because no registry serves that library: what
// discovery learnt of a device (id, name, sensor type, signal) and how to find it again.
package com.ralrevio.connector.conn.connections.params;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.Capability;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public abstract class ConnectionParams {

    private final String id;
    private final String name;
    private final HardwareConnectorTypes.SensorType sensorType;
    private int rssi;

    protected ConnectionParams(String id, String name, HardwareConnectorTypes.SensorType sensorType) {
        this.id = id;
        this.name = name;
        this.sensorType = sensorType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public HardwareConnectorTypes.SensorType getSensorType() {
        return sensorType;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /** The product its name announces, else the generic product of its sensor type. */
    public ProductType getProductType() {
        ProductType byName = ProductType.fromName(name);
        return byName != null ? byName : ProductType.fromSensorType(sensorType);
    }

    /** What the device is known to measure before connecting to it. */
    public abstract Collection<Capability.CapabilityType> getCapabilities(Context context);

    public boolean hasCapability(Context context, Capability.CapabilityType type) {
        return getCapabilities(context).contains(type);
    }

    public abstract HardwareConnectorTypes.NetworkType getNetworkType();

    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            json.put("network", getNetworkType().name());
            json.put("id", id);
            json.put("name", name);
            json.put("sensorType", sensorType.getCode());
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parameters serialize() wrote; null for text it didn't write. */
    public static ConnectionParams deserialize(String text) {
        try {
            JSONObject json = new JSONObject(text);
            if (!HardwareConnectorTypes.NetworkType.BTLE.name().equals(json.getString("network"))) return null;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return new BTLEConnectionParams(adapter.getRemoteDevice(json.getString("id")), json.optString("name", null),
                    HardwareConnectorTypes.SensorType.fromCode(json.getInt("sensorType")));
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " [" + id + " " + name + " " + sensorType + "]";
    }
}
