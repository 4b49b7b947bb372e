package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for JPush: no push service is reached. The alias and tags set are kept in the app's
 * preferences file "jpush" (an empty alias or tag set clears them), setAliasAndTags answers 0,
 * stopPush / resumePush record whether push is stopped, onResume records the page last resumed,
 * and clearAllNotifications removes the app's notifications. A tapped notification reaches the
 * app as the broadcast ACTION_NOTIFICATION_OPENED with the push's JSON under EXTRA_EXTRA.
 */
public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        SharedPreferences.Editor editor = putAlias(prefs(context).edit(), alias);
        if (tags == null || tags.isEmpty()) {
            editor.remove("tags");
        } else {
            editor.putStringSet("tags", new HashSet<>(tags));
        }
        editor.apply();
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    /** @param sequence the caller's number for this request */
    public static void setAlias(Context context, int sequence, String alias) {
        putAlias(prefs(context).edit(), alias).apply();
    }

    private static SharedPreferences.Editor putAlias(SharedPreferences.Editor editor, String alias) {
        return alias == null || alias.isEmpty() ? editor.remove("alias") : editor.putString("alias", alias);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static void onResume(Context context) {
        prefs(context).edit().putString("resumed", context.getClass().getName()).apply();
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
