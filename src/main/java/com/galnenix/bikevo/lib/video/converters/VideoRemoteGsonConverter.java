/*
 * Builds a VideoRemote from a JSON object, reading the video id and the temporary link as strings
 * with null as each default. Null or non-object input returns null instead of an object.
 */
package com.galnenix.bikevo.lib.video.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.video.models.VideoRemote;

import java.lang.reflect.Type;

/**
 * GsonConverter per convertire un oggetto di tipo VideoRemote.
 */
public class VideoRemoteGsonConverter extends AbstractGsonObjectConverter<VideoRemote> {

    /**
     * Same key that VideoTrainingGsonConverter reads as a long; here the id is read as a string.
     */
    private static final String KEY_DESERIALIZE_ID = "id_video";
    private static final String KEY_DESERIALIZE_LINK = "link_temporaneo";

    @Override
    public VideoRemote deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        VideoRemote bVideoRemote = null;
        if (json != null && json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            bVideoRemote = new VideoRemote();
            // The cast to String on null picks the String overload of GsonHelper.get.
            bVideoRemote.setId(GsonHelper.get(jsonObject, KEY_DESERIALIZE_ID, (String) null));
            bVideoRemote.setLink(GsonHelper.get(jsonObject, KEY_DESERIALIZE_LINK, (String) null));
        }
        return bVideoRemote;
    }

    @Override
    public JsonElement serialize(VideoRemote src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
