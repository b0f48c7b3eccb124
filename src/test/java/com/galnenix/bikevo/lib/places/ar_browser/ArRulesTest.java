package com.galnenix.bikevo.lib.places.ar_browser;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.galnenix.bikevo.lib.PlacesVideoSetup;
import com.galnenix.bikevo.lib.places.ar_browser.abstracts.AbstractArMarker;
import com.galnenix.bikevo.lib.places.ar_browser.common.ArMatrix;
import com.galnenix.bikevo.lib.places.ar_browser.common.LowPassFilter;
import com.galnenix.bikevo.lib.places.ar_browser.common.Orientation;
import com.galnenix.bikevo.lib.places.ar_browser.common.OrientationEnum;
import com.galnenix.bikevo.lib.places.ar_browser.data.ARData;
import com.galnenix.bikevo.lib.places.ar_browser.helpers.ArBrowserUIHelper;
import com.galnenix.bikevo.lib.places.ar_browser.models.PoiArMarker;
import com.galnenix.bikevo.lib.places.ar_browser.ui.views.VerticalTextView;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the AR browser rests on: distance and bearing of a place, its projection for a given
 * rotation, the screen orientation from gravity, the smoothing of readings and the radar's reach.
 */
@RunWith(RobolectricTestRunner.class)
public class ArRulesTest {

    @Before
    public void setUp() {
        PlacesVideoSetup.init(RuntimeEnvironment.getApplication());
        ARData.INSTANCE.clearMarkers();
    }

    @Test
    public void distanceAndBearingGiveThePlaceAroundTheUser() {
        AbstractArMarker marker = marker(45.0, 9.0 + 0.01);
        marker.calcRelativePosition(location(45.0, 9.0));
        // 0.01 degrees of longitude at 45 N are about 787 m, due east.
        assertEquals(787f, marker.getDistance(), 2f);
        assertEquals(90f, marker.getBearing(), 0.1f);
        assertEquals(787f, marker.getLocation().getX(), 2f);
        assertEquals(0f, marker.getLocation().getZ(), 2f);

        marker.calcRelativePosition(location(45.01, 9.01));
        // Now the place is due south: z grows southwards.
        assertEquals(180f, marker.getBearing(), 0.1f);
        assertEquals(1112f, marker.getLocation().getZ(), 3f);
    }

    @Test
    public void projectionFollowsTheRotation() {
        AbstractArMarker marker = marker(45.0 + 0.0045, 9.0);
        ARData.INSTANCE.setCurrentLocation(location(45.0, 9.0));
        ARData.INSTANCE.addMarkers(List.of(marker));
        // Landscape, looking north: the camera frame is the world frame (east, up, south).
        ArMatrix identity = new ArMatrix();
        ARData.INSTANCE.setRotationArMatrix(identity);
        marker.update(1000, 600);
        assertTrue(marker.isOnScreen());
        assertEquals(500f, marker.getScreenX(), 0.5f);
        assertEquals(300f, marker.getScreenY(), 0.5f);

        // Turned 20 degrees left (about the up axis): the place moves by f * tan(20) across the
        // user's view, which in landscape is the natural screen's vertical.
        double angle = Math.toRadians(20);
        ArMatrix left = new ArMatrix();
        left.set((float) Math.cos(angle), 0, (float) -Math.sin(angle), 0, 1, 0, (float) Math.sin(angle), 0, (float) Math.cos(angle));
        ARData.INSTANCE.setRotationArMatrix(left);
        marker.update(1000, 600);
        float focal = (float) (500 / Math.tan(Math.toRadians(ARData.DEFAULT_VIEW_ANGLE / 2)));
        assertTrue(marker.isOnScreen());
        assertEquals(500f, marker.getScreenX(), 0.5f);
        assertEquals(Math.abs(300 - marker.getScreenY()), focal * Math.tan(angle), 1.0);

        // Turned around, the place is behind the camera and takes no touch.
        ArMatrix back = new ArMatrix();
        back.set(-1, 0, 0, 0, 1, 0, 0, 0, -1);
        ARData.INSTANCE.setRotationArMatrix(back);
        marker.update(1000, 600);
        assertFalse(marker.isOnScreen());
        assertFalse(marker.handleClick(500, 300));
    }

