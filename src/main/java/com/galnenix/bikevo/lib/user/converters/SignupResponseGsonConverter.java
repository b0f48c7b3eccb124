/*
 * Turns a signup reply into a SignupResponse that carries no content. The payload type is Void,
 * the content type is plain Object, and the content hook does nothing.
 */
package com.galnenix.bikevo.lib.user.converters;

import android.support.annotation.NonNull;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.galnenix.bikevo.lib.network.abstracts.converters.AbstractBikEvoObjectResponseGsonConverter;
import com.galnenix.bikevo.lib.user.responses.SignupResponse;

import java.lang.reflect.Type;

/**
 * {@link JsonDeserializer} for {@link SignupResponse}
 *
 */
public class SignupResponseGsonConverter extends AbstractBikEvoObjectResponseGsonConverter<Void, SignupResponse> {

    /*
    INTERNALS
     */
    @Override
    protected SignupResponse createResponseObject() {
        return new SignupResponse();
    }

    @Override
    protected Type getContentType() {
        // Object.class stands for the payload type, because deserializeContent never reads the
        // content.
        return Object.class;
    }

    @Override
    protected void deserializeContent(@NonNull JsonObject jsonObject, @NonNull JsonDeserializationContext context, @NonNull SignupResponse responseObject) {
        // The response content is ignored
    }

    @Override
    protected Void initForError() {
        // Void has no instances, so null is the only value this can return.
        return null;
    }
}
