/*
 * Static helpers for checking user input against regular expressions (phone, email, codes, user
 * names, passwords, ID and QQ numbers, Chinese names), adding thousands separators to number
 * strings, parsing URL and number strings, testing emptiness, and reading the screen size. Each
 * method stands alone and keeps no state. Every validator except isEmail throws a
 * NullPointerException when given null; isEmail returns false.
 */
package com.fenlelia.ikindergarten.utils;

import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 描述： 正则工具类
 */
public class RegexUtil {

    /**
     * 验证手机格式
     */
    public static boolean isCellphone(String str) {
        // matches() must cover the whole string, so only exactly 11 digits starting with 1 pass,
        // e.g. "13812345678".
        String regex = "1[0-9]{10}";
        return Pattern.compile(regex).matcher(str).matches();
    }

    /**
     * 邮箱验证规则
     */
    public static boolean isEmail(String value) {
        String emailRegex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        return value != null ? Pattern.compile(emailRegex).matcher(value).matches() : false;
    }

    /**
     * 验证码验证规则
     */
    public static boolean isAuthCode(String str) {
        // Whole-string match: exactly six digits.
        return Pattern.compile("[0-9]{6}").matcher(str).matches();
    }

    /**
     * 用户名限制，6-18位数字、字母、中文、特定符号
     */
    public static boolean isValidUserName(String username) {
        String regex = "^[@A-Za-z0-9!#$%^&*.~\u4e00-\u9fa5]{6,18}$";
        return Pattern.compile(regex).matcher(username).find();
    }

    /**
     * 密码6-16位数字、字母
     */
    public static boolean isValidPwd(String password) {
        String regex = "^[A-Za-z0-9]{6,16}$";
        return Pattern.compile(regex).matcher(password).find();
    }

    /**
     * 0或不以0开头的数字
     */
    public static boolean isfirstNoO(String password) {
        // Accepts "0" or digits without a leading zero: "105" passes, while "05" and "" fail.
        String regex = "^(0|[1-9][0-9]*)$";
        return Pattern.compile(regex).matcher(password).find();
    }

    /**
     * 只能输入由数字、字母组成的6-18位密码
     */
    public static boolean isPwd(String password) {
        // The two lookaheads reject strings made only of digits or only of letters, so "abc123"
        // passes while "123456" and "abcdef" fail.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
        return Pattern.compile(regex).matcher(password).find();
    }

    /**
     * 6位数字
     */
    public static boolean isValidCode(String code) {
        String regex = "^[0-9]{6}$";
        return Pattern.compile(regex).matcher(code).find();
    }

    /**
     * 验证身份证格式
     */
    public static boolean isIdCode(String value) {
        // Accepts 15 digits, 18 digits, or 17 digits followed by x or X.
        return value.matches("[0-9]{17}[xX]") || value.matches("[0-9]{15}")
                || value.matches("[0-9]{18}") ? true : false;
    }

    /**
     * 验证QQ号形式
     */
    public static boolean isQQ(String QQ) {
        // A first digit of 1–9 plus 4 to 14 more digits, so 5–15 digits in all.
        return QQ.matches("[1-9][0-9]{4,14}") ? true : false;
    }

    /**
     * 2-5个常用汉字，可用·连接
     */
    public static boolean isRealName(String realname) {
        // Segments of 2–5 ideographs may be joined by "·", e.g. two three-character segments. A
        // leading or trailing "·" fails.
        String regex = "^[\u4e00-\u9fa5]{2,5}(?:·[\u4e00-\u9fa5]{2,5})*$";
        return Pattern.compile(regex).matcher(realname).find();
    }

    /**2-20个汉字或点*/
    public static boolean isRealNameHavePoint(String realname) {
        String regex = "^[.\u4e00-\u9fa5\uf900-\ufa2d]{2,20}$";
        return Pattern.compile(regex).matcher(realname).find();
    }
    /**
     * 去0.
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a "." after the first character are trimmed, so integer zeros as in
        // "100" stay. "12.500" loses its trailing zeros to become "12.5". "12.00" becomes "12."
        // and then "12".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");// 去掉多余的0
            s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 数字加千分号，保留末尾3位小数部分
     */
    public static String addCommahavepoint(String temp) {
        // Keeps the last three characters unchanged (for "1234567.89" that is ".89") and groups
        // the rest in threes from the right. Reading the reversed text "98.7654321" from index 3
        // gives "765,432,1", which reversed is "1,234,567". The result is "1,234,567.89". Input
        // shorter than three characters throws.
        int e = temp.length();
        String t = temp.substring(e - 3, e);
        StringBuilder text = new StringBuilder(temp);
        text = text.reverse();
        String te = text.toString();
        String earlyPart = "";
        for (int i = 1; i < te.length(); i++) {
            if ((i * 3) + 3 > te.length()) {
                earlyPart += te.substring(i * 3, te.length());
                break;
            }
            earlyPart += te.substring(i * 3, (i * 3) + 3) + ",";
        }
        // When the remaining digit count is a multiple of three, the loop leaves a trailing comma
        // ("123.45" yields "321,"), so it is stripped here.
        if (earlyPart.endsWith(",")) {
            earlyPart = earlyPart.substring(0, earlyPart.length() - 1);
        }
        StringBuilder sb = new StringBuilder(earlyPart);
        sb = sb.reverse();
        return sb.toString() + t;
    }

