/*
 * Builds the Gson converter table for the blog module, mapping BlogNews and BlogNewsResponse each
 * to the converter that handles it. Each call returns a new HashMap holding new converter
 * instances, so callers can extend their copy without affecting any other caller.
 */
package com.galnenix.bikevo.lib.blog.helpers;

import com.galnenix.bikevo.lib.blog.converters.BlogNewsGsonConverter;
import com.galnenix.bikevo.lib.blog.converters.BlogNewsResponseGsonConverter;
import com.galnenix.bikevo.lib.blog.models.BlogNewsResponse;
import com.galnenix.bikevo.lib.commons.models.BlogNews;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;

import java.util.HashMap;
import java.util.Map;

public final class BlogGsonHelper
{
    //region Constructor

    private BlogGsonHelper ()
    {
        super ();
    }

    //endregion

    //region Public methods

    public static final Map<Class, AbstractGsonObjectConverter> getGsonConvertersMap()
    {
        final Map<Class, AbstractGsonObjectConverter> ret = new HashMap<> ();

        ret.put (BlogNews.class, new BlogNewsGsonConverter ());
        ret.put (BlogNewsResponse.class, new BlogNewsResponseGsonConverter ());

        return ret;
    }


    //endregion

}
