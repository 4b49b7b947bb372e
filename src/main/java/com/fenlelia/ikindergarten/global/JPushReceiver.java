package com.fenlelia.ikindergarten.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.view.splash.activity.SplashActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush's receiver: a tapped notification sets the JPUSH_KEY flag and starts the app from its
 * start with the push's JSON under the JPUSH_KEY extra; MainActivity then opens the push's screen.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            SPUtils.putBoolean(context, "JPUSH_KEY", true);
            Intent start = new Intent(context, SplashActivity.class);
            start.putExtra("JPUSH_KEY", intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(start);
        }
    }
}
