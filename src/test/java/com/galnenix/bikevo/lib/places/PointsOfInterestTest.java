package com.galnenix.bikevo.lib.places;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.galnenix.bikevo.lib.PlacesVideoSetup;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoPoi;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;
import com.galnenix.bikevo.lib.places.ui.viewmodels.PoiDetailViewModel;
import com.galnenix.bikevo.lib.places.ui.viewmodels.PoisViewModel;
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

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Points of interest around a rider in Turin, through the POI screens' view models against the
 * places service stand-in: the list for the default filters (bars and hotels), the list after the
 * filters are changed as the filters screen saves them, and a place's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsOfInterestTest {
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
        server.places.addPlace("bar-1", "Bar Po", 45.0727, 7.6800, "bar", "cafe").address = "Via Po 1";
        server.places.addPlace("cafe-1", "Caffè Mole", 45.0700, 7.6900, "cafe").address = "Via Mole 3";
        PlacesApi.Place hotel = server.places.addPlace("hotel-1", "Hotel Collina", 45.0600, 7.6800, "lodging");
        hotel.address = "Strada Collina 9";
        hotel.website = "https://hotel-collina.example/";
        hotel.phone = "+39 011 555 0101";
        hotel.openingHours.add("Monday: Open 24 hours");
        hotel.photos.add("hotel-1-front");
        hotel.photos.add("hotel-1-room");
        server.places.addPlace("food-1", "Osteria Dora", 45.0745, 7.6800, "restaurant").address = "Corso Dora 4";
        server.places.addPlace("bike-1", "Cicli Valentino", 45.0600, 7.6900, "bicycle_store", "store").address = "Viale Valentino 2";
        server.places.addPlace("bar-closed", "Bar Chiuso", 45.0710, 7.6810, "bar").closed = true;
        server.places.addPlace("bar-far", "Bar Lontano", 45.7000, 7.6800, "bar");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("bikevo.api.url");
    }

    @Test
    public void listFiltersAndDetail() throws Exception {
        PoisViewModel pois = new PoisViewModel(app);
        pois.startListenLocationChanges();
        OldTestSetup.await(() -> pois.getFeedItems().getValue() != null);
        // Bars and hotels by default; the closed bar and the one 70 km away are left out.
        assertEquals(List.of("bar-1", "cafe-1", "hotel-1"), sortedIds(pois.getFeedItems().getValue()));
        assertEquals(PoiSearchCriteria.CRITERIA_HOTELS, item(pois, "hotel-1").getCategory());
        assertEquals("Via Po 1", item(pois, "bar-1").getAddress());

        // The filters screen's confirm: bars off, restaurants and repairs on.
        SharedPreferences criteria = PreferencesHelper.getPrefUnit(app, PlacesConstants.PREFS_POI_CRITERIAS);
        SharedPreferences.Editor editor = criteria.edit();
        PreferencesHelper.writePreferenceValue(editor, PoiSearchCriteria.CRITERIA_BAR.getId(), false);
        PreferencesHelper.writePreferenceValue(editor, PoiSearchCriteria.CRITERIA_RESTAURANTS.getId(), true);
        PreferencesHelper.writePreferenceValue(editor, PoiSearchCriteria.CRITERIA_REPAIR.getId(), true);
        editor.apply();
        List<BikEvoPoiFeedItem> before = pois.getFeedItems().getValue();
        pois.reloadItems();
        OldTestSetup.await(() -> pois.getFeedItems().getValue() != before);
        assertEquals(List.of("bike-1", "food-1", "hotel-1"), sortedIds(pois.getFeedItems().getValue()));
        assertEquals(PoiSearchCriteria.CRITERIA_REPAIR, item(pois, "bike-1").getCategory());

        PoiDetailViewModel detail = new PoiDetailViewModel(app);
        Bundle args = new Bundle();
        args.putString(PlacesConstants.ARGS_POI_ID, "hotel-1");
        args.putString(PlacesConstants.ARGS_POI_TITLE, "Hotel Collina");
        args.putString(PlacesConstants.ARGS_POI_CATEGORY, "hotels");
        detail.loadPoi(args);
        assertEquals("Hotel Collina", detail.getPoi().getValue().getTitle());
        OldTestSetup.await(() -> Boolean.FALSE.equals(detail.getNetworkOperation().getValue()));
        BikEvoPoi poi = detail.getPoi().getValue();
        assertEquals("Strada Collina 9", poi.getAddress());
        assertTrue(poi.getHasUrl());
        assertEquals("+39 011 555 0101", poi.getPhone());
        assertEquals("Monday: Open 24 hours", poi.getOpeningHours());
        assertArrayEquals(new String[]{"hotel-1-front", "hotel-1-room"}, poi.getPhotos());

        // A place the service doesn't know keeps what the list passed.
        PoiDetailViewModel unknown = new PoiDetailViewModel(app);
        args.putString(PlacesConstants.ARGS_POI_ID, "gone");
        unknown.loadPoi(args);
        OldTestSetup.await(() -> Boolean.FALSE.equals(unknown.getNetworkOperation().getValue()));
        assertEquals("gone", unknown.getPoi().getValue().getId());
        assertFalse(unknown.getPoi().getValue().getHasUrl());
    }

    private static BikEvoPoiFeedItem item(PoisViewModel pois, String id) {
        for (BikEvoPoiFeedItem item : pois.getFeedItems().getValue()) if (id.equals(item.getId())) return item;
        throw new AssertionError("no item " + id);
    }

    private static List<String> sortedIds(List<BikEvoPoiFeedItem> items) {
        List<String> ids = new ArrayList<>();
        for (BikEvoPoiFeedItem item : items) ids.add(item.getId());
        ids.sort(null);
        return ids;
    }
}
