package com.galnenix.bikevo.lib.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;

import java.io.Reader;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Utility fatories for {@link Gson} client.
 */
public final class GsonHelper {
    /**
     * Shared by every Calendar lookup. Text not matching this pattern leaves the fallback in
     * place.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    /**
     * Assigned only by init, since the private constructor is not called here. Until init has run,
     * getGson returns null and parse returns null.
     */
    private static Gson gson;
    // Gson instance

    // constructor
    private GsonHelper() {
        gson = new GsonBuilder().create();
    }

    /**
     * Getter function to finding an boolean value on parent Json ojbect.
     *
     * @param parent     Json object parent;
     * @param key        key value of object;
     * @param fallback   fall back value if {@param parent} object is {@code null}
     *                   or if it dosen't contain data;
     * @return
     */
    public static boolean get(@Nullable JsonObject parent, @NonNull String key, boolean fallback) {
        // Only an absent key or a null parent falls back. A key holding JSON null or a non-boolean
        // value throws instead.
        return (parent != null && parent.has(key)) ? parent.get(key).getAsBoolean() : fallback;
    }

    /**
     * Getter function to finding an {@link Calendar} value on parent Json ojbect.
     *
     * @param parent     Json object parent;
     * @param key        key value of object;
     * @param fallback   fall back value if {@param parent} object is {@code null}
     *                   or if it dosen't contain data;
     * @return
     */
    public static Calendar get(@Nullable JsonObject parent, @NonNull String key, Calendar fallback) {
        // Read through the String getter, so a JSON null under the key throws before any parsing
        // is attempted.
        String str = get(parent, key, (String) null);
        if (!TextUtils.isEmpty(str)) {
            try {
                Date date;
                synchronized (DATE_FORMAT) {
                    date = DATE_FORMAT.parse(str);
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Only a successful parse replaces the fallback. A missing key, empty text or
                // unparsable text all return the caller's value.
                fallback = calendar;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return fallback;
    }

    /**
     * Getter function to finding an double value on parent Json ojbect.
     *
     * @param parent     Json object parent;
     * @param key        key value of object;
     * @param fallback   fall back value if {@param parent} object is {@code null}
     *                   or if it dosen't contain data;
     * @return
     */
    public static double get(@Nullable JsonObject parent, @NonNull String key, double fallback) {
        // Same presence rule as the boolean getter: a non-numeric value throws rather than falling
        // back.
        return (parent != null && parent.has(key)) ? parent.get(key).getAsDouble() : fallback;
    }

    /**
     * Getter function to finding an float value on parent Json ojbect.
     *
     * @param parent     Json object parent;
     * @param key        key value of object;
     * @param fallback   fall back value if {@param parent} object is {@code null}
     *                   or if it dosen't contain data;
     * @return
     */
    public static float get(@Nullable JsonObject parent, @NonNull String key, float fallback) {
        return (parent != null && parent.has(key)) ? parent.get(key).getAsFloat() : fallback;
    }

    /**
     * Getter function to finding an integer value on parent Json ojbect.
     *
     * @param parent     Json object parent;
     * @param key        key value of object;
     * @param fallback   fall back value if {@param parent} object is {@code null}
     *                   or if it dosen't contain data;
     * @return
     */
    public static int get(@Nullable JsonObject parent, @NonNull String key, int fallback) {
        // Unlike the other getters, any conversion failure here is swallowed and the fallback
        // returned, for example a non-numeric string or JSON null.
        if (parent != null && parent.has(key)) {
            try {
                fallback = parent.get(key).getAsInt();
            } catch (Exception ignored) {
            }
        }
        return fallback;
    }

    /**
     * Getter function to finding an long value on parent Json ojbect.
     *
     * @param parent     Json object parent;
     * @param key        key value of object;
     * @param fallback   fall back value if {@param parent} object is {@code null}
     *                   or if it dosen't contain data;
     * @return
     */
    public static long get(@Nullable JsonObject parent, @NonNull String key, long fallback) {
        return (parent != null && parent.has(key)) ? parent.get(key).getAsLong() : fallback;
    }

    /**
     * Getter function to finding an {@link JsonArray} value on parent Json ojbect.
     *
     * @param parent     Json object parent;
     * @param key        key value of object;
     * @param fallback   fall back value if {@param parent} object is {@code null}
     *                   or if it dosen't contain data;
     * @return
     */
    public static JsonArray get(@Nullable JsonObject parent, @NonNull String key, @Nullable JsonArray fallback) {
        // Throws if the key holds anything other than an array, JSON null included.
        return (parent != null && parent.has(key)) ? parent.get(key).getAsJsonArray() : fallback;
    }

    /**
     * Getter function to finding an {@link JsonObject} value on parent Json ojbect.
     *
     * @param parent     Json object parent;
     * @param key        key value of object;
     * @param fallback   fall back value if {@param parent} object is {@code null}
     *                   or if it dosen't contain data;
     * @return
     */
    public static JsonObject get(@Nullable JsonObject parent, @NonNull String key, @Nullable JsonObject fallback) {
        // Throws if the key holds anything other than an object, JSON null included.
        return (parent != null && parent.has(key)) ? parent.get(key).getAsJsonObject() : fallback;
    }

    /**
     * Getter function to finding an {@link String} value on parent Json ojbect.
     *
     * @param parent     Json object parent;
     * @param key        key value of object;
     * @param fallback   fall back value if {@param parent} object is {@code null}
     *                   or if it dosen't contain data;
     * @return
     */
    public static String get(@Nullable JsonObject parent, @NonNull String key, @Nullable String fallback) {
        // Numbers and booleans come back as their text form, while JSON null throws.
        return (parent != null && parent.has(key)) ? parent.get(key).getAsString() : fallback;
    }

    /**
     * @return {@link Gson} instance;
     */
    public static Gson getGson() {
        return gson;
    }

    /**
     * Build {@link this#gson} recreation;
     * @param converers
     */
    public static void init(@NonNull Map<Type, AbstractGsonObjectConverter> converers) {
        // Builds a fresh Gson from scratch, so adapters from an earlier init call are dropped. An
        // empty map yields a default Gson.
        GsonBuilder builder = new GsonBuilder();
        for (Map.Entry<Type, AbstractGsonObjectConverter> entry : converers.entrySet()) {
            builder.registerTypeAdapter(entry.getKey(), entry.getValue());
        }
        gson = builder.create();
    }

    /**
     * Parse the Json content read from {@param object}.
     * @param object Reader of the content to parse;
     * @param type {@link Type} of parsed content;
     * @param <R> Type of return
     * @return {@link R} if can be parsed from right type or {@code null} if not.
     */
    @SuppressWarnings("unchecked")
    public static <R> R parse(Reader object, Type type) {
        R result;
        try {
            // Any failure is logged and reported as null, including malformed JSON, a type
            // mismatch or an uninitialised gson. A null result therefore cannot be told apart from
            // a JSON null.
            result = gson.fromJson(object, type);
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }
}
