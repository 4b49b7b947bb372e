package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Umeng share's UMShareAPI. The real service gets the platform app's answer through
 * the activity result; this stand-in starts no platform app (ShareAction answers at once) and
 * holds nothing, so there is no result to hand on and nothing to release.
 */
public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** No platform app was started, so no result here belongs to a share. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is held. */
    public void release() {
    }
}
