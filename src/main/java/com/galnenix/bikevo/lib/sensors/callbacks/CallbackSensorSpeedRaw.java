/*
 * Receives calculated wheel speeds from the ANT+ bike speed plugin, converts them from metres per
 * second to km/h and keeps the last, maximum and running average values in atomic doubles.
 * onNewCalculatedSpeed feeds saveData, which also records the plugin timestamp and the wall-clock
 * time of the reading. getSensorData packages the current figures for display, and persistData
 * writes the last reading to Realm as a "speed" row. resetValues clears the statistics and the
 * reference time; setReferenceTimestamp sets the start point that persistData subtracts to get
 * each offset.
 */
package com.galnenix.bikevo.lib.sensors.callbacks;

import android.util.Log;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeSpeedDistancePcc;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.google.common.util.concurrent.AtomicDouble;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorSpeed;
import com.galnenix.bikevo.lib.sensors.enums.SensorType;
import com.galnenix.bikevo.lib.sensors.helper.DaoHelper;
import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;
import com.galnenix.bikevo.lib.sensors.model.SensorData;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.EnumSet;

/**
 * Sensore velocita'
 */
public class CallbackSensorSpeedRaw extends AntPlusBikeSpeedDistancePcc.CalculatedSpeedReceiver implements ICallbackSensorSpeed {

    /**
     * Generated once per instance and used as the sensor id of every row persistData writes.
     */
    private String id = DaoHelper.getPrimaryKeyId();
    private String deviceId;
    private int profile;
    private String name;
    private boolean enableRec;
    /**
     * valueSum and valueCount accumulate every accepted reading, and valueAvg is their quotient,
     * refreshed on each saveData.
     */
    private AtomicDouble valueMax = new AtomicDouble(0d);
    private AtomicDouble valueLast = new AtomicDouble(0d);
    private AtomicDouble valueSum = new AtomicDouble(0d);
    private AtomicDouble valueAvg = new AtomicDouble(0d);
    private AtomicDouble valueCount = new AtomicDouble(0d);
    /**
     * Wall-clock milliseconds of the last accepted reading; timestampSensor holds the timestamp
     * passed in with that reading, and referenceTimestamp the start point for offsets.
     */
    private long timestampLast;
    private long timestampSensor;
    private long referenceTimestamp;

    /**
     * The double is wrapped in a BigDecimal for the plugin's receiver, which uses it when turning
     * wheel revolution data into the speed passed to onNewCalculatedSpeed.
     */
    public CallbackSensorSpeedRaw(double radius) {
        super(new BigDecimal(radius));
    }

    @Override
    public int getProtocol() {
        return 0;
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

    /**
     * Always marked satisfied. Average and maximum read 0 before any reading and after
     * resetValues, while the current value keeps the last reading until a new one arrives.
     */
    @Override
    public SensorDataMessage getSensorData() {
        SensorDataMessage sensorData = new SensorDataMessage();

        sensorData.setSensorType(SensorType.SPEED.ordinal());
        sensorData.setAvgValue(getValueAvg().floatValue());
        sensorData.setMaxValue(getValueMax().floatValue());
        sensorData.setCurrentValue(getValueLast().floatValue());
        sensorData.setSatisfied(true);

        return sensorData;
    }

    @Override
    public Float getValueAvg() {
        return valueAvg.floatValue();
    }

    @Override
    public Float getValueLast() {
        return valueLast.floatValue();
    }

    @Override
    public Float getValueMax() {
        return valueMax.floatValue();
    }

    /**
     * Null and negative speeds are dropped before conversion. Multiplying by 3.6 turns m/s into
     * km/h, so 5 m/s becomes 18 km/h, which then goes through saveData with the plugin's computed
     * timestamp.
     */
    @Override
    public void onNewCalculatedSpeed(long computedTimestampNano, EnumSet<EventFlag> eventFlags,
                                     BigDecimal calculatedSpeed) {
        if (calculatedSpeed == null) {
            return;
        }
        float floatValue = calculatedSpeed.floatValue();
        if (floatValue < 0)
            return;

        // CALCOLO IN Km/h
        float valueInKmh = floatValue * 3.6f;
        saveData(computedTimestampNano, valueInKmh);
    }

    @Override
    public void persistData(Realm realm, String testId) {
        SensorData data = new SensorData();
        data.setSensorId(id);
        data.setTestId(testId);
        data.setTimestamp(timestampSensor);
        // Offset is the wall-clock time of the last reading minus the reference: with reference
        // 1000 and the last reading at 4500 it is 3500. While the reference is 0 the offset equals
        // the absolute time.
        data.setTimeOffset(timestampLast - referenceTimestamp);
        data.setValue(valueLast.doubleValue());
        data.setKey("speed");
        realm.insertOrUpdate(data);
        Log.d("SPEED", String.format("WRITTEN 1%.2f kmh", valueLast.doubleValue()));
    }

    /**
     * Clears average, count, maximum, sum and reference. The last value and timestamps are kept,
     * so persistData still writes the previous reading until saveData replaces it.
     */
    @Override
    public void resetValues() {
        referenceTimestamp = 0;
        valueAvg.set(0d);
        valueCount.set(0d);
        valueMax.set(0d);
        valueSum.set(0d);
    }

    /**
     * Running average: after readings 10 and 20, sum is 30, count is 2 and average is 15. The
     * maximum starts at 0 and is only replaced by a larger value, so it never decreases until
     * resetValues.
     */
    @Override
    public void saveData(long timestamp, Float value) {
        if (value == null || value < 0)
            return;

        timestampLast = System.currentTimeMillis();
        timestampSensor = timestamp;

        valueAvg.set(valueSum.addAndGet(value) / valueCount.addAndGet(1));
        valueLast.set(value);

        if (value > valueMax.get()) {
            valueMax.set(value);
        }
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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
    public void setEnableRec(boolean enableRec) {
        this.enableRec = enableRec;
    }

    @Override
    public void setReferenceTimestamp(long referenceTimestamp) {
        this.referenceTimestamp = referenceTimestamp;
    }
}
