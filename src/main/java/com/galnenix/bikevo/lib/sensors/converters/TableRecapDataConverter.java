/*
 * Maps one recap-table row to TableRecapData. Key and label are copied as strings, and the numeric
 * value is stored as a formatted string. key and label must be present, and a null or non-object
 * element gives null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.network.helpers.JsonHelper;
import com.galnenix.bikevo.lib.sensors.models.results.TableRecapData;

import java.lang.reflect.Type;
import java.text.DecimalFormat;

public class TableRecapDataConverter extends AbstractGsonObjectConverter<TableRecapData> {
    @Override
    public TableRecapData deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pContext) throws JsonParseException {
        TableRecapData vResult = null;
        if(pJsonElement != null && pJsonElement.isJsonObject()) {
            final JsonObject vJsonObject = pJsonElement.getAsJsonObject();
            vResult = new TableRecapData();
            vResult.setKey(vJsonObject.get("key").getAsString());
            vResult.setLabel(vJsonObject.get("label").getAsString());
            final float vValue = JsonHelper.convertToFloat(vJsonObject.get("value"));
            // Pattern 0.# keeps at most one decimal and drops a trailing zero: 12.36 becomes
            // "12.4" and 5.0 becomes "5". The decimal separator follows the default locale.
            final DecimalFormat vDecimalFormat = new DecimalFormat ( "0.#" );
            vResult.setValue ( vDecimalFormat.format(vValue) );
        }
        return vResult;
    }

    @Override
    public JsonElement serialize(final TableRecapData pTableRecapData, final Type pType, final JsonSerializationContext pContext) {
        // Only reading is supported, so serialize gives null.
        return null;
    }
}
