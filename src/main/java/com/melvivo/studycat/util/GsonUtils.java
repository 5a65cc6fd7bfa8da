/*
 * Serializes and parses JSON through a single Gson instance that is created once with default
 * settings and reused by every method.
 */
package com.melvivo.studycat.util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * JSON through one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clz) {
        return GSON.fromJson(json, clz);
    }

    public static String mapToJson(Map<String, ?> map) {
        return GSON.toJson(map);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
