package com.galnenix.bikevo.lib.sensors;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;

import com.galnenix.bikevo.lib.blog.helpers.BlogGsonHelper;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.AnalyticsHelper;
import com.galnenix.bikevo.lib.commons.helpers.CommonsGsonHelper;
import com.galnenix.bikevo.lib.commons.managers.LocalizableManager;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.location.LocationGsonHelper;
import com.galnenix.bikevo.lib.network.NetworkGsonHelper;
import com.galnenix.bikevo.lib.sensors.enums.AntPlugin;
import com.galnenix.bikevo.lib.sensors.helper.SensorsGsonHelper;
import com.galnenix.bikevo.lib.user.helpers.UserGsonHelper;
import com.galnenix.bikevo.lib.weather.helpers.WeatherGsonHelper;
import com.galnenix.bikevo.outdoor.managers.RemoteConfigManager;
import com.galnenix.bikevo.outdoor.ui.viewmodels.SplashViewModel;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.Robolectric;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the older version's sensor screens do before a screen starts, as the older
 * version's application and splash do: its Gson converters, its Realm, the remote config and the
 * test protocol, the user's session; and what the phone provides: the ANT+ services installed and
 * the services the screens bind to.
 */
public final class OldSensorsTestSetup {

    private OldSensorsTestSetup() {
    }

    /** The older application's start: analytics, texts, Realm (with the sensors module) and Gson. */
    public static void initOldApp(Application app) {
        LocalizableManager.getInstance().configure(app);
        AnalyticsHelper.instance().initialize(app);
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("bikevo_outdoor.realm")
                .schemaVersion(2)
                .deleteRealmIfMigrationNeeded()
                .modules(Realm.getDefaultModule(), new SensorsRealmModule())
                .build());
        Map<Type, AbstractGsonObjectConverter> converters = new HashMap<>();
        converters.putAll(BlogGsonHelper.getGsonConvertersMap());
        converters.putAll(CommonsGsonHelper.getGsonConvertersMap());
        converters.putAll(LocationGsonHelper.getGsonConvertersMap());
        converters.putAll(NetworkGsonHelper.getGsonConvertersMap());
        converters.putAll(SensorsGsonHelper.getGsonConvertersMap());
        converters.putAll(UserGsonHelper.getGsonConvertersMap());
        converters.putAll(WeatherGsonHelper.getGsonConvertersMap());
        GsonHelper.init(converters);
    }

    /** The splash's session check with the user's token: the profile comes from the server. */
    public static void login(Application app, BackendServer server, Store.User user) throws InterruptedException {
        SessionData.setToken(server.store.newToken(user));
        SessionData.saveToken(app);
        SplashViewModel model = new SplashViewModel(app);
        await("the signed-in check", () -> Boolean.TRUE.equals(model.getCheckLogin().getValue()));
    }

    /** The splash's remote config and test protocol loading. */
    public static void loadRemoteConfig(Application app) throws InterruptedException {
        Task<Void> fetch = FirebaseRemoteConfig.getInstance().fetch();
        await("the remote config fetch", fetch::isComplete);
        FirebaseRemoteConfig.getInstance().activateFetched();
        RemoteConfigManager.getInstance().configure(app);
        RemoteConfigManager.getInstance().loadCPTestProtocol(app);
        await("the stored test protocol", () -> app.getSharedPreferences("com.imoobyte.antscan.PREFS.UNIT.USER", 0).contains("CP_TEST_PROTOCOL_KEY"));
    }

    /** The ANT+ radio and plugin services installed on the phone. */
    public static void installAntPlugins(Application app) {
        for (AntPlugin plugin : AntPlugin.values()) {
            PackageInfo info = new PackageInfo();
            info.packageName = plugin.getPackageName();
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /** The phone plays the app's sounds (each a second long). */
    public static void playSounds() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The system's part in binding a service: it is created and its binder handed to whoever binds. */
    public static <S extends Service> S hostService(Application app, Class<S> type) {
        // a service an earlier test started is gone, as when its process ended: the app's
        // connection to it hears so
        if (type == com.galnenix.bikevo.lib.sensors.services.AutoValutationTestService.class) {
            com.galnenix.bikevo.lib.sensors.services.AutoValutationTestServiceConnection.getInstance().onServiceDisconnected(null);
        }
        Intent intent = new Intent(app, type);
        S service = Robolectric.buildService(type, intent).create().get();
        IBinder binder = service.onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), binder);
        return service;
    }

    /** Lets time pass on the main looper, a second at a time, running what falls due. */
    public static void pass(long seconds, Runnable eachSecond) {
        for (long i = 0; i < seconds; i++) {
            if (eachSecond != null) eachSecond.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Waits for what arrives on the network threads, running the main looper; fails, saying what it
     * waited for, only after two minutes (a guard against a hang: answers come from localhost).
     */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(25);
        }
    }
}
