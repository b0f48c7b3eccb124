/*
 * A single-object response carrying a ResultTestData, with no added members.
 */
package com.galnenix.bikevo.lib.sensors.responses;

import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoObjectResponse;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestData;

public class ResultTestDataResponse extends AbstractBikEvoObjectResponse<ResultTestData> {
}
