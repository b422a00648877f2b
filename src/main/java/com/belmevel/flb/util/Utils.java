/*
 * Parses JSON into a given, possibly generic, Type using a new Gson.
 */
package com.belmevel.flb.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class Utils {

    public static <T> T fromToJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

}
