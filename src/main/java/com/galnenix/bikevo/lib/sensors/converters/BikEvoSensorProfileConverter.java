/*
 * Builds a BikEvoSensorProfile from the integer codes under "connectionType" and "sensorType",
 * resolving the first through ConnectionType.lookup; serialize returns null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.enums.ConnectionType;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSensorProfile;

import java.lang.reflect.Type;

public class BikEvoSensorProfileConverter extends AbstractGsonObjectConverter<BikEvoSensorProfile>
{
    @Override
    public BikEvoSensorProfile deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        BikEvoSensorProfile result = null;
        if (json != null && json.isJsonObject())
        {
            JsonObject obj = json.getAsJsonObject();

            result = new BikEvoSensorProfile();

            // Absent keys fall back to -1, so {"sensorType": 2} stores sensor type 2 and passes -1
            // to lookup for the connection type. An explicit JSON null passes the null check, and
            // getAsInt on it throws UnsupportedOperationException.
            JsonElement connectionType = obj.get("connectionType");
            JsonElement sensorType = obj.get("sensorType");

            result.setConnectionType(ConnectionType.lookup(connectionType != null ? connectionType.getAsInt() : -1));
            result.setSensorType(sensorType != null ? sensorType.getAsInt() : -1);
        }
        return result;
    }

    @Override
    public JsonElement serialize(BikEvoSensorProfile bikEvoPer, Type type, JsonSerializationContext jsonSerializationContext) {
        return null;
    }
}
