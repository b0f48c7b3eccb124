/*
 * Builds a BikEvoUnitTest from a JSON object. Activities and sensors are read as lists through the
 * Gson context, and each non-null sensor is then copied into both the test's sensor map, keyed by
 * sensor key, and its sensor list. Absent scalars get defaults: null for description and name, -1
 * for type and version. A null or non-object element gives null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTest;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestActivity;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class BikEvoUnitTestConverter extends AbstractGsonObjectConverter<BikEvoUnitTest> {
    @Override
    public BikEvoUnitTest deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pContext) throws JsonParseException {
        BikEvoUnitTest vResult = null;
        if(pJsonElement != null && pJsonElement.isJsonObject()) {
            final JsonObject vJsonObject = pJsonElement.getAsJsonObject();
            JsonElement vJsonElement;
            vResult = new BikEvoUnitTest();
            vResult.setActivities((List<BikEvoUnitTestActivity>) pContext.deserialize(vJsonObject.get("activities"), BikEvoUnitTestActivity.TYPE_LIST));
            //Test Description
            vJsonElement = vJsonObject.get("testDescription");
            vResult.setDescription(vJsonElement != null ? vJsonElement.getAsString() : null);
            // The name element is fetched here but only applied after the sensor block, so nothing
            // in between may reassign vJsonElement.
            vJsonElement = vJsonObject.get("name");
            List< BikEvoUnitTestSensor > vBikEvoUnitTestSensors = (List< BikEvoUnitTestSensor > ) pContext.deserialize ( vJsonObject.get ( "sensors" ), BikEvoUnitTestSensor.TYPE_LIST );
            // An absent or empty sensors array leaves the test's map and list as the new object
            // created them.
            if(vBikEvoUnitTestSensors != null && vBikEvoUnitTestSensors.size()>0) {
                //Fills the map and the list from the sensors list
                Map<String, BikEvoUnitTestSensor> vSensorMap = vResult.getSensorsMap();
                List< BikEvoUnitTestSensor > vSensorList = vResult.getSensors();
                for(BikEvoUnitTestSensor vBikEvoUnitTestSensor : vBikEvoUnitTestSensors) {
                    if (vBikEvoUnitTestSensor != null) {
                        // Two sensors with the same key both land in the list, but the map keeps
                        // only the later one.
                        vSensorMap.put(vBikEvoUnitTestSensor.getKey(), vBikEvoUnitTestSensor);
                        vSensorList.add(vBikEvoUnitTestSensor);
                    }
                }
            }
            vResult.setName(vJsonElement != null ? vJsonElement.getAsString() : null);
            vJsonElement = vJsonObject.get("type");
            vResult.setType(vJsonElement != null ? vJsonElement.getAsInt() : -1);
            vJsonElement = vJsonObject.get("version");
            vResult.setVersion(vJsonElement != null ? vJsonElement.getAsLong() : -1);
        }
        return vResult;
    }

    @Override
    public JsonElement serialize(final BikEvoUnitTest pUnitTest, final Type pType, final JsonSerializationContext pContext) {
        // Only reading is supported, so serializing a test gives null.
        return null;
    }
}
