package com.fenlelia.ikindergarten.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class TimeUtil {

    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * Year, month, day and hour-minute, safe in a file name.
     */
    public static final String dateFormatYMDAHM = "yyyyMMdd_HHmm";

    /**
     * The given time (milliseconds) in the given pattern.
     */
    public static String formatData(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Today in the given pattern.
     */
    public static String getCurrentDay(String pattern) {
        return formatData(pattern, System.currentTimeMillis());
    }
}
