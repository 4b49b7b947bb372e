/*
 * Exercises three older native screens after a login through the login form. The more menu is
 * reached from the home tab, and its two grids are tapped by position; each tap must start the
 * expected activity. The shop entry must try the WeChat SDK and start nothing. The recipes list
 * must re-query by the picked year and month and show only that month's menus. The notice types
 * list must open system notices and refresh the unread count when it resumes. tapItem and find are
 * shared helpers for grid taps and for dialog widgets without ids.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.H5ScreensJobTest;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.OpenWormholeH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.PictureBookH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.SchoolRecipesH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.SchoolWebH5Activity;
import com.fenlelia.ikindergarten.view.home.fragement.HomePageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The more menu, the recipes list by month and the notice types with their notices. */
@RunWith(RobolectricTestRunner.class)
public class OldNativeScreensJobTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // Logs in through the login form rather than ParentLogin, which the other tests in this
        // package use.
        H5ScreensJobTest.logIn(app);
    }

    /**
     * Waits up to 5 s for the holder at that position, clicks it, then idles the main looper so
     * that work posted by the click runs before the caller checks for a started activity.
     */
    private static void tapItem(RecyclerView grid, int position) {
        assertTrue(runUntil(() -> grid.findViewHolderForAdapterPosition(position) != null, 5000));
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void moreMenuGridsOpenTheirScreensAndTheShopLaunchGoesThroughWeChat() {
        // as a user opens it: from the home tab, once it has loaded the child
        MainActivity main = (MainActivity) AppHost.launch(new Intent(app, MainActivity.class));
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        HomePageFragment home = HomePageFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertTrue(runUntil(() -> "李小明".equals(((TextView) home.getView().findViewById(R.id.tv_homepage_name)).getText().toString()), 10000));
        home.getView().findViewById(R.id.iv_home_more).performClick();
        Activity more = AppHost.follow(MoreActivity.class, 5000);
        RecyclerView grid1 = more.findViewById(R.id.rc_more1);
        RecyclerView grid2 = more.findViewById(R.id.rc_more2);
        // The counts are 11 and 5. The positions tapped below depend on the order of these items.
        assertEquals(11, grid1.getAdapter().getItemCount());
        assertEquals(5, grid2.getAdapter().getItemCount());
        tapItem(grid1, 7);
        awaitStart(SchoolWebH5Activity.class, 5000);
        tapItem(grid1, 8);
        awaitStart(OpenWormholeH5Activity.class, 5000);
        tapItem(grid1, 4);
        // Position 4 opens the notice list for type "8", not for the school-notice type "4".
        assertEquals("8", awaitStart(NoticeListActivity.class, 5000).getStringExtra("noticeType"));
        tapItem(grid2, 3);
        awaitStart(PictureBookH5Activity.class, 5000);
        // This empty loop ends only because each nextStarted call takes one intent off the queue.
        // It drains the queue until the call returns null.
        while (AppHost.nextStarted() != null) {
            // what the main screen and home tab started on their own
        }
        // Clears the log so the check below sees only lines written after the shop tap.
        ShadowLog.clear();
        tapItem(grid1, 10);
        // The WeChat SDK finds no WeChat app here, so the mini program does not open.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // The failed launch must not start any activity.
        assertTrue(AppHost.nextStarted() == null);
    }

    @Test
    public void recipesListShowsTheMenusOfThePickedYearAndMonth() {
        Activity recipes = AppHost.launch(new Intent(app, SchoolRecipesListActivity.class));
        // Opening the screen sends exactly one recipes request.
        assertTrue(runUntil(() -> server.requests("recipeslist_kids").size() == 1, 10000));
        // Before any month is picked, the screen shows its empty view.
        assertTrue(runUntil(() -> recipes.findViewById(R.id.empty_order).getVisibility() == View.VISIBLE, 5000));

        click(recipes, R.id.select_year);
        Dialog year = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(year.getWindow().getDecorView(), NumberPicker.class)).setValue(2024);
        // tv_finish confirms the picker; without it the year would not be taken over.
        year.findViewById(R.id.tv_finish).performClick();
        click(recipes, R.id.select_month);
        Dialog month = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(month.getWindow().getDecorView(), NumberPicker.class)).setValue(9);
        month.findViewById(R.id.tv_finish).performClick();
        click(recipes, R.id.tv_search_recipes);

        assertTrue(runUntil(() -> screenText(recipes).contains("九月第二周食谱"), 10000));
        // Index 1 is the second request, the one sent by the search. It carries the year and month
        // as time_Ym, together with the school id 11.
        assertEquals("2024-09", server.requests("recipeslist_kids").get(1).param("time_Ym"));
        assertEquals("11", server.requests("recipeslist_kids").get(1).param("school_id"));
        assertTrue(screenText(recipes).contains("2024年09月02日--2024年09月06日"));
        // Another month's menus must not appear, so the list holds only the picked month.
        assertFalse(screenText(recipes).contains("十月第二周食谱"));
        assertEquals(View.GONE, recipes.findViewById(R.id.empty_order).getVisibility());
        click(recipes, R.id.rl_customview);
        awaitStart(SchoolRecipesH5Activity.class, 5000);
    }

    @Test
    public void noticeTypesOpenTheSystemNoticesWhichReadsThem() {
        // Built with an ActivityController instead of AppHost.launch so the test can pause and
        // resume the same instance later.
        ActivityController<NoticeTypeActivity> types = Robolectric.buildActivity(NoticeTypeActivity.class, new Intent(app, NoticeTypeActivity.class)).setup();
        Activity typeList = types.get();
        assertTrue(runUntil(() -> screenText(typeList).contains("互动通知"), 10000));
        // The system notice row shows a count of 2, matched through the newline-separated screen
        // text.
        assertTrue(screenText(typeList).contains("系统通知\n2\n"));
        // The types request carries uid 301.
        assertEquals("301", server.requests("notice/types").get(0).param("uid"));

        ListView list = typeList.findViewById(R.id.lv_message);
        // Clicks the list's first child as item position 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = awaitStart(SystemMessageDetailsActivity.class, 5000);
        // That row opens the details screen with messageType 1.
        assertEquals(1, open.getIntExtra("messageType", 0));
        Activity details = AppHost.launch(open);
        assertTrue(runUntil(() -> screenText(details).contains("服务维护"), 10000));
        assertTrue(screenText(details).contains("系统通知"));
        assertTrue(screenText(details).contains("版本更新"));

        // Pausing and resuming makes the screen ask for the types again. It must reach at least
        // three requests and stop showing the count of 2 once the notices have been read.
        types.pause().resume();
        assertTrue(runUntil(() -> server.requests("notice/types").size() >= 3, 10000));
        assertTrue(runUntil(() -> !screenText(typeList).contains("系统通知\n2\n"), 10000));

        // messageType 2 is passed directly. That type has no messages, so the screen shows its
        // empty view with its own title.
        Activity interaction = AppHost.launch(new Intent(app, SystemMessageDetailsActivity.class).putExtra("messageType", 2));
        assertTrue(runUntil(() -> interaction.findViewById(R.id.empty_order).getVisibility() == View.VISIBLE, 5000));
        assertTrue(screenText(interaction).contains("互动通知"));
    }

    /**
     * Same depth-first search as a generic lookup, but it returns a plain View; callers cast the
     * result to the type they asked for.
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
}
