/*
 * Thin wrappers over Android's Log; each level passes the message through String.valueOf, so a
 * null message is logged as "null".
 */
package com.fenlelia.ikindergarten.utils;

import android.util.Log;

/**
 * Log output of the app, by tag.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
