/*
 * Binds the payload type of AbstractBikEvoObjectResponse to Object and adds nothing else.
 */
package com.galnenix.bikevo.lib.network.response;

import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoObjectResponse;

public class EmptyResponse extends AbstractBikEvoObjectResponse<Object> {
}
