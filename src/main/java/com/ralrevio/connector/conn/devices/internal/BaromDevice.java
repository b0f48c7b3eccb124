/*
 * Exposes the built-in pressure sensor as a device. init() registers BaromHelper, looks up the
 * pressure sensor and listens at the period from BaromConnectionParams. The first value of each
 * event, in hPa, is written with its timestamp to a DataLogger and then handed to the helper.
 * Capabilities the helper detects are relayed to the observer. A missing service or sensor is
 * reported through Logger.assert_ and init() returns. disconnect() releases both the listener and
 * the data logger.
 */
package com.ralrevio.connector.conn.devices.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.annotation.NonNull;

import com.ralrevio.common.log.DataLogger;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.characteristics.BaromHelper;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.connections.params.BaromConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;

public class BaromDevice extends BaseDevice implements CharacteristicHelper.Observer {

    @NonNull
    private static final Logger L = new Logger("BaromDevice");

    @NonNull
    private final DataLogger D = DataLogger.register("BaromDevice", "time", "hPa");

    @NonNull
    private final BaromHelper mHelper;

    @NonNull
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {

            // Events without values are skipped, so index 0 below always exists.
            if ((event == null) || (event.values == null) || (event.values.length == 0)) {
                return;
            }

            // i.e. The force per unit area the atmosphere exerts onto its surroundings
            float hPa = event.values[0];

            // Each reading is logged before the helper sees it, with the event's nanosecond
            // timestamp.
            D.write(event.timestamp, hPa);

            mHelper.onPressureChanged(hPa, event.timestamp);
        }

        @Override
        public void onAccuracyChanged(Sensor s, int i) {
        }

    };

    public BaromDevice(@NonNull Context ctx, @NonNull BaromConnectionParams sc, @NonNull Observer observer) {
        super(ctx, sc, observer);

        mHelper = new BaromHelper(this);
    }

    @Override
    public void init() {

        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // With no SensorManager, the assert is logged and init() returns before the helper is
        // registered.
        if (sensorManager == null) {
            Logger.assert_("No SensorManager");
            return;
        }

        // The helper is registered before the sensor check, so with no pressure sensor it stays
        // registered but never receives readings.
        registerHelper(mHelper);

        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        if (sensor == null) {
            Logger.assert_("No pressure sensor");
            return;
        }

        BaromConnectionParams params = (BaromConnectionParams) getConnectionParams();

        // The period from the connection params becomes registerListener's sampling period.
        sensorManager.registerListener(mSensorEventListener, sensor, params.getSamplePeriod());

        // No async inits required
    }

    @Override
    public void disconnect() {
        L.i("disconnect");

        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Guards the unregister, so disconnect() still releases the DataLogger when no
        // SensorManager is returned.
        if (sensorManager != null) {
            sensorManager.unregisterListener(mSensorEventListener);
        }
        // Releases the logger created for this instance. disconnect() is the only place this
        // happens.
        DataLogger.unregister(D);
    }

    @NonNull
    @Override
    public HardwareConnectorEnums.SensorConnectionState getConnectionState() {
        // Always CONNECTED, independent of init() success or disconnect().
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
