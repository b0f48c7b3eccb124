/*
 * Turns accelerometer and magnetometer readings, together with location fixes, into a
 * camera-to-world rotation matrix and an azimuth for the AR browser, and publishes them on the
 * shared ARData singleton. Location updates rebuild a declination matrix under a lock. Sensor
 * events update the stored accelerometer or compass vector, derive the device rotation, chain it
 * with fixed pitch and bearing corrections and the declination, invert the product and hand it to
 * Navigation. Each completed sensor update ends with a local broadcast of
 * ACTION_AR_MOTION_EVENT_UPDATE so views can redraw from ARData. The constructor seeds the
 * declination from the last known location, so it is usable before the first fix.
 */
package com.galnenix.bikevo.lib.places.ar_browser;

import android.content.Context;
import android.content.Intent;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.location.LocationListener;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.places.ar_browser.common.ArMatrix;
import com.galnenix.bikevo.lib.places.ar_browser.common.LowPassFilter;
import com.galnenix.bikevo.lib.places.ar_browser.common.Navigation;
import com.galnenix.bikevo.lib.places.ar_browser.common.Orientation;
import com.galnenix.bikevo.lib.places.ar_browser.data.ARData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implementation of {@link LocationListener}, {@link android.hardware.SensorEventListener} interfaces
 * <p/>
 * Listens to device position/rotation changes and update proper {@link ARData}'s fields
 */
public class ArMotionEventListener implements LocationListener, SensorEventListener {

    private static final String TAG = "SensorListener";

    /**
     * Set while a sensor event is being processed; an event that arrives meanwhile is dropped
     * rather than queued.
     */
    private final AtomicBoolean computing = new AtomicBoolean(false);
    /**
     * These are 3x3 row-major buffers: getRotationMatrix fills matrixTemp, and
     * remapCoordinateSystem writes its result into matrixRotation.
     */
    private final float[] matrixTemp;
    private final float[] matrixRotation;
    /**
     * Each event recomputes the rotation from both vectors: the one it just updated and the last
     * stored value of the other sensor.
     */
    private final float[] vectorAccelerometer;
    private final float[] vectorCompass;
    private float[] vectorSmooth = new float[3];
    private Context context;
    /**
     * Rebuilt from identity on every sensor event, then inverted and passed to ARData and
     * Navigation.
     */
    private final ArMatrix arMatrixMagneticCompensatedCoord = new ArMatrix();
    private GeomagneticField geomagneticField;
    /**
     * Written on location updates and read on sensor events, so both sides lock on this object
     * before touching it.
     */
    private final ArMatrix arMatrixMagneticNorthCompensation = new ArMatrix();
    private Location currentLocation;
    private final ArMatrix arMatrixXAxisRotation = new ArMatrix();
    private final ArMatrix arMatrixYAxisRotation = new ArMatrix();
    private final ArMatrix arMatrixWorldCoord = new ArMatrix();

    /**
     * The context must be assigned before initComplexData runs, because that call reads the last
     * known location through it.
     */
    public ArMotionEventListener(@NonNull Context context) {
        this.context = context;
        matrixTemp = new float[9];
        matrixRotation = new float[9];
        vectorAccelerometer = new float[3];
        vectorCompass = new float[3];
        vectorSmooth = new float[3];

        initComplexData();
    }

