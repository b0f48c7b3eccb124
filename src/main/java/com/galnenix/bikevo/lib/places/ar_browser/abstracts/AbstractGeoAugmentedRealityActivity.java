/*
 * Builds a full-screen augmented-reality screen: a camera preview, a marker overlay drawn above
 * it, and a close button on top. The views are assembled in onCreate, and listeners are tied to
 * the visible lifecycle. onStart registers the subclass's broadcast receiver, the shared motion
 * listener for location updates, and the accelerometer and compass sensors; onStop removes them in
 * reverse order. Taps on the overlay are hit-tested against the markers held in ARData, and the
 * first hit goes to onMarkerTouched. Subclasses supply the receiver, its filter and the marker-tap
 * handling, and can call updateUI to reposition the close button after a rotation.
 */
package com.galnenix.bikevo.lib.places.ar_browser.abstracts;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.galnenix.bikevo.lib.commons.helpers.DeviceSensorHelper;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.ar_browser.ArMotionEventListener;
import com.galnenix.bikevo.lib.places.ar_browser.common.Orientation;
import com.galnenix.bikevo.lib.places.ar_browser.common.OrientationEnum;
import com.galnenix.bikevo.lib.places.ar_browser.data.ARData;
import com.galnenix.bikevo.lib.places.ar_browser.ui.camera.CameraSurface;
import com.galnenix.bikevo.lib.places.ar_browser.ui.views.AugmentedView;

public abstract class AbstractGeoAugmentedRealityActivity extends AppCompatActivity implements OnTouchListener {
    private static final String TAG = "GeoARActivity";

    protected ImageButton btnClose;

    private BroadcastReceiver broadcastReceiver;

    private IntentFilter broadcastReceiverFilter;

    private ArMotionEventListener listenerArMotionEvent;

    protected OrientationEnum lastOrientation;

    protected AugmentedView viewAugmentedReality;

    protected CameraSurface viewCameraSurface;

    public AbstractGeoAugmentedRealityActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize the app data
        broadcastReceiver = initBroadcastReceiver();
        broadcastReceiverFilter = initBroadcastReceiverFilter();
        // One listener instance takes location, accelerometer and compass updates alike; it is
        // built with this activity.
        listenerArMotionEvent = new ArMotionEventListener(this);

        // Setup View
        viewAugmentedReality = new AugmentedView(this);
        // Routes taps on the overlay to onTouch below for marker hit-testing.
        viewAugmentedReality.setOnTouchListener(this);
        viewCameraSurface = new CameraSurface(this);

        btnClose = new ImageButton(this);
        btnClose.setImageResource(R.drawable.hdar_close);
        btnClose.setBackgroundColor(Color.TRANSPARENT);

        ViewGroup.LayoutParams cameraParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams augmentedParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Order of the calls sets the stacking: the layout first, then the full-screen camera,
        // then the overlay drawn above it.
        setContentView(R.layout.activity_ar);
        addContentView(viewCameraSurface, cameraParams);
        addContentView(viewAugmentedReality, augmentedParams);

        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes left, top, right, bottom, so this gives 20 on the top and right;
        // updateOrientation replaces these almost at once.
        closeParams.setMargins(0, 20, 20, 0);
        closeParams.gravity = (Gravity.RIGHT | Gravity.TOP);

        addContentView(btnClose, closeParams);
        // Keeps the button above the overlay so taps reach it rather than the marker hit-test.
        btnClose.bringToFront();

