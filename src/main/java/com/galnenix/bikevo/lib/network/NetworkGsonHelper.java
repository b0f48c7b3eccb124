package com.galnenix.bikevo.lib.network;

import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * Gson converters of the network library. Its converters are abstract bases that the other
 * libraries extend, so it registers none of its own.
 */
public class NetworkGsonHelper {

    public static final Map<Class, AbstractGsonObjectConverter> getGsonConvertersMap() {
        // Returns a new, empty map on every call, so callers can add converters without affecting
        // each other.
        Map<Class, AbstractGsonObjectConverter> map = new HashMap<>();
        return map;
    }
}
