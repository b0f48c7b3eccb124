/*
 * Binds the generic list response base to VideoTraining items, adding no members of its own.
 */
package com.galnenix.bikevo.lib.video.responses;

import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoListResponse;
import com.galnenix.bikevo.lib.video.models.VideoTraining;

public class UserSubscriptionsVideoResponse extends AbstractBikEvoListResponse<VideoTraining> {
}
