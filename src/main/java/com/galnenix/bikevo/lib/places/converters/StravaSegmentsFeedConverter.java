/*
 * Builds a StravaSegmentsFeed from a JSON object by handing its "segments" array to the Gson
 * context, which deserializes it as the segment item list type from PlacesConstants. A null or
 * non-object input yields an empty feed rather than an error. The serialize method returns null,
 * so this converter only works in the reading direction.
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
import com.galnenix.bikevo.lib.places.PlacesConstants;
import com.galnenix.bikevo.lib.places.responses.StravaSegmentsFeed;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Class which defines the conversion system to parse the feed response and convert to a {@link StravaSegmentsFeed} instance.
 */
public class StravaSegmentsFeedConverter extends AbstractGsonObjectConverter<StravaSegmentsFeed> {


    @Override
    public StravaSegmentsFeed deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        StravaSegmentsFeed feed = new StravaSegmentsFeed();
        if (json != null && json.isJsonObject()) {
            JsonObject jSource = json.getAsJsonObject();
            // When "segments" is absent, GsonHelper.get returns the null default given here, and
            // that null is what the context receives. The raw List cast is needed because
            // context.deserialize returns an untyped result.
            feed.setResults((List)context.deserialize(GsonHelper.get(jSource, "segments",
                    (JsonArray)null), PlacesConstants.TYPE_SEGMENT_FEED_ITEM_LIST));
        }
        return feed;
    }

    @Override
    public JsonElement serialize(StravaSegmentsFeed src, Type typeOfSrc, JsonSerializationContext context) {
        // Serialization is not supported
        return null;
    }

}
