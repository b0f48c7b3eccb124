/*
 * Works like the list converter but holds a single object. After the base converter sets stato, an
 * OK stato deserializes one D of the getContentType type, by default from the whole reply JSON.
 * Any other stato, ZERO included, stores whatever initForError returns.
 */
package com.galnenix.bikevo.lib.network.abstracts.converters;

import android.support.annotation.NonNull;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoObjectResponse;
import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoResponse;

import java.lang.reflect.Type;

public abstract class AbstractBikEvoObjectResponseGsonConverter<D, R extends AbstractBikEvoObjectResponse<D>> extends AbstractBikEvoResponseGsonConverter<R> {

    @Override
    protected void deserializeContent(@NonNull JsonObject json, @NonNull JsonDeserializationContext context, @NonNull R response) {
        if (AbstractBikEvoResponse.VALUE_STATO_OK.equalsIgnoreCase(response.getStato())) {
            D conent = context.deserialize(getJsonObjectContent(json), getContentType());
            response.setContent(conent);
        }
        else {
            D conent = initForError();
            response.setContent(conent);
        }
    }

    /**
     * Returns the root object, so the content fields are read from the same level as stato;
     * override it when the payload is nested under a key.
     */
    protected JsonObject getJsonObjectContent(JsonObject json) {
        return json;
    }

    protected abstract Type getContentType();

    protected abstract D initForError();
}
