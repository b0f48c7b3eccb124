/*
 * Gives the shared list-response converter what it needs to build a UserSubscriptionsResponse
 * holding Subscription items: a fresh response, the Gson list type, the JSON array under the
 * prodotti key, and fallback lists. A reply without that key gives a null array.
 */
package com.galnenix.bikevo.lib.video.converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.network.abstracts.converters.AbstractBikEvoListResponseGsonConverter;
import com.galnenix.bikevo.lib.video.responses.UserSubscriptionsResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * GsonConverter per convertire la risposta di richiesta della lista di corsi esclusivi di un utente.
 */
public class UserSubscriptionsResponseGsonConverter extends AbstractBikEvoListResponseGsonConverter<Subscription,
        UserSubscriptionsResponse> {

    /**
     * Captured through an anonymous TypeToken subclass, since a class literal cannot carry the
     * Subscription element type.
     */
    private final static Type TYPE_RETURN = new TypeToken<List<Subscription>>() {
    }.getType();

    @Override
    protected UserSubscriptionsResponse createResponseObject() {
        return new UserSubscriptionsResponse();
    }

    @Override
    protected Type getContentType() {
        return TYPE_RETURN;
    }

    @Override
    protected JsonArray getJsonArrayContent(JsonObject jsonObject) {
        return jsonObject.has("prodotti") ? jsonObject.getAsJsonArray("prodotti") : null;
    }

    @Override
    protected List<Subscription> initForZero() {
        // Zero results give an empty list, while errors give null from initForError, so the two
        // cases stay distinguishable.
        return new ArrayList<>();
    }

    @Override
    protected List<Subscription> initForError() {
        return null;
    }
}
