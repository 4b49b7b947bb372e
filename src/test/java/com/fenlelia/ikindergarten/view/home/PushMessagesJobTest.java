package com.fenlelia.ikindergarten.view.home;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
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
import com.fenlelia.ikindergarten.view.newmessage.activity.SystemMessageH5Activity;
import com.fenlelia.ikindergarten.view.news.activity.SchoolNewsDetailsActivity;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Tapped pushes: the journal list of messages (message_list), a system message page, a news article. */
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
        Intent tapped = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(tapped.putExtra(JPushInterface.EXTRA_EXTRA, json));
        AppHost.follow(SplashActivity.class, 5000);
        main = Robolectric.buildActivity(MainActivity.class, AppHost.awaitStart(MainActivity.class, 15000)).setup();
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

    @Test
    public void newsPushOpensTheArticle() {
        String url = server.url() + "files/news/914.html?id=914";
        push("{\"type\":\"SchoolNews\",\"data_info\":{\"url\":\"" + url + "\",\"title\":\"中秋游园会\","
                + "\"share_title\":\"中秋游园会\",\"share_description\":\"精彩回顾\",\"share_thumb\":\"\"}}");
        Activity article = AppHost.follow(SchoolNewsDetailsActivity.class, 10000);
        assertTrue(AppHost.screenText(article).contains("中秋游园会\n分享"));
        assertEquals(url, ((ProgressWebView) article.findViewById(R.id.progressWebView)).getUrl());
    }
}