    @Test
    public void orientationComesFromGravityAndIgnoresAFlatDevice() {
        Orientation.INSTANCE.updateOrientation(new float[]{9.81f, 0.3f, 0.5f});
        assertEquals(OrientationEnum.LANDSCAPE, Orientation.INSTANCE.getOrientation());
        assertEquals(88f, Orientation.INSTANCE.getAngle(), 1f);
        Orientation.INSTANCE.updateOrientation(new float[]{0.2f, -9.7f, 1f});
        assertEquals(OrientationEnum.PORTRAIT_UPSIDE_DOWN, Orientation.INSTANCE.getOrientation());
        // Lying on a table the roll means nothing: the last orientation stays.
        Orientation.INSTANCE.updateOrientation(new float[]{-1.0f, 0.5f, 9.7f});
        assertEquals(OrientationEnum.PORTRAIT_UPSIDE_DOWN, Orientation.INSTANCE.getOrientation());
        Orientation.INSTANCE.updateOrientation(new float[]{-9.0f, 3f, 1f});
        assertEquals(OrientationEnum.LANDSCAPE_UPSIDE_DOWN, Orientation.INSTANCE.getOrientation());
        Orientation.INSTANCE.updateOrientation(new float[]{0f, 9.81f, 0f});
        assertEquals(OrientationEnum.PORTRAIT, Orientation.INSTANCE.getOrientation());
    }

    @Test
    public void smoothingFollowsMovementsAndDampsJitter() {
        float[] last = {0f, 9.8f, 0f};
        // A jitter under the low threshold moves a tenth of the way.
        assertEquals(9.85f, LowPassFilter.filter(1f, 3f, new float[]{0f, 10.3f, 0f}, last)[1], 1e-4f);
        // A change over the high threshold is taken whole.
        assertEquals(5.0f, LowPassFilter.filter(1f, 3f, new float[]{0f, 5.0f, 0f}, last)[1], 1e-4f);
        // Halfway between the thresholds: 0.1 + 0.9 * 0.5 of the change.
        assertEquals(9.8f + 2f * 0.55f, LowPassFilter.filter(1f, 3f, new float[]{0f, 11.8f, 0f}, last)[1], 1e-4f);
    }

    @Test
    public void radarReachesBeyondTheFarthestMarker() {
        LatLng here = new LatLng(45.0, 9.0);
        // 5 km away: 10% more; 20 km away: one more km; no markers: the default.
        assertEquals(5.5f, ArBrowserUIHelper.computeRadarRadius(here, List.of(marker(45.0 + 5000 / 111195.0, 9.0)), 2f), 0.02f);
        assertEquals(21f, ArBrowserUIHelper.computeRadarRadius(here, List.of(marker(45.0, 9.0), marker(45.0 + 20000 / 111195.0, 9.0)), 2f), 0.05f);
        assertEquals(2f, ArBrowserUIHelper.computeRadarRadius(here, List.of(), 2f), 0f);
    }

    @Test
    public void verticalLabelTakesTheSizeOfItsTurnedText() {
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        for (String qualifiers : new String[]{"port", "land"}) {
            RuntimeEnvironment.setQualifiers(qualifiers);
            TextView plain = new TextView(RuntimeEnvironment.getApplication());
            VerticalTextView label = new VerticalTextView(RuntimeEnvironment.getApplication());
            plain.setText("Rifugio Bignami");
            label.setText("Rifugio Bignami");
            plain.measure(spec, spec);
            label.measure(spec, spec);
            // Portrait turns the text: its width becomes the label's height; landscape keeps it.
            boolean turned = qualifiers.equals("port");
            assertEquals(qualifiers, turned ? plain.getMeasuredHeight() : plain.getMeasuredWidth(), label.getMeasuredWidth());
            assertEquals(qualifiers, turned ? plain.getMeasuredWidth() : plain.getMeasuredHeight(), label.getMeasuredHeight());
        }
    }

    private static PoiArMarker marker(double lat, double lng) {
        BikEvoPoiFeedItem item = new BikEvoPoiFeedItem();
        item.setId("poi-" + lat + "-" + lng);
        item.setTitle("Place");
        item.setCategory(PoiSearchCriteria.CRITERIA_BAR);
        item.setPosition(new LatLng(lat, lng));
        return new PoiArMarker(item.getId(), item);
    }

    private static Location location(double lat, double lng) {
        Location location = new Location("test");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }
}
