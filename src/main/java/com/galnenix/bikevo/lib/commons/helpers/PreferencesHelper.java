/*
 * Wraps Android SharedPreferences access in static overloads grouped by effect. Lookups open a
 * named store (MODE_PRIVATE unless a mode is passed) and read typed values, with the overload
 * picked by the Java type of the default argument. setPreferenceValue and the Editor form of
 * remove only stage changes on a caller-owned Editor, which must later be applied or committed.
 * writePreferenceValue and the SharedPreferences form of remove apply at once. No state is kept
 * here; every call works on the objects passed in.
 */
package com.galnenix.bikevo.lib.commons.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

@SuppressWarnings({
        "WeakerAccess",
        "unused",
        "UnusedReturnValue"
})
public final class PreferencesHelper
{
    // Private constructor so the class is used only through its static methods.
    private PreferencesHelper() {}

    // Opens the store in MODE_PRIVATE before checking the key; use the four-argument form when
    // another mode is needed.
    public static boolean exists(@NonNull Context context, @NonNull String name, @NonNull String key)
    {
        return exists(getPrefUnit(context, name, Context.MODE_PRIVATE), key);
    }

    public static boolean exists(@NonNull Context context, @NonNull String name, int mode, @NonNull String key)
    {
        return exists(getPrefUnit(context, name, mode), key);
    }

    // True when the key is stored under any type, so it says nothing about which typed getter will
    // succeed.
    public static boolean exists(@NonNull SharedPreferences sharedPreferences, @NonNull String key)
    {
        return sharedPreferences.contains(key);
    }

    public static SharedPreferences getPrefUnit(@NonNull Context context, @NonNull String name)
    {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefUnit(@NonNull Context context, @NonNull String name, int mode)
    {
        return context.getSharedPreferences(name, mode);
    }

    // The typed getters are chosen at compile time by the default's type: passing 0 calls getInt
    // while 0L calls getLong, and SharedPreferences throws ClassCastException when the value
    // stored under the key has a different type than the getter.
    public static boolean getPreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, boolean defValue)
    {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static float getPreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, float defValue)
    {
        return sharedPreferences.getFloat(key, defValue);
    }

    public static int getPreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, int defValue)
    {
        return sharedPreferences.getInt(key, defValue);
    }

    public static long getPreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, long defValue)
    {
        return sharedPreferences.getLong(key, defValue);
    }

    // A null default makes a missing key return null.
    public static String getPreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, @Nullable String defValue)
    {
        return sharedPreferences.getString(key, defValue);
    }

    // When the key is absent the default set is returned.
    public static Set<String> getPreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, @Nullable Set<String> defValues)
    {
        return sharedPreferences.getStringSet(key, defValues);
    }

    // Only stages the removal; nothing changes until apply or commit is called on the same editor.
    public static void remove(@NonNull SharedPreferences.Editor editor, @NonNull String key)
    {
        editor.remove(key);
    }

    // Opens a new editor and applies at once; apply updates memory right away and writes to disk
    // asynchronously.
    public static void remove(@NonNull SharedPreferences sharedPreferences, @NonNull String key)
    {
        sharedPreferences.edit().remove(key).apply();
    }

    // Stage-only setters: several values can be put on one editor and saved together with a single
    // apply or commit by the caller.
    public static void setPreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, boolean value)
    {
        editor.putBoolean(key, value);
    }

    public static void setPreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, float value)
    {
        editor.putFloat(key, value);
    }

    public static void setPreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, int value)
    {
        editor.putInt(key, value);
    }

    public static void setPreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, long value)
    {
        editor.putLong(key, value);
    }

    public static void setPreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, @Nullable String value)
    {
        // Putting a null string stages removal of the key.
        editor.putString(key, value);
    }

    public static void setPreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, @Nullable Set<String> values)
    {
        editor.putStringSet(key, values);
    }

    // Each SharedPreferences overload creates its own editor per call, so consecutive writes are
    // separate apply operations.
    public static void writePreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, boolean value)
    {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    // Applying the given editor also saves anything staged on it earlier, such as values set
    // through setPreferenceValue.
    public static void writePreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, boolean value)
    {
        editor.putBoolean(key, value).apply();
    }

    public static void writePreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, float value)
    {
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    public static void writePreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, float value)
    {
        editor.putFloat(key, value).apply();
    }

    public static void writePreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, int value)
    {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static void writePreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, int value)
    {
        editor.putInt(key, value).apply();
    }

    public static void writePreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, long value)
    {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static void writePreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, long value)
    {
        editor.putLong(key, value).apply();
    }

    public static void writePreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, @Nullable String value)
    {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static void writePreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, @Nullable String value)
    {
        editor.putString(key, value).apply();
    }

    public static void writePreferenceValue(@NonNull SharedPreferences sharedPreferences, @NonNull String key, Set<String> values)
    {
        sharedPreferences.edit().putStringSet(key, values).apply();
    }

    public static void writePreferenceValue(@NonNull SharedPreferences.Editor editor, @NonNull String key, @Nullable Set<String> values)
    {
        editor.putStringSet(key, values).apply();
    }
}
