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
import com.galnenix.bikevo.lib.places.responses.GooglePoiFeed;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Class which defines the conversion system to parse the feed response and convert to a {@link GooglePoiFeed} instance.
 */
public class GooglePoiFeedConverter extends AbstractGsonObjectConverter<GooglePoiFeed> {


    /**
     * Always returns a feed, never null. When json is null or not an object, the feed comes back
     * empty with no status or result set.
     */
    @Override
    public GooglePoiFeed deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        GooglePoiFeed feed = new GooglePoiFeed();
        if (json != null && json.isJsonObject()) {
            JsonObject jSource = json.getAsJsonObject();
            // Status is set first because it decides whether results are read. The result key and
            // type come from the feed itself, and a missing array leaves the result null.
            feed.setStatus(GsonGoogleHelper.deserializeStatusFromGoogleMapsApiResponse(
                    GsonHelper.get(jSource, "status", (String)null)));
            // results are only read when the response status is OK
            if (feed.getStatus() == 0)
                feed.setResult((List)context.deserialize(GsonHelper.get(jSource, feed.getResultKey(), (JsonArray)null), feed.getResultType()));
        }
        return feed;
    }

    @Override
    public JsonElement serialize(GooglePoiFeed src, Type typeOfSrc, JsonSerializationContext context) {
        // Serialization is not supported
        return null;
    }

}
