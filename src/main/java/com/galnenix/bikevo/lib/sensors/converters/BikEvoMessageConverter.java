/*
 * Reads a BikEvoMessage's duration, text, fullscreen flag and time from a JSON object; serialize
 * returns null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.models.BikEvoMessage;

import java.lang.reflect.Type;

public class BikEvoMessageConverter extends AbstractGsonObjectConverter<BikEvoMessage>
{
    @Override
    public BikEvoMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        BikEvoMessage result = null;
        if (json != null && json.isJsonObject())
        {
            JsonObject obj = json.getAsJsonObject();

            result = new BikEvoMessage();

            // All four keys are required: an absent one makes get return null and the call throw
            // NullPointerException, and a value of the wrong kind makes the getAs call throw.
            // Non-object input returns null instead.
            result.setDuration(obj.get("duration").getAsLong());
            result.setMessage(obj.get("message").getAsString());
            result.setShowFullscreen(obj.get("showFullscreen").getAsBoolean());
            result.setTime(obj.get("time").getAsLong());
        }
        return result;
    }

    @Override
    public JsonElement serialize(BikEvoMessage bikEvoPer, Type type, JsonSerializationContext jsonSerializationContext) {
        return null;
    }
}
