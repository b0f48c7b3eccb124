/*
 * Exposes the phone's built-in accelerometer as a device. init() looks up the sensor, registers
 * AccelHelper with the base class and subscribes a listener at the sample period from
 * AccelConnectionParams. Each event is split into raw and gravity-removed acceleration and passed
 * to the helper with the event timestamp. Capabilities the helper detects are relayed to the
 * device observer. disconnect() only unregisters the listener.
 */
package com.ralrevio.connector.conn.devices.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.annotation.NonNull;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.characteristics.AccelHelper;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.connections.params.AccelConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;

public class AccelDevice extends BaseDevice implements CharacteristicHelper.Observer {

    private static final Logger L = new Logger("AccelDevice");

    private final AccelHelper mHelper;

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {

        // Per-axis gravity estimate. It starts at zero and persists across events, so early
        // samples report most of gravity as linear acceleration until the filter settles.
        final float[] gravity = new float[3];

        @Override
        public void onSensorChanged(SensorEvent event) {

            // Weight kept on the previous estimate, so each event moves gravity 20% toward the new
            // reading. For example, starting from 0 with a steady 9.8, the estimate is 1.96 after
            // one event and about 3.53 after two.
            final float alpha = 0.8f;

            // Isolate the force of gravity with the low-pass filter.
            gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
            gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
            gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];

            // A fresh array gives the helper its own copy of the raw reading rather than the
            // event's array.
            float[] accel = new float[]{event.values[0], event.values[1], event.values[2]};

            // Remove the gravity contribution with the high-pass filter.
            float[] linearAccel = new float[]{event.values[0] - gravity[0], event.values[1] - gravity[1], event.values[2] - gravity[2]};

            // Both arrays are in the sensor's units, and the timestamp is the event's time in
            // nanoseconds.
            mHelper.onAccelerometerChanged(accel, linearAccel, event.timestamp);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public AccelDevice(Context ctx, AccelConnectionParams sc, Observer observer) {
        super(ctx, sc, observer);

        mHelper = new AccelHelper(this);
    }

    @Override
    public void init() {

        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // A missing SensorManager or accelerometer throws AssertionError before any helper is
        // registered or listener added.
        if (sensorManager == null) throw new AssertionError();

        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometerSensor == null) throw  new AssertionError();

        registerHelper(mHelper);

        AccelConnectionParams params = (AccelConnectionParams) getConnectionParams();

        // The configured period is passed as registerListener's sampling period, which Android
        // reads as microseconds or as a SENSOR_DELAY constant.
        sensorManager.registerListener(mSensorEventListener, accelerometerSensor, params.getSamplePeriod());

        // No async inits required
    }

    @Override
    public void disconnect() {
        L.i("disconnect");

        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // The same listener instance registered in init() is removed, which stops all events to
        // the helper.
        sensorManager.unregisterListener(mSensorEventListener);

    }

    @NonNull
    @Override
    public HardwareConnectorEnums.SensorConnectionState getConnectionState() {
        // Always CONNECTED, whether or not init() succeeded or disconnect() was called.
        return HardwareConnectorEnums.SensorConnectionState.CONNECTED;
    }

    @Override
    public boolean isConnected() {
        return getConnectionState().isConnected();
    }

    @Override
    public void onNewCapabilityDetected(@NonNull Capability.CapabilityType capabilityType) {
        // Called by the helper when it detects a capability, and relayed with this device as the
        // source.
        getObserver().onNewCapabilityDetected(this, capabilityType);
    }

    @NonNull
    @Override
    protected Logger L() {
        return L;
    }
}
