package com.galnenix.bikevo.lib.location;

import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper object for location serializer/deserializer
 * infuse to {@link com.google.gson.Gson} library.
 */
public final class LocationGsonHelper {

    // CONSTRUCTORS AND FACTORIES

    private LocationGsonHelper() {
    }

    // INSTANCES

    /**
     * Build an instance {@link Map} of converters with {@link Class}
     * keys and {@link AbstractGsonObjectConverter} values.
     *
     * @return new instance of map;
     */
    public static final Map<Class, AbstractGsonObjectConverter> getGsonConvertersMap() {
        // Returns a new, empty map on every call, so callers can add converters without affecting
        // each other.
        Map<Class, AbstractGsonObjectConverter> map = new HashMap<>();
        return map;
    }
}
