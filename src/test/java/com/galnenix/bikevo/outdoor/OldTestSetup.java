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

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
