/*
 * Deserializes a BikEvoCriteria rule from JSON. The aggregation and operator enums and the numeric
 * value are delegated to the Gson context. The sensor name, interval, percentage margin and
 * message are read directly, with defaults for absent or null entries. serialize returns null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.enums.CriteriaAggregation;
import com.galnenix.bikevo.lib.sensors.enums.CriteriaOperator;
import com.galnenix.bikevo.lib.sensors.models.BikEvoCriteria;

import java.lang.reflect.Type;

public class BikEvoCriteriaConverter extends AbstractGsonObjectConverter<BikEvoCriteria>
{
    @Override
    public BikEvoCriteria deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        // Stays null when the input is not a JSON object, so null or JsonNull input returns null
        // without error.
        BikEvoCriteria result = null;
        // Any exception here is rethrown as a JsonParseException, so a partly filled
        // criteria object is never returned.
        try
        {
            if (json != null && json.isJsonObject())
            {
                JsonObject obj = json.getAsJsonObject();

                result = new BikEvoCriteria();

                // Delegating to the context lets any adapter registered for CriteriaAggregation,
                // CriteriaOperator and Number handle these fields. A missing key passes null to
                // context.deserialize, which Gson turns into null.
                result.setAggregation((CriteriaAggregation)context.deserialize(obj.get("aggregation"), CriteriaAggregation.class));
                result.setOperator((CriteriaOperator)context.deserialize(obj.get("operator"), CriteriaOperator.class));
                JsonElement sensor = obj.get("sensor");
                // Both an absent key and an explicit JSON null give a null sensor.
                result.setSensor(sensor != null && !sensor.isJsonNull() ? sensor.getAsString() : null);
                result.setValue((Number)context.deserialize(obj.get("value"), Number.class));

                // -1 is stored when the interval is absent or null, so a missing key and
                // {"interval": null} both give -1, while {"interval": 30} gives 30.
                if(obj.has("interval") && !obj.get("interval").isJsonNull()){
                    result.setInterval(obj.get("interval").getAsLong());
                }else{
                    result.setInterval(-1L);
                }

                // The margin defaults to 0.0 under the same rule, whereas the message is left
                // unset rather than defaulted.
                if(obj.has("percentageMargin") && !obj.get("percentageMargin").isJsonNull()){
                    result.setPercentageMargin(obj.get("percentageMargin").getAsDouble());
                }else{
                    result.setPercentageMargin(new Double(0.0));
                }

                if( obj.has("message") && !obj.get("message").isJsonNull()){
                    result.setMessage(obj.get("message").getAsString());
                }

            }
        }
        catch (Exception e)
        {
            throw new JsonParseException(e);
        }
        return result;
    }

    @Override
    public JsonElement serialize(BikEvoCriteria src, Type typeOfSrc, JsonSerializationContext context)
    {
        return null;
    }
}
