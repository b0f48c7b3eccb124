/*
 * Static helpers with no instance state that tests call from their setup. init must run before any
 * places or video screen is built, and placeDevice runs after it when a test needs a position.
 * init writes process-wide state (GsonHelper, ArBrowserUIHelper with PoiSearchCriteria, and
 * Realm's default configuration), so each test's setup calls it again.
 */
package com.galnenix.bikevo.lib;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.galnenix.bikevo.lib.blog.helpers.BlogGsonHelper;
import com.galnenix.bikevo.lib.commons.helpers.CommonsGsonHelper;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.location.LocationGsonHelper;
import com.galnenix.bikevo.lib.network.NetworkGsonHelper;
import com.galnenix.bikevo.lib.places.ar_browser.helpers.ArBrowserUIHelper;
import com.galnenix.bikevo.lib.places.helpers.PlacesGsonHelper;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;
import com.galnenix.bikevo.lib.user.helpers.UserGsonHelper;
import com.galnenix.bikevo.lib.video.VideoRealmModule;
import com.galnenix.bikevo.lib.video.helpers.VideoGsonHelper;
import com.galnenix.bikevo.lib.weather.helpers.WeatherGsonHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the places and video tests share: the old application's start for these libraries (Gson
 * converters, POI categories and AR sizes, the Realm configuration with the video module) and a
 * device position given through the location shadows.
 */
public final class PlacesVideoSetup {

    private PlacesVideoSetup() {
    }

    public static void init(Application app) {
        // Every library map is merged into one map keyed by the Java type a converter handles.
        // putAll lets a later map replace an earlier entry for the same type, so the order of
        // these lines decides which converter wins a shared key.
        Map<Type, AbstractGsonObjectConverter> converters = new HashMap<>();
        converters.putAll(BlogGsonHelper.getGsonConvertersMap());
        converters.putAll(CommonsGsonHelper.getGsonConvertersMap());
        converters.putAll(LocationGsonHelper.getGsonConvertersMap());
        converters.putAll(NetworkGsonHelper.getGsonConvertersMap());
        converters.putAll(PlacesGsonHelper.getGsonConvertersMap());
        converters.putAll(UserGsonHelper.getGsonConvertersMap());
        converters.putAll(VideoGsonHelper.getGsonConvertersMap());
        converters.putAll(WeatherGsonHelper.getGsonConvertersMap());
        GsonHelper.init(converters);

        ArBrowserUIHelper.init(app);
        PoiSearchCriteria.init(app.getResources(), ArBrowserUIHelper.AR_MARKER_WIDTH / 10);

        // Realm.init has to come before the configuration is built and made the default. Putting
        // System.nanoTime in the file name gives each init its own database file, so data from one
        // test does not show up in the next. The default module is listed beside VideoRealmModule
        // so both sets of model classes are in the schema.
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("test-" + System.nanoTime() + ".realm")
                .schemaVersion(2)
                .modules(Realm.getDefaultModule(), new VideoRealmModule())
                .build());
    }

    /** The device's last known GPS fix, as LocationHelper reads it. */
    public static void placeDevice(Application app, double latitude, double longitude) {
        // The permission is granted and the GPS provider enabled before the fix is simulated, so
        // both are already on when the position arrives.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // A 5 m accuracy and the current time make the simulated fix precise and recent.
        here.setAccuracy(5f);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
    }
}
