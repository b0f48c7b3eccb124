/*
 * Static helpers that turn weather icon keys into drawable resources and timestamps into weekday
 * names or two-digit hours. Null input yields a dash placeholder instead of an error. The date
 * text comes from two shared SimpleDateFormat instances, which use the default locale and time
 * zone.
 */
package com.galnenix.bikevo.lib.weather.helpers;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.galnenix.bikevo.lib.weather.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class WeatherDataHelper {

    /**
     * EEEE gives the full weekday name; HH gives the 24-hour hour padded to two digits, so 7:05
     * becomes 07.
     */
    private static final DateFormat FORMATTER_DAY_NAME = new SimpleDateFormat("EEEE");
    private static final DateFormat FORMATTER_HOUR = new SimpleDateFormat("HH");

    private WeatherDataHelper() {
        // EMPTY
    }

    @DrawableRes
    public static int getWeatherIcon(@Nullable String weatherIcon) {
        // Clear day is the default for a null or unknown key. Matching ignores case, so "RAIN"
        // gives the rain drawable and "unknown" gives clear day. Hail and sleet share one
        // drawable, as do thunderstorm, tornado and wind.
        int result = R.drawable.ic_weather_clear_day;

        if (null != weatherIcon) {
            if ("clear-day".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_clear_day;
            } else if ("clear-night".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_clear_night;
            } else if ("cloudy".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_cloudy;
            } else if ("fog".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_fog;
            } else if ("hail".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_sleet;
            } else if ("partly-cloudy-day".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_partly_cloudy_day;
            } else if ("partly-cloudy-night".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_partly_cloudy_night;
            } else if ("rain".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_rain;
            } else if ("sleet".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_sleet;
            } else if ("snow".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_snow;
            } else if ("thunderstorm".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_wind;
            } else if ("tornado".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_wind;
            } else if ("wind".equalsIgnoreCase(weatherIcon)) {
                result = R.drawable.ic_weather_wind;
            }
        }

        return result;
    }

    public static String getDayNameOf(@Nullable Calendar day) {
        // A null calendar yields three dashes.
        String result = "---";
        if (null != day) {
            result = FORMATTER_DAY_NAME.format(day.getTime());
        }
        return result;
    }

    public static String getDayNameOf(@Nullable Date day) {
        String result = "---";
        if (null != day) {
            result = FORMATTER_DAY_NAME.format(day);
        }
        return result;
    }

    public static String getDayNameOf(long timestamp) {
        // The timestamp is milliseconds since the epoch. Building a Date means the null branch of
        // the Date overload is never taken here.
        return getDayNameOf(new Date(timestamp));
    }

    public static String getHourOf(@Nullable Calendar day) {
        // A null calendar yields two dashes.
        String result = "--";
        if (null != day) {
            result = FORMATTER_HOUR.format(day.getTime());
        }
        return result;
    }

    public static String getHourOf(@Nullable Date day) {
        // A null date yields three dashes.
        String result = "---";
        if (null != day) {
            result = FORMATTER_HOUR.format(day);
        }
        return result;
    }

    public static String getHourOf(long timestamp) {
        return getHourOf(new Date(timestamp));
    }

}
