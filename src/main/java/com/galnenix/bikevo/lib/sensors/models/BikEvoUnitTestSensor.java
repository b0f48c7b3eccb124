/*
 * Describes one sensor slot. Gson reads and writes its key, required flag and connection profiles,
 * while the attached connection and device identifiers exist only at run time. It notifies
 * data-binding listeners through a PropertyChangeRegistry. Only the setters for key, profiles,
 * required and sensor fire change events; the setters for deviceId, displayName, deviceNumber and
 * deviceType do not. isCompatibleWith checks a search result against the profiles: ANT results by
 * device type, BLE results by the capability that the key selects. setSensor disconnects any
 * attached connection before it replaces it.
 */
package com.galnenix.bikevo.lib.sensors.models;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcelable;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.sensors.BR;
import com.galnenix.bikevo.lib.sensors.abstracts.AbstractSensorMultiConnection;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;
import com.ralrevio.connector.capabilities.Capability;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class BikEvoUnitTestSensor implements Observable {

	/**
	 * TypeToken keeps the generic element type that erasure would drop, so Gson can rebuild arrays
	 * and lists of this class.
	 */
	public static final Type TYPE_ARRAY = new TypeToken<BikEvoUnitTestSensor[]>() {
	}.getType();
	public static final Type TYPE_LIST = new TypeToken<List<BikEvoUnitTestSensor>>() {
	}.getType();

    @Expose
    private List<BikEvoSensorProfile> profiles = new LinkedList<>();
    @Expose
    private String key;
    @Expose
    private boolean required;

    private String displayName;
    private String deviceId;
    private AbstractSensorMultiConnection sensor;
    /**
     * Device number and device type hold -1 until a setter assigns a real value.
     */
    private int deviceNumber = -1;
    private int deviceType = -1;

    private final PropertyChangeRegistry pcr = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    /**
     * Returns true when no connection is attached; otherwise it returns the connection's own
     * result. The field keeps its value either way.
     */
    public boolean disconnect() {
        return sensor == null || sensor.disconnect();
    }

    @Bindable
    public boolean getHasSensor() {
        return sensor != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Bindable
    public String getKey() {
        return key;
    }

    @Bindable
    public String getName() {
        // Shows "---" as the name while no connection is attached.
        return sensor != null ? sensor.getName() : "---";
    }

    @Bindable
    public List<BikEvoSensorProfile> getProfiles() {
        return profiles;
    }

    @Bindable
    public boolean getRequired() {
        return required;
    }

    @Bindable
    public AbstractSensorMultiConnection getSensor() {
        return sensor;
    }

    /**
     * ORs the result over every profile, so one matching profile is enough. An empty profile list,
     * or a Parcelable that is neither search-result type, gives false.
     */
    public boolean isCompatibleWith(Parcelable device, Context context) {
        boolean compatible = false;

        if (device instanceof MultiDeviceSearch.MultiDeviceSearchResult) {
            MultiDeviceSearch.MultiDeviceSearchResult antDevice = (MultiDeviceSearch.MultiDeviceSearchResult) device;

            for (BikEvoSensorProfile profile : profiles) {
                switch (profile.getConnectionType()) {
                    case ANT: {
                        // Converts the stored int to the ANT enum and compares it by identity with
                        // the result's type.
                        compatible |= DeviceType.getValueFromInt(profile.getSensorType()) ==
                                antDevice.getAntDeviceType();
                        break;
                    }
                }
            }
        } else if (device instanceof BleDeviceSearchResult) {
            BleDeviceSearchResult bleDevice = (BleDeviceSearchResult) device;

            for (BikEvoSensorProfile profile : profiles) {
                switch (profile.getConnectionType()) {
                    case BLE: {
                        // The context is only null-checked here; a null context makes every BLE
                        // profile fail.
                        if (context != null) {
                            List<Capability.CapabilityType> bleDeviceCapabilities = bleDevice.getCapabilities();
                            if (bleDeviceCapabilities != null) {
                                // Picks the needed capability from the key; the string switch
                                // needs a non-null key. For example, key "heart" and a device that
                                // lists Heartrate give true. Any key other than the four cases
                                // adds nothing.
                                switch (key) {
                                    case "cadence": {
                                        compatible |= bleDeviceCapabilities.contains(Capability.CapabilityType.CrankRevs);
                                        break;
                                    }

                                    case "heart": {
                                        compatible |= bleDeviceCapabilities.contains(Capability.CapabilityType.Heartrate);
                                        break;
                                    }

                                    case "power": {
                                        compatible |= bleDeviceCapabilities.contains(Capability.CapabilityType.BikePower);
                                        break;
                                    }

                                    case "speed": {
                                        compatible |= bleDeviceCapabilities.contains(Capability.CapabilityType.WheelRevs);
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        return compatible;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }

    public void setKey(String key) {
        this.key = key;

        pcr.notifyChange(this, BR.key);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * A null argument becomes an empty list, so the loops in isCompatibleWith never see null.
     */
    public void setProfiles(List<BikEvoSensorProfile> profiles) {
        if (profiles == null) {
            profiles = new LinkedList<>();
        }

        this.profiles = profiles;

        pcr.notifyChange(this, BR.profiles);
    }

    public void setRequired(boolean required) {
        this.required = required;

        pcr.notifyChange(this, BR.required);
    }

    /**
     * Disconnects the old connection first so it is not left open. It then notifies hasSensor,
     * name and sensor, because all three getters read this field.
     */
    public void setSensor(AbstractSensorMultiConnection sensor) {
        if (this.sensor != null) {
            disconnect();
        }

        this.sensor = sensor;

        pcr.notifyChange(this, BR.hasSensor);
        pcr.notifyChange(this, BR.name);
        pcr.notifyChange(this, BR.sensor);
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(int deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
