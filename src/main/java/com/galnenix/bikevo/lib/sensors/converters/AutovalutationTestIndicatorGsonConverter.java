/*
 * Builds an AutovalutationTestIndicator from a JSON object holding a millisecond timestamp under
 * "data_test" and an id under "id_test"; serialize returns null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.models.AutovalutationTestIndicator;

import java.lang.reflect.Type;
import java.util.Calendar;

/**
 * Converter per i test di auto valutazione
 */
public class AutovalutationTestIndicatorGsonConverter extends AbstractGsonObjectConverter<AutovalutationTestIndicator> {

    @Override
    public AutovalutationTestIndicator deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Non-object input, including null, yields null rather than an exception.
        AutovalutationTestIndicator data = null;
        if (json != null && json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();

            data = new AutovalutationTestIndicator();
            // Both fields are read as strings, with "0" passed as the fallback value. A value of
            // "0" gives the epoch date and id 0, and a non-numeric string makes Long.parseLong
            // throw NumberFormatException.
            String timestampStringTmp = GsonHelper.get(object, "data_test", "0");
            String idString = GsonHelper.get(object, "id_test", "0");

            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(Long.parseLong(timestampStringTmp));
            data.setDate(date);
            data.setId(Long.parseLong(idString));
        }

        return data;
    }

    @Override
    public JsonElement serialize(AutovalutationTestIndicator src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
