/*
 * Static string helpers that trim a URL to its scheme and host, turn a byte count into a readable
 * size, read string resources through the application instance from Global, and produce an
 * eight-digit random string. No state is shared between them.
 */
package com.fenlelia.ikindergarten.utils;

import com.fenlelia.ikindergarten.global.Global;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

/**
 * 描述： 字符串
 */
public class StringUtils {

    /**
     * 从url中获取协议头加Host（含末尾的/）
     */
    public static String getHostName(String url) {
        int index = 0;
        String head = ""; // url头
        int index1 = url.indexOf("://");



        if (index1 != -1) {
            index = index1 + 3;
            head = url.substring(0, index);
            url = url.substring(index);

        }
        int index2 = url.indexOf("/");


        if (index2 != -1) {
            index = index2 + 1;
            url = url.substring(0, index);
        }
        return head + url;
    }

    /**
     * Convert byte size to readable sizes
     */
    public static String getDataSize(long size) {
        String info = "error";
        DecimalFormat format = new DecimalFormat("###.00");

        // The thresholds are powers of 1024, and the "###.00" pattern keeps two decimals: 1536
        // gives "1.50KB" and 500 gives "500bytes". Negative sizes also take this branch.
        if (size < 1024) {  //小于1k
            info = size + "bytes";
        } else if (size < 1024 * 1024) {    //小于1Mb
            float kb = (float) size / 1024;
            info = format.format(kb) + "KB";
        } else if (size < 1024 * 1024 * 1024) { //小于1G
            float mb = (float) size / 1024 / 1024;
            info = format.format(mb) + "MB";
        } else {
            float gb = (float) size / 1024 / 1024 / 1024;
            info = format.format(gb) + "GB";
        }

        return info;
    }

    /**
     * 获取字符串资源
     */
    public static String getResourceString(int resId) {
        // Ids of zero or less return "" without looking up a resource.
        if (resId > 0) {
            return Global.getInstance().getResources().getString(resId);
        }

        return "";
    }

    /**
     * 获取字符串资源并格式化参数
     *
     * @param resId  资源id
     * @param params 可变参数
     * @return 字符串
     */
    public static String getResourceStringAndFormat(int resId, Object... params) {
        if (resId > 0) {
            return String.format(Locale.getDefault(), Global.getInstance().getResources().getString(resId), params);
        }

        return "";
    }

    /**
     * 生成8位随机数字字符串
     */
    public static String getNonce_str() {
        String str = "0123456789";
        // SecureRandom picks each of the 8 characters from the ten digits, so leading zeros are
        // possible, e.g. "03917462".
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();

        //生成的随机字符串的长度
        int strlength = 8;
        for (int i = 0; i < strlength; i++) {
            int number = random.nextInt(str.length());
            sb.append(str.charAt(number));
        }
        return new String(sb);
    }
}
