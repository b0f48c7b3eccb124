/*
 * Identifies one ANT sensor by its ANT sensor type and device number, and also keeps a
 * transmission type. The params round-trip through JSON, with the transmission type optional when
 * reading. From these fields the class derives a string id, the ANT id, and a product type, which
 * changes to WAHOO_KICKR when the transmission type and sensor type match isLikelyKickr. The
 * transmission type is left out of equals and hashCode.
 */
package com.ralrevio.connector.conn.connections.params;

import android.support.annotation.NonNull;

import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.Capability;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class ANTSensorConnectionParams extends ANTConnectionParams {

    private static final String KEY_ANT_SENSOR_TYPE_ID = "antSensorTypeSerialized";

    private static final String KEY_DEVICE_NUMBER = "deviceNumber"; // int

    private static final String KEY_TRANSMISSION_TYPE = "transmissionType"; // int

    private static final int KICKR_TRANSMISSION_TYPE = 0xA5;

    /**
     * Equals the value used when stored JSON has no transmission type.
     */
    public static final int TRANSMISSION_TYPE_WILDCARD = 0;

    @NonNull
    private final ANTSensorType mAntSensorType;

    private final int mDeviceNumber;

    private final int mTransmissionType;

    public ANTSensorConnectionParams(int deviceNumber, int transmissionType, @NonNull String deviceName,
                                     @NonNull ANTSensorType antSensorType, @NonNull HardwareConnectorTypes.SensorType sensorType) {
        // The network type is not passed in; it is always taken from the ANT sensor type.
        super(antSensorType.getNetworkType(), sensorType, deviceName, AntConnectionType.SENSOR);
        mAntSensorType = antSensorType;
        mDeviceNumber = deviceNumber;
        mTransmissionType = transmissionType;
    }

    protected ANTSensorConnectionParams(@NonNull AntConnectionType antConnectionType, @NonNull JSONObject json) throws JSONException {
        super(antConnectionType, json);

        String antSensorType = json.getString(KEY_ANT_SENSOR_TYPE_ID);
        // An unrecognized sensor type key aborts parsing with a JSONException instead of leaving a
        // null field.
        ANTSensorType antSensorTypeNullable = ANTSensorType.fromKey(antSensorType);
        if (antSensorTypeNullable == null)
            throw new JSONException("Invalid antSensorTypeKey " + antSensorType);
        mAntSensorType = antSensorTypeNullable;

        mDeviceNumber = json.getInt(KEY_DEVICE_NUMBER);

        // Older entries may have no transmission type stored
        int transmissionType = 0;
        try {
            // Any JSONException here, whether the key is missing or its value is not an int,
            // leaves the default of 0.
            transmissionType = json.getInt(KEY_TRANSMISSION_TYPE);
        } catch (JSONException e) {
        }
        mTransmissionType = transmissionType;
    }

    @Override
    @NonNull
    protected JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        // Writes the same three keys the JSON constructor reads, so a written entry parses back
        // with its transmission type.
        json.put(KEY_ANT_SENSOR_TYPE_ID, mAntSensorType.getKey());
        json.put(KEY_DEVICE_NUMBER, mDeviceNumber);
        json.put(KEY_TRANSMISSION_TYPE, mTransmissionType);
        return json;
    }

    @NonNull
    @Override
    protected Collection<Capability.CapabilityType> getExpectedCapabilities() {
        return mAntSensorType.getExpectedCapabilities();
    }

    @NonNull
    @Override
    public String getId() {
        // Joins the network type key, the sensor type key and the device number with dashes. For
        // example, device number 12345 gives an id ending in "-12345". The transmission type does
        // not affect the id.
        return getNetworkType().getKey() + "-" + mAntSensorType.getKey() + "-" + getDeviceNumber();
    }

    @Override
    public int getAntId() {
        // The ANT id is simply the device number.
        return getDeviceNumber();
    }

    @NonNull
    public ANTSensorType getAntSensorType() {
        return mAntSensorType;
    }

    public int getDeviceNumber() {
        return mDeviceNumber;
    }

    public int getTransmissionType() {
        return mTransmissionType;
    }

    @NonNull
    @Override
    public ProductType getProductType() {
        // The Kickr check runs first. Otherwise the generic product type of the ANT sensor type is
        // used.
        if (isLikelyKickr())
            return ProductType.WAHOO_KICKR;
        return mAntSensorType.getGenericProductType();
    }

    @NonNull
    public ANTSensorType getANTSensorType() {
        return mAntSensorType;
    }

    @Override
    public int hashCode() {
        // Leaves out the transmission type, in line with equals, so params that differ only in
        // transmission type hash and compare alike.
        int result = super.hashCode();
        result = 31 * result + mAntSensorType.hashCode();
        result = 31 * result + mDeviceNumber;
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!super.equals(object)) return false;
        if (getClass() != object.getClass()) return false;

        ANTSensorConnectionParams that = (ANTSensorConnectionParams) object;
        if (mAntSensorType != that.mAntSensorType) return false;
        return mDeviceNumber == that.mDeviceNumber;
    }

    @Override
    public String toString() {
        return "ANTSensorConnectionParams [" + mAntSensorType + ":" + mDeviceNumber + " trans=" + mTransmissionType + "]";
    }

    private boolean isLikelyKickr() {
        // Both conditions must hold. The same transmission type on a sensor type whose generic
        // product is not GENERIC_BIKE_POWER keeps the generic product type.
        return mTransmissionType == KICKR_TRANSMISSION_TYPE &&
                mAntSensorType.getGenericProductType() == ProductType.GENERIC_BIKE_POWER;
    }

}
