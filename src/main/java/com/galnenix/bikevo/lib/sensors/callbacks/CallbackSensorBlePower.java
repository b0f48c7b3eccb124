/*
 * Converts bike-power events from a BLE connector into whole watts and tracks last, peak and
 * running average power. Each event passes through onBikePowerData, which truncates the wattage
 * and rejects negatives. It then goes to saveData, which updates the atomic counters and records
 * both the device time and the phone's wall-clock time. getSensorData reads the counters for
 * display, and persistData stores the latest value in Realm keyed "power"; resetValues starts a
 * fresh average and maximum.
 */
package com.galnenix.bikevo.lib.sensors.callbacks;

import android.support.annotation.NonNull;
import android.util.Log;

import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackBleSensor;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorPower;
import com.galnenix.bikevo.lib.sensors.enums.SensorType;
import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;
import com.galnenix.bikevo.lib.sensors.model.SensorData;
import com.ralrevio.connector.capabilities.BikePower;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicInteger;

public class CallbackSensorBlePower extends ICallbackBleSensor<AtomicInteger, Integer> implements BikePower.Listener, ICallbackSensorPower {

    public CallbackSensorBlePower() {
        valueAvg = new AtomicInteger(0);
        valueCount = new AtomicInteger(0);
        valueLast = new AtomicInteger(0);
        valueMax = new AtomicInteger(0);
        valueSum = new AtomicInteger(0);
    }

    public SensorDataMessage getSensorData() {
        SensorDataMessage sensorDataMessage = new SensorDataMessage();
        // The sensor kind travels as the enum ordinal, so reordering SensorType changes what
        // receivers of the message see.
        sensorDataMessage.setSensorType(SensorType.POWER.ordinal());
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
        // timestampSensor holds the time reported with the event; the offset on the next line uses
        // wall-clock milliseconds instead.
        sensorData.setTimestamp(this.timestampSensor);
        sensorData.setTimeOffset(this.timestampLast - this.referenceTimestamp);
        sensorData.setValue(this.valueLast.doubleValue());
        sensorData.setKey("power");
        realm.insertOrUpdate(sensorData);
        Log.d("POWER", String.format("WRITTEN 1%.0f W", new Object[]{Double.valueOf(this.valueLast.doubleValue())}));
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
            // The mean is recomputed from the whole sum each time: after 200 W and 251 W, a sum of
            // 451 over a count of 2 gives 225.
            this.valueAvg.set(this.valueSum.addAndGet(value.intValue()) / this.valueCount.addAndGet(1));
            this.valueLast.set(value);
            if (value > this.valueMax.get()) {
                this.valueMax.set(value);
            }
        }
    }

    public void onBikePowerData(@NonNull BikePower.Data data) {
        Log.d("CAPABILITIES-DETECTED", "ON NEW POWER");
        // An event with no power value is skipped, while 0 W is still accepted and counted in the
        // average.
        if (data != null && data.getPower() != null) {
            double watts = data.getPower().asWatts();
            try {
                // 250.8 W becomes 250, and NaN would become 0 under Java's double-to-int
                // conversion.
                int intValue = new Double(watts).intValue();
                if (intValue > -1) {
                    saveData(data.getTimeMs(), intValue);
                }
            } catch (RuntimeException e) {
            }
        }
    }
}
