/*
 * Contract for a sensor callback: last, average and maximum values of type D, identity and
 * recording settings, a reference timestamp, and hooks that record a reading (saveData), snapshot
 * it as a SensorDataMessage, reset it and persist it to a Realm under an activity id.
 */
package com.galnenix.bikevo.lib.sensors.abstracts;

import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;

import io.realm.Realm;

public interface ISensorCallback<D> {

    D getValueLast();

    D getValueAvg();

    D getValueMax();

    String getDeviceId();

    boolean getEnableRec();

    String getId();

    String getName();

    int getProfile();

    int getProtocol();

    SensorDataMessage getSensorData();

    void resetValues();

    void setDeviceId(String deviceId);

    void setEnableRec(boolean enableRec);

    void setName(String name);

    void setProfile(int profile);

    void setReferenceTimestamp(long referenceTimestamp);

    void persistData(final Realm realm, final String activityId);

    void saveData(long sensorTimestamp, final D value);
}
