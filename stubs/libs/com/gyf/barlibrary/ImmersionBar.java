package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for ImmersionBar 2.x: collects a status bar style for an activity's window (colour,
 * dark or light icons, whether the content stays below the bar) and applies it on init().
 */
public class ImmersionBar {

    private Activity activity;
    private int statusBarColor;
    private boolean darkFont;
    private boolean fitsSystemWindows;
    private Integer flymeFontColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        this.statusBarColor = activity.getWindow().getStatusBarColor();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** The bar of the activity that holds the fragment. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** @param colorRes a colour resource */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** true: dark icons and text in the status bar, for a light bar colour. */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /**
     * The status bar text colour on Flyme OS, which colours it freely; this stand-in applies it
     * there as dark or light icons, whichever is nearer.
     *
     * @param colorRes a colour resource
     */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        flymeFontColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** true: the content stays below the status bar; false: it is drawn under the bar. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);

        boolean dark = darkFont;
        if (flymeFontColor != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            dark = ColorUtils.calculateLuminance(flymeFontColor) < 0.5;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (!fitsSystemWindows) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Lets go of the activity; init() does nothing after this. */
    public void destroy() {
        activity = null;
    }
}