    private void initComplexData() {

        // The compensation for the inclination of the device.
        double rotation = (float) Math.toRadians(-90);
        // With rotation at -90°, cos is about 0 and sin is -1, so this is roughly [1,0,0; 0,0,1;
        // 0,-1,0], a quarter turn about X; the Y matrix below becomes roughly [0,0,-1; 0,1,0;
        // 1,0,0].
        arMatrixXAxisRotation.set(
                1, 0, 0,
                0, (float) Math.cos(rotation), (float) -Math.sin(rotation),
                0, (float) Math.sin(rotation), (float) Math.cos(rotation)
        );
        // The compensation as the compass shows North only when y-axis of
        //   the device points to the north.
        arMatrixYAxisRotation.set(
                (float) Math.cos(rotation), 0, (float) Math.sin(rotation),
                0, 1, 0,
                -(float) Math.sin(rotation), 0, (float) Math.cos(rotation)
        );
        // Seeds currentLocation, the ARData location and the declination matrix before any live
        // fix arrives.
        onLocationChanged(LocationHelper.getInstance()
                                        .getLastKnownLocation(context));

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

        if (sensor == null) {
            throw new NullPointerException();
        }

        // Only an unreliable magnetometer is logged; other sensors and accuracy levels are
        // ignored.
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD
                && accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            Log.e(TAG, "Compass data unreliable");
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // updated for geomagnetic field compensation
        ARData.INSTANCE.setCurrentLocation(location);
        currentLocation = location;

        // Declination depends on position and time, so it is recomputed for every fix.
        geomagneticField = new GeomagneticField((float) currentLocation.getLatitude(),
                (float) currentLocation.getLongitude(),
                (float) currentLocation.getAltitude(),
                System.currentTimeMillis());

        // The angle is minus the declination. For example, 3° east gives about -0.052 rad, so cos
        // ≈ 0.9986 and sin ≈ -0.052 in the Y-axis rotation below.
        double rotation = (float) Math.toRadians(-geomagneticField.getDeclination());

        synchronized (arMatrixMagneticNorthCompensation) {
            arMatrixMagneticNorthCompensation.toIdentity();

            arMatrixMagneticNorthCompensation.set(
                    (float) Math.cos(rotation), 0, (float) Math.sin(rotation),
                    0, 1, 0,
                    -(float) Math.sin(rotation), 0, (float) Math.cos(rotation)
            );
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (!computing.compareAndSet(false, true)) {
            return;
        }

        if ((event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
                && (event.sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD)) {
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            onSensorAccelerometerChanged(event);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            onSensorCompassChanged(event);
        }

        // The inclination output is not needed, hence null.
        SensorManager.getRotationMatrix(matrixTemp, null, vectorAccelerometer, vectorCompass);
        // Remaps so the new X axis is the device's Y axis and the new Y axis is the device's
        // negative Z axis, which points out of the back of the screen.
        SensorManager.remapCoordinateSystem(matrixTemp, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_Z, matrixRotation);
        arMatrixWorldCoord.set(
                matrixRotation[0], matrixRotation[1], matrixRotation[2],
                matrixRotation[3], matrixRotation[4], matrixRotation[5],
                matrixRotation[6], matrixRotation[7], matrixRotation[8]
        );

        // The reset keeps the products below from piling onto the previous event's result; matrix
        // products do not commute, so the multiplication order must be kept.
        arMatrixMagneticCompensatedCoord.toIdentity();

        // 3 - Magnetic compensation.
        synchronized (arMatrixMagneticNorthCompensation) {
            arMatrixMagneticCompensatedCoord.prod(arMatrixMagneticNorthCompensation);
        }
        // 2 - Pitch compensation.
        arMatrixMagneticCompensatedCoord.prod(arMatrixXAxisRotation);
        // 1 - From Camera to World coordinate mapping.
        arMatrixMagneticCompensatedCoord.prod(arMatrixWorldCoord);
        // 0 - Compass (bearing) compensation.
        arMatrixMagneticCompensatedCoord.prod(arMatrixYAxisRotation);

        arMatrixMagneticCompensatedCoord.invert();
// updates ARBrowser model
        ARData.INSTANCE.setRotationArMatrix(arMatrixMagneticCompensatedCoord);

        // getAzimuth is read right after this call, so the two calls must stay in this order.
        Navigation.calcPitchBearing(arMatrixMagneticCompensatedCoord);

        ARData.INSTANCE.setAzimuth(Navigation.getAzimuth());

        // The flag is cleared before the broadcast, so an event that arrives while receivers run
        // is processed normally.
        computing.set(false);

        LocalBroadcastManager.getInstance(context)
                             .sendBroadcast(new Intent(ArConstants.ACTION_AR_MOTION_EVENT_UPDATE));
    }

    private void onSensorAccelerometerChanged(SensorEvent event) {

        if (AugmentedRealityConfig.INSTANCE.getUseDataSmoothing()) {
            // With smoothing on, the new reading is blended with the previously stored vector; the
            // accelerometer uses filter arguments 0.5 and 1.0, and the compass path uses 2.0 and
            // 4.0.
            vectorSmooth = LowPassFilter.filter(0.5f, 1.0f, event.values, vectorAccelerometer);
            // Values are copied element by element into the final array that getRotationMatrix
            // reads on every event.
            vectorAccelerometer[0] = vectorSmooth[0];
            vectorAccelerometer[1] = vectorSmooth[1];
            vectorAccelerometer[2] = vectorSmooth[2];
        } else {
            vectorAccelerometer[0] = event.values[0];
            vectorAccelerometer[1] = event.values[1];
            vectorAccelerometer[2] = event.values[2];
        }

        // Screen orientation and its angle come from the accelerometer alone; the compass path
        // does not update them.
        Orientation.INSTANCE.updateOrientation(vectorAccelerometer);
        ARData.INSTANCE.setOrientation(Orientation.INSTANCE.getOrientation());
        ARData.INSTANCE.setOrientationAngle(Orientation.INSTANCE.getAngle());
    }

    private void onSensorCompassChanged(SensorEvent event) {

        if (AugmentedRealityConfig.INSTANCE.getUseDataSmoothing()) {
            // Uses the same blend-and-copy steps as the accelerometer path, with its own filter
            // arguments.
            vectorSmooth = LowPassFilter.filter(2.0f, 4.0f, event.values, vectorCompass);
            vectorCompass[0] = vectorSmooth[0];
            vectorCompass[1] = vectorSmooth[1];
            vectorCompass[2] = vectorSmooth[2];
        } else {
            vectorCompass[0] = event.values[0];
            vectorCompass[1] = event.values[1];
            vectorCompass[2] = event.values[2];
        }
    }
}
