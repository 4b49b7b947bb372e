package com.fenlelia.ikindergarten.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenlelia.ikindergarten.global.Global;

/**
 * Short toasts on the application context. One Toast is reused, so a new message replaces the
 * one on screen. May be called from any thread.
 */
public class ToastUtil {

    private static ToastUtil instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast toast;

    public static synchronized ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void showToast(final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(Global.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
