package com.galnenix.bikevo.lib.places;

import android.app.Application;
import android.os.Bundle;

import com.galnenix.bikevo.lib.PlacesVideoSetup;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoSegment;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;
import com.galnenix.bikevo.lib.places.ui.viewmodels.SegmentDetailViewModel;
import com.galnenix.bikevo.lib.places.ui.viewmodels.SegmentsViewModel;
import com.galnenix.bikevo.outdoor.OldTestSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.PlacesApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Segments around a rider in Turin, through the segment screens' view models against the segments
 * service stand-in: the list for the default filters (ordered by length), the list after the
 * filters screen saved a climb category and a length range, and a segment's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SegmentsTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        app = RuntimeEnvironment.getApplication();
        PlacesVideoSetup.init(app);
        PlacesVideoSetup.placeDevice(app, 45.0700, 7.6800);

        server.places.clear();
        PlacesApi.Segment superga = server.places.addSegment(901, "Salita di Superga", 45.0750, 7.7300, 45.0800, 7.7670);
        superga.climbCategory = 2;
        superga.averageGrade = 8.4f;
        superga.maximumGrade = 13.5f;
        superga.elevationLow = 240;
        superga.elevationHigh = 620;
        superga.efforts = 1200;
        superga.athletes = 480;
        PlacesApi.Segment maddalena = server.places.addSegment(902, "Colle della Maddalena", 45.0400, 7.7000, 45.0350, 7.7200);
        maddalena.climbCategory = 3;
        maddalena.averageGrade = 7.0f;
        maddalena.elevationLow = 300;
        maddalena.elevationHigh = 420;
        PlacesApi.Segment lungoPo = server.places.addSegment(903, "Lungo Po", 45.0600, 7.6900, 45.0500, 7.6900);
        lungoPo.averageGrade = 0.2f;
        lungoPo.elevationLow = 220;
        lungoPo.elevationHigh = 224;
        server.places.addSegment(904, "Sestriere", 44.9580, 6.8790, 44.9600, 6.9000).climbCategory = 5;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void listFiltersAndDetail() throws Exception {
        SegmentsViewModel segments = new SegmentsViewModel(app);
        segments.startListenLocationChanges();
        OldTestSetup.await(() -> segments.getFeedItems().getValue() != null);
        // Within 50 km, shortest first; Sestriere is 63 km away.
        assertEquals(List.of("Lungo Po", "Colle della Maddalena", "Salita di Superga"), names(segments.getFeedItems().getValue()));

        // The filters screen's confirm: climbs from category 2, up to 2 km long.
        PreferencesHelper.getPrefUnit(app, PlacesConstants.PREFS_SEGMENT_CRITERIAS).edit()
                .putInt(PlacesConstants.PREFS_SEGMENT_CLIMBING_CATEGORY_MIN, 2)
                .putInt(PlacesConstants.PREFS_SEGMENT_LENGTH_MAX, 2000)
                .apply();
        List<BikEvoSegmentFeedItem> before = segments.getFeedItems().getValue();
        segments.reloadItems();
        OldTestSetup.await(() -> segments.getFeedItems().getValue() != before);
        assertEquals(List.of("Colle della Maddalena"), names(segments.getFeedItems().getValue()));
        BikEvoSegmentFeedItem item = segments.getFeedItems().getValue().get(0);
        assertEquals(3, item.getClimbCategory());
        assertEquals(120f, item.getElevDifference(), 0.01f);

        SegmentDetailViewModel detail = new SegmentDetailViewModel(app);
        Bundle args = new Bundle();
        args.putLong(PlacesConstants.ARGS_SEGMENT_ID, 901L);
        args.putString(PlacesConstants.ARGS_SEGMENT_TITLE, "Salita di Superga");
        args.putDouble(PlacesConstants.ARGS_POSITION_LAT_START, 45.0750);
        args.putDouble(PlacesConstants.ARGS_POSITION_LNG_START, 7.7300);
        args.putDouble(PlacesConstants.ARGS_POSITION_LAT_END, 45.0800);
        args.putDouble(PlacesConstants.ARGS_POSITION_LNG_END, 7.7670);
        detail.loadSegment(args);
        assertEquals("Salita di Superga", detail.getSegment().getValue().getName());
        OldTestSetup.await(() -> detail.getSegment().getValue().getEffortCount() > 0);
        BikEvoSegment segment = detail.getSegment().getValue();
        assertEquals(13.5f, segment.getGradeMax(), 0.01f);
        assertEquals(620f, segment.getElevationHigh(), 0.01f);
        assertEquals(380f, segment.getElevationGainTotal(), 0.01f);
        assertEquals(480, segment.getAthleteCount());
        assertEquals("Ride", segment.getActivityType());
        assertTrue(server.places.segments.get(901L).detailRequests == 1);
    }

    private static List<String> names(List<BikEvoSegmentFeedItem> items) {
        List<String> names = new ArrayList<>();
        for (BikEvoSegmentFeedItem item : items) names.add(item.getTitle());
        return names;
    }
}
