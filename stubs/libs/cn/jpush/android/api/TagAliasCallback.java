package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for JPush's TagAliasCallback: the answer to setAliasAndTags (0 = set). */
public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
