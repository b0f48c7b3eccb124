/*
 * Turns one segment JSON object into a BikEvoSegmentFeedItem: id, state, name, climb category and
 * its description, average grade, start and end coordinates, elevation difference, distance, the
 * points string and the starred flag. Non-object input gives null; otherwise every field is read
 * with a fallback, so a partial object still yields an item.
 */
package com.galnenix.bikevo.lib.places.converters;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.places.models.BikEvoSegmentFeedItem;

import java.lang.reflect.Type;

public class BikEvoSegmentFeedItemConverter
        extends AbstractGsonObjectConverter<BikEvoSegmentFeedItem> {

    @Override
    public BikEvoSegmentFeedItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        BikEvoSegmentFeedItem result = null;

        if (json != null && json.isJsonObject()) {
            JsonObject jO = json.getAsJsonObject();

            result = new BikEvoSegmentFeedItem();
            result.setId(GsonHelper.get(jO, "id", 0L));
            // These fallbacks differ from the full segment converter: a missing resource_state
            // becomes -1 rather than 0, and a missing name becomes an empty string rather than
            // "===".
            result.setResourceState(GsonHelper.get(jO, "resource_state", -1));
            result.setName(GsonHelper.get(jO, "name", ""));
            result.setClimbCategory(GsonHelper.get(jO, "climb_category", 0));
            // defaultString is a typed null reused for both climb_category_desc and points, so
            // both get null as their fallback.
            String defaultString = null;
            result.setClimbCategoryDesc(GsonHelper.get(jO, "climb_category_desc", defaultString));
            result.setAvgGrade(GsonHelper.get(jO, "avg_grade", 0f));

            JsonArray pointStartDefault = null;
            JsonArray pointStart = GsonHelper.get(jO, "start_latlng", pointStartDefault);
            result.setPosStart(deserializeLatLng(pointStart));

            JsonArray pointEndDefault = null;
            JsonArray pointEnd = GsonHelper.get(jO, "end_latlng", pointEndDefault);
            result.setPosEnd(deserializeLatLng(pointEnd));

            result.setElevDifference(GsonHelper.get(jO, "elev_difference", 0f));
            result.setDistance(GsonHelper.get(jO, "distance", 0f));
            // points is kept as the raw string; nothing here decodes it.
            result.setPoints(GsonHelper.get(jO, "points", defaultString));
            result.setStarred(GsonHelper.get(jO, "starred", false));
        }

        return result;
    }

    /**
     * Same rule as the segment converter: exactly two numbers become LatLng(lat, lng), and
     * anything else becomes LatLng(0, 0), so a missing end point reads as the 0,0 coordinate.
     */
    private LatLng deserializeLatLng(JsonArray point) {
        return (point != null && point.size() == 2)
                ? new LatLng(point.get(0).getAsDouble(), point.get(1).getAsDouble())
                : new LatLng(0,0);
    }

    @Override
    public JsonElement serialize(BikEvoSegmentFeedItem src, Type typeOfSrc, JsonSerializationContext context) {
        //BikEvoSegmentFeedItems are not serializable
        return null;
    }
}
