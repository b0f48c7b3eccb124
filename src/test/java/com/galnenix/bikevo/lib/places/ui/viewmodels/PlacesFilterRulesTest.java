/*
 * Checks two filter rules of the places lists under Robolectric. SegmentFilters, built from saved
 * preferences, accepts values on both ends of each saved range, rejects a value just past either
 * end, and falls back to defaults when its preference file holds nothing. A PoisViewModel whose
 * every category is switched off still answers a list, and that list is empty. In the first test
 * the ranges are committed before the filter is built from them.
 */
package com.galnenix.bikevo.lib.places.ui.viewmodels;

import android.app.Application;
import android.content.SharedPreferences;

import com.galnenix.bikevo.lib.PlacesVideoSetup;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.places.PlacesConstants;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;
import com.galnenix.bikevo.outdoor.OldTestSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The filter rules of the places lists: a segment is kept only inside every saved range, ends
 * included, and with every POI category off there is nothing to search.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesFilterRulesTest {

    @Test
    public void segmentRangesIncludeTheirEnds() {
        Application app = RuntimeEnvironment.getApplication();
        // The ranges go into the segment-criteria preference file, which is the same
        // SharedPreferences object the filter is then given.
        SharedPreferences preferences = PreferencesHelper.getPrefUnit(app, PlacesConstants.PREFS_SEGMENT_CRITERIAS);
        // commit() writes synchronously, so every range is stored before SegmentFilters is
        // constructed on the next statement.
        preferences.edit()
                .putInt(PlacesConstants.PREFS_SEGMENT_LENGTH_MIN, 1000).putInt(PlacesConstants.PREFS_SEGMENT_LENGTH_MAX, 5000)
                .putInt(PlacesConstants.PREFS_SEGMENT_GRADE_AVG_MIN, 3).putInt(PlacesConstants.PREFS_SEGMENT_GRADE_AVG_MAX, 8)
                .putInt(PlacesConstants.PREFS_SEGMENT_ELEVATION_DIFFERENCE_MIN, 0).putInt(PlacesConstants.PREFS_SEGMENT_ELEVATION_DIFFERENCE_MAX, 500)
                .commit();
        SegmentsViewModel.SegmentFilters filters = new SegmentsViewModel.SegmentFilters(preferences);

        // All three lower bounds at once (1000 length, grade 3, elevation 0) must pass, which
        // shows each minimum is inclusive.
        assertTrue(filters.accepts(segment(1000, 3, 0)));
        // All three upper bounds at once (5000, 8, 500) must pass, so each maximum is inclusive
        // too.
        assertTrue(filters.accepts(segment(5000, 8, 500)));
        // Each rejected case breaks one range while the other two stay inside: here 999 is one
        // under the length minimum of 1000.
        assertFalse(filters.accepts(segment(999, 5, 100)));
        // 8.1 lies just over the grade maximum of 8, so a fractional excess is enough to reject.
        assertFalse(filters.accepts(segment(2000, 8.1f, 100)));
        // 501 is one over the elevation maximum of 500.
        assertFalse(filters.accepts(segment(2000, 5, 501)));
        // Defaults when nothing was saved: radius 50 km, every category.
        SegmentsViewModel.SegmentFilters defaults = new SegmentsViewModel.SegmentFilters(PreferencesHelper.getPrefUnit(app, "unsaved"));
        // A file named unsaved holds no keys, so this value is the filter's own default; 50000 for
        // 50 km means the radius is kept in metres.
        assertEquals(50000, defaults.radius);
        assertEquals(5, defaults.climbCategoryMax);
    }

    @Test
    public void noCategoryCheckedGivesAnEmptyList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The places library is set up with the application before the view model is built on it.
        PlacesVideoSetup.init(app);
        SharedPreferences.Editor editor = PreferencesHelper.getPrefUnit(app, PlacesConstants.PREFS_POI_CRITERIAS).edit();
        // Every id in PoiSearchCriteria.VALUES is written false, so no category is left at its
        // default.
        for (PoiSearchCriteria criteria : PoiSearchCriteria.VALUES) editor.putBoolean(criteria.getId(), false);
        editor.commit();
        // No server is set: a search would fail instead of answering an empty list.
        PoisViewModel pois = new PoisViewModel(app);
        // The list may be set after reloadItems returns, so the test polls until getFeedItems
        // holds a value before checking that it is empty.
        pois.reloadItems();
        OldTestSetup.await("the places", () -> pois.getFeedItems().getValue() != null);
        assertTrue(pois.getFeedItems().getValue().isEmpty());
    }

    /**
     * Builds a segment with only the three values the saved ranges cover: length goes into
     * distance, grade into average grade and elevation into elevation difference.
     */
    private static BikEvoSegmentFeedItem segment(float length, float grade, float elevation) {
        BikEvoSegmentFeedItem item = new BikEvoSegmentFeedItem();
        item.setDistance(length);
        item.setAvgGrade(grade);
        item.setElevDifference(elevation);
        return item;
    }
}
