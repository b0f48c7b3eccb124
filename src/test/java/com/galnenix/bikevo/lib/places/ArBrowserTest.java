package com.galnenix.bikevo.lib.places;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.galnenix.bikevo.lib.PlacesVideoSetup;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArMarker;
import com.galnenix.bikevo.lib.places.ar_browser.common.Navigation;
import com.galnenix.bikevo.lib.places.ar_browser.common.OrientationEnum;
import com.galnenix.bikevo.lib.places.ar_browser.data.ARData;
import com.galnenix.bikevo.lib.places.ar_browser.ui.activities.ARGeoActivity;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;
import com.galnenix.bikevo.lib.places.ui.activities.PoiDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The AR browser started with three points of interest around a rider at 45.0 N, 9.0 E who holds
 * the phone upright and looks north (accelerometer and compass through the sensor shadows): the
 * place to the north is drawn in the middle of the screen, the ones to the east and south are not
 * in view, and touching the drawn one opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ArBrowserTest {
    private Application app;
    private SensorManager sensorManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PlacesVideoSetup.init(app);
        PlacesVideoSetup.placeDevice(app, 45.0, 9.0);
        LocationHelper.start(app);
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    @Test
    public void markersArePlacedFromLocationAndOrientation() {
        ArrayList<BikEvoPoiFeedItem> items = new ArrayList<>();
        items.add(poi("north", "Rifugio Nord", 45.0045, 9.0, PoiSearchCriteria.CRITERIA_HOTELS));
        items.add(poi("east", "Bar Est", 45.0, 9.00636, PoiSearchCriteria.CRITERIA_BAR));
        items.add(poi("south", "Trattoria Sud", 44.9955, 9.0, PoiSearchCriteria.CRITERIA_RESTAURANTS));
        Intent intent = new Intent(app, ARGeoActivity.class)
                .putExtra(PlacesConstants.ARGS_AR_REQUEST_POI, true)
                .putParcelableArrayListExtra(PlacesConstants.ARGS_AR_REQUEST_OBJECTS, items);
        ActivityController<ARGeoActivity> controller = Robolectric.buildActivity(ARGeoActivity.class, intent).setup();
        ARGeoActivity activity = controller.get();

        // Upright in portrait, the back camera towards magnetic north: gravity along +y, the field
        // pointing north (-z, out of the back) and down (-y).
        sense(Sensor.TYPE_ACCELEROMETER, 0f, 9.81f, 0f);
        sense(Sensor.TYPE_MAGNETIC_FIELD, 0f, -42f, -22f);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(OrientationEnum.PORTRAIT, ARData.INSTANCE.getOrientation());
        // True north is a few degrees west of magnetic north here, so the camera's bearing is the
        // declination (about 3 degrees east).
        float azimuth = Navigation.getAzimuth();
        assertTrue("azimuth " + azimuth, azimuth > 0.5f && azimuth < 6f);
        // The farthest marker is 500 m away: the radar reaches 10% beyond it.
        assertEquals(0.55f, ARData.INSTANCE.getRadius(), 0.01f);

        View augmented = draw(activity);
        AbstractArMarker north = marker("north"), east = marker("east"), south = marker("south");
        assertEquals(500f, north.getDistance(), 2f);
        assertEquals(90f, east.getBearing(), 1f);
        assertTrue(north.isOnScreen());
        assertEquals(augmented.getWidth() / 2f, north.getScreenX(), augmented.getWidth() * 0.1f);
        assertEquals(augmented.getHeight() / 2f, north.getScreenY(), 2f);
        assertFalse(east.isOnScreen());
        assertFalse(south.isOnScreen());

        // Turned a quarter right, the east place comes to the middle and the north one leaves.
        sense(Sensor.TYPE_MAGNETIC_FIELD, -22f, -42f, 0f);
        shadowOf(Looper.getMainLooper()).idle();
        draw(activity);
        assertTrue(east.isOnScreen());
        assertEquals(augmented.getWidth() / 2f, east.getScreenX(), augmented.getWidth() * 0.1f);
        assertFalse(north.isOnScreen());

        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, east.getScreenX(), east.getScreenY(), 0);
        assertTrue(activity.onTouch(augmented, touch));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("east", detail.getStringExtra(PlacesConstants.ARGS_POI_ID));
        assertEquals("Bar Est", detail.getStringExtra(PlacesConstants.ARGS_POI_TITLE));

        controller.pause().stop().destroy();
    }

    private void sense(int type, float x, float y, float z) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, y, z}).setTimestamp(System.nanoTime()).build());
    }

    /** Draws the screen as the display would, which places the markers. */
    private static View draw(ARGeoActivity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return augmentedView(decor);
    }

    private static View augmentedView(View view) {
        if (view instanceof com.galnenix.bikevo.lib.places.ar_browser.ui.views.AugmentedView) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = augmentedView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static AbstractArMarker marker(String id) {
        for (AbstractArMarker marker : ARData.INSTANCE.getMarkers()) if (marker.getId().equals(id)) return marker;
        throw new AssertionError("no marker " + id);
    }

    private static BikEvoPoiFeedItem poi(String id, String title, double lat, double lng, PoiSearchCriteria category) {
        BikEvoPoiFeedItem item = new BikEvoPoiFeedItem();
        item.setId(id);
        item.setTitle(title);
        item.setAddress("Via " + title);
        item.setCategory(category);
        item.setPosition(new LatLng(lat, lng));
        return item;
    }
}
