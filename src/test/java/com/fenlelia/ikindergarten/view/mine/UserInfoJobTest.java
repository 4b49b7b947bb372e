/*
 * Exercises the parent profile screen against StandInServer, after the same login through the
 * login screen as setup. profile() launches UserInfoActivity and waits until the birthday label is
 * filled, which marks the loaded profile as shown. The main test edits the name through its own
 * editor screen and the birthday, sex and region through picker dialogs, then saves and checks the
 * screen, UserManager and the server's store. The helpers find and pick walk a dialog's view tree
 * to turn its NumberPicker wheels and press its confirm view. Other tests cover an empty birthday,
 * the head picture's gallery, crop and upload path, and the three region list screens.
 */
package com.fenlelia.ikindergarten.view.mine;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.mine.activity.AddressAreaActivity;
import com.fenlelia.ikindergarten.view.mine.activity.AddressCityActivity;
import com.fenlelia.ikindergarten.view.mine.activity.AddressProvinceActivity;
import com.fenlelia.ikindergarten.view.mine.activity.ClipImageActivity;
import com.fenlelia.ikindergarten.view.mine.activity.ModifyUserNameActivity;
import com.fenlelia.ikindergarten.view.mine.activity.UserInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The parent's profile: loaded, edited, saved; the head picture; the region screens. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoJobTest {

    /**
     * Kept so that tests can alter the server's store before loading and read its stored rows and
     * recorded requests afterwards.
     */
    private StandInServer server;
    private Application app;

    /**
     * Submits the same account, password and policy box as in the settings tests, then allows up
     * to 10000 ms for MainActivity.
     */
    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        AppHost.awaitStart(MainActivity.class, 10000);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The birthday label is empty until the profile is shown. When the store has no birthday it
     * shows a placeholder, which still counts as loaded. The screen is returned only after the
     * wait succeeds; otherwise the assertion fails after 10000 ms.
     */
    private Activity profile() {
        Activity info = AppHost.launch(new Intent(app, UserInfoActivity.class));
        assertTrue(runUntil(() -> text(info, R.id.tv_user_birthday).length() > 0, 10000));
        return info;
    }

    /**
     * Depth-first and pre-order: a view is added before its children, and children are walked in
     * index order, so the list follows layout order. pick relies on that order to map values to
     * wheels. Returns the same list it was given.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
        return into;
    }

    /** Turns the wheels of the picker dialog shown last to the values given, then confirms. */
    private static void pick(int... values) {
        // Takes the dialog shown last, so it must be called straight after the click that opened
        // the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        List<NumberPicker> wheels = find(root, NumberPicker.class, new ArrayList<>());
        // Values go to the first values.length wheels in tree order, and any further wheels keep
        // their value. Passing more values than there are wheels throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        // Some pickers have no tv_finish view. In that case the TextView reading "确定" is used, and
        // if several match, the last in tree order wins. If none matches, confirm stays null and
        // performClick throws.
        View confirm = root.findViewById(R.id.tv_finish);
        if (confirm == null) {
            for (TextView view : find(root, TextView.class, new ArrayList<>())) {
                if ("确定".contentEquals(view.getText())) {
                    confirm = view;
                }
            }
        }
        confirm.performClick();
    }

    @Test
    public void profileIsLoadedEditedAndSaved() {
        Activity info = profile();
        assertEquals("李华", text(info, R.id.tv_user_name));
        assertEquals("13800138000", text(info, R.id.tv_user_phone));
        assertEquals("1990-05-01", text(info, R.id.tv_user_birthday));
        assertEquals("男", text(info, R.id.tv_user_sex));
        // A separately recreated instance must load the birthday again by itself; the wait is
        // needed because that load arrives later.
        Activity turned = Robolectric.buildActivity(UserInfoActivity.class, new Intent(app, UserInfoActivity.class)).setup().recreate().get();
        assertTrue(runUntil(() -> "1990-05-01".equals(text(turned, R.id.tv_user_birthday)), 10000));
        // The same "暂无" text appears for an empty birthday in the test below.
        assertEquals("暂无", text(info, R.id.tv_user_location));

        // The editor is only recorded as started. The test launches that intent itself and hands
        // the editor's result code and intent back to the profile with receiveResult, as a real
        // return would.
        click(info, R.id.rl_user_name);
        Intent edit = AppHost.awaitStart(ModifyUserNameActivity.class, 1000);
        Activity name = AppHost.launch(edit);
        assertEquals("李华", text(name, R.id.edt_user_name));
        type(name, R.id.edt_user_name, "李明华");
        click(name, R.id.btn_save_name);
        shadowOf(info).receiveResult(edit, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("李明华", text(info, R.id.tv_user_name));

        click(info, R.id.rl_user_birthday);
        // Wheels in order 1991, 3, 15 give the zero-padded label "1991-03-15". The sex wheel set
        // to 1 gives "女", and region wheels 0, 0, 3 give "北京市北京市丰台区".
        pick(1991, 3, 15);
        assertEquals("1991-03-15", text(info, R.id.tv_user_birthday));
        click(info, R.id.rl_user_sex);
        pick(1);
        assertEquals("女", text(info, R.id.tv_user_sex));
        click(info, R.id.rl_user_location);
        pick(0, 0, 3);
        assertEquals("北京市北京市丰台区", text(info, R.id.tv_user_location));

        // A successful save shows the toast, finishes the screen and updates the name held by
        // UserManager. The server's record for parent 301 then holds area 110106 for the region
        // picked above.
        click(info, R.id.rl_save);
        assertTrue(awaitToast("保存成功", 10000));
        assertTrue(info.isFinishing());
        assertEquals("李明华", UserManager.getInstance().getUsername());
        JsonObject parent = server.store.find("parents", "parent_id", "301");
        assertEquals(110106, parent.get("area").getAsInt());

        // A fresh screen reads back all four edited values from the server, not from the first
        // screen.
        Activity again = profile();
        assertEquals("李明华", text(again, R.id.tv_user_name));
        assertEquals("1991-03-15", text(again, R.id.tv_user_birthday));
        assertEquals("女", text(again, R.id.tv_user_sex));
        assertEquals("北京市北京市丰台区", text(again, R.id.tv_user_location));
    }

    @Test
    public void savingWithNoBirthdaySendsNoneAndNotThePlaceholder() {
        // With birth stored blank, the screen shows the "暂无" placeholder. Saving must still send
        // an empty birth parameter, not that placeholder text.
        server.store.find("parents", "parent_id", "301").addProperty("birth", "");
        Activity info = profile();
        assertEquals("暂无", text(info, R.id.tv_user_birthday));
        click(info, R.id.rl_save);
        assertTrue(awaitToast("保存成功", 10000));
        assertEquals("", server.requests("saveparentinfo").get(0).param("birth"));
    }

    @Test
    public void headPictureIsPickedCroppedUploadedAndShown() throws Exception {
        // Granted before the head is clicked, so the permission is already held when the gallery
        // choice runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity info = profile();
        click(info, R.id.person_head);
        // Clicking the head opens a popup sheet. Its photo button starts a chooser intent, and the
        // gallery's answer to it is then delivered by hand.
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.btn_photo).performClick();
        Intent gallery = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());

        File photo = new File(app.getCacheDir(), "photo.png");
        // A 400x300 picture is not square, so the square result checked at the end comes from the
        // crop.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI returned as the gallery result leads to ClipImageActivity. The test launches
        // it, confirms the crop and returns its result to the profile.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = AppHost.awaitStart(ClipImageActivity.class, 1000);
        Activity clip = AppHost.launch(crop);
        click(clip, R.id.btn_clip_sure);
        shadowOf(info).receiveResult(crop, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        assertTrue(awaitToast("上传成功", 10000));
        String url = server.store.find("parents", "parent_id", "301").get("img_url").getAsString();
        // The stored URL starts with the server URL plus "files/heads/p301_", where 301 is the
        // parent_id looked up above. UserManager holds the same URL, and the upload carried flag
        // "1".
        assertTrue(url.startsWith(server.url() + "files/heads/p301_"));
        assertEquals(url, UserManager.getInstance().getUserHeadUrl());
        assertEquals("1", server.requests("uploadheadimg").get(0).param("flag"));
        // Shown again: the screen loads the stored picture, which is the cropped square.
        String path = url.substring(server.url().length());
        assertTrue(runUntil(() -> !server.requests(path).isEmpty(), 10000));
        try (InputStream in = new URL(url).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            // Width equals height, so the 400x300 source was uploaded as a square.
            assertEquals(uploaded.getWidth(), uploaded.getHeight());
        }
    }

    @Test
    public void regionScreensListThePlacesAndPassOnThePickedOne() {
        // The province list reaches 6 entries once loaded, and clicking index 2 opens the city
        // screen with 2 entries. Clicking city index 1 opens the area screen with 9 entries, where
        // index 3 reads "姑苏区". All three screens reuse the lv_province and tv_province ids.
        // performItemClick passes the index as both position and id.
        Activity provinces = AppHost.launch(new Intent(app, AddressProvinceActivity.class));
        ListView list = provinces.findViewById(R.id.lv_province);
        assertTrue(runUntil(() -> list.getAdapter().getCount() == 6, 10000));
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Activity cities = AppHost.follow(AddressCityActivity.class, 1000);
        ListView cityList = cities.findViewById(R.id.lv_province);
        assertEquals(2, cityList.getAdapter().getCount());
        cityList.performItemClick(cityList.getAdapter().getView(1, null, cityList), 1, 1);
        Activity areas = AppHost.follow(AddressAreaActivity.class, 1000);
        ListView areaList = areas.findViewById(R.id.lv_province);
        assertEquals(9, areaList.getAdapter().getCount());
        View gusu = areaList.getAdapter().getView(3, null, areaList);
        assertEquals("姑苏区", ((TextView) gusu.findViewById(R.id.tv_province)).getText().toString());
    }
}
