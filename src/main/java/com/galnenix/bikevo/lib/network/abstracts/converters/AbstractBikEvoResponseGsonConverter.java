/*
 * Base Gson adapter that turns a server reply into a response object. deserialize builds it
 * through createResponseObject, copies stato and stato_descrizione from the JSON, then passes the
 * same object to deserializeContent so subclasses fill the payload. The status has to be set first
 * because the content hooks branch on getStato(). Serializing is not supported.
 */
package com.galnenix.bikevo.lib.network.abstracts.converters;

import android.support.annotation.NonNull;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoResponse;

import java.lang.reflect.Type;

public abstract class AbstractBikEvoResponseGsonConverter<R extends AbstractBikEvoResponse> extends AbstractGsonObjectConverter<R> {

    @Override
    public R deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        R response = null;
        // A null element, or one that is not a JSON object such as an array or a primitive, is not
        // parsed, and deserialize returns null.
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();

            response = createResponseObject();
            // VALUE_STATO_ERROR is passed as the default here, so a reply whose stato cannot be
            // read leads the content hooks into their error branch.
            response.setStato(GsonHelper.get(jsonObject, AbstractBikEvoResponse.KEY_DESERIALIZE_STATO, AbstractBikEvoResponse.VALUE_STATO_ERROR));
            response.setStatoDescrizione(GsonHelper.get(jsonObject, AbstractBikEvoResponse.KEY_DESERIALIZE_STATO_DESCRIZIONE, (String)null));

            deserializeContent(jsonObject, context, response);
        }

        return response;
    }

    @Override
    public JsonElement serialize(R responseObject, Type type, JsonSerializationContext context) {
        //response objects are not serialized
        return null;
    }

    protected abstract R createResponseObject();

    protected abstract void deserializeContent(@NonNull JsonObject json, @NonNull JsonDeserializationContext context, @NonNull R response);

}
