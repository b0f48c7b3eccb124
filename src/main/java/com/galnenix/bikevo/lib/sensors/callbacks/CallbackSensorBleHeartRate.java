/*
 * Receives heart-rate events from a BLE connector, converts them to whole beats per minute and
 * keeps last, maximum and running average values in atomic counters. onHeartrateData filters and
 * truncates each event, and saveData updates the counters and both timestamps. getSensorData packs
 * the counters into a message, and persistData writes only the latest reading to Realm under the
 * key "heart". resetValues clears average, count, sum, max and the reference timestamp.
 */
package com.galnenix.bikevo.lib.sensors.callbacks;

import android.support.annotation.NonNull;
import android.util.Log;

import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackBleSensor;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorHeartRate;
import com.galnenix.bikevo.lib.sensors.enums.SensorType;
import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;
import com.galnenix.bikevo.lib.sensors.model.SensorData;
import com.ralrevio.connector.capabilities.Heartrate;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicInteger;

public class CallbackSensorBleHeartRate extends ICallbackBleSensor<AtomicInteger, Integer> implements Heartrate.Listener, ICallbackSensorHeartRate {

    public CallbackSensorBleHeartRate() {
        valueAvg = new AtomicInteger(0);
        valueCount = new AtomicInteger(0);
        valueLast = new AtomicInteger(0);
        valueMax = new AtomicInteger(0);
        valueSum = new AtomicInteger(0);
    }

    public SensorDataMessage getSensorData() {
        SensorDataMessage sensorDataMessage = new SensorDataMessage();
        sensorDataMessage.setSensorType(SensorType.HEART.ordinal());
        sensorDataMessage.setAvgValue(getValueAvg().intValue());
        sensorDataMessage.setCurrentValue(getValueLast().intValue());
        sensorDataMessage.setMaxValue(getValueMax().intValue());
        sensorDataMessage.setSatisfied(true);
        return sensorDataMessage;
    }

    public Integer getValueAvg() {
        return valueAvg.get();
    }

    public Integer getValueLast() {
        return valueLast.get();
    }

    public Integer getValueMax() {
        return valueMax.get();
    }

    public void persistData(Realm realm, String testId) {
        SensorData sensorData = new SensorData();
        sensorData.setSensorId(this.id);
        sensorData.setTestId(testId);
        sensorData.setTimestamp(this.timestampSensor);
        // The offset uses the wall-clock time of the last accepted reading, not the device time
        // stored just above. It equals absolute epoch milliseconds while the reference is 0.
        sensorData.setTimeOffset(this.timestampLast - this.referenceTimestamp);
        sensorData.setValue(this.valueLast.doubleValue());
        sensorData.setKey("heart");
        realm.insertOrUpdate(sensorData);
        Log.d("HEART_RATE", String.format("WRITTEN 1%.0f bpm", new Object[]{Double.valueOf(this.valueLast.doubleValue())}));
    }

    /**
     * valueLast is not touched, so after a reset getSensorData still shows the last reading as
     * current while average and maximum restart from 0.
     */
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
            // addAndGet returns the updated sum and count, so the mean includes this reading: 60,
            // 70 and 80 give 210 / 3 = 70. Integer division drops any remainder.
            this.valueAvg.set(this.valueSum.addAndGet(value.intValue()) / this.valueCount.addAndGet(1));
            this.valueLast.set(value);
            if (value > this.valueMax.get()) {
                this.valueMax.set(value);
            }
        }
    }

    public void onHeartrateData(@NonNull Heartrate.Data data) {
        Log.d("CAPABILITIES-DETECTED", "ON NEW HEART RATE");
        // Events without a heart-rate value are ignored rather than recorded as 0.
        if (data != null && data.getHeartrate() != null) {
            double eventsPerMinute = data.getHeartrate().asEventsPerMinute();
            try {
                int intValue = new Double(eventsPerMinute).intValue();
                if (intValue > -1) {
                    saveData(data.getTimeMs(), intValue);
                }
            } catch (RuntimeException e) {
            }
        }
    }

    /**
     * Reset notifications from the connector leave the stored statistics as they are.
     */
    public void onHeartrateDataReset() {  }
}
