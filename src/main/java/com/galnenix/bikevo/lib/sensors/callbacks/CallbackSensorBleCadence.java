/*
 * Turns crank-revolution events from a BLE connector into an integer cadence in rpm and keeps
 * running last, maximum and average values for it. onCrankRevsData truncates each reading and
 * hands it to saveData, which updates the atomic counters and both timestamps. getSensorData reads
 * those counters into a message for display. persistData writes only the latest reading to Realm,
 * with its time offset from the reference timestamp, and resetValues clears the statistics between
 * tests.
 */
package com.galnenix.bikevo.lib.sensors.callbacks;

import android.support.annotation.NonNull;
import android.util.Log;

import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackBleSensor;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorCadence;
import com.galnenix.bikevo.lib.sensors.enums.SensorType;
import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;
import com.galnenix.bikevo.lib.sensors.model.SensorData;
import com.ralrevio.connector.capabilities.CrankRevs;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicInteger;

public class CallbackSensorBleCadence extends ICallbackBleSensor<AtomicInteger, Integer> implements CrankRevs.Listener, ICallbackSensorCadence {

    /**
     * Every counter starts at zero, so the getters return 0 until the first accepted reading
     * arrives.
     */
    public CallbackSensorBleCadence() {
        valueAvg = new AtomicInteger(0);
        valueCount = new AtomicInteger(0);
        valueLast = new AtomicInteger(0);
        valueMax = new AtomicInteger(0);
        valueSum = new AtomicInteger(0);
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

    public void persistData(Realm realm, String testId) {
        SensorData sensorData = new SensorData();
        sensorData.setSensorId(this.id);
        sensorData.setTestId(testId);
        sensorData.setTimestamp(this.timestampSensor);
        // The offset is the wall-clock time of the last accepted reading minus the reference.
        // While the reference is 0 after resetValues, it equals raw epoch milliseconds.
        // realm.insertOrUpdate needs a write transaction opened on realm by the caller.
        sensorData.setTimeOffset(this.timestampLast - this.referenceTimestamp);
        sensorData.setValue(this.valueLast.doubleValue());
        sensorData.setKey("cadence");
        realm.insertOrUpdate(sensorData);
        Log.d("CADENCE", String.format("WRITTEN 1%.0f rpm", new Object[]{Double.valueOf(this.valueLast.doubleValue())}));
    }

    public void resetValues() {
        this.referenceTimestamp = 0;
        this.valueAvg.set(0);
        this.valueCount.set(0);
        this.valueMax.set(0);
        this.valueSum.set(0);
    }

    public void saveData(long timestamp, Integer value) {
        if (value != null && value >= 0) {
            this.timestampLast = System.currentTimeMillis();
            this.timestampSensor = timestamp;
            // Sum and count grow together and integer division truncates the mean: readings 90 and
            // 91 give 181 / 2 = 90.
            this.valueAvg.set(this.valueSum.addAndGet(value.intValue()) / this.valueCount.addAndGet(1));
            this.valueLast.set(value);
            if (value > this.valueMax.get()) {
                this.valueMax.set(value);
            }
        }
    }

    public void onCrankRevsData(@NonNull CrankRevs.Data data) {
        if (data != null) {
            double rpm = data.getCrankSpeed().asRpm();
            try {
                // A fractional rpm is truncated toward zero, so 87.9 becomes 87. An exception here
                // or in saveData drops just this reading.
                int intValue = new Double(rpm).intValue();
                if (intValue > -1) {
                    saveData(data.getTimeMs(), intValue);
                }
            } catch (RuntimeException e) {

            }
        }
    }
}
