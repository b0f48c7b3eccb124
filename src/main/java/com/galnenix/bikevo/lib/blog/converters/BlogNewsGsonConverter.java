/*
 * Turns one JSON object describing a blog news item into a BlogNews by reading each property under
 * its Italian key through GsonHelper. Input that is not a JSON object yields null, and serialize
 * produces nothing because it returns null.
 */
package com.galnenix.bikevo.lib.blog.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.commons.models.BlogNews;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;

import java.lang.reflect.Type;

public class BlogNewsGsonConverter extends AbstractGsonObjectConverter<BlogNews> {

    @Override
    public BlogNews deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {
        BlogNews news = null;
        // A JSON null, array or primitive skips the whole block, so the method returns null rather
        // than an empty BlogNews.
        if (json != null && json.isJsonObject()) {
            final JsonObject jsonObject = json.getAsJsonObject();
            news = new BlogNews();
            // Declared as a String so that passing null picks the String overload of
            // GsonHelper.get; the same default is shared by all nine lookups below.
            final String fallback = null;
            news.setAuthor(GsonHelper.get(jsonObject, "autore", fallback));
            news.setAuthorLink(GsonHelper.get(jsonObject, "linkAutore", fallback));
            news.setCategory(GsonHelper.get(jsonObject, "categoria", fallback));
            news.setCategoryLink(GsonHelper.get(jsonObject, "linkCategoria", fallback));
            news.setCover(GsonHelper.get(jsonObject, "immagine", fallback));
            news.setDate(GsonHelper.get(jsonObject, "data", fallback));
            news.setLink(GsonHelper.get(jsonObject, "linkNotizia", fallback));
            news.setNewsAbstract(GsonHelper.get(jsonObject, "abstract", fallback));
            news.setTitle(GsonHelper.get(jsonObject, "titolo", fallback));
        }
        return news;
    }

    @Override
    public JsonElement serialize(final BlogNews src, final Type typeOfSrc, final JsonSerializationContext context) {
        return null;
    }

}
