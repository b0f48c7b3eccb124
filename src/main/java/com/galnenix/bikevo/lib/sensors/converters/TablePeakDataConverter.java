/*
 * Maps one peak-table row to TablePeakData, converting the cardio and power bounds through
 * JsonHelper.convertToInt. The key must be present, while power_max and power_min become -1 when
 * absent. A null or non-object element gives null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.network.helpers.JsonHelper;
import com.galnenix.bikevo.lib.sensors.models.results.TablePeakData;

import java.lang.reflect.Type;

public class TablePeakDataConverter extends AbstractGsonObjectConverter< TablePeakData > {
    @Override
    public TablePeakData deserialize( final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pContext) throws JsonParseException {
        TablePeakData vResult = null;
        if(pJsonElement != null && pJsonElement.isJsonObject()) {
            final JsonObject vJsonObject = pJsonElement.getAsJsonObject();
            vResult = new TablePeakData();
            // The cardio fields are passed to JsonHelper even when absent, so their value then
            // depends on how convertToInt handles a null element.
            vResult.setCardioMax(JsonHelper.convertToInt(vJsonObject.get("cardio_max")));
            vResult.setCardioMin(JsonHelper.convertToInt(vJsonObject.get("cardio_min")));
            // A missing key throws here, because getAsString is called on the null element.
            vResult.setKey(vJsonObject.get("key").getAsString());
            vResult.setPowerMax(vJsonObject.has("power_max") ? JsonHelper.convertToInt(vJsonObject.get("power_max")) : -1);
            vResult.setPowerMin(vJsonObject.has("power_min") ? JsonHelper.convertToInt(vJsonObject.get("power_min")) : -1);
        }
        return vResult;
    }

    @Override
    public JsonElement serialize(final TablePeakData pTablePeakData, final Type pType, final JsonSerializationContext pContext) {
        // Only reading is supported, so serialize gives null.
        return null;
    }
}
