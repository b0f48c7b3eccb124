/*
 * Deserializes a FEC command from JSON, reading the command name as a string and handing the value
 * to the Gson context as a Number; serialize returns null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.models.BikEvoFecCommand;

import java.lang.reflect.Type;

/**
 * Comando FEC
 */
public class BikEvoFecCommandConverter extends AbstractGsonObjectConverter<BikEvoFecCommand> {
    @Override
    public BikEvoFecCommand deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        BikEvoFecCommand result = null;
        if (json != null && json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();

            // Created with a diamond on the raw declared type, so the value's type parameter is
            // not fixed here.
            result = new BikEvoFecCommand<>();

            // JsonObject.get returns null for an absent key, so a reply without "command" throws
            // NullPointerException here. An absent "value" is deserialized by Gson to null.
            result.setCommand(obj.get("command").getAsString());
            result.setValue((Number) context.deserialize(obj.get("value"), Number.class));
        }
        return result;
    }

    @Override
    public JsonElement serialize(BikEvoFecCommand bikEvoPer, Type type, JsonSerializationContext jsonSerializationContext) {
        return null;
    }
}
