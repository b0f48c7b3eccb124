/*
 * Builds a VideoTraining from a JSON object, reading its id, title, description and three video
 * links; null or non-object input returns null instead of an object.
 */
package com.galnenix.bikevo.lib.video.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.video.models.VideoTraining;

import java.lang.reflect.Type;

/**
 * GsonConverter per convertire un oggetto di tipo VideoTraining.
 */
public class VideoTrainingGsonConverter extends AbstractGsonObjectConverter<VideoTraining> {

    private static final String KEY_DESERIALIZE_LABEL = "label";
    private static final String KEY_DESERIALIZE_ID = "id";

    @Override
    public VideoTraining deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        VideoTraining training = null;
        if (json != null && json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            training = new VideoTraining();
            training.setDescription(GsonHelper.get(jsonObject, "descrizione_video", (String) null));
            // Read with 0L as the default, so the id is a long here while VideoRemoteGsonConverter
            // reads id_video as a string.
            training.setId(GsonHelper.get(jsonObject, "id_video", 0L));
            training.setTitle(GsonHelper.get(jsonObject, "titolo_video", (String) null));
            // The three links come from the high, low and medium keys into VideoHq, VideoLw and
            // VideoMd; each is read with null as its default.
            training.setVideoHq(GsonHelper.get(jsonObject, "video_high", (String) null));
            training.setVideoLw(GsonHelper.get(jsonObject, "video_low", (String) null));
            training.setVideoMd(GsonHelper.get(jsonObject, "video_medium", (String) null));
        }
        return training;
    }

    @Override
    public JsonElement serialize(VideoTraining src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