        // Get the current orientation
        lastOrientation = Orientation.INSTANCE.getOrientation();
        updateOrientation();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        broadcastReceiver = null;

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (broadcastReceiver != null && broadcastReceiverFilter != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, broadcastReceiverFilter);
        }

        if (listenerArMotionEvent != null) {
            LocationHelper.getInstance().addLocationUpdateListener(listenerArMotionEvent);
        }

        // start sensors facilities
        DeviceSensorHelper.start(this);
        DeviceSensorHelper dsh = DeviceSensorHelper.getInstance();

        if (!dsh.getHasAllSensors())
            throw new IllegalStateException("Activity components need ACCELEROMETERS and COMPASS sensors in order to work. Perform the check");

        // Both sensors report at the UI delay rate into the same listener that receives location.
        dsh.addListenerAccelerometer(listenerArMotionEvent, SensorManager.SENSOR_DELAY_UI);
        dsh.addListenerCompass(listenerArMotionEvent, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onStop() {
        // Undoes onStart in reverse: sensors first, then the location listener, then the receiver,
        // under the same null checks used for registration.
        DeviceSensorHelper.stop();

        if (listenerArMotionEvent != null) {
            LocationHelper.getInstance().removeLocationUpdateListener(listenerArMotionEvent);
        }

        if (broadcastReceiver != null && broadcastReceiverFilter != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }

        super.onStop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Only ACTION_DOWN is handled; other actions return false. Markers are tried in list
        // order, and the first whose handleClick returns true wins, so later markers at the same
        // spot are never tested.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            for (AbstractArMarker marker : ARData.INSTANCE.getMarkers()) {
                if (marker.handleClick(e.getX(), e.getY())) {
                    onMarkerTouched(marker);

                    return true;
                }
            }
            // With no marker hit, the result comes from the activity's own onTouchEvent.
            return super.onTouchEvent(e);
        }

        return false;
    }

    private void updateOrientation() {
        // Each case rewrites the button's gravity and margins, for example PORTRAIT puts it at
        // start and top with 20 left and top, LANDSCAPE at end and top with 20 top and right; any
        // value not listed leaves the params unchanged.
        switch (lastOrientation) {
            case PORTRAIT:
                FrameLayout.LayoutParams closeParamsPortrait = (FrameLayout.LayoutParams) btnClose.getLayoutParams();
                closeParamsPortrait.gravity = GravityCompat.START | Gravity.TOP;
                closeParamsPortrait.setMargins(20, 20, 0, 0);
                btnClose.setLayoutParams(closeParamsPortrait);
                break;

            case PORTRAIT_UPSIDE_DOWN:
                FrameLayout.LayoutParams closeParamsPortraitInverse = (FrameLayout.LayoutParams) btnClose.getLayoutParams();
                closeParamsPortraitInverse.gravity = GravityCompat.END | Gravity.BOTTOM;
                closeParamsPortraitInverse.setMargins(20, 20, 0, 0);
                btnClose.setLayoutParams(closeParamsPortraitInverse);
                break;

            case LANDSCAPE:
                FrameLayout.LayoutParams closeParamsLandscape = (FrameLayout.LayoutParams) btnClose.getLayoutParams();
                closeParamsLandscape.gravity = GravityCompat.END | Gravity.TOP;
                closeParamsLandscape.setMargins(0, 20, 20, 0);
                btnClose.setLayoutParams(closeParamsLandscape);
                break;

            case LANDSCAPE_UPSIDE_DOWN:
                FrameLayout.LayoutParams closeParamsLandscapeInverse = (FrameLayout.LayoutParams) btnClose.getLayoutParams();
                closeParamsLandscapeInverse.gravity = GravityCompat.START | Gravity.BOTTOM;
                closeParamsLandscapeInverse.setMargins(0, 20, 20, 0);
                btnClose.setLayoutParams(closeParamsLandscapeInverse);
                break;
        }
    }

    /**
     * Update current UI preference basing on new screen orientation value
     * @param newOrientation The new screen orientation
     */
    public void updateUI(OrientationEnum newOrientation) {
        // Stores the value so later calls to updateOrientation use it, then applies the matching
        // close-button placement.
        lastOrientation = newOrientation;

        updateOrientation();
    }

    /**
     * Called once in onCreate; may return null to disable broadcast handling.
     */
    protected abstract BroadcastReceiver initBroadcastReceiver();

    /**
     * Paired with the receiver above; registration happens only when this is non-null too.
     */
    protected abstract IntentFilter initBroadcastReceiverFilter();

    /**
     * Receives only the first marker whose handleClick accepted the ACTION_DOWN point.
     */
    protected abstract void onMarkerTouched(@NonNull AbstractArMarker marker);
}
