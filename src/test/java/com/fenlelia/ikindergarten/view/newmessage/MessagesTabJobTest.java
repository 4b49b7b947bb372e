/*
 * Drives the messages tab of the main screen against StandInServer, checking what the screen shows
 * and what the server's store and request log record. setUp starts the server before the parent
 * logs in, builds MainActivity from the intent that login returned, and taps the bottom button for
 * the tab; tearDown takes that activity down. The helpers category and rows find a category's page
 * and its list among the child fragments of NewHomeMessageListFragment by the page's "title_id"
 * argument. Both return null until the page and its view exist, so runUntil conditions can call
 * them before the tab has loaded.
 */
package com.fenlelia.ikindergarten.view.newmessage;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.babydrink.activity.WaterListActivity;
import com.fenlelia.ikindergarten.view.contact.ContactDetailsH5Activity;
import com.fenlelia.ikindergarten.view.growthtime.activity.EvaluationTopicInfoActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.ExaminationListActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.GrowthReportH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.NewNoticeDetailH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.TeachPlanDetailsActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.AttendanceReportH5Activity;
import com.fenlelia.ikindergarten.view.liferecord.activity.LifeRecordInfoActivity;
import com.fenlelia.ikindergarten.view.newmessage.activity.SystemMessageH5Activity;
import com.fenlelia.ikindergarten.view.news.activity.SchoolNewsDetailsActivity;
import com.fenlelia.ikindergarten.view.recipes.activity.RecipesIndexActivity;
import com.fenlelia.ikindergarten.view.newmessage.fragment.NewHomeMessageListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The messages tab: categories with unread counts, a category paged, a message read and opened. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabJobTest {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // The activity is built from the intent the login started, so it gets the extras the app
        // passed; setup() takes it through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class, ParentSession.login()).setup();
        click(main.get(), R.id.bottom_discovery_rbtn);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /** The category page of the messages tab for a title id. */
    static Fragment category(String titleId) {
        // Returns the first child page whose "title_id" argument equals titleId, or null when no
        // such page has been added yet.
        for (Fragment page : NewHomeMessageListFragment.getInstance().getChildFragmentManager().getFragments()) {
            if (titleId.equals(page.getArguments().getString("title_id"))) {
                return page;
            }
        }
        return null;
    }

    static RecyclerView rows(String titleId) {
        Fragment page = category(titleId);
        // Null both when the page is missing and when its view is not created yet.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rc_message_category_list);
    }

    @Test
    public void categoryPagedAndReadMessageLowersTheUnreadCounts() {
        Activity activity = main.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The seed gives seven category tabs, and category "8", the tab reading (6), loads six
        // rows.
        assertTrue(runUntil(() -> tabs.getTabCount() == 7 && rows("8") != null && rows("8").getAdapter().getItemCount() == 6, 10000));
        assertEquals("校园通知(5) 班级通知(6)", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        assertEquals("校园新闻(2)", tabs.getTabAt(6).getText());
        // The badge starts at 25; the end of this test shows it rising with new messages and
        // falling with a read.
        assertEquals("25", ((TextView) activity.findViewById(R.id.tv_msg_count)).getText());

        // five more class notices come: a pull down shows the first ten, a pull up the next page
        for (int i = 0; i < 5; i++) {
            // deepCopy leaves message 701 unchanged while the copy takes the new id; the loop adds
            // ids 726 to 730, so category "8" holds 6 + 5 = 11 messages.
            JsonObject notice = server.store.find("messages", "id", "701").deepCopy();
            notice.addProperty("id", 726 + i);
            server.store.list("messages").add(notice);
        }
        // A pull down reloads the first page, which holds ten of the eleven.
        ParentSession.pullDown(category("8").getView().findViewById(R.id.refreshLayout));
        assertTrue(runUntil(() -> rows("8").getAdapter().getItemCount() == 10, 10000));
        // The pull up asks for page 2 with limit 10, which holds the one remaining message, making
        // 11 rows.
        ParentSession.pullUp(category("8").getView().findViewById(R.id.refreshLayout));
        assertTrue(runUntil(() -> rows("8").getAdapter().getItemCount() == 11, 10000));
        assertTrue(server.requests("v1/message/index").stream()
                .anyMatch(r -> r.param("title_id").equals("8") && r.param("page").equals("2") && r.param("limit").equals("10")));

        // The first row opens notice 801, yet the read mark lands on store record 701. Unread in
        // the category goes from 6 + 5 = 11 to 10, and the badge from 25 + 5 = 30 to 29.
        ParentSession.row(rows("8"), 0).findViewById(R.id.cv_msg_container).performClick();
        Intent notice = awaitStart(NewNoticeDetailH5Activity.class, 10000);
        assertEquals(801, notice.getIntExtra("noticeId", 0));
        assertEquals("班级通知1", notice.getStringExtra("noticeTitle"));
        assertEquals("3", notice.getStringExtra("noticeType"));
        assertTrue(runUntil(() -> "班级通知(10)".contentEquals(tabs.getTabAt(1).getText()), 10000));
        assertEquals("29", ((TextView) activity.findViewById(R.id.tv_msg_count)).getText());
        assertTrue(server.store.find("messages", "id", "701").getAsJsonArray("read_by").toString().contains("401"));
    }

    @Test
    public void eachMessageTypeOpensItsScreenWithItsData() {
        // Each row gives a category, a row position in it, the screen a tap must start, and a text
        // the string form of that screen's extras must contain. An empty text matches any extras,
        // so those rows check only the started screen.
        Object[][] expected = {
                {"4", 0, NewNoticeDetailH5Activity.class, "noticeType=4"},
                {"2", 0, GrowthReportH5Activity.class, "id=901"},
                {"2", 1, EvaluationTopicInfoActivity.class, "group_id=902"},
                {"2", 2, LifeRecordInfoActivity.class, "record_id=903"},
                {"2", 3, MainActivity.class, "MSG_TYPE=timegroup"},
                {"3", 0, TeachPlanDetailsActivity.class, "urlType=2"},
                {"3", 1, ContactDetailsH5Activity.class, "journal_id=906"},
                {"3", 2, ContactDetailsH5Activity.class, "journal_id=907"},
                {"3", 3, ExaminationListActivity.class, ""},
                {"7", 0, RecipesIndexActivity.class, "KEY_RECIPES_ID=909"},
                {"7", 1, WaterListActivity.class, "student_id=501"},
                {"7", 2, AttendanceReportH5Activity.class, ""},
                {"5", 0, SystemMessageH5Activity.class, "data_id=912"},
                {"6", 1, SchoolNewsDetailsActivity.class, "files/news/914.html?id=914"},
        };
        assertTrue(runUntil(() -> rows("6") != null && rows("6").getAdapter().getItemCount() == 2, 10000));
        for (Object[] open : expected) {
            ParentSession.row(rows((String) open[0]), (Integer) open[1]).findViewById(R.id.cv_msg_container).performClick();
            Intent started = awaitStart((Class<? extends Activity>) open[2], 10000);
            assertTrue(open[3] + " in " + started.getExtras(), String.valueOf(started.getExtras()).contains((String) open[3]));
        }
        // Fourteen messages are opened in all, and the badge ends at 25 − 14 = 11.
        assertTrue(runUntil(() -> "11".contentEquals(((TextView) main.get().findViewById(R.id.tv_msg_count)).getText()), 10000));
    }

    @Test
    public void aWithdrawnMessageStaysUnread() {
        Activity activity = main.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertTrue(runUntil(() -> tabs.getTabCount() == 7 && rows("8") != null && rows("8").getAdapter().getItemCount() == 6, 10000));
        // Removes the first message from the server's store after the rows have loaded, so the row
        // stays on screen while the store no longer has that entry.
        server.store.list("messages").remove(0);
        View row = ParentSession.row(rows("8"), 0);
        row.findViewById(R.id.cv_msg_container).performClick();
        assertTrue(runUntil(() -> !server.requests("v1/message/read/state").isEmpty(), 10000));
        // The condition is never true, so runUntil is used only for the 500 ms it lets pass, time
        // for the app to handle the read-state response.
        runUntil(() -> false, 500);
        // The row is looked up again instead of reusing the earlier view; its unread flag staying
        // visible and the badge staying 25 show nothing was marked read.
        assertEquals(View.VISIBLE, ParentSession.row(rows("8"), 0).findViewById(R.id.img_message_unread_flag).getVisibility());
        assertEquals("25", ((TextView) activity.findViewById(R.id.tv_msg_count)).getText());
    }
}
