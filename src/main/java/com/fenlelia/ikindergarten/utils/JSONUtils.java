package com.fenlelia.ikindergarten.utils;

import org.json.JSONObject;

/**
 * Reads from org.json objects; a missing object or key gives 0, "" or null.
 */
public class JSONUtils {

    public static int getInt(JSONObject jsonObject, String key) {
        return jsonObject == null ? 0 : jsonObject.optInt(key);
    }

    public static String getString(JSONObject jsonObject, String key) {
        return jsonObject == null ? "" : jsonObject.optString(key);
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String key) {
        return jsonObject == null ? null : jsonObject.optJSONObject(key);
    }
}
