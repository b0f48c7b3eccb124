/*
 * Response type whose list content is Country items, reusing the generic list-response base.
 */
package com.galnenix.bikevo.lib.user.responses;

import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoListResponse;

public class CountryListResponse extends AbstractBikEvoListResponse<Country> {
}
