/*
 * Collects lowercase, hyphenated weather condition codes as String constants in a class that has
 * no instances, so a condition can be referred to by constant rather than by literal text.
 */
package com.galnenix.bikevo.lib.weather;

public final class WeatherConstants {

    /**
     * Clear sky has separate day and night codes, as does partly cloudy below, while each other
     * condition has a single code.
     */
    public static final String WEATHER_CONDITION_CLEAR_DAY = "clear-day";
    public static final String WEATHER_CONDITION_CLEAR_NIGHT = "clear-night";
    public static final String WEATHER_CONDITION_RAIN = "rain";
    public static final String WEATHER_CONDITION_SNOW = "snow";
    public static final String WEATHER_CONDITION_SLEET = "sleet";
    public static final String WEATHER_CONDITION_WIND = "wind";
    public static final String WEATHER_CONDITION_FOG = "fog";
    public static final String WEATHER_CONDITION_CLOUD = "cloudy";
    public static final String WEATHER_CONDITION_PARTLY_CLOUDY_DAY = "partly-cloudy-day";
    public static final String WEATHER_CONDITION_PARTLY_CLOUDY_NIGHT = "partly-cloudy-night";
    public static final String WEATHER_CONDITION_HAIL = "hail";
    public static final String WEATHER_CONDITION_THUNDERSTORM = "thunderstorm";
    public static final String WEATHER_CONDITION_TORNADO = "tornado";

    /**
     * Instantiates a new weather constants.
     */
    //private constructor for utility class with only static fields and methods.
    private WeatherConstants() {
    }
}
