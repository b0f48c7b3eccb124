/*
 * A typed single-object response carrying an AutovalutationTest; it adds nothing to
 * AbstractBikEvoObjectResponse.
 */
package com.galnenix.bikevo.lib.sensors.responses;

import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoObjectResponse;
import com.galnenix.bikevo.lib.sensors.model.AutovalutationTest;

public class AutovalutationTestResponse extends AbstractBikEvoObjectResponse<AutovalutationTest> {
}
