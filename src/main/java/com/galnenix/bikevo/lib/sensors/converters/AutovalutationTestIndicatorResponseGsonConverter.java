/*
 * Supplies the hooks the generic list-response converter needs to turn a server reply into an
 * AutovalutationTestIndicatorResponse: the response instance, the list type, where the array sits,
 * and which list to use in the zero and error cases.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.network.abstracts.converters.AbstractBikEvoListResponseGsonConverter;
import com.galnenix.bikevo.lib.sensors.models.AutovalutationTestIndicator;
import com.galnenix.bikevo.lib.sensors.responses.AutovalutationTestIndicatorResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Converter della response dei test di auto valutazione
 */
public class AutovalutationTestIndicatorResponseGsonConverter extends
        AbstractBikEvoListResponseGsonConverter<AutovalutationTestIndicator, AutovalutationTestIndicatorResponse> {

    /**
     * TypeToken captures List<AutovalutationTestIndicator> at runtime, which a class literal
     * cannot express because of erasure.
     */
    private static final Type TYPE_RETURN = new TypeToken<List<AutovalutationTestIndicator>>() {
    }.getType();

    @Override
    protected AutovalutationTestIndicatorResponse createResponseObject() {
        return new AutovalutationTestIndicatorResponse();
    }

    @Override
    protected Type getContentType() {
        return TYPE_RETURN;
    }

    @Override
    protected JsonArray getJsonArrayContent(JsonObject jsonObject) {
        // Items are read from the "test" array; a reply without that key yields null instead of an
        // exception.
        return jsonObject.has("test") ? jsonObject.getAsJsonArray("test") : null;
    }

    @Override
    protected List<AutovalutationTestIndicator> initForZero() {
        return new ArrayList<>();
    }

    @Override
    protected List<AutovalutationTestIndicator> initForError() {
        return null;
    }
}
