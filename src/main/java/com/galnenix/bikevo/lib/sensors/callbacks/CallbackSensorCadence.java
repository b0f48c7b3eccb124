/*
 * Collects cadence in rpm from three ANT+ sources and keeps last, maximum and running average
 * values: a cadence sensor's calculated cadence, a fitness trainer's raw data and a power meter's
 * instantaneous cadence. Every receiver callback rejects negative readings and funnels the rest
 * into saveData, which updates the atomic counters and timestamps. getSensorData reads those
 * counters for display, and persistData writes the latest reading to Realm keyed "cadence".
 * Persisted offsets are measured from the value given to setReferenceTimestamp, and resetValues
 * puts that value back to 0.
 */
package com.galnenix.bikevo.lib.sensors.callbacks;

import android.util.Log;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikeCadencePcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorCadence;
import com.galnenix.bikevo.lib.sensors.enums.SensorType;
import com.galnenix.bikevo.lib.sensors.helper.DaoHelper;
import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;
import com.galnenix.bikevo.lib.sensors.model.SensorData;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicInteger;

public class CallbackSensorCadence implements ICallbackSensorCadence, AntPlusBikeCadencePcc.ICalculatedCadenceReceiver, AntPlusFitnessEquipmentPcc.IRawTrainerDataReceiver, AntPlusBikePowerPcc.IInstantaneousCadenceReceiver {

    /**
     * deviceId and id each start as a fresh key from DaoHelper. deviceId can be replaced through
     * its setter, but id cannot.
     */
    private String deviceId = DaoHelper.getPrimaryKeyId();
    private boolean enableRec;
    private String id = DaoHelper.getPrimaryKeyId();
    private String name;
    private int profile;
    private long referenceTimestamp;
    private long timestampLast;
    private long timestampSensor;
    private AtomicInteger valueAvg = new AtomicInteger(0);
    private AtomicInteger valueCount = new AtomicInteger(0);
    private AtomicInteger valueLast = new AtomicInteger(0);
    private AtomicInteger valueMax = new AtomicInteger(0);
    private AtomicInteger valueSum = new AtomicInteger(0);

    public String getDeviceId() {
        return deviceId;
    }

    public boolean getEnableRec() {
        return enableRec;
    }

    /**
     * Always reports 0, whichever source supplies the cadence.
     */
    public int getProtocol() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProfile() {
        return profile;
    }

    public SensorDataMessage getSensorData() {
        SensorDataMessage sensorDataMessage = new SensorDataMessage();
        sensorDataMessage.setSensorType(SensorType.CADENCE.ordinal());
        sensorDataMessage.setAvgValue(getValueAvg().intValue());
        sensorDataMessage.setCurrentValue(getValueLast().intValue());
        sensorDataMessage.setMaxValue(getValueMax().intValue());
        sensorDataMessage.setSatisfied(true);
        return sensorDataMessage;
    }

    public Integer getValueAvg() {
        return valueAvg.get();
    }

    public Integer getValueMax() {
        return valueMax.get();
    }

    public Integer getValueLast() {
        return valueLast.get();
    }

    public void onNewCalculatedCadence(long timestamp, EnumSet<EventFlag> flags, BigDecimal cadence) {
        if (cadence != null){
            // BigDecimal.intValue drops the fraction, so 85.7 rpm is stored as 85.
            int value = cadence.intValue();
            if (value > -1) {
                saveData(timestamp, value);
            }
        }
    }

    /**
     * Only the cadence field is used; the power values and the event count in the same trainer
     * message are ignored here.
     */
    public void onNewRawTrainerData(long timestamp, EnumSet<EventFlag> flags, long eventCount, int cadence, int instantaneousPower, long accumulatedPower) {
        if (cadence > -1) {
            saveData(timestamp, cadence);
        }
    }

    public void persistData(Realm realm, String testId) {
        SensorData sensorData = new SensorData();
        sensorData.setSensorId(this.id);
        sensorData.setTestId(testId);
        sensorData.setTimestamp(this.timestampSensor);
        // timestampLast is the wall-clock time of the last accepted reading. Subtracting the
        // reference gives its offset into the test, or raw epoch milliseconds if the reference is
        // still 0.
        sensorData.setTimeOffset(this.timestampLast - this.referenceTimestamp);
        sensorData.setValue(this.valueLast.doubleValue());
        sensorData.setKey("cadence");
        // insertOrUpdate must run inside a Realm write transaction opened by the caller.
        realm.insertOrUpdate(sensorData);
        Log.d("CADENCE", String.format("WRITTEN 1%.0f rpm", this.valueLast.doubleValue()));
    }

    /**
     * valueLast and the timestamps are kept, so the last reading stays visible as current until a
     * new one arrives.
     */
    public void resetValues() {
        referenceTimestamp = 0L;
        valueAvg.set(0);
        valueCount.set(0);
        valueMax.set(0);
        valueSum.set(0);
    }

    public void saveData(long timestamp, Integer value) {
        if (value != null && value >= 0) {
            timestampLast = System.currentTimeMillis();
            timestampSensor = timestamp;
            // The mean is an integer and truncates: after 80, 81 and 81 the sum is 242 over a
            // count of 3, giving 80.
            valueAvg.set(valueSum.addAndGet(value) / valueCount.addAndGet(1));
            valueLast.set(value);
            if (value > valueMax.get()) {
                valueMax.set(value);
            }
        }
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnableRec(boolean enableRec) {
        this.enableRec = enableRec;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    /**
     * Set this at the start of a test; until then, persisted offsets count from 0.
     */
    public void setReferenceTimestamp(long referenceTimestamp) {
        this.referenceTimestamp = referenceTimestamp;
    }

    /**
     * The data source reported by the power meter is not checked, so cadence from any source is
     * accepted.
     */
    public void onNewInstantaneousCadence(long timestamp, EnumSet<EventFlag> flags, AntPlusBikePowerPcc.DataSource source, int cadence) {
        if (cadence > -1) {
            saveData(timestamp, cadence);
        }
    }
}
