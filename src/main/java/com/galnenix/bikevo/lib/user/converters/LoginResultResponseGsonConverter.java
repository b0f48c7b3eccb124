/*
 * Supplies the login-specific pieces of the generic object-response converter: a fresh
 * LoginResultResponse, LoginResult as the content type, and a fallback for the error case.
 */
package com.galnenix.bikevo.lib.user.converters;

import com.galnenix.bikevo.lib.network.abstracts.converters.AbstractBikEvoObjectResponseGsonConverter;
import com.galnenix.bikevo.lib.user.models.LoginResult;
import com.galnenix.bikevo.lib.user.responses.LoginResultResponse;

import java.lang.reflect.Type;

/**
 * {@link JsonDeserializer} for {@link LoginResultResponse}
 * <p>
 */
public class LoginResultResponseGsonConverter extends AbstractBikEvoObjectResponseGsonConverter<LoginResult, LoginResultResponse> {

    @Override
    protected LoginResultResponse createResponseObject() {
        return new LoginResultResponse();
    }

    @Override
    protected Type getContentType() {
        return LoginResult.class;
    }

    @Override
    protected LoginResult initForError() {
        // The error case gets a fresh, empty LoginResult rather than null, so callers keep a
        // non-null result object.
        return new LoginResult();
    }

}
