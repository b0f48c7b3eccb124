/*
 * Turns one Google place-details JSON object into a BikEvoPoi, copying address, types, place id,
 * opening hours, phone, photos, geometry, name and website. Types, photos and geometry are
 * converted by GsonGoogleHelper, and opening hours by a local helper that joins the weekday lines
 * into one string. Non-object input yields null, and each field read is given a null fallback.
 */
package com.galnenix.bikevo.lib.places.converters;

import android.support.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.places.helpers.GsonGoogleHelper;
import com.galnenix.bikevo.lib.places.models.BikEvoPoi;

import java.lang.reflect.Type;

public class BikEvoPoiConverter
        extends AbstractGsonObjectConverter<BikEvoPoi> {

    @Override
    public BikEvoPoi deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        BikEvoPoi result = null;
        if (json != null && json.isJsonObject()) {
            JsonObject jO = json.getAsJsonObject();

            result = new BikEvoPoi();
            // The typed null local fixes which type GsonHelper.get returns for this key; a bare
            // null argument would not carry that type.
            String address_default = null;
            result.setAddress(GsonHelper.get(jO, "formatted_address", address_default));
            JsonArray category_default = null;
            result.setCategory(
                    GsonGoogleHelper.deserializeCategoryFromGoogleTypes(GsonHelper.get(jO, "types", category_default))
            );

            String id_default = null;
            result.setId(GsonHelper.get(jO, "place_id", id_default));

            JsonObject openingHoursDefault = null;
            result.setOpeningHours(
                    deserializeOpeningHours(GsonHelper.get(jO, "opening_hours", openingHoursDefault))
            );

            String phone_default = null;
            result.setPhone(GsonHelper.get(jO, "international_phone_number", phone_default));

            JsonArray photos_default = null;
            result.setPhotos(
                    GsonGoogleHelper.deserializePhotosStringArrayFromGooglePhotos(GsonHelper.get(jO, "photos", photos_default))
            );

            JsonObject position_default = null;
            result.setPosition(
                    GsonGoogleHelper.deserializePositionFromGoogleGeometry(GsonHelper.get(jO, "geometry", position_default))
            );

            String title_default = null;
            result.setTitle(GsonHelper.get(jO, "name", title_default));

            String url_default = null;
            result.setUrl(GsonHelper.get(jO, "website", url_default));
        }
        return result;
    }

    /**
     * Joins the weekday_text entries with newlines, returning null when opening_hours is null or
     * the array is missing or empty.
     */
    private String deserializeOpeningHours(@Nullable JsonObject opening_hours) {
        String result = null;
        if (opening_hours != null) {
            JsonArray weekday_text_default = null;
            JsonArray weekday_text = GsonHelper.get(opening_hours, "weekday_text", weekday_text_default);
            // The size check matters: with no entries, the trailing-newline delete below would get
            // a start index of -1 and throw.
            if (weekday_text != null && weekday_text.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < weekday_text.size(); i++) {
                    // Each entry is read with getAsString, so entries are expected to be plain
                    // JSON values such as strings.
                    sb.append(weekday_text.get(i).getAsString()).append("\n");
                }
                // Drops the newline after the last entry, so ["Mon: 9-5", "Tue: 9-5"] becomes
                // "Mon: 9-5\nTue: 9-5".
                sb.delete(sb.length() - 1, sb.length());
                result = sb.toString();
            }
        }
        return result;
    }

    @Override
    public JsonElement serialize(BikEvoPoi src, Type typeOfSrc, JsonSerializationContext context) {
        //bikevopois are not serializable
        return null;
    }
}
