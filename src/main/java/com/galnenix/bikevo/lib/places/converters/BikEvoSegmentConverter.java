/*
 * Turns one segment JSON object into a BikEvoSegment, reading id, state, name, activity type,
 * distance, grades, elevations, start and end coordinates, climb category, hazard flag, total
 * gain, and effort and athlete counts. Every field gets a fallback, so only non-object input
 * produces null. Coordinates are converted by a local helper that accepts only two-element arrays.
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
import com.galnenix.bikevo.lib.places.models.BikEvoSegment;

import java.lang.reflect.Type;

public class BikEvoSegmentConverter extends AbstractGsonObjectConverter<BikEvoSegment> {

    @Override
    public BikEvoSegment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        BikEvoSegment result = null;

        if (json != null && json.isJsonObject()) {
            JsonObject jO = json.getAsJsonObject();

            result = new BikEvoSegment();
            result.setId(GsonHelper.get(jO, "id", 0L));
            result.setResourceState(GsonHelper.get(jO, "resource_state", 0));
            result.setName(GsonHelper.get(jO, "name", "==="));
            result.setActivityType(GsonHelper.get(jO, "activity_type", "Ride"));
            // Distance and both grades fall back to -1, which keeps an absent value apart from a
            // real grade of 0; the elevations below fall back to 0 instead.
            result.setDistance(GsonHelper.get(jO, "distance", -1f));
            result.setGradeAvg(GsonHelper.get(jO, "average_grade", -1f));
            result.setGradeMax(GsonHelper.get(jO, "maximum_grade", -1f));

            result.setElevationHigh(GsonHelper.get(jO, "elevation_high", 0f));
            result.setElevationLow(GsonHelper.get(jO, "elevation_low", 0f));

            JsonArray pointStartDefault = null;
            JsonArray pointStart = GsonHelper.get(jO, "start_latlng", pointStartDefault);
            result.setPointStart(deserializeLatLng(pointStart));

            JsonArray pointEndDefault = null;
            JsonArray pointEnd = GsonHelper.get(jO, "end_latlng", pointEndDefault);
            result.setPointEnd(deserializeLatLng(pointEnd));

            result.setClimbCategory(GsonHelper.get(jO, "climb_category", 0));
            result.setHazardous(GsonHelper.get(jO, "hazardous", false));
            result.setElevationGainTotal(GsonHelper.get(jO, "total_elevation_gain", 0f));
            result.setEffortCount(GsonHelper.get(jO, "effort_count", 0));
            result.setAthleteCount(GsonHelper.get(jO, "athlete_count", 0));
        }

        return result;
    }

    /**
     * Reads [lat, lng] into a LatLng: [46.5, 7.9] gives LatLng(46.5, 7.9), while null, [] or a
     * three-element array gives LatLng(0, 0). A non-numeric entry makes getAsDouble throw.
     */
    private LatLng deserializeLatLng(JsonArray pointStart) {
        return (pointStart != null && pointStart.size() == 2)
                ? new LatLng(pointStart.get(0).getAsDouble(), pointStart.get(1).getAsDouble())
                : new LatLng(0,0);
    }

    @Override
    public JsonElement serialize(BikEvoSegment src, Type typeOfSrc, JsonSerializationContext context) {
        //BikEvoSegment are not serializable
        return null;
    }
}
