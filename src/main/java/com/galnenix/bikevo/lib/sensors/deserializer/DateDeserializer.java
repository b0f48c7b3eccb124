/*
 * Turns a JSON value into a Date for Gson. A string is trimmed and handed to DateHelper with the
 * pattern yyyy-MM-dd, a number is read as milliseconds since the epoch, and every other value
 * gives null.
 */
package com.galnenix.bikevo.lib.sensors.deserializer;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;

import java.lang.reflect.Type;
import java.util.Date;

public class DateDeserializer implements JsonDeserializer<Date> {
    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        try {
            // JSON null, arrays and objects yield null instead of an error.
            if (json == null || !json.isJsonPrimitive()) {
                return null;
            }
            JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
            if (jsonPrimitive.isString()) {
                String dateString = json.getAsString();
                // An empty string gives null. A string of only spaces passes this check and
                // reaches the parser as an empty string after the trim.
                if (!TextUtils.isEmpty(dateString)) {
                    return DateHelper.getDateWithFormat(dateString.trim(), "yyyy-MM-dd");
                }
            } else if (jsonPrimitive.isNumber()) {
                return new Date(json.getAsLong());
            }
        } catch (Exception e) {
            return null;
        }
        // Booleans and empty strings end here.
        return null;
    }
}
