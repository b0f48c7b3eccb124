/*
 * Response carrying no payload: its content type, Void, has no instances.
 */
package com.galnenix.bikevo.lib.user.responses;

import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoObjectResponse;

public class SignupResponse extends AbstractBikEvoObjectResponse<Void> {

}
