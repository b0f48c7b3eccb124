/*
 * Manages accelerometer and magnetic-field listeners on the Android SensorManager through one
 * shared instance. start creates the instance from a Context, calling stop first so that any
 * earlier instance unregisters its listeners. stop unregisters every tracked listener and clears
 * the instance, after which getInstance returns null. Each add or remove call updates both a local
 * list and the SensorManager; the lists exist so that stop can unregister everything. All listener
 * methods do nothing unless the device has both sensors.
 */
package com.galnenix.bikevo.lib.commons.helpers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

public final class DeviceSensorHelper {

    // *********************************************************************************************
    // INSTANTIATION
    // *********************************************************************************************

    private DeviceSensorHelper(@NonNull Context context) {

        this.context = context;

        listenerSensorAccelerometer = new LinkedList<>();
        listenerSensorCompass = new LinkedList<>();

        managerSensors = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);

        sensorAccelerometer = managerSensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorCompass = managerSensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // Both default sensors must exist. With only one, for example an accelerometer but no
        // magnetometer, even accelerometer listeners are ignored.
        hasAllSensors = sensorAccelerometer != null && sensorCompass != null;

    }

    // *********************************************************************************************
    // CLASS ATTRIBUTES
    // *********************************************************************************************

    private static DeviceSensorHelper instance;

    // *********************************************************************************************
    // INSTANCE ATTRIBUTES
    // *********************************************************************************************

    private boolean hasAllSensors;

    /**
     * Held only between start and stop; stop sets it to null.
     */
    private Context context;

    /**
     * Record what was registered so that stop can unregister each listener. A listener added twice
     * appears twice in its list.
     */
    private List<SensorEventListener> listenerSensorAccelerometer;
    private List<SensorEventListener> listenerSensorCompass;

    private Sensor sensorAccelerometer;
    private Sensor sensorCompass;

    private SensorManager managerSensors;

    // *********************************************************************************************
    // INSTANCE METHODS
    // *********************************************************************************************

    public void addListenerAccelerometer(@NonNull SensorEventListener listener, int samplingPeriodUs) {

        if (hasAllSensors) {
            listenerSensorAccelerometer.add(listener);
            // samplingPeriodUs goes straight to SensorManager.registerListener, which accepts a
            // delay in microseconds or one of the SENSOR_DELAY constants.
            managerSensors.registerListener(listener, sensorAccelerometer, samplingPeriodUs);
        }

    }

    public void addListenerCompass(@NonNull SensorEventListener listener, int samplingPeriodUs) {

        if(hasAllSensors) {
            listenerSensorCompass.add(listener);
            managerSensors.registerListener(listener, sensorCompass, samplingPeriodUs);
        }

    }

    public void clearListenerAccelerometer() {

        if (hasAllSensors) {
            // iterate over a copy, removal modifies the list
            for(SensorEventListener listener : new LinkedList<>(listenerSensorAccelerometer)) removeListenerAccelerometer(listener);
        }

    }

    private void clearListenerCompass() {

        if(hasAllSensors) {
            // iterate over a copy, removal modifies the list
            for(SensorEventListener listener : new LinkedList<>(listenerSensorCompass)) removeListenerCompass(listener);
        }

    }

    public boolean getHasAllSensors() {

        return hasAllSensors;

    }

    /**
     * Returns null before start and after stop, so callers must check the result.
     */
    public static DeviceSensorHelper getInstance() {

        return instance;

    }

    public void removeListenerAccelerometer(@NonNull SensorEventListener listener) {

        if (hasAllSensors) {
            // LinkedList.remove drops only the first matching entry, while unregisterListener
            // detaches the listener from the accelerometer at once.
            listenerSensorAccelerometer.remove(listener);
            managerSensors.unregisterListener(listener, sensorAccelerometer);
        }

    }

    public void removeListenerCompass(@NonNull SensorEventListener listener) {

        if(hasAllSensors) {
            listenerSensorCompass.remove(listener);
            managerSensors.unregisterListener(listener, sensorCompass);
        }

    }

    // *********************************************************************************************
    // CLASS METHODS
    // *********************************************************************************************

    public static void start(@NonNull Context context) {

        // Stopping first unregisters the previous instance's listeners before that instance is
        // replaced. Without this step they would stay registered and nothing could reach them
        // anymore.
        stop();
        instance = new DeviceSensorHelper(context);

    }

    public static void stop() {

        if(instance != null) {

            instance.clearListenerAccelerometer();
            instance.clearListenerCompass();
            // Clearing the Context means the discarded instance no longer holds a reference to it.
            instance.context = null;
            instance = null;

        }

    }

}
