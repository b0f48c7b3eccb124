/*
 * Reads a BikEvoSound's sound name and time from a JSON object; any other input, null included,
 * yields null, and serialize returns null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSound;

import java.lang.reflect.Type;

/**
 * Converter del suono
 */
public class BikEvoSoundConverter extends AbstractGsonObjectConverter<BikEvoSound> {
    @Override
    public BikEvoSound deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        BikEvoSound result = null;
        if (json != null && json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();

            result = new BikEvoSound();

            // Both keys must be present, because JsonObject.get returns null for an absent key and
            // the getAs call would then throw.
            result.setSound(obj.get("sound").getAsString());
            result.setTime(obj.get("time").getAsLong());
        }
        return result;
    }

    @Override
    public JsonElement serialize(BikEvoSound bikEvoPer, Type type, JsonSerializationContext jsonSerializationContext) {
        return null;
    }
}
