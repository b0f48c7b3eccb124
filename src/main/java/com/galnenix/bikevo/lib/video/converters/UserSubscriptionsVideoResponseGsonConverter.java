/*
 * Gives the shared list-response converter what it needs to build a UserSubscriptionsVideoResponse
 * holding VideoTraining items: a fresh response, the Gson list type, the JSON array under the
 * video key, and fallback lists. A reply without that key gives a null array.
 */
package com.galnenix.bikevo.lib.video.converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.network.abstracts.converters.AbstractBikEvoListResponseGsonConverter;
import com.galnenix.bikevo.lib.video.models.VideoTraining;
import com.galnenix.bikevo.lib.video.responses.UserSubscriptionsVideoResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * GsonConverter per convertire la risposta di richiesta della lista di video degli abbonamenti di un utente.
 */
public class UserSubscriptionsVideoResponseGsonConverter extends AbstractBikEvoListResponseGsonConverter<VideoTraining, UserSubscriptionsVideoResponse> {
    /**
     * Captured through an anonymous TypeToken subclass, since a class literal cannot carry the
     * VideoTraining element type.
     */
    private final static Type TYPE_RETURN = new TypeToken<List<VideoTraining>>() {
    }.getType();

    @Override
    protected UserSubscriptionsVideoResponse createResponseObject() {
        return new UserSubscriptionsVideoResponse();
    }

    @Override
    protected Type getContentType() {
        return TYPE_RETURN;
    }

    @Override
    protected JsonArray getJsonArrayContent(JsonObject jsonObject) {
        return jsonObject.has("video") ? jsonObject.getAsJsonArray("video") : null;
    }

    @Override
    protected List<VideoTraining> initForZero() {
        // Zero results give an empty list while an error gives null, keeping the two cases apart.
        return new ArrayList<>();
    }

    @Override
    protected List<VideoTraining> initForError() {
        return null;
    }
}
