/*
 * Supplies the Gson converter map for weather types; each call returns a new, empty HashMap, so no
 * converters are registered here.
 */
package com.galnenix.bikevo.lib.weather.helpers;

import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;

import java.util.HashMap;
import java.util.Map;

public final class WeatherGsonHelper {

    private WeatherGsonHelper() {
        // EMPTY
    }

    public static final Map<Class, AbstractGsonObjectConverter> getGsonConvertersMap() {
        return new HashMap<>();
    }

}
