/*
 * Reads a Google place-details response wrapper into a GooglePoiDetail. The status string is
 * mapped to a code by GsonGoogleHelper, and only when that code is 0 is the nested place object
 * handed back to Gson for conversion to BikEvoPoi. Unlike the other converters it never returns
 * null; non-object input yields an empty GooglePoiDetail.
 */
package com.galnenix.bikevo.lib.places.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.places.helpers.GsonGoogleHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoPoi;
import com.galnenix.bikevo.lib.places.responses.GooglePoiDetail;

import java.lang.reflect.Type;

public class GooglePoiDetailConverter extends AbstractGsonObjectConverter<GooglePoiDetail> {

    @Override
    public GooglePoiDetail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        GooglePoiDetail result = new GooglePoiDetail();
        if (json != null && json.isJsonObject()) {
            JsonObject jO = json.getAsJsonObject();

            String statusDefault = null;
            result.setStatus(
                    GsonGoogleHelper.deserializeStatusFromGoogleMapsApiResponse(
                            GsonHelper.get(jO, "status", statusDefault)
                    )
            );
            // status 0 means the request succeeded
            if (result.getStatus() == 0) {
                JsonObject resultDefault = null;
                // The key and the target type both come from GooglePoiDetail itself, and
                // context.deserialize lets Gson pick the adapter registered for that type, so the
                // cast requires getResultType to name BikEvoPoi or a subtype.
                JsonObject jsonResult=GsonHelper.get(jO, result.getResultKey(), resultDefault);
                result.setResult(
                        (BikEvoPoi) context.deserialize(jsonResult,result.getResultType())
                );
            }
        }
        return result;
    }

    @Override
    public JsonElement serialize(GooglePoiDetail src, Type typeOfSrc, JsonSerializationContext context) {
        //googleplacedetailresult are not serializable
        return null;
    }
}
