package com.fenlelia.ikindergarten.view.growthtime;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/** What the growth-area tests do as a user: log the seeded parent in, open the growth tab, pull a list, turn a picker, get a push. */
public class Growth {

    public static final long WAIT = 15000;

    /** Logs the parent of 李小明 in by password; returns the main screen the app opens. */
    public static Activity logIn() {
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        return AppHost.launch(awaitStart(MainActivity.class, WAIT));
    }

    /** Logs in, then delivers a push to the running main screen as the push receiver does; returns the screen it starts. */
    public static Intent push(String json) {
        logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        while (AppHost.nextStarted() != null) {
            // screens started before the push
        }
        main.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("JPUSH_KEY", json));
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.nextStarted();
    }

    /** Logs in and taps the growth tab. */
    public static Activity growthTab() {
        Activity main = logIn();
        click(main, R.id.bottom_classgroup_rbtn);
        return main;
    }

    /** The view of the main screen's tab fragment of the given class. */
    public static View tab(Activity main, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Turns the wheels of the picker dialog on screen to the given rows and confirms. */
    public static void pick(int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        View[] confirm = new View[1];
        find(root, wheels, confirm);
        for (int i = 0; i < values.length; i++) {
            // as a scroll of the wheel does: the value changes and the picker hears of it
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, values[i]), ClassParameter.from(boolean.class, true));
        }
        confirm[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void find(View view, List<NumberPicker> wheels, View[] confirm) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
            return;
        }
        if (view.getId() == R.id.tv_finish || view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            confirm[0] = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), wheels, confirm);
            }
        }
    }

    /** Scrolls the content of a refresh layout to its end and pulls it up past the footer. */
    public static void pullUp(View layout) {
        pull(layout, -1);
    }

    /** Scrolls the content of a refresh layout to its top and pulls it down past the header. */
    public static void pullDown(View layout) {
        pull(layout, 1);
    }

    private static void pull(View layout, int direction) {
        View content = ((ViewGroup) layout).getChildAt(0);
        for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
            if (((ViewGroup) layout).getChildAt(i) instanceof ScrollView) {
                content = ((ViewGroup) layout).getChildAt(i);
            }
        }
        if (content instanceof ScrollView) {
            content.scrollTo(0, direction < 0 ? ((ScrollView) content).getChildAt(0).getHeight() : 0);
        }
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * (direction < 0 ? 0.8f : 0.2f);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y + direction * step * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + direction * 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
