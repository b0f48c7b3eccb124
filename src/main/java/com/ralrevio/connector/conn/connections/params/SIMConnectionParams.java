/*
 * Describes a simulated sensor connection on NetworkType.SIM with a fixed product type and id, and
 * offers ready-made presets for common sensors. Instances come either from the public constructor,
 * which also sets a fixed RSSI, or from the JSON constructor, which reads back the two fields that
 * toJson writes after the superclass fields. equals and hashCode both combine the superclass
 * result with the id and product type, so equal objects hash alike. Expected capabilities come
 * from the Bluetooth LE product table keyed by the product type.
 */
package com.ralrevio.connector.conn.connections.params;

import android.support.annotation.NonNull;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorTypes.NetworkType;
import com.ralrevio.connector.HardwareConnectorTypes.SensorType;
import com.ralrevio.connector.capabilities.Capability.CapabilityType;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMConnectionParams extends ConnectionParams {

    private final static Logger L = new Logger("SIMConnectionParams");

    /**
     * The keys shared by toJson and the JSON constructor; changing either key means saved objects
     * are no longer read back.
     */
    private final static String KEY_ID = "ID";

    protected final static String KEY_PRODUCT_TYPE_NAME  = "ProductType";

    /**
     * Preset simulated sensors, each pairing a SensorType with a ProductType and a distinct id.
     */
    @NonNull
    public final static ConnectionParams HRM = new SIMConnectionParams(
            SensorType.HEARTRATE, ProductType.GENERIC_HEARTRATE, "HRM-1");

    @NonNull
    public final static ConnectionParams RFLKT = new SIMConnectionParams(
            SensorType.DISPLAY, ProductType.WAHOO_RFLKT_PLUS, "RFLKT-PLUS-1");

    @NonNull
    public final static ConnectionParams PWR = new SIMConnectionParams(
            SensorType.BIKE_POWER, ProductType.GENERIC_BIKE_POWER, "PWR-1");

    @NonNull
    public final static ConnectionParams FOOTPOD = new SIMConnectionParams(
            SensorType.FOOTPOD, ProductType.GENERIC_FOOTPOD, "FOOTPOD-1");

    @NonNull
    public final static ConnectionParams RPM = new SIMConnectionParams(
            SensorType.BIKE_SPEED_CADENCE, ProductType.WAHOO_RPM, "RPM-1");

    @NonNull
    public final static ConnectionParams BLUESC = new SIMConnectionParams(
            SensorType.BIKE_SPEED_CADENCE, ProductType.WAHOO_BLUESC, "BLUE-SC-1");

    /**
     * Same sensor and product type as PWR, so equals tells the two apart only by id.
     */
    @NonNull
    public final static ConnectionParams PWR_SPD_CAD = new SIMConnectionParams(
            SensorType.BIKE_POWER, ProductType.GENERIC_BIKE_POWER, "PWR-SPD-CAD-1");

    @NonNull
    public final static ConnectionParams DI2 = new SIMConnectionParams(
            SensorType.GEAR_SELECTION, ProductType.SHIMANO_DI2, "Di2");

    @NonNull
    private final ProductType mProductType;

    /**
     * Also passed to the superclass constructor as its id, and returned by getId.
     */
    @NonNull
    private final String mID;

    /**
     * Assigns a fixed RSSI of -55
     */
    public SIMConnectionParams(@NonNull SensorType sensorType,
                               @NonNull ProductType productType,
                               @NonNull String id) {
        super(NetworkType.SIM, sensorType, id);

        mProductType = productType;
        mID = id;

        // Only this constructor sets the RSSI; the JSON constructor does not call setRssi.
        setRssi(-55);
    }

    /**
     * Throws JSONException when either key is missing.
     */
    protected SIMConnectionParams(@NonNull JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // Enum.valueOf needs the exact constant name that toJson wrote with name(); an unknown
        // name throws IllegalArgumentException.
        mProductType = ProductType.valueOf(ProductType.class, jsonObject.getString(KEY_PRODUCT_TYPE_NAME));
        mID = jsonObject.getString(KEY_ID);
    }

    /**
     * Besides the superclass fields, both the id and the product type must match. The getClass
     * check means a subclass instance is never equal to a plain instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        SIMConnectionParams other = (SIMConnectionParams) o;
        if (!mID.equals(other.mID)) {
            return false;
        }
        return mProductType == other.mProductType;
    }

    @Override
    @NonNull
    public String getId() {
        return mID;
    }

    @Override
    @NonNull
    public ProductType getProductType() {
        return mProductType;
    }

    /**
     * Mixes in the same two fields that equals compares, using the usual multiplier of 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + mID.hashCode();
        result = prime * result + mProductType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SIMConnectionParams [" + mProductType + " id=" + mID + "]";
    }

    /**
     * Looked up by product type, so every instance with the same ProductType expects the same
     * capabilities.
     */
    @Override
    @NonNull
    protected Collection<CapabilityType> getExpectedCapabilities() {
        return BTLEProductCapabilityLookup.getCapabilities(mProductType);
    }

    /**
     * A simulated connection has no ANT id, so it reports -1.
     */
    @Override
    public int getAntId() {
        return -1;
    }

    /**
     * Adds the product type's constant name and the id to the superclass JSON. The JSON
     * constructor reads them back under the same keys.
     */
    @Override
    @NonNull
    protected JSONObject toJson() throws JSONException {
        JSONObject jsonObject = super.toJson();
        jsonObject.put(KEY_PRODUCT_TYPE_NAME, mProductType.name());
        jsonObject.put(KEY_ID, mID);
        return jsonObject;
    }

}
