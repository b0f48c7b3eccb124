/*
 * Each test starts a BackendServer, points bikevo.api.url at it, places the device in Turin and
 * seeds places and segments; tearDown stops the server and clears the property. host builds an
 * OldFragmentHost for the feed fragment and gives it a fixed size. The tests then wait for the
 * carousel to fill from the server, read its texts, and follow clicks to the started activities
 * through the Robolectric shadows.
 */
package com.galnenix.bikevo.lib.places;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnenix.bikevo.lib.OldFragmentHost;
import com.galnenix.bikevo.lib.PlacesVideoSetup;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;
import com.galnenix.bikevo.lib.places.ui.activities.PoiDetailActivity;
import com.galnenix.bikevo.lib.places.ui.activities.PoiFiltersActivity;
import com.galnenix.bikevo.lib.places.ui.activities.SegmentDetailActivity;
import com.galnenix.bikevo.lib.places.ui.fragments.PoiFeedFragment;
import com.galnenix.bikevo.lib.places.ui.fragments.SegmentFeedFragment;
import com.galnenix.bikevo.outdoor.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The POI and segment feeds around a rider in Turin: the carousel lists what the services answer
 * for the position (the map can't draw without Google Play services; a closed place and a segment
 * beyond the 50 km radius are left out), the filters screen's result reloads it, and a card opens the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesFeedsTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server is started first so its url is known before it is put in the property.
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
        PlacesVideoSetup.init(app);
        // The device sits at 45.0700 N, 7.6800 E, and a degree of latitude is about 111.2 km. So
        // Bar Po (0.0027 deg north) is about 300 m away, Osteria Dora (0.0045) about 500 m, and
        // Hotel Collina (0.0100 south) about 1.1 km.
        PlacesVideoSetup.placeDevice(app, 45.0700, 7.6800);
        // Cleared first so places from an earlier test do not add to the item counts asserted
        // below.
        server.places.clear();
        server.places.addPlace("bar-1", "Bar Po", 45.0727, 7.6800, "bar", "cafe").address = "Via Po 1";
        server.places.addPlace("hotel-1", "Hotel Collina", 45.0600, 7.6800, "lodging").address = "Strada Collina 9";
        server.places.addPlace("food-1", "Osteria Dora", 45.0745, 7.6800, "restaurant").address = "Corso Dora 4";
        // At about 140 m this is the nearest bar, yet it is marked closed, so the carousel is
        // expected to leave it out.
        server.places.addPlace("bar-closed", "Bar Chiuso", 45.0710, 7.6810, "bar").closed = true;
        server.places.addSegment(902, "Colle della Maddalena", 45.0400, 7.7000, 45.0350, 7.7200).climbCategory = 3;
        server.places.addSegment(903, "Lungo Po", 45.0600, 7.6900, 45.0500, 7.6900);
        // Sestriere starts about 0.8 deg west and 0.11 deg south. At 45 N a degree of longitude is
        // about 78.7 km, so its start is some 64 km away, and only 902 and 903 are expected in the
        // segment feed.
        server.places.addSegment(904, "Sestriere", 44.9580, 6.8790, 44.9600, 6.9000).climbCategory = 5;
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so the address does not carry into other test classes run in the same JVM.
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void poiFeedListsFiltersAndOpensTheDetail() throws Exception {
        OldFragmentHost host = host(PoiFeedFragment.class);
        RecyclerView carousel = host.findViewById(com.bikevo.R.id.vp_poi);
        // The feed loads from the server asynchronously, so the test waits for two items, the bar
        // and the hotel. Restaurants are not in the starting filter, as the later change shows,
        // and the closed bar is left out. A false result from waitFor fails the test.
        assertTrue(Screens.waitFor(() -> carousel.getAdapter().getItemCount() == 2, 120_000));
        Screens.idle();
        List<String> texts = Screens.texts(carousel);
        // Nearest first: the bar is 300 m away, the hotel 1.1 km.
        assertEquals("Bar Po", texts.get(texts.indexOf("Bar Po")));
        assertTrue(texts.indexOf("Bar Po") < texts.indexOf("Hotel Collina"));
        assertTrue(texts.toString(), texts.contains("0.3 km"));

        host.findViewById(com.bikevo.R.id.btn_filters).performClick();
        // The button starts PoiFiltersActivity for a result; the shadow records the intent without
        // running that screen.
        ShadowActivity.IntentForResult filters = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PoiFiltersActivity.class.getName(), filters.intent.getComponent().getClassName());
        // The test writes the choice straight into the criteria preferences, bars off and
        // restaurants on, instead of driving the filters screen. commit writes synchronously, so
        // the values are stored before the result is delivered.
        PreferencesHelper.getPrefUnit(app, PlacesConstants.PREFS_POI_CRITERIAS).edit()
                .putBoolean(PoiSearchCriteria.CRITERIA_BAR.getId(), false)
                .putBoolean(PoiSearchCriteria.CRITERIA_RESTAURANTS.getId(), true).commit();
        // Delivering RESULT_OK for the filters request is what should reload the feed with the new
        // criteria; the wait that follows covers the new request.
        shadowOf(host).receiveResult(filters.intent, Activity.RESULT_OK, null);
        assertTrue(Screens.waitFor(() -> Screens.texts(carousel).contains("Osteria Dora"), 120_000));
        assertFalse(Screens.texts(carousel).contains("Bar Po"));

        // the card holds the row a tap lands on
        View card = carousel.getChildAt(0).findViewById(com.bikevo.R.id.card_item);
        assertTrue(Screens.texts(card).contains("Osteria Dora"));
        card.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(PoiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The nearest card now is the restaurant (500 m); the hotel follows.
        assertEquals("food-1", detail.getStringExtra(PlacesConstants.ARGS_POI_ID));
    }

    @Test
    public void segmentFeedListsAndOpensTheDetail() throws Exception {
        OldFragmentHost host = host(SegmentFeedFragment.class);
        RecyclerView carousel = host.findViewById(com.bikevo.R.id.vp_segment);
        assertTrue(Screens.waitFor(() -> carousel.getAdapter().getItemCount() == 2, 120_000));
        Screens.idle();
        List<String> texts = Screens.texts(carousel);
        assertTrue(texts.toString(), texts.contains("Lungo Po"));
        // Lungo Po starts about 1.4 km from the device, while the Maddalena start is about 3.7 km
        // away, so Lungo Po is expected first.
        assertTrue(texts.indexOf("Lungo Po") < texts.indexOf("Colle della Maddalena"));
        // The seeded climbCategory 3 of the Maddalena segment is expected on screen as "Category
        // 2".
        assertTrue(texts.toString(), texts.contains("Category 2"));

        View card = carousel.getChildAt(0).findViewById(com.bikevo.R.id.card_item);
        assertTrue(Screens.texts(card).contains("Lungo Po"));
        card.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(SegmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 903L boxes to a Long, and assertEquals compares objects here, so an int literal would
        // box to Integer and not equal a Long extra.
        assertEquals(903L, detail.getSerializableExtra(PlacesConstants.ARGS_SEGMENT_ID));
    }

    private OldFragmentHost host(Class<?> fragment) {
        // The fragment to host is chosen by its class name through the EXTRA_FRAGMENT extra.
        Intent intent = new Intent(app, OldFragmentHost.class).putExtra(OldFragmentHost.EXTRA_FRAGMENT, fragment.getName());
        OldFragmentHost host = Robolectric.buildActivity(OldFragmentHost.class, intent).setup().get();
        Screens.idle();
        View root = host.getWindow().getDecorView();
        // The decor view is measured and laid out at a fixed 480 by 800 so the carousel has a size
        // and creates the child rows the tests read through getChildAt.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return host;
    }
}
