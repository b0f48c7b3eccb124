/*
 * Turns a JSON object into a Country by reading its "id" and "label" string fields through
 * GsonHelper.get, each with a null default; input that is null or not a JSON object yields a null
 * Country instead of an exception.
 */
package com.galnenix.bikevo.lib.commons.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;

import java.lang.reflect.Type;

/**
 * A {@link AbstractGsonObjectConverter} implementation to be used
 * by Gson object to parse a {@link Country}
 *
 * @see com.google.gson.Gson
 */
public class CountryGsonConverter extends AbstractGsonObjectConverter<Country> {

    /**
     * Id field key
     */
    private static final String KEY_DESERIALIZE_ID = "id";

    /**
     * Label field key
     */
    private static final String KEY_DESERIALIZE_LABEL = "label";

    @Override
    public Country deserialize(final JsonElement json,
                               final Type typeOfT,
                               final JsonDeserializationContext context) throws JsonParseException {
        Country dest = null;
        // Null input, arrays and primitives skip every read, so deserialize returns null rather
        // than throwing JsonParseException.
        if (json != null && json.isJsonObject()) {
            final JsonObject jsonObject = json.getAsJsonObject();
            dest = new Country();
            // A local typed as String carries the null default, so the calls below get a
            // String-typed default rather than a bare null literal.
            String defString = null;
            dest.setId(GsonHelper.get(jsonObject, KEY_DESERIALIZE_ID, defString));
            dest.setLabel(GsonHelper.get(jsonObject, KEY_DESERIALIZE_LABEL, defString));
        }
        return dest;
    }

    @Override
    public JsonElement serialize(Country src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
