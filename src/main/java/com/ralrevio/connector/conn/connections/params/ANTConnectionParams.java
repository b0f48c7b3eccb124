/*
 * Abstract base for ANT connection params that adds an ANT connection type to the JSON form
 * written by ConnectionParams. The static create method reads that type, builds the matching
 * subclass from the same JSON, and migrates some saved sensor entries. Equality and hashing extend
 * the superclass with the connection type.
 */
package com.ralrevio.connector.conn.connections.params;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.connector.HardwareConnectorTypes;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ANTConnectionParams extends ConnectionParams {

    private static final String KEY_ANT_CONNECTION_TYPE_ID = "antConnectionTypeId";

    protected static ANTConnectionParams create(@NonNull JSONObject json) throws JSONException {
        // The key written by toJson below. Reading it back selects which subclass parses the rest
        // of the JSON.
        String key = json.getString(KEY_ANT_CONNECTION_TYPE_ID);
        if (key == null)
            throw new JSONException("Missing " + KEY_ANT_CONNECTION_TYPE_ID);
        // An unknown key gives null, which becomes a JSONException so that callers handle it like
        // any other bad entry.
        AntConnectionType antConnectionType = AntConnectionType.fromKey(key);
        if (antConnectionType == null)
            throw new JSONException("Invalid " + KEY_ANT_CONNECTION_TYPE_ID + " " + key);

        // SENSOR is the only constant. The default branch fails loudly if a constant is added
        // without a matching case.
        switch (antConnectionType) {
            case SENSOR:
                ANTSensorConnectionParams antSensorConnectionParams = new ANTSensorConnectionParams(antConnectionType, json);
                return migrateConnectionParams(antSensorConnectionParams);
            default:
                throw new AssertionError(antConnectionType.name());
        }
    }

    @NonNull
    private static ANTConnectionParams migrateConnectionParams(@NonNull ANTSensorConnectionParams antSensorConnectionParams) {
        // Migrate older ANTSensorConnectionParams
        if (antSensorConnectionParams.getProductType() == ProductType.SHIMANO_DI2 &&
                antSensorConnectionParams.getNetworkType() == HardwareConnectorTypes.NetworkType.ANT) {
            return new ANTSensorConnectionParams(antSensorConnectionParams.getDeviceNumber(),
                    antSensorConnectionParams.getTransmissionType(),
                    antSensorConnectionParams.getName(),
                    antSensorConnectionParams.getANTSensorType(),
                    antSensorConnectionParams.getSensorType());
        }
        return antSensorConnectionParams;
    }

    public enum AntConnectionType {
        SENSOR("SENSOR"),;
        @NonNull
        public static final AntConnectionType VALUES[] = values();

        @NonNull
        private final String key;

        AntConnectionType(@NonNull String key) {
            this.key = key;
        }

        @NonNull
        public String getKey() {
            return key;
        }

        @Nullable
        public static AntConnectionType fromKey(@NonNull String key) {
            // Linear search with exact, case-sensitive matching on the stored key.
            for (AntConnectionType antConnectionType : VALUES) {
                if (antConnectionType.getKey().equals(key))
                    return antConnectionType;
            }
            return null;
        }
    }

    @NonNull
    private final AntConnectionType mAntConnectionType;

    protected ANTConnectionParams(@NonNull AntConnectionType antConnectionType, @NonNull JSONObject json) throws JSONException {
        super(json);
        mAntConnectionType = antConnectionType;
    }

    protected ANTConnectionParams(@NonNull HardwareConnectorTypes.NetworkType networkType, @NonNull HardwareConnectorTypes.SensorType sensorType,
                                  @NonNull String deviceName, @NonNull AntConnectionType antConnectionType) {
        super(networkType, sensorType, deviceName);
        mAntConnectionType = antConnectionType;
    }

    @Override
    @NonNull
    protected JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        // Adds the key that create reads back, after the superclass fields.
        json.put(KEY_ANT_CONNECTION_TYPE_ID, mAntConnectionType.getKey());
        return json;
    }

    @NonNull
    public AntConnectionType getAntConnectionType() {
        return mAntConnectionType;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the superclass hash with the connection type, in line with equals.
        result = 31 * result + mAntConnectionType.hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) return true;
        if (!super.equals(object)) return false;
        // Requires the exact same runtime class, so params of different subclasses are never
        // equal, even with matching fields.
        if (getClass() != object.getClass()) return false;

        ANTConnectionParams that = (ANTConnectionParams) object;
        return mAntConnectionType == that.mAntConnectionType;
    }

}
