package com.galnenix.bikevo.outdoor;

import android.os.Looper;

import com.galnenix.bikevo.lib.blog.helpers.BlogGsonHelper;
import com.galnenix.bikevo.lib.commons.helpers.CommonsGsonHelper;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.location.LocationGsonHelper;
import com.galnenix.bikevo.lib.network.NetworkGsonHelper;
import com.galnenix.bikevo.lib.user.helpers.UserGsonHelper;
import com.galnenix.bikevo.lib.weather.helpers.WeatherGsonHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the older libraries share: their Gson converters registered as the old
 * application's start registers them (for the libraries of this part), and a bounded wait for
 * answers that arrive on OkHttp's threads.
 */
public final class OldTestSetup {

    private OldTestSetup() {
    }

    public static void initGson() {
        Map<Type, AbstractGsonObjectConverter> converters = new HashMap<>();
        converters.putAll(BlogGsonHelper.getGsonConvertersMap());
        converters.putAll(CommonsGsonHelper.getGsonConvertersMap());
        converters.putAll(LocationGsonHelper.getGsonConvertersMap());
        converters.putAll(NetworkGsonHelper.getGsonConvertersMap());
        converters.putAll(UserGsonHelper.getGsonConvertersMap());
        converters.putAll(WeatherGsonHelper.getGsonConvertersMap());
        GsonHelper.init(converters);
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
