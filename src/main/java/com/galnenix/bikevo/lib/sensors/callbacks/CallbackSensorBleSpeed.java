/*
 * Derives bicycle speed in km/h from BLE wheel-revolution events and the wheel circumference
 * passed at construction, then tracks last, maximum and running average speed as doubles.
 * onWheelRevsData computes the speed, logs two alternative estimates and passes the rpm-based one
 * to saveData, which updates the atomic counters and timestamps. getSensorData and the getters
 * narrow the doubles to float for display, and persistData writes the latest speed to Realm keyed
 * "speed". resetValues clears average, count, sum, max and the reference timestamp.
 */
package com.galnenix.bikevo.lib.sensors.callbacks;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.common.util.concurrent.AtomicDouble;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackBleSensor;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorSpeed;
import com.galnenix.bikevo.lib.sensors.enums.SensorType;
import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;
import com.galnenix.bikevo.lib.sensors.model.SensorData;
import com.ralrevio.connector.capabilities.WheelRevs;

import io.realm.Realm;

public class CallbackSensorBleSpeed extends ICallbackBleSensor<AtomicDouble, Float> implements WheelRevs.Listener, ICallbackSensorSpeed {

    public double lastDataTime = -1;
    public long lastWheelRevsData = -1;
    /**
     * Fixed at construction and applied to every event; its unit sets the unit of the stored
     * speed.
     */
    private float wheelCircumference;

    public CallbackSensorBleSpeed(float wheelCircumference) {
        valueAvg = new AtomicDouble(0);
        valueCount = new AtomicDouble(0);
        valueLast = new AtomicDouble(0);
        valueMax = new AtomicDouble(0);
        valueSum = new AtomicDouble(0);
        this.wheelCircumference = wheelCircumference;
    }

    public SensorDataMessage getSensorData() {
        SensorDataMessage sensorDataMessage = new SensorDataMessage();
        sensorDataMessage.setSensorType(SensorType.SPEED.ordinal());
        sensorDataMessage.setAvgValue(getValueAvg().floatValue());
        sensorDataMessage.setMaxValue(getValueMax().floatValue());
        sensorDataMessage.setCurrentValue(getValueLast().floatValue());
        sensorDataMessage.setSatisfied(true);
        return sensorDataMessage;
    }

    public Float getValueAvg() {
        return Float.valueOf((float) valueAvg.get());
    }

    public Float getValueLast() {
        Log.d("PERSIST-DATA", "GET VALUE LAST: " + valueLast.get());
        return Float.valueOf((float) valueLast.get());
    }

    public Float getValueMax() {
        return Float.valueOf((float) valueMax.get());
    }

    public void persistData(Realm realm, String testId) {
        SensorData sensorData = new SensorData();
        sensorData.setSensorId(this.id);
        sensorData.setTestId(testId);
        sensorData.setTimestamp(this.timestampSensor);
        sensorData.setTimeOffset(this.timestampLast - this.referenceTimestamp);
        sensorData.setValue(this.valueLast.doubleValue());
        sensorData.setKey("speed");
        realm.insertOrUpdate(sensorData);
        Log.d("PERSIST-DATA", "PERSIST: " + String.valueOf(valueLast.doubleValue()));
        Log.d("SPEED", String.format("WRITTEN 1%.2f kmh", new Object[]{Double.valueOf(this.valueLast.doubleValue())}));
    }

    public void resetValues() {
        this.referenceTimestamp = 0;
        this.valueAvg.set(0);
        this.valueCount.set(0);
        this.valueMax.set(0);
        this.valueSum.set(0);
    }

    public void saveData(long timestamp, Float value) {
        if (value != null && value >= 0) {
            this.timestampLast = System.currentTimeMillis();
            this.timestampSensor = timestamp;
            // The count is a double here, so the mean keeps its fraction: 20.0 and 25.5 km/h give
            // 45.5 / 2 = 22.75.
            this.valueAvg.set(this.valueSum.addAndGet(value.floatValue()) / this.valueCount.addAndGet(1));
            Log.d("PERSIST-DATA", "SAVE: " + value);
            this.valueLast.set(value.floatValue());
            // The comparison unboxes the Float and widens it to double before comparing it with
            // the stored maximum.
            if (value > this.valueMax.get()) {
                this.valueMax.set(value.floatValue());
            }
        }
    }

    public void onWheelRevsData(@NonNull WheelRevs.Data data) {
        Log.d("ON NEW SPEED", "@@@@@@@@@@@@@@@@@@@@@");
        if (data != null) {
            // Speed in km/h computed three ways; only the RPM-based one is saved
            double speedFromRpm = wheelCircumference * data.getWheelSpeed().asRevolutionsPerMinute() * 3.6d / 60d ;
            double speedFromRevs = wheelCircumference * data.getWheelRevs() * 3.6d / 60d;
            double asRadiansPerSecond = data.getWheelSpeed().asRadiansPerSecond();
            double circumference = wheelCircumference;
            // Radians per second divided by 2π gives revolutions per second, so this estimate
            // matches the rpm-based one when both readings agree.
            double speedFromRadians = asRadiansPerSecond * circumference * 3.6d / 6.283185307179586d;
            Log.d("ON NEW SPEED", "ON NEW SPEED - XXXCALCULATED ANGULAR: " + speedFromRpm);
            Log.d("ON NEW SPEED", "ON NEW SPEED - XXXCALCULATED WHEEL REVS: " + speedFromRevs);
            Log.d("ON NEW SPEED", "ON NEW SPEED - XXXCALCULATED RADIANS: " + speedFromRadians);
            // Only this estimate reaches saveData, which drops negative values; the event time
            // from the connector becomes timestampSensor.
            saveData(data.getTimeMs(), Float.valueOf((float) speedFromRpm));
        }
    }
}
