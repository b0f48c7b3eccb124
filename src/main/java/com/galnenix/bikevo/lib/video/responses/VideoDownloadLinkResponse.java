/*
 * Binds the generic single-object response base to a VideoRemote, adding no members of its own.
 */
package com.galnenix.bikevo.lib.video.responses;

import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoObjectResponse;
import com.galnenix.bikevo.lib.video.models.VideoRemote;

public class VideoDownloadLinkResponse extends AbstractBikEvoObjectResponse<VideoRemote> {
}
