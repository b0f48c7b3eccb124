/*
 * Response model for a list of BlogNews items; all behaviour is inherited from
 * AbstractBikEvoListResponse.
 */
package com.galnenix.bikevo.lib.blog.models;

import com.galnenix.bikevo.lib.commons.models.BlogNews;
import com.galnenix.bikevo.lib.network.abstracts.responses.AbstractBikEvoListResponse;

public class BlogNewsResponse extends AbstractBikEvoListResponse<BlogNews>
{
}
