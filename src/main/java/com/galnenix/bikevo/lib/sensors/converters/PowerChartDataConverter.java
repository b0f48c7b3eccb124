/*
 * Maps one power-chart JSON object to PowerChartData. The current flag, data_test and id must be
 * present, because calling a getter on the null element of a missing key throws. The w_sgl_kg and
 * w_max_kg values fall back to 0 when absent. A null or non-object element gives null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.models.results.PowerChartData;

import java.lang.reflect.Type;
import java.util.Calendar;

public class PowerChartDataConverter extends AbstractGsonObjectConverter<PowerChartData> {
    @Override
    public PowerChartData deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pContext) throws JsonParseException {
        PowerChartData vResult = null;
        if(pJsonElement != null && pJsonElement.isJsonObject()) {
            final JsonObject vJsonObject = pJsonElement.getAsJsonObject();
            vResult = new PowerChartData();
            vResult.setCurrent(vJsonObject.get("current").getAsBoolean());
            final Calendar vTestDate = Calendar.getInstance();
            // data_test is read as epoch milliseconds into a Calendar in the device's default time
            // zone.
            vTestDate.setTimeInMillis(vJsonObject.get("data_test").getAsLong ( ));
            vResult.setDateTest(vTestDate);
            // w_sgl_kg feeds the FTP field and w_max_kg feeds the maximum power, each 0f when the
            // key is missing.
            vResult.setFtp( vJsonObject.has("w_sgl_kg") ? vJsonObject.get("w_sgl_kg").getAsFloat () : 0f);
            vResult.setId(vJsonObject.get("id").getAsLong());
            vResult.setMaxPower(vJsonObject.has("w_max_kg") ? vJsonObject.get("w_max_kg").getAsFloat() : 0f);
        }
        return vResult;
    }

    @Override
    public JsonElement serialize(final PowerChartData pPowerChartData, final Type pType, final JsonSerializationContext pContext) {
        // Only reading is supported, so serialize gives null.
        return null;
    }
}
