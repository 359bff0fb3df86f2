package com.cyterix.appbase.models;

import com.cyterix.appbase.data.GameData;

import d.c.c.k;
import d.c.c.o;
import d.c.c.p;
import d.c.c.q;

import java.lang.reflect.Type;

public class CustomDes implements p {

    /**
     * The result always has its move properties set to null, whatever the input holds.
     */
    @Override
    public Object a(q json, Type t, o context) {
        GameData data = new k().a(json.c(), GameData.class);
        // Move properties are read but not deserialized here
        json.c().a("move_properties");
        // Throws if the parsed data has no movement type.
        data.getMovementType().equals("xy");
        data.setIMoveProperties(null);
        return data;
    }

}
