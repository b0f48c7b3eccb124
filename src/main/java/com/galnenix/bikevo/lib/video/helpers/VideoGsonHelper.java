/*
 * Provides the video module's custom Gson converters as a map keyed by the class each converter
 * handles.
 */
package com.galnenix.bikevo.lib.video.helpers;

import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.video.converters.UserSubscriptionsResponseGsonConverter;
import com.galnenix.bikevo.lib.video.converters.UserSubscriptionsVideoResponseGsonConverter;
import com.galnenix.bikevo.lib.video.converters.VideoDownloadLinkResponseGsonConverter;
import com.galnenix.bikevo.lib.video.converters.VideoRemoteGsonConverter;
import com.galnenix.bikevo.lib.video.converters.VideoTrainingGsonConverter;
import com.galnenix.bikevo.lib.video.models.VideoRemote;
import com.galnenix.bikevo.lib.video.models.VideoTraining;
import com.galnenix.bikevo.lib.video.responses.UserSubscriptionsResponse;
import com.galnenix.bikevo.lib.video.responses.UserSubscriptionsVideoResponse;
import com.galnenix.bikevo.lib.video.responses.VideoDownloadLinkResponse;

import java.util.HashMap;
import java.util.Map;

public final class VideoGsonHelper {

    private VideoGsonHelper() {
        /** NOTHING **/
    }

    /**
     * Every call builds a new HashMap with new converter instances, so a caller may change its
     * copy without affecting others. It registers five classes: three response types, plus
     * VideoRemote and VideoTraining. HashMap keeps no order, so callers should not depend on the
     * order of the entries.
     */
    public static final Map<Class, AbstractGsonObjectConverter> getGsonConvertersMap() {
        Map<Class, AbstractGsonObjectConverter> tmpCustomGsonConverters = new HashMap<>();
        tmpCustomGsonConverters.put(UserSubscriptionsResponse.class, new UserSubscriptionsResponseGsonConverter());
        tmpCustomGsonConverters.put(UserSubscriptionsVideoResponse.class, new UserSubscriptionsVideoResponseGsonConverter());
        tmpCustomGsonConverters.put(VideoDownloadLinkResponse.class, new VideoDownloadLinkResponseGsonConverter());
        tmpCustomGsonConverters.put(VideoRemote.class, new VideoRemoteGsonConverter());
        tmpCustomGsonConverters.put(VideoTraining.class, new VideoTrainingGsonConverter());
        return tmpCustomGsonConverters;
    }
}