    /**
     * 数字加千分号
     */
    public static String addComma(String temp) {
        // Same grouping as addCommahavepoint, but starting from index 0 of the reversed text.
        // "1234567" gives "765,432,1" and so "1,234,567". "123456" first produces "654,321,", and
        // the trailing comma is removed. "" returns "".
        StringBuilder text = new StringBuilder(temp);
        text = text.reverse();
        String te = text.toString();
        String earlyPart = "";
        for (int i = 0; i < te.length(); i++) {
            if ((i * 3) + 3 > te.length()) {
                earlyPart += te.substring(i * 3, te.length());
                break;
            }
            earlyPart += te.substring(i * 3, (i * 3) + 3) + ",";
        }
        if (earlyPart.endsWith(",")) {
            earlyPart = earlyPart.substring(0, earlyPart.length() - 1);
        }
        StringBuilder sb = new StringBuilder(earlyPart);
        sb = sb.reverse();
        return sb.toString();
    }

    /**
     * 隐藏手机号
     */
    public static void SetHidePhone(TextView textView, String base_phone) {
        int length = base_phone.length();

        // For an 11-character number the start is 0 and the end is 11 - (11 - 5) = 5. So
        // "13812345678" shows "13812****78", keeping the first five and last two characters.
        String str1 = base_phone.substring(length - 11, length - base_phone.substring(5).length());

        String str2 = base_phone.substring(9);

        textView.setText(str1 + "****" + str2 );
    }

    /**
     * 获取网址中最后一个?之后的部分，没有则返回null
     */
    public static String TruncateUrlPage(String url) {
        String strAllPage = null;
        String strUrl = url.trim();
        String[] arrSplit = null;
        // split drops trailing empty pieces, so "a?b?c" returns "c" and "a?b?" returns "b". Both
        // "a?" and a string without "?" return null.
        arrSplit = strUrl.split("[?]");
        if (strUrl.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllPage = arrSplit[i];
                }
            }
        }
        return strAllPage;
    }

    /**
     * string 转 int（去掉小数点）
     */
    public static int stringToInt(String string) {

        // The text must contain "."; without one the substring call throws. The digits on both
        // sides are joined and parsed, so "12.34" gives 1234 and "0.5" gives 5.
        String a =  string.substring(0,string.indexOf("."));
        String b= string.substring(string.indexOf(".") + 1);
        return Integer.parseInt(a+b);
    }

    /**
     * 是否为空
     */
    public static boolean isNullOrEmpty(Object obj) {
        if (obj == null)
            return true;

        if (obj instanceof CharSequence)
            return ((CharSequence) obj).length() == 0;

        if (obj instanceof Collection)
            return ((Collection) obj).isEmpty();

        if (obj instanceof Map)
            return ((Map) obj).isEmpty();

        // An array of object references counts as empty when it has no elements, or when every
        // element is itself empty by these rules, checked recursively. Primitive arrays such as
        // int[] are not Object[], so they fall through to false like all other types.
        if (obj instanceof Object[]) {
            Object[] object = (Object[]) obj;
            if (object.length == 0) {
                return true;
            }
            boolean empty = true;
            for (int i = 0; i < object.length; i++) {
                if (!isNullOrEmpty(object[i])) {
                    empty = false;
                    break;
                }
            }
            return empty;
        }
        return false;
    }

    /**
     * 数字加千分号，并拼接保留2位的小数部分
     */
    public static String twoPoint(String s){
        // The integer part comes from the original text, and the last three characters of the
        // formatted value supply the point and two decimals. "1234.5" formats to "1234.50", giving
        // "1,234" + ".50". For "0.5" the pattern drops the leading zero (".50"), but the integer
        // part still supplies "0", giving "0.50".
        DecimalFormat format = new DecimalFormat("###.00");
        String a = format.format( Double.valueOf(s));
        a = a.substring(a.length()-3,a.length());
        return addComma(s.split("\\.")[0])+a;
    }


    /**
     * 获取屏幕的宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
    }

    /**
     * 获取屏幕的高度(px)
     */
    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight();
    }
}
