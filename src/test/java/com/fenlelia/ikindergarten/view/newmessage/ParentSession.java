/*
 * Carries out a user's actions for the tests: logging the seed parent in through the login screen,
 * drags that set off a refresh layout's pull down or pull up, tapping a list row after scrolling
 * it into view, and choosing media in the image picker. gallery registers Gallery as the provider
 * for the "media" authority and fills its static rows with files written to the cache directory.
 * pick then runs the picker the screen asked for and hands the picker's result back to that screen
 * itself. The drag, row and pick helpers idle the main looper after they act, so posted work has
 * run before the caller asserts.
 */
package com.fenlelia.ikindergarten.view.newmessage;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.ScrollView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** What the social-area tests share: the seed parent logged in as the app does it, and a user's pull-up and pull-down. */
public class ParentSession {

    /** Logs the seed parent in on the login screen; returns the main screen's intent the app started. */
    public static Intent login() {
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        // The caller gets the intent, not a running activity, and can build MainActivity from it
        // with the same extras.
        return awaitStart(MainActivity.class, 10000);
    }

    /** A user's pull up on a refresh layout, after scrolling its content (and lists in it) to the end. */
    public static void pullUp(View refreshLayout) {
        // Idling after the scroll lets its layout pass run, so the drag starts with the content
        // already at its end.
        scrollToEnd(refreshLayout);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refreshLayout, -60);
    }

    /** A user's pull down on a refresh layout whose content is at its top. */
    public static void pullDown(View refreshLayout) {
        drag(refreshLayout, 60);
    }

    private static void drag(View refreshLayout, int step) {
        // One gesture at the layout's centre: a down, then ten moves each step pixels further on,
        // 10 ms apart. With step 60 the finger ends 600 px below where it started, and with −60 it
        // ends 600 px above. The up comes at the last point.
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        // Runs the work posted while the gesture was handled before the caller checks the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The device's media as MediaStore serves them to a picker: files made in the app's cache,
     * newest last added first. Returns their paths.
     */
    public static List<String> gallery(boolean video, int count) throws IOException {
        // Requests for the "media" authority now reach Gallery. Robolectric calls onCreate on the
        // new provider, which clears rows, so every call starts from an empty gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), (video ? "clip" : "photo") + i + (video ? ".mp4" : ".png"));
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (video) {
                    // A video file gets only a few text bytes, while a photo is a real 4×4 PNG.
                    out.write(("video " + i).getBytes(StandardCharsets.UTF_8));
                } else {
                    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            // DATE_ADDED counts down from 1000 with the row count: three photos get 1000, 999 and
            // 998, so insertion order is newest first.
            Gallery.rows.add(new Object[]{file.getAbsolutePath(), video ? "video/mp4" : "image/png", 1000L - Gallery.rows.size(), video});
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** MediaStore's images and videos. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared by every Gallery instance and appended to by gallery. Each row is path, MIME
         * type, date added and a video flag; only the first three become cursor columns.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection, arguments and sort are ignored, so the cursor always has
            // these three columns and lists rows in insertion order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED});
            for (Object[] row : rows) {
                // A URI whose path contains "/video/" gets only the video rows; any other URI gets
                // only the image rows.
                if ((Boolean) row[3] == uri.getPath().contains("/video/")) {
                    cursor.addRow(new Object[]{row[0], row[1], row[2]});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks the picker's first items as a user taps them, confirms, and hands the result to the screen that asked. */
    public static void pick(Activity screen, int count) {
        Intent asked = awaitStart(ImagePickerActivity.class, 10000);
        // The picker is launched from the exact intent the screen sent, and that same intent
        // matches the result handed back below.
        Activity picker = AppHost.launch(asked);
        GridView grid = (GridView) find(picker.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < count; i++) {
            // Each of the first count cells is clicked with a fresh view from the adapter, and the
            // position doubles as the item id.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        List<TextView> texts = new ArrayList<>();
        collectTexts(picker.getWindow().getDecorView(), texts);
        for (TextView text : texts) {
            // Matching only the "确定" prefix lets the label carry more text after it.
            if (text.getText().toString().startsWith("确定")) {
                text.performClick();
            }
        }
        // The picker's result code and intent are delivered to the screen through its shadow, as a
        // result for the request made with asked.
        shadowOf(screen).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first, a parent before its children, and returns the first view of the type,
     * or null when the tree has none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects in the same depth-first order; buttons are included, being TextView subclasses.
     */
    private static void collectTexts(View view, List<TextView> into) {
        if (view instanceof TextView) {
            into.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The row of a list at a position, scrolled into view as a user would. */
    public static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the list lay the row out;
        // findViewHolderForAdapterPosition finds a holder only for a position that is laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void scrollToEnd(View view) {
        if (view instanceof ScrollView) {
            // A ScrollView is scrolled by its child's full height, and a RecyclerView with an
            // adapter by 100000 px, more than enough to reach the end. The recursion then reaches
            // scrollables at any depth, including those inside these lists.
            view.scrollTo(0, ((ScrollView) view).getChildAt(0).getHeight());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            view.scrollBy(0, 100000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToEnd(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
