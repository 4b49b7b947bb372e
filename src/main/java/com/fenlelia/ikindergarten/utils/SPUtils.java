/*
 * Thin wrappers over one SharedPreferences file named "test", opened in private mode. Every method
 * opens the shared static instance from the first Context it receives and reuses it afterwards, so
 * later contexts are ignored. Each write goes through commit, which blocks until the change is
 * written.
 */
package com.fenlelia.ikindergarten.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sharedpreferences的工具类
 */
public class SPUtils {
    private static String xml_name = "test";
    /**
     * Shared by all calls; null until the first method runs.
     */
    private static SharedPreferences sp;

    public static void putBoolean(Context context, String kye, boolean value){
        if (sp==null) {
            sp = context.getSharedPreferences( xml_name, Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(kye,value).commit();
    }

    public static boolean getBoolean(Context context, String kye, boolean defValue){
        if (sp==null) {
            sp = context.getSharedPreferences(xml_name, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(kye,defValue);
    }


    public static void putString(Context context, String key, String value){
        if (sp==null) {
            sp = context.getSharedPreferences(xml_name, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key,value).commit();
    }


    public static String getString(Context context, String key, String defValue){
        if (sp==null) {
            sp = context.getSharedPreferences(xml_name, Context.MODE_PRIVATE);
        }
        return sp.getString(key,defValue);
    }

    public static void remove(Context context, String key){
        if (sp==null) {
            sp = context.getSharedPreferences(xml_name, Context.MODE_PRIVATE);
        }
        sp.edit().remove(key).commit();
    }

}
