/*
 * Sets up process-wide services when the app starts: crash reporting, localization, analytics, the
 * Realm database, remote configuration, the cookie jar, the AR marker bitmaps, the forecast
 * client, the Gson converters and location tracking. onCreate runs these in a fixed order, and
 * location tracking starts last, once the rest is configured. onTerminate stops location tracking
 * before the framework teardown.
 */
package com.galnenix.bikevo.outdoor;

import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.johnhiott.darkskyandroidlib.ForecastApi;
import com.galnenix.bikevo.lib.blog.helpers.BlogGsonHelper;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.CommonsGsonHelper;
import com.galnenix.bikevo.lib.commons.managers.LocalizableManager;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.location.LocationGsonHelper;
import com.galnenix.bikevo.lib.location.LocationHelper;
import com.galnenix.bikevo.lib.network.NetworkGsonHelper;
import com.galnenix.bikevo.lib.network.NetworkManager;
import com.galnenix.bikevo.lib.places.ar_browser.helpers.ArBrowserUIHelper;
import com.galnenix.bikevo.lib.places.ar_browser.models.SegmentArMarker;
import com.galnenix.bikevo.lib.places.helpers.PlacesGsonHelper;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;
import com.galnenix.bikevo.lib.sensors.SensorsRealmModule;
import com.galnenix.bikevo.lib.sensors.helper.SensorsGsonHelper;
import com.galnenix.bikevo.lib.user.helpers.UserGsonHelper;
import com.galnenix.bikevo.lib.video.VideoRealmModule;
import com.galnenix.bikevo.lib.video.helpers.VideoGsonHelper;
import com.galnenix.bikevo.lib.weather.helpers.WeatherGsonHelper;
import com.galnenix.bikevo.outdoor.realm.RealmMigrations;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class BikEvoOutdoorApplication extends MultiDexApplication {

    /**
     * putAll replaces an entry that has the same Type key. If two helpers register a converter for
     * the same Type, the one merged later, lower in this list, wins.
     */
    private Map<Type, AbstractGsonObjectConverter> getGsonConvertersMap() {
        Map<Type, AbstractGsonObjectConverter> gsonDeserializers = new HashMap<>();

        gsonDeserializers.putAll(BlogGsonHelper.getGsonConvertersMap());
        gsonDeserializers.putAll(CommonsGsonHelper.getGsonConvertersMap());
        gsonDeserializers.putAll(LocationGsonHelper.getGsonConvertersMap());
        gsonDeserializers.putAll(NetworkGsonHelper.getGsonConvertersMap());
        gsonDeserializers.putAll(PlacesGsonHelper.getGsonConvertersMap());
        gsonDeserializers.putAll(SensorsGsonHelper.getGsonConvertersMap());
        gsonDeserializers.putAll(UserGsonHelper.getGsonConvertersMap());
        gsonDeserializers.putAll(VideoGsonHelper.getGsonConvertersMap());
        gsonDeserializers.putAll(WeatherGsonHelper.getGsonConvertersMap());

        return gsonDeserializers;
    }

    private void initRealm() {
        // Realm.init must run before the configuration is built and set as the default.
        Realm.init(this);
        // The configuration fixes the database file name and schema version 2. It combines the
        // default module with the video and sensor modules, so classes from all three share one
        // file.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("bikevo_outdoor.realm")
                .schemaVersion(2)
                .deleteRealmIfMigrationNeeded()
                .modules(
                        Realm.getDefaultModule(),
                        new VideoRealmModule(),
                        new SensorsRealmModule())
                .migration(new RealmMigrations())
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    private void initRemoteConfig() {
        // The Firebase app is initialized before FirebaseRemoteConfig.getInstance is called below.
        FirebaseApp.initializeApp(getApplicationContext());

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettings(configSettings);
        // The defaults from the XML resource apply until fetched values are activated.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // fetch() starts an asynchronous download, and this method does not wait for it.
        remoteConfig.fetch();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting starts before the rest of setup, so failures in later steps happen with
        // it already running.
        Fabric.with(this, new Crashlytics());

        LocalizableManager.getInstance().configure(getApplicationContext());
        AnalyticsHelper.instance().initialize(getApplicationContext());

        initRealm();
        initRemoteConfig();

        final Context context = getApplicationContext();

        NetworkManager.configureCookieJar(context);

        Resources res = getResources();
        ArBrowserUIHelper.init(context);
        // Integer division gives the bitmap edge as a tenth of AR_MARKER_WIDTH, so 250 gives 25
        // and 255 also gives 25. The width is read after ArBrowserUIHelper.init.
        final int poiBmpSize = ArBrowserUIHelper.AR_MARKER_WIDTH / 10;
        SegmentArMarker.BMP_TYPE = ArBrowserUIHelper.createScaledBitmapFromRes(res, R.drawable.ic_poi_unknown, poiBmpSize, poiBmpSize);
        ArBrowserUIHelper.BMP_LOCATION = ArBrowserUIHelper.createScaledBitmapFromRes(res, R.drawable.ic_distance, poiBmpSize, poiBmpSize);
        // Configures the forecast client with the key from Constants before any screen exists to
        // request weather.
        ForecastApi.create(Constants.API_KEY_DARK_SKY);
        PoiSearchCriteria.init(res, poiBmpSize);

        // Installs the converters merged from every module helper.
        GsonHelper.init(getGsonConvertersMap());

        LocationHelper.start(context);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, not on production
        // devices.
        LocationHelper.stop();
        super.onTerminate();
    }
}
