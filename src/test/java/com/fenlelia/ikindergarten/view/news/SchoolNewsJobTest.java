/*
 * Follows a parent from the home menu's news entry through the news list, one article and its
 * share to WeChat. It checks the screens, the server's requests and store, and the app's log
 * lines. The menu position is found by searching the seed home page's icons for type "4", so the
 * menu must list the icons in the store's order. Reading is checked through the message's read_by
 * list, and sharing through the lines the app logs.
 */
package com.fenlelia.ikindergarten.view.news;

import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.newmessage.ParentSession;
import com.google.gson.JsonArray;
import com.fenlelia.ikindergarten.view.news.activity.SchoolNewsActivity;
import com.fenlelia.ikindergarten.view.news.activity.SchoolNewsDetailsActivity;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** School news from the home menu: the news messages listed, one read and its article shown, then shared to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class SchoolNewsJobTest {

    @Test
    public void newsListedReadShownAndShared() throws Exception {
        StandInServer server = StandInServer.start();
        // The returned intent is not used; a fresh MainActivity is launched below.
        ParentSession.login();
        // the home menu's news entry (icon type "4")
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        assertTrue(runUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0, 10000));
        JsonArray icons = server.store.data.getAsJsonObject("home_page").getAsJsonArray("icons");
        int entry = 0;
        // Walks the icons until one has type "4"; an array with none runs past its end and throws.
        while (!icons.get(entry).getAsJsonObject().get("icon_type_name").getAsString().equals("4")) {
            entry++;
        }
        ParentSession.row(menu, entry).findViewById(R.id.ll_menu_item).performClick();
        Activity news = AppHost.follow(SchoolNewsActivity.class, 5000);
        RecyclerView rows = news.findViewById(R.id.rc_center_news);
        // The news category lists two messages, and the list request below asks for category "6"
        // with from=news.
        assertTrue(runUntil(() -> rows.getAdapter().getItemCount() == 2, 10000));
        assertTrue(AppHost.screenText(news).contains("校园新闻\n"));
        assertTrue(AppHost.screenText(news).contains("开学典礼\n阳光幼儿园举行开学典礼\n来源：园务办公室"));
        assertTrue(server.requests("v1/message/index").stream().anyMatch(r -> r.param("title_id").equals("6") && r.param("from").equals("news")));

        ParentSession.row(rows, 0).findViewById(R.id.cv_msg_container).performClick();
        Activity article = AppHost.follow(SchoolNewsDetailsActivity.class, 10000);
        // Tapping the first row marks message 724 read, while the article shown is page 913.
        assertTrue(runUntil(() -> server.store.find("messages", "id", "724").getAsJsonArray("read_by").toString().contains("401"), 10000));
        assertTrue(AppHost.screenText(article).contains("开学典礼\n分享"));
        String url = server.url() + "files/news/913.html?id=913";
        assertEquals(url, ((ProgressWebView) article.findViewById(R.id.progressWebView)).getUrl());

        AppHost.click(article, R.id.tv_custom);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.wx).performClick();
        // The condition never holds, so the call only gives the share handler 200 ms to run before
        // the logs are read.
        runUntil(() -> false, 200);
        // The shared URL is the article URL with "&type=1" added, and the image part is empty.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("---shareUrl-->" + url + "&type=1--shareImg--->")));
        // The WeChat share must also leave a line under the "throw" tag that starts with
        // "throw:WEIXIN".
        assertTrue(ShadowLog.getLogsForTag("throw").stream().anyMatch(l -> l.msg.startsWith("throw:WEIXIN")));
    }
}
