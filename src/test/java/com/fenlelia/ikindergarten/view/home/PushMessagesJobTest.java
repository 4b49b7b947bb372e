/*
 * Follows a tapped JPush notification for a weekly journal from the broadcast, through the splash
 * and main screens, into the message list, then pages that list and reads a message. setUp starts
 * the server and logs in through ParentSession. push sends the opened-notification broadcast and
 * keeps the MainActivity controller in main. tearDown pauses, stops and destroys that controller,
 * so each test must call push before it ends.
 */
package com.fenlelia.ikindergarten.view.home;

import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.splash.activity.SplashActivity;
import com.fenlelia.ikindergarten.view.home.activity.HomeMessageListActivity;
import com.fenlelia.ikindergarten.view.home.activity.NoticeListActivity;
import com.fenlelia.ikindergarten.view.newmessage.ParentSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A tapped journal push: the list of messages (message_list), paged and read. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesJobTest {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentSession.login();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /** A tapped push notification: JPush's broadcast starts the app, whose main screen opens the push's screen. */
    private void push(String json) {
        // setPackage sends the broadcast only to this app's receivers; the JSON rides in JPush's
        // extra field.
        Intent tapped = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(tapped.putExtra(JPushInterface.EXTRA_EXTRA, json));
        AppHost.follow(SplashActivity.class, 5000);
        // The controller is built from the exact intent the splash started, so that intent's
        // extras reach MainActivity.
        main = Robolectric.buildActivity(MainActivity.class, AppHost.awaitStart(MainActivity.class, 15000)).setup();
    }

    @Test
    public void journalPushOpensTheMessageListPagedAndReadsAMessage() {
        push("{\"type\":\"journal_week\",\"data_info\":{\"data_id\":906}}");
        Activity list = AppHost.follow(HomeMessageListActivity.class, 10000);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page holds 10 messages; pulling up must bring the list to 20.
        assertTrue(runUntil(() -> rows.getAdapter().getItemCount() == 10, 10000));
        assertEquals("班级通知1", ((TextView) ParentSession.row(rows, 0).findViewById(R.id.tv_title)).getText());

        ParentSession.pullUp(list.findViewById(R.id.refreshLayout));
        assertTrue(runUntil(() -> rows.getAdapter().getItemCount() == 20, 10000));
        // Any message_list request with start 2 and account 401 passes, so other requests may come
        // before it.
        assertTrue(server.requests("message_list").stream().anyMatch(r -> r.param("start").equals("2") && r.param("account_id").equals("401")));

        ParentSession.row(rows, 0).performClick();
        Activity notices = AppHost.follow(NoticeListActivity.class, 10000);
        assertEquals("班级通知列表", ((TextView) notices.findViewById(R.id.title_text)).getText().toString());
        // Opening the row must send message_read_state, after which message 701 must list account
        // 401 in read_by.
        assertTrue(runUntil(() -> !server.requests("message_read_state").isEmpty(), 10000));
        assertTrue(server.store.find("messages", "id", "701").getAsJsonArray("read_by").toString().contains("401"));
    }
}
