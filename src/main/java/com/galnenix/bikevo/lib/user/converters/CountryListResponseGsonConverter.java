/*
 * Supplies the country-specific pieces of the generic list-response converter: a fresh
 * CountryListResponse, the List<Country> target type, the array found under the "nazioni" key, an
 * empty list for the zero case and null for the error case.
 */
package com.galnenix.bikevo.lib.user.converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.network.abstracts.converters.AbstractBikEvoListResponseGsonConverter;
import com.galnenix.bikevo.lib.user.responses.CountryListResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link JsonDeserializer} for {@link CountryListResponse}
 *
 */
public class CountryListResponseGsonConverter extends AbstractBikEvoListResponseGsonConverter<Country, CountryListResponse> {

    /**
     * A TypeToken subclass keeps the generic List<Country> type, which a class literal cannot
     * express because of erasure.
     */
    private static final Type TYPE_RETURN = new TypeToken<List<Country>>(){}.getType();

    /*
    INTERNALS
     */
    @Override
    protected CountryListResponse createResponseObject() {
        return new CountryListResponse();
    }

    @Override
    protected Type getContentType() {
        return TYPE_RETURN;
    }

    @Override
    protected JsonArray getJsonArrayContent(JsonObject data) {
        // Stays null when the "nazioni" key is absent.
        JsonArray dataArray = null;
        if(data.has("nazioni")) {
            dataArray = data.getAsJsonArray("nazioni");
        }
        return dataArray;
    }

    @Override
    protected List<Country> initForZero() {
        // The zero case gets an empty, mutable list rather than null.
        return new ArrayList<>();
    }

    @Override
    protected List<Country> initForError() {
        // Unlike the zero case, the error case yields no list at all.
        return null;
    }
}
