/*
 * Every test starts a BackendServer, points bikevo.api.url at it and seeds one hotel and one
 * climb; tearDown stops it. The filter tests drive the screens as a user would and then read the
 * saved preferences. The detail tests open an activity with intent extras, wait for the server's
 * data to appear, and compare the texts gathered from the decor view. The private helpers find a
 * criteria row's checkbox: they scroll to its label, locate the laid-out child showing it, and
 * take its tagged or first CheckBox.
 */
package com.galnenix.bikevo.lib.places;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.galnenix.bikevo.lib.PlacesVideoSetup;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;
import com.galnenix.bikevo.lib.places.ui.activities.PoiDetailActivity;
import com.galnenix.bikevo.lib.places.ui.activities.PoiFiltersActivity;
import com.galnenix.bikevo.lib.places.ui.activities.SegmentDetailActivity;
import com.galnenix.bikevo.lib.places.ui.activities.SegmentFiltersActivity;
import com.galnenix.bikevo.outdoor.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;
import backend.PlacesApi;
import io.apptik.widget.MultiSlider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The places screens the host starts: the POI filters (two categories changed and confirmed), a
 * POI's detail, the segment filters (a climb category and a length set on the sliders) and a
 * segment's detail, against the places and segments stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesScreensTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
        PlacesVideoSetup.init(app);
        // Unlike the feed tests, no device position is set; each screen here gets ids and
        // coordinates through its extras.
        server.places.clear();
        // The hotel has an address, a phone, one opening-hours line and one photo, but no website,
        // which the detail test relies on when it expects the web button hidden.
        PlacesApi.Place hotel = server.places.addPlace("hotel-1", "Hotel Collina", 45.0600, 7.6800, "lodging");
        hotel.address = "Strada Collina 9";
        hotel.phone = "+39 011 555 0101";
        hotel.openingHours.add("Monday: Open 24 hours");
        hotel.photos.add("hotel-1-front");
        // These values are what the segment detail test looks for on screen as 8.4°, 240.0m and
        // 620.0m.
        PlacesApi.Segment superga = server.places.addSegment(901, "Salita di Superga", 45.0750, 7.7300, 45.0800, 7.7670);
        superga.climbCategory = 2;
        superga.averageGrade = 8.4f;
        superga.elevationLow = 240;
        superga.elevationHigh = 620;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void poiFiltersAreChangedAndConfirmed() {
        PoiFiltersActivity activity = Robolectric.buildActivity(PoiFiltersActivity.class).setup().get();
        RecyclerView criteria = activity.findViewById(com.bikevo.R.id.rv_poi_filters_criteria);
        Screens.idle();
        // One row per PoiSearchCriteria value.
        assertEquals(PoiSearchCriteria.VALUES.length, criteria.getAdapter().getItemCount());
        assertTrue(Screens.texts(criteria).contains(app.getString(R.string.criteria_poi_bars)));
        // Each click toggles a checkbox: bars go from on to off and restaurants from off to on, as
        // the saved values below show.
        checkBox(criteria, R.string.criteria_poi_bars).performClick();
        checkBox(criteria, R.string.criteria_poi_restaurants).performClick();
        activity.findViewById(R.id.btn_action_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        SharedPreferences saved = PreferencesHelper.getPrefUnit(app, PlacesConstants.PREFS_POI_CRITERIAS);
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the assert. Hotels were not touched, yet their stored value must be true,
        // so confirming also writes untouched criteria.
        assertFalse(saved.getBoolean(PoiSearchCriteria.CRITERIA_BAR.getId(), true));
        assertTrue(saved.getBoolean(PoiSearchCriteria.CRITERIA_RESTAURANTS.getId(), false));
        assertTrue(saved.getBoolean(PoiSearchCriteria.CRITERIA_HOTELS.getId(), false));
    }

    @Test
    public void poiDetailShowsThePlace() throws Exception {
        // The category goes in as the string "hotels", which the screen is expected to show as the
        // criteria_poi_hotels label.
        Intent intent = new Intent(app, PoiDetailActivity.class)
                .putExtra(PlacesConstants.ARGS_POI_ID, "hotel-1")
                .putExtra(PlacesConstants.ARGS_POI_TITLE, "Hotel Collina")
                .putExtra(PlacesConstants.ARGS_POI_CATEGORY, "hotels");
        PoiDetailActivity activity = Robolectric.buildActivity(PoiDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The address comes from the server, so its appearance marks that the detail has loaded.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("Strada Collina 9"), 120_000));
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.contains("Hotel Collina"));
        assertTrue(texts.contains("Monday: Open 24 hours"));
        assertTrue(texts.contains(app.getString(R.string.criteria_poi_hotels)));
        // The seeded hotel has no website, so the web action is expected to be GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_action_web_open).getVisibility());

        activity.findViewById(R.id.btn_action_phone_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer without placing a call; the number is read back as the
        // scheme-specific part of the intent's data Uri.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+39 011 555 0101", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void segmentFiltersAreSetOnTheSliders() {
        SegmentFiltersActivity activity = Robolectric.buildActivity(SegmentFiltersActivity.class).setup().get();
        // A person opens the two sections, then moves the sliders.
        activity.findViewById(R.id.btn_segment_filters_climb_category).performClick();
        activity.findViewById(R.id.btn_segment_filters_length).performClick();
        Screens.idle();
        MultiSlider climb = activity.findViewById(R.id.range_segment_filters_climb_category);
        MultiSlider length = activity.findViewById(R.id.range_segment_filters_length);
        // Thumb 0 is the lower end of the climb range. Moving it to 2 sets the minimum, while the
        // upper thumb stays at 5, as the saved max shows.
        climb.getThumb(0).setValue(2);
        // Thumb 1 is the upper end of the length range; both 12 and then 200 are set on it.
        length.getThumb(1).setValue(12);
        length.getThumb(1).setValue(200);
        Screens.idle();
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        // The length label reads 0 m at its lower end and the upper end in km. The climb label
        // shows minimum 2 as Category 3 and maximum 5 as Hors catégorie.
        assertTrue(texts.toString(), texts.contains("From 0 m to 100 km"));
        assertTrue(texts.toString(), texts.contains("From Category 3 to Hors catégorie"));
        activity.findViewById(R.id.btn_action_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SharedPreferences saved = PreferencesHelper.getPrefUnit(app, PlacesConstants.PREFS_SEGMENT_CRITERIAS);
        assertEquals(2, saved.getInt(PlacesConstants.PREFS_SEGMENT_CLIMBING_CATEGORY_MIN, 0));
        assertEquals(5, saved.getInt(PlacesConstants.PREFS_SEGMENT_CLIMBING_CATEGORY_MAX, 0));
        // The slider stops at its max of 100 (km).
        assertEquals(100000, saved.getInt(PlacesConstants.PREFS_SEGMENT_LENGTH_MAX, 0));
        // The radius is never touched on this screen, so 50000 m is the value stored without a
        // change.
        assertEquals(50000, saved.getInt(PlacesConstants.PREFS_SEGMENT_RADIUS, 0));
    }

    @Test
    public void segmentDetailShowsTheSegment() throws Exception {
        Intent intent = new Intent(app, SegmentDetailActivity.class)
                .putExtra(PlacesConstants.ARGS_SEGMENT_ID, 901L)
                .putExtra(PlacesConstants.ARGS_SEGMENT_TITLE, "Salita di Superga")
                .putExtra(PlacesConstants.ARGS_POSITION_LAT_START, 45.0750).putExtra(PlacesConstants.ARGS_POSITION_LNG_START, 7.7300)
                .putExtra(PlacesConstants.ARGS_POSITION_LAT_END, 45.0800).putExtra(PlacesConstants.ARGS_POSITION_LNG_END, 7.7670);
        SegmentDetailActivity activity = Robolectric.buildActivity(SegmentDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The elevations come from the server. The integer 620 is expected printed with one
        // decimal as 620.0m, so its appearance shows the loaded data is on screen.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("620.0m"), 120_000));
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.contains("Salita di Superga"));
        assertTrue(texts.contains("240.0m"));
        assertTrue(texts.contains("8.4°"));
    }

    private CheckBox checkBox(RecyclerView list, int label) {
        // Scrolled to as a person would, the rows below the first ones being out of sight.
        for (int i = 0; i < PoiSearchCriteria.VALUES.length; i++) {
            // Scrolling to the adapter position of the wanted label gets its row laid out before
            // the search among children.
            if (PoiSearchCriteria.VALUES[i].getResLabel() == label) list.scrollToPosition(i);
        }
        Screens.idle();
        // indexOf gives a child index among the rows on screen, not an adapter position, because
        // after scrolling the first child can be any row.
        View row = list.getChildAt(indexOf(list, app.getString(label)));
        // A view tagged binding_1 is taken as the checkbox when the row has one; otherwise the row
        // is searched for its first CheckBox.
        return row.findViewWithTag("binding_1") != null ? (CheckBox) row.findViewWithTag("binding_1") : findCheckBox(row);
    }

    private static int indexOf(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) if (Screens.texts(list.getChildAt(i)).contains(label)) return i;
        // The message lists the visible texts and the child count so a missing row can be traced.
        throw new AssertionError("no row " + label + " in " + Screens.texts(list) + " (" + list.getChildCount() + " rows)");
    }

    private static CheckBox findCheckBox(View view) {
        // Depth-first search that returns the first CheckBox in child order, or null when the
        // subtree has none.
        if (view instanceof CheckBox) return (CheckBox) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CheckBox found = findCheckBox(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
