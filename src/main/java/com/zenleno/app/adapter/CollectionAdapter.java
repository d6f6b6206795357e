/*
 * Gson serializer that writes any collection as a JSON array, serializing each element through the
 * context. It returns null for a null or empty collection.
 */
package com.zenleno.app.adapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * 这是gson序列化的实现
 */
public class CollectionAdapter implements JsonSerializer<Collection<?>> {
    @Override
    public JsonElement serialize(Collection<?> src, Type typeOfSrc, JsonSerializationContext context) {
        // An empty collection gives the same null result as a missing one, so Gson writes it as a
        // JSON null rather than [].
        if (src == null || src.isEmpty())
            return null;
        JsonArray array = new JsonArray();
        for (Object child : src) {
            // Serializing through the context applies whatever adapters are registered for each
            // element's type.
            JsonElement element = context.serialize(child);
            array.add(element);
        }
        return array;
    }
}
