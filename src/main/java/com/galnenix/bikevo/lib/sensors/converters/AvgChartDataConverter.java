/*
 * Maps the server's averages object onto AvgChartData, mapping the "fc_avg" and "fc_max" keys to
 * the cardio fields; serialize returns null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.network.helpers.JsonHelper;
import com.galnenix.bikevo.lib.sensors.models.results.AvgChartData;

import java.lang.reflect.Type;

/**
 * Converter di AvgChartData
 */
public class AvgChartDataConverter extends AbstractGsonObjectConverter<AvgChartData>
{
    @Override
    public AvgChartData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        AvgChartData result = null;
        // Only a JSON object is mapped; anything else, including null, returns null.
        if (json != null && json.isJsonObject())
        {
            JsonObject obj = json.getAsJsonObject();

            result = new AvgChartData();

            // Each raw element goes through JsonHelper and is null when its key is absent. Power
            // is the only value converted to float; the others, speed included, go through
            // convertToInt.
            result.setCadenceAvg(JsonHelper.convertToInt(obj.get("cadence_avg")));
            result.setCardioAvg(JsonHelper.convertToInt(obj.get("fc_avg")));
            result.setCardioMax(JsonHelper.convertToInt(obj.get("fc_max")));
            result.setPowerAvg(JsonHelper.convertToFloat(obj.get("power_avg")));
            result.setSpeedAvg(JsonHelper.convertToInt(obj.get("speed_avg")));
            result.setTime(JsonHelper.convertToInt(obj.get("time")));
        }

        return result;
    }

    @Override
    public JsonElement serialize(AvgChartData src, Type typeOfSrc, JsonSerializationContext context)
    {
        return null;
    }
}
