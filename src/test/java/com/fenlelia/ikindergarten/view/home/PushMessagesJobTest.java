package com.fenlelia.ikindergarten.view.home;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.home.activity.HomeMessageListActivity;
import com.fenlelia.ikindergarten.view.home.activity.NoticeListActivity;
import com.fenlelia.ikindergarten.view.newmessage.ParentSession;
import com.fenlelia.ikindergarten.view.newmessage.activity.SystemMessageH5Activity;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Pushes tapped while the app runs: the journal list of messages (message_list) and a system message page. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesJobTest {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        main = Robolectric.buildActivity(MainActivity.class, ParentSession.login()).setup();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    private void push(String json) {
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra("JPUSH_KEY", json));
    }

    @Test
    public void journalPushOpensTheMessageListPagedAndReadsAMessage() {
        push("{\"type\":\"journal_week\",\"data_info\":{\"data_id\":906}}");
        Activity list = AppHost.follow(HomeMessageListActivity.class, 10000);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(runUntil(() -> rows.getAdapter().getItemCount() == 10, 10000));
        assertEquals("班级通知1", ((TextView) ParentSession.row(rows, 0).findViewById(R.id.tv_title)).getText());

        ParentSession.pullUp(list.findViewById(R.id.refreshLayout));
        assertTrue(runUntil(() -> rows.getAdapter().getItemCount() == 20, 10000));
        assertTrue(server.requests("message_list").stream().anyMatch(r -> r.param("start").equals("2") && r.param("account_id").equals("401")));

        ParentSession.row(rows, 0).performClick();
        assertEquals("3", awaitStart(NoticeListActivity.class, 10000).getStringExtra("noticeType"));
        assertTrue(runUntil(() -> !server.requests("message_read_state").isEmpty(), 10000));
        assertTrue(server.store.find("messages", "id", "701").getAsJsonArray("read_by").toString().contains("401"));
    }

    @Test
    public void systemMessagePushShowsThePageOfItsDataId() {
        push("{\"type\":\"notice-sysnotice\",\"data_id\":912,\"data_info\":{}}");
        Activity page = AppHost.follow(SystemMessageH5Activity.class, 10000);
        assertTrue(AppHost.screenText(page).contains("系统消息"));
        assertTrue(((ProgressWebView) page.findViewById(R.id.progressWebView)).getUrl().endsWith("v1/message/system/info?data_id=912"));
    }
}
