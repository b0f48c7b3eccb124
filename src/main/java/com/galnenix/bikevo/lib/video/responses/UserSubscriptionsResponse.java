/*
 * Binds the generic list response base to Subscription items, adding no members of its own.
 */
package com.galnenix.bikevo.lib.video.responses;

import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoListResponse;

public class UserSubscriptionsResponse extends AbstractBikEvoListResponse<Subscription> {
}
