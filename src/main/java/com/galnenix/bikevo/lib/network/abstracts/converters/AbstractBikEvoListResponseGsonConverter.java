/*
 * Fills the content list of a list response once the base converter has set its stato. An OK
 * stato, in any letter case, has the array picked by getJsonArrayContent deserialized as a list of
 * the type from getContentType. ZERO and every other stato, including the ERRORE fallback, store
 * the list returned by initForZero or initForError.
 */
package com.galnenix.bikevo.lib.network.abstracts.converters;

import android.support.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoListResponse;
import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoResponse;

import java.lang.reflect.Type;
import java.util.List;

public abstract class AbstractBikEvoListResponseGsonConverter<D, R extends AbstractBikEvoListResponse<D>> extends AbstractBikEvoResponseGsonConverter<R> {

    @Override
    protected void deserializeContent(@NonNull JsonObject json, @NonNull JsonDeserializationContext context, @NonNull R response) {
        // Calling equalsIgnoreCase on the constant means a null stato raises no exception and
        // simply reaches the error branch.
        if (AbstractBikEvoResponse.VALUE_STATO_OK.equalsIgnoreCase(response.getStato())) {
            List<D> list = context.deserialize(getJsonArrayContent(json), getContentType());
            response.setContent(list);
        }
        else if (AbstractBikEvoResponse.VALUE_STATO_ZERO.equalsIgnoreCase(response.getStato())) {
            List<D> l = initForZero();
            response.setContent(l);
        }
        else {
            List<D> l = initForError();
            response.setContent(l);
        }
    }

    protected abstract JsonArray getJsonArrayContent(JsonObject responseJsonObject);

    /**
     * The returned type must describe the whole List<D>, not just D, because the result is
     * assigned straight to List<D>.
     */
    protected abstract Type getContentType();

    protected abstract List<D> initForZero();

    protected abstract List<D> initForError();

}
