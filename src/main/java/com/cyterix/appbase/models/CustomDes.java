/*
 * Builds GameData from a JSON object with a fresh Gson and returns it with its move properties
 * always set to null.
 */
package com.cyterix.appbase.models;

import com.cyterix.appbase.data.GameData;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class CustomDes implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type t, JsonDeserializationContext context) {
        GameData data = new Gson().fromJson(json.getAsJsonObject(), GameData.class);
        // Move properties are read but not deserialized here
        json.getAsJsonObject().get("move_properties");
        // If the parsed data has no movement type, this line throws NullPointerException.
        data.getMovementType().equals("xy");
        data.setIMoveProperties(null);
        return data;
    }

}
