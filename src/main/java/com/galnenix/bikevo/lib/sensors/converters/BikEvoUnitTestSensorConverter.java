/*
 * Reads one sensor entry of a unit test: its key, its profiles list (deserialized through the Gson
 * context as BikEvoSensorProfile items) and whether it is required. A missing key becomes null and
 * a missing required flag becomes false. A null or non-object element yields null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSensorProfile;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor;

import java.lang.reflect.Type;
import java.util.List;

public class BikEvoUnitTestSensorConverter extends AbstractGsonObjectConverter<BikEvoUnitTestSensor> {
    @Override
    public BikEvoUnitTestSensor deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pContext) throws JsonParseException {
        BikEvoUnitTestSensor vResult = null;
        if(pJsonElement != null && pJsonElement.isJsonObject()) {
            final JsonObject vJsonObject = pJsonElement.getAsJsonObject();
            JsonElement vJsonElement;
            vResult = new BikEvoUnitTestSensor();
            vJsonElement = vJsonObject.get("key");
            // This key is the value BikEvoUnitTestConverter uses as the sensor's map key.
            vResult.setKey(vJsonElement != null ? vJsonElement.getAsString() : null);
            vResult.setProfiles ( ( List< BikEvoSensorProfile > ) pContext.deserialize ( vJsonObject.get("profiles"), BikEvoSensorProfile.TYPE_LIST ) );
            vJsonElement = vJsonObject.get("required");
            // Without a required entry the sensor is treated as optional.
            vResult.setRequired(vJsonElement != null ? vJsonElement.getAsBoolean() : false);
        }
        return vResult;
    }

    @Override
    public JsonElement serialize(final BikEvoUnitTestSensor pUnitTestSensor, final Type pType, final JsonSerializationContext pContext) {
        // Only reading is supported, so serializing a sensor gives null.
        return null;
    }
}
