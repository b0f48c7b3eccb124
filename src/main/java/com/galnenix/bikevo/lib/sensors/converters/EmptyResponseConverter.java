/*
 * Gives the response converter base an EmptyResponse and leaves the content step blank. The
 * resulting object therefore carries nothing read from the JSON body.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import android.support.annotation.NonNull;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.galnenix.bikevo.lib.network.abstracts.converters.AbstractBikEvoResponseGsonConverter;
import com.galnenix.bikevo.lib.network.response.EmptyResponse;

/**
 * A trivial implementation of AbstractBikEvoResponseGsonConverter that converts empty
 * responses.
 *
 * Note: the content is ignored.
 */
public class EmptyResponseConverter extends AbstractBikEvoResponseGsonConverter< EmptyResponse > {
    //AbstractBikEvoResponseGsonConverter
    @Override
    protected EmptyResponse createResponseObject() {
        // A new object on each call, so no two responses share an instance.
        return new EmptyResponse ( );
    }

    /**
     * The arguments are declared non-null, but none of them is read.
     */
    @Override
    protected void deserializeContent( @NonNull final JsonObject pJsonObject, @NonNull final JsonDeserializationContext pContext, @NonNull final EmptyResponse pResponse) {
        //Does nothing
    }
}
