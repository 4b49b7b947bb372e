package com.fenlelia.ikindergarten.global;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.fenlelia.ikindergarten.utils.SPUtils;

import java.util.UUID;

/**
 * The application: a process-wide Context, the app's version name, the device id sent with
 * requests, and a count of the activities that are started (visible).
 */
public class Global extends Application {

    private static final String DEVICE_CODE_KEY = "device_code";

    private static Global instance;

    /**
     * The package's versionName, read once in onCreate and sent as "version" with requests.
     */
    public String versionName;

    /**
     * Activities between onStart and onStop; 0 means the app is in the background.
     */
    private int activityCount;

    public static Global getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The device's stable id, sent as equipment_NO: Settings.Secure.ANDROID_ID, or, on a device
     * without one, a random id made on first use and kept in the app's preferences.
     */
    public String getDeviceCode() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String deviceCode = SPUtils.getString(this, DEVICE_CODE_KEY, "");
        if (TextUtils.isEmpty(deviceCode)) {
            deviceCode = UUID.randomUUID().toString().replace("-", "");
            SPUtils.putString(this, DEVICE_CODE_KEY, deviceCode);
        }
        return deviceCode;
    }

    public int getActivityCount() {
        return activityCount;
    }
}
