package com.galnenix.bikevo.lib.sensors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.helper.SensorsGsonHelper;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * What the test executor shares: the Gson that reads test protocols and results, and the fixed
 * values of the sensor search.
 */
public final class BikEvoTestConstants {

    public static final Type TYPE_LIST_STRING = new TypeToken<List<String>>() {
    }.getType();

    /**
     * Gson with this library's converters registered for their model classes.
     */
    public static final Gson GSON = createGson();

    /**
     * How long a sensor search runs before its results are shown.
     */
    private static final long MILLIS_FOR_DISCOVERY = 10000L;

    private BikEvoTestConstants() {
    }

    public static long getMillisForDiscovery() {
        return MILLIS_FOR_DISCOVERY;
    }

    private static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        for (Map.Entry<Class, AbstractGsonObjectConverter> entry : SensorsGsonHelper.getGsonConvertersMap().entrySet()) {
            builder.registerTypeAdapter(entry.getKey(), entry.getValue());
        }
        return builder.create();
    }

    /**
     * The GATT feature characteristics read to learn what a sensor measures.
     */
    public static final class GattCharacteristics {
        public static final UUID CSC_FEATURE = UUID.fromString("00002a5c-0000-1000-8000-00805f9b34fb");
        public static final UUID CYCLE_POWER_FEATURE = UUID.fromString("00002a65-0000-1000-8000-00805f9b34fb");

        private GattCharacteristics() {
        }
    }
}
