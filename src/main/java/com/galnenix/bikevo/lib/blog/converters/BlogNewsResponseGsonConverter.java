/*
 * Supplies the blog-specific parts of a generic list-response converter: the element type
 * List<BlogNews>, the JSON array to read, an empty ArrayList from both initForZero and
 * initForError, and a new BlogNewsResponse to fill.
 */
package com.galnenix.bikevo.lib.blog.converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.blog.models.BlogNewsResponse;
import com.galnenix.bikevo.lib.commons.models.BlogNews;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.abstracts.converters.AbstractBikEvoListResponseGsonConverter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BlogNewsResponseGsonConverter
        extends AbstractBikEvoListResponseGsonConverter<BlogNews, BlogNewsResponse> {

    /**
     * The anonymous TypeToken subclass keeps the full generic type List<BlogNews> at runtime
     * despite erasure.
     */
    @Override
    protected Type getContentType() {
        return new TypeToken<List<BlogNews>>() {
        }.getType();
    }

    /**
     * A null object returns null without any lookup; otherwise the array under "notizie" is read,
     * and the cast on null selects the JsonArray overload of GsonHelper.get.
     */
    @Override
    protected JsonArray getJsonArrayContent(final JsonObject object) {
        final JsonArray jsonArray;
        if (object != null) {
            jsonArray = GsonHelper.get(object, "notizie", (JsonArray) null);
        } else {
            jsonArray = null;
        }
        return jsonArray;
    }

    @Override
    protected List<BlogNews> initForZero() {
        return new ArrayList<>();
    }

    @Override
    protected List<BlogNews> initForError() {
        return new ArrayList<>();
    }

    @Override
    protected BlogNewsResponse createResponseObject() {
        return new BlogNewsResponse();
    }
}
