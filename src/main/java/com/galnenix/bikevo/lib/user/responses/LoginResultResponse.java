/*
 * Response wrapper whose single content object is a LoginResult; LoginFragment parses the login
 * reply into it.
 */
package com.galnenix.bikevo.lib.user.responses;

import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoObjectResponse;
import com.galnenix.bikevo.lib.user.models.LoginResult;

public class LoginResultResponse extends AbstractBikEvoObjectResponse<LoginResult> {
}
