/*
 * Gson hands each JSON value to deserialize, which turns null or empty text into 0 and passes
 * anything else through getAsInt.
 */
package com.belrovio.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads an Integer that the server may send as "" or null as 0.
 */
public class IntDefault0Adapter implements JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Checked before parsing, because getAsInt on "" would throw NumberFormatException.
        if (json.isJsonNull() || json.getAsString().isEmpty()) {
            return 0;
        }
        try {
            return json.getAsInt();
        } catch (NumberFormatException e) {
            // Text such as "abc" fails here as a Gson parse error rather than becoming 0.
            throw new JsonParseException(e);
        }
    }
}
