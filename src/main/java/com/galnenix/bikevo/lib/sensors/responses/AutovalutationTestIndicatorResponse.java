/*
 * A typed list response whose items are AutovalutationTestIndicator objects; all behaviour comes
 * from AbstractBikEvoListResponse.
 */
package com.galnenix.bikevo.lib.sensors.responses;

import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoListResponse;
import com.galnenix.bikevo.lib.sensors.models.AutovalutationTestIndicator;

public class AutovalutationTestIndicatorResponse extends AbstractBikEvoListResponse<AutovalutationTestIndicator> {
}
