package com.fenlelia.ikindergarten.utils;

import java.util.Map;

/**
 * Typed reads from request maps.
 */
public class MapUtils {

    /**
     * The value under key as text, or null when there is none.
     */
    public static String getString(Map map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }
}
