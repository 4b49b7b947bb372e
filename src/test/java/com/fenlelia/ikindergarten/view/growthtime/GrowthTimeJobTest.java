/*
 * Tests the growth tab as the logged-in parent: the child's header and counters, the first
 * timeline page of 10 and the next page, deleting an entry, and the toasts for refused or failed
 * calls. Each test gets the tab through Growth.growthTab and waits for ten rows before acting.
 * Failures are made by editing the store of the server that StandInServer.start() runs. Restoring
 * parent_phone after a refused load-more lets the retry succeed.
 */
package com.fenlelia.ikindergarten.view.growthtime;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.view.growthtime.Growth.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.growthtime.fragment.GrowthTimeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The growth tab: the child's header and counters, the paged timeline and deleting an entry. */
@RunWith(RobolectricTestRunner.class)
public class GrowthTimeJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @Test
    public void tabShowsTheChildCountersAndPagesTheTimeline() {
        View tab = Growth.tab(Growth.growthTab(), GrowthTimeFragment.class);
        RecyclerView list = tab.findViewById(R.id.rc_growth_time);
        // Ten rows is the first timeline page.
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 10, WAIT));
        assertEquals("李小明", text(tab, R.id.tv_baby_name));
        EventBus.getDefault().post("decrease_unread_msg"); // a notice read on another screen
        assertEquals("5岁9个月", text(tab, R.id.tv_baby_age));
        // The counters are read in this order: report, evaluation, examination, life, album.
        assertEquals("1/1/1/2/21", text(tab, R.id.tv_report) + "/" + text(tab, R.id.tv_evaluation) + "/"
                + text(tab, R.id.tv_examination) + "/" + text(tab, R.id.tv_life) + "/" + text(tab, R.id.tv_album));
        assertEquals("运动会", rowTitle(list, 0));
        assertEquals("5岁8个月", ((TextView) row(list, 0).findViewById(R.id.tv_age)).getText().toString());

        // a load-more that fails is asked for again, not skipped
        server.store.find("students", "id", "501").addProperty("parent_phone", "");
        // The pull up fails with 无权查看该幼儿 while parent_phone is empty; after the phone is restored,
        // the same pull must fetch page 2 and grow the list from 10 rows to 12.
        Growth.pullUp(tab.findViewById(R.id.smartlayout));
        assertTrue(awaitToast("无权查看该幼儿", WAIT));
        server.store.find("students", "id", "501").addProperty("parent_phone", "13800138000");
        Growth.pullUp(tab.findViewById(R.id.smartlayout));
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 12, WAIT));
        // The group-list requests are the first page, the refused load-more and this retry; index
        // 2 still asking for page 2 shows that the refusal did not move the page on.
        assertEquals("2", server.requests("v1/time/group/list").get(2).param("page"));
        // Row 11 is the last of the two rows added by page 2.
        assertEquals("春游踏青", rowTitle(list, 11));
    }

    @Test
    public void deletingOwnEntryRemovesThatEntry() {
        View tab = Growth.tab(Growth.growthTab(), GrowthTimeFragment.class);
        RecyclerView list = tab.findViewById(R.id.rc_growth_time);
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 10, WAIT));
        // Row 0 hides its delete button; row 1 shows one, and the test deletes it as the parent's
        // own entry.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_delete).getVisibility());

        row(list, 1).findViewById(R.id.tv_delete).performClick();
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 9, WAIT));
        // Entry 711 must be gone from the store, and the delete request must carry account 401;
        // the row below then moves up to position 1.
        assertNull(server.store.find("time_groups", "id", "711"));
        assertEquals("401", server.requests("v1/time/group/delete").get(0).param("account_id"));
        assertEquals("中秋做月饼", rowTitle(list, 1));
    }

    @Test
    public void failedLoadsAndDeletesTellTheUser() {
        View tab = Growth.tab(Growth.growthTab(), GrowthTimeFragment.class);
        RecyclerView list = tab.findViewById(R.id.rc_growth_time);
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 10, WAIT));

        // the entry went away on the server before the tap
        server.store.list("time_groups").remove(server.store.find("time_groups", "id", "711"));
        // Deleting 711 after it left the store gets 该记录不存在 and must leave all 10 rows.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        assertTrue(awaitToast("该记录不存在", WAIT));
        assertEquals(10, list.getAdapter().getItemCount());

        // the school unlinked the child, then the server fails
        server.store.find("students", "id", "501").addProperty("parent_phone", "");
        // The first pull-down is refused while parent_phone is empty; the second, with the phone
        // restored but time_groups removed, ends in 请检查网络重试.
        Growth.pullDown(tab.findViewById(R.id.smartlayout));
        assertTrue(awaitToast("无权查看该幼儿", WAIT));
        server.store.find("students", "id", "501").addProperty("parent_phone", "13800138000");
        server.store.data.remove("time_groups");
        Growth.pullDown(tab.findViewById(R.id.smartlayout));
        assertTrue(awaitToast("请检查网络重试", WAIT));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, so this
     * throws for rows that are not laid out.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowTitle(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
