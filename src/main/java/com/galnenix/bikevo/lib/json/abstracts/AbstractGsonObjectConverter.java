package com.galnenix.bikevo.lib.json.abstracts;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * Helper object to manage any {@link D} type object serialization process.
 *
 * @param <D> Type of managed object;
 */
public abstract class AbstractGsonObjectConverter<D>
        implements JsonDeserializer<D>, JsonSerializer<D> {
}
