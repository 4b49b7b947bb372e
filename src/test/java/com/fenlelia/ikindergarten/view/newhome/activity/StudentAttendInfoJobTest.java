/*
 * Seeds attendance for student 501, opens the attendance screen for the logged-in student and
 * checks the summary line and the day marks. It then switches the month with the picker dialog and
 * checks that the screen asks for that month and marks its leave. record and leave append to the
 * store's attendance and leaves lists, building each date with day(). The test replaces both lists
 * first so only its own entries count.
 */
package com.fenlelia.ikindergarten.view.newhome.activity;

import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.newhome.ParentLogin;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Locale;

/** The month's attendance marked on the calendar; the month picker changes the month. */
@RunWith(RobolectricTestRunner.class)
public class StudentAttendInfoJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentLogin.login();
    }

    private static String day(Calendar month, int day) {
        // Formats the Calendar's year and month plus a two-digit day, for example day 5 of a March
        // gives YYYY-03-05; %<t reuses the same Calendar argument.
        return String.format(Locale.CHINA, "%tY-%<tm-%02d", month, day);
    }

    /** A day the teacher recorded. */
    private void record(Calendar month, int day, int state) {
        JsonObject item = new JsonObject();
        // Every entry made here belongs to student 501.
        item.addProperty("sid", 501);
        item.addProperty("day", day(month, day));
        item.addProperty("state", state);
        server.store.list("attendance").add(item);
    }

    /** A leave the parent asked for (3 sick, 4 personal). */
    private void leave(Calendar month, int day, int type) {
        JsonObject item = new JsonObject();
        // Ids follow the list size, so after the lists are replaced the first leave gets 1 and the
        // second 2.
        item.addProperty("id", server.store.list("leaves").size() + 1);
        item.addProperty("sid", 501);
        // 401 is the member id the login waits for, so the leave belongs to the logged-in parent.
        item.addProperty("account_id", 401);
        item.addProperty("leave_type", type);
        JsonArray days = new JsonArray();
        days.add(day(month, day));
        item.add("days", days);
        item.addProperty("reason", "发烧");
        server.store.list("leaves").add(item);
    }

    @Test
    public void monthIsMarkedAndThePickerChangesIt() {
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // this test's records only
        server.store.data.add("attendance", new JsonArray());
        server.store.data.add("leaves", new JsonArray());
        // This month gets day 1 with state 2 and a sick leave on day 2; last month gets a personal
        // leave on day 5, which must appear only after the month changes.
        record(now, 1, 2);
        leave(now, 2, 3);
        leave(last, 5, 4);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentAttendInfoActivity.class);
        intent.putExtra("student_id", UserManager.getInstance().getStudent_id());
        Activity screen = AppHost.launch(intent);
        TextView info = screen.findViewById(R.id.tv_attend_info);
        // Waits for the first load, because the summary text is filled after the server replies.
        assertTrue(runUntil(() -> info.getText().toString().contains("已出勤1天"), 10000));
        // This month's totals are 1 attended, 1 sick and 0 personal, so last month's leave is not
        // counted.
        assertTrue(info.getText().toString().endsWith("已出勤1天，病假1天，事假0天，"));
        assertTrue(AppHost.screenText(screen).contains("1\n出勤"));
        assertTrue(AppHost.screenText(screen).contains("2\n病假"));
        assertEquals("李小明", ((TextView) screen.findViewById(R.id.nameTv)).getText().toString());

        screen.findViewById(R.id.tv_month).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels are found from the dialog's root content view; the first child's second child
        // is the row holding the year and month NumberPickers, in that order.
        ViewGroup wheels = (ViewGroup) picker.findViewById(R.id.tv_finish).getRootView().findViewById(android.R.id.content);
        ViewGroup row = (ViewGroup) ((ViewGroup) wheels.getChildAt(0)).getChildAt(1);
        ((NumberPicker) row.getChildAt(0)).setValue(last.get(Calendar.YEAR));
        ((NumberPicker) row.getChildAt(1)).setValue(last.get(Calendar.MONTH) + 1);
        picker.findViewById(R.id.tv_finish).performClick();

        // The same yyyy-MM text must be shown in the month label and sent as the date parameter.
        String month = String.format(Locale.CHINA, "%tY-%<tm", last);
        assertEquals(month, ((TextView) screen.findViewById(R.id.tv_month)).getText().toString());
        assertTrue(runUntil(() -> info.getText().toString().contains("事假1天"), 10000));
        // Index 1 is the second attendance request, the one made after the month changed.
        assertEquals(month, server.requests("attend/students/attend/info").get(1).param("date"));
        assertTrue(AppHost.screenText(screen).contains("5\n事假"));
    }
}
