/*
 * Tests the school calendar as the parent logged in by ParentLogin. It covers the calendar list, a
 * calendar file downloaded into external storage and shown, and the empty list returned once the
 * first parents record is removed. The list screen is launched directly. Tapping its row gives the
 * details intent, which the test then launches.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.newhome.ParentLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The school calendar list, and one calendar file downloaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentLogin.login();
    }

    @Test
    public void calendarFileIsDownloadedAndShown() {
        Activity list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ParentCalendarListActivity.class));
        RecyclerView rc = list.findViewById(R.id.rc);
        // Both the two adapter items and two laid-out children are awaited, because rows are
        // reached with getChildAt rather than by adapter position.
        assertTrue(runUntil(() -> rc.getAdapter().getItemCount() == 2 && rc.getChildCount() == 2, 10000));
        assertEquals("2026年寒假安排", ((TextView) rc.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // The list request must carry school id 11.
        assertEquals("11", server.requests("calendar_list").get(0).param("school_id"));

        rc.getChildAt(1).performClick();
        Intent open = awaitStart(CalendarDetailsActivity.class, 5000);
        assertEquals(server.url() + "files/school_calendar.png", open.getStringExtra("fileUrl"));
        Activity details = AppHost.launch(open);
        assertEquals("2026年寒假安排", ((TextView) details.findViewById(R.id.title_text)).getText().toString());
        // The download lands in IkinderGartenFile under external storage; the test waits for
        // exactly one non-empty file there.
        File cache = new File(Environment.getExternalStorageDirectory(), "IkinderGartenFile");
        assertTrue(runUntil(() -> cache.listFiles() != null && cache.listFiles().length == 1 && cache.listFiles()[0].length() > 0, 10000));
        ViewGroup viewer = details.findViewById(R.id.xWebview);
        // The rendered pages sit in the first child of the viewer's first child; the png must give
        // a single ImageView page.
        ViewGroup pages = (ViewGroup) ((ViewGroup) viewer.getChildAt(0)).getChildAt(0);
        assertTrue(runUntil(() -> pages.getChildCount() == 1, 5000));
        assertTrue(pages.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void anAccountTheSchoolRemovedGetsAnEmptyList() {
        // With the first parents record removed, the list request is still sent but must yield no
        // rows.
        server.store.list("parents").remove(0);
        Activity list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ParentCalendarListActivity.class));
        assertTrue(runUntil(() -> !server.requests("calendar_list").isEmpty(), 10000));
        // This condition never holds, so the call only lets up to 800 ms pass for the answer to be
        // applied before the count is read.
        runUntil(() -> false, 800);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rc)).getAdapter().getItemCount());
    }
}
