/*
 * Plugs VideoRemote into the shared single-object response converter to build a
 * VideoDownloadLinkResponse; an error leaves the content null.
 */
package com.galnenix.bikevo.lib.video.converters;

import com.galnenix.bikevo.lib.network.abstracts.converters.AbstractBikEvoObjectResponseGsonConverter;
import com.galnenix.bikevo.lib.video.models.VideoRemote;
import com.galnenix.bikevo.lib.video.responses.VideoDownloadLinkResponse;

import java.lang.reflect.Type;

/**
 * GsonConverter per convertire la risposta di richiesta del link di download di un video.
 */
public class VideoDownloadLinkResponseGsonConverter extends AbstractBikEvoObjectResponseGsonConverter<VideoRemote, VideoDownloadLinkResponse> {
    @Override
    protected VideoDownloadLinkResponse createResponseObject() {
        return new VideoDownloadLinkResponse();
    }

    @Override
    protected Type getContentType() {
        // A plain class literal works here because the content is one object, not a generic list.
        return VideoRemote.class;
    }

    @Override
    protected VideoRemote initForError() {
        return null;
    }
}
