/*
 * Single Gson type that combines a serializer and a deserializer for type D.
 */
package com.galnenix.bikevo.outdoor.abstracts;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public interface AbstractTypeAdapter<D> extends JsonDeserializer<D>, JsonSerializer<D> {

}
