/*
 * Base for BLE sensor callbacks. It stores identity, the recording flag, the profile, timestamps
 * and running-statistic fields of numeric type A, while D is the value type exposed through
 * ISensorCallback. The protocol is fixed at 1. Value getters, saveData, persistData, getSensorData
 * and resetValues stay abstract for subclasses.
 */
package com.galnenix.bikevo.lib.sensors.abstracts;

import com.galnenix.bikevo.lib.sensors.helper.DaoHelper;

/**
 * Base class for each BLE sensor connection callback should extend
 */
public abstract class ICallbackBleSensor<A extends Number, D> implements ISensorCallback<D> {

    /**
     * Assigned once per instance at construction from DaoHelper.getPrimaryKeyId.
     */
    protected String id = DaoHelper.getPrimaryKeyId();

    protected String deviceId, name;
    protected boolean enableRec;

    protected int profile;

    /**
     * Only set through setReferenceTimestamp; nothing in this class reads it.
     */
    protected long referenceTimestamp;
    protected long timestampSensor;
    protected long timestampLast;

    /**
     * Typed A rather than D; this class declares them but never updates them.
     */
    protected A valueLast;
    protected A valueAvg;
    protected A valueMax;
    protected A valueSum;

    protected A valueCount;

    public ICallbackBleSensor() {
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean getEnableRec() {
        return enableRec;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getProfile() {
        return profile;
    }

    @Override
    public int getProtocol() {
        // Returns 1 for every BLE callback.
        return 1;
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void setEnableRec(boolean enableRec) {
        this.enableRec = enableRec;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setProfile(int profile) {
        this.profile = profile;
    }

    @Override
    public void setReferenceTimestamp(long referenceTimestamp) {
        this.referenceTimestamp = referenceTimestamp;
    }
}
