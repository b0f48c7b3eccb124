/*
 * Turns one Google place entry into a BikEvoPoiFeedItem with address, types, place id, geometry
 * and name. Entries flagged permanently_closed produce null, as does non-object input, so callers
 * receiving a list of these must expect null items. Types and geometry are converted through
 * GsonGoogleHelper, and the other fields are read with typed null fallbacks.
 */
package com.galnenix.bikevo.lib.places.converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.places.helpers.GsonGoogleHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoPoiFeedItem;

import java.lang.reflect.Type;

public class BikEvoPoiFeedItemConverter
        extends AbstractGsonObjectConverter<BikEvoPoiFeedItem> {

    @Override
    public BikEvoPoiFeedItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        BikEvoPoiFeedItem result = null;
        if (json != null && json.isJsonObject()) {
            JsonObject jO = json.getAsJsonObject();

            // The flag falls back to false, so an entry without permanently_closed is treated as
            // open and converted.
            if (!GsonHelper.get(jO, "permanently_closed", false)) {
                result = new BikEvoPoiFeedItem();

                String address_default = null;
                // The address comes from vicinity here, not from formatted_address as in the
                // detail converter.
                result.setAddress(GsonHelper.get(jO, "vicinity", address_default));
                JsonArray category_default = null;
                result.setCategory(
                        GsonGoogleHelper.deserializeCategoryFromGoogleTypes(
                                GsonHelper.get(jO, "types", category_default)
                        )
                );

                String id_default = null;
                // The detail converter stores this same place_id key as its id, so a feed item and
                // the full POI read from the same place carry the same id.
                result.setId(GsonHelper.get(jO, "place_id", id_default));

                JsonObject position_default = null;
                result.setPosition(
                        GsonGoogleHelper.deserializePositionFromGoogleGeometry(GsonHelper.get(jO, "geometry", position_default))
                );

                String title_default = null;
                result.setTitle(GsonHelper.get(jO, "name", title_default));
            }
        }
        return result;
    }

    @Override
    public JsonElement serialize(BikEvoPoiFeedItem src, Type typeOfSrc, JsonSerializationContext context) {
        //bikevopois are not serializable
        return null;
    }
}
