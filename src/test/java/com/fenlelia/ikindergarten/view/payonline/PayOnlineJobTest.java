/*
 * Opens PayOnlineActivity from the home tab's 在线缴费 tile and checks the pay code screen against the
 * server: the schoolInfo/getUrl request and its parameters, the fee phone line, the poster
 * download and save, and the failure toasts. setUp starts the server and logs a parent in before
 * each test. Tests change the server store before or after the tap to choose which request fails.
 * tapHomeMenu is public static so other tests can open home menu tiles the same way.
 */
package com.fenlelia.ikindergarten.view.payonline;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.follow;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillListJobTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The school's pay code (校园收费) from the home menu: code, fee phone, poster saved, shared on a long press. */
@RunWith(RobolectricTestRunner.class)
public class PayOnlineJobTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        PayBillListJobTest.logIn(app, "13800138000");
    }

    /**
     * MainActivity is launched directly; its home tab holds the menu that tapHomeMenu searches.
     */
    private Activity home() {
        return AppHost.launch(new Intent(app, MainActivity.class));
    }

    /** Taps a tile of the home tab's menu. */
    public static void tapHomeMenu(Activity main, String name) {
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // The menu fills in after launch, so this waits up to 10 s for at least one tile.
        assertTrue(runUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0, 10000));
        // A 100000 px exact width and an unbounded height, then a layout at that size, let the
        // RecyclerView bind all the tiles at once; findViewHolderForAdapterPosition only finds
        // bound ones.
        menu.measure(View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        menu.layout(0, 0, 100000, menu.getMeasuredHeight());
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View tile = menu.findViewHolderForAdapterPosition(i).itemView;
            // Matches a tile by its tv_menu_item_name text and clicks the inner ll_menu_item
            // rather than the item view.
            if (name.equals(((TextView) tile.findViewById(R.id.tv_menu_item_name)).getText().toString())) {
                tile.findViewById(R.id.ll_menu_item).performClick();
                return;
            }
        }
        // No tile with that name fails the test and names the tile.
        throw new AssertionError("no menu tile " + name);
    }

    @Test
    public void payCodeShowsWithThePhoneAndThePosterIsSavedAndShared() {
        tapHomeMenu(home(), "在线缴费");
        Activity pay = follow(PayOnlineActivity.class, 5000);
        assertEquals("校园收费", ((TextView) pay.findViewById(R.id.title_text)).getText().toString());
        // The poster is saved on its own after the screen opens, without any save press.
        assertTrue(awaitToast("图片保存成功", 10000));
        assertEquals("如有疑问请咨询收费老师，电话：13900000009", ((TextView) pay.findViewById(R.id.tv_tel)).getText().toString());
        // The code is asked for with account_type 1 and account_id 401, the logged-in parent's
        // account.
        StandInServer.Request asked = server.requests("schoolInfo/getUrl").get(0);
        assertEquals("1", asked.param("account_type"));
        assertEquals("401", asked.param("account_id"));
        // One poster download so far; the pay code image is fetched as well, possibly later, hence
        // the wait.
        assertEquals(1, server.requests("files/poster.png").size());
        assertTrue(runUntil(() -> !server.requests("files/paycode.png").isEmpty(), 10000));
        // long press shares the saved poster through the share stand-in (no WeChat here)
        assertTrue(pay.findViewById(R.id.img_send).performLongClick());

        // Clears recorded toasts so the next awaitToast can only match a toast from the save
        // click.
        ShadowToast.reset();
        click(pay, R.id.img_save);
        assertTrue(awaitToast("图片保存成功", 10000));
        // The save click downloads the poster a second time.
        assertEquals(2, server.requests("files/poster.png").size());
    }

    @Test
    public void aPosterThatCanNotBeFetchedIsReportedNotSaved() {
        // Points the school's pay_poster at missing.png, so the automatic save fails after exactly
        // one request for that file.
        server.store.data.getAsJsonObject("school").addProperty("pay_poster", "missing.png");
        tapHomeMenu(home(), "在线缴费");
        follow(PayOnlineActivity.class, 5000);
        assertTrue(awaitToast("图片保存失败", 10000));
        assertEquals(1, server.requests("files/missing.png").size());
    }

    @Test
    public void aCodeRequestThatFailsTellsTheUser() {
        tapHomeMenu(home(), "在线缴费");
        // parents is removed after the tap but before the pay screen is followed, so the code
        // request made there fails with 请检查网络重试.
        server.store.data.remove("parents");
        follow(PayOnlineActivity.class, 5000);
        assertTrue(awaitToast("请检查网络重试", 10000));
    }

    @Test
    public void anUnknownAccountShowsNoCodeAndSavesNothing() {
        // another account than the parent's: as the home menu starts it, with that id
        PayOnlineActivity.startPayOnlineActivity(home(), 1, 999);
        Activity pay = follow(PayOnlineActivity.class, 5000);
        assertTrue(runUntil(() -> !server.requests("schoolInfo/getUrl").isEmpty(), 10000));
        // A further 500 ms gives late answers time to land before checking that the phone line
        // stayed empty.
        runUntil(() -> false, 500);
        assertEquals("", ((TextView) pay.findViewById(R.id.tv_tel)).getText().toString());
        click(pay, R.id.img_save);
        // Saving with no code loaded toasts 图片保存失败 without requesting the poster at all.
        assertTrue(awaitToast("图片保存失败", 5000));
        assertTrue(server.requests("files/poster.png").isEmpty());
    }
}
