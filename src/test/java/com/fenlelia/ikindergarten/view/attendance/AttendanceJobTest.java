/*
 * Drives the attendance calendar screen and the leave request screens against a local server,
 * checking day cell colours, the day's list text and what the server received or stored. Each test
 * starts from calendar(), which logs in, launches the calendar directly and waits for the one
 * children-info request before any click. Day cells are found by a depth-first walk for a
 * clickable TextView whose text is the day number. cell() also checks the cell's tag. dayCell()
 * and monthPage() serve the leave day picker, whose month pages are fragments nested in the pager
 * fragment's child fragment manager.
 */
package com.fenlelia.ikindergarten.view.attendance;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.follow;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static com.fenlelia.ikindergarten.view.growthtime.Growth.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.attendance.activity.AttendanceCalendarActivity;
import com.fenlelia.ikindergarten.view.attendance.activity.LeaveAuditActivity;
import com.fenlelia.ikindergarten.view.attendance.activity.LeaveCalendarActivity;
import com.fenlelia.ikindergarten.view.growthtime.Growth;
import com.haibin.calendarview.fragment.CalendarViewFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/**
 * The attendance calendar (nothing in the live app starts it, so it is launched directly): month
 * marks and a day's list; the leave request with its day picker, sent and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobTest {

    /**
     * A fresh server for each test; tests read its request log and its JSON store, and edit the
     * store so that later requests are refused or fail.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    /**
     * Shared opening for every test. Waiting for exactly one attendinfo_parent_kids request means
     * the screen has finished its first load before any month switch or day click.
     */
    private Activity calendar() {
        Growth.logIn();
        Activity calendar = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AttendanceCalendarActivity.class));
        assertTrue(runUntil(() -> server.requests("attendinfo_parent_kids").size() == 1, WAIT));
        return calendar;
    }

    @Test
    public void monthMarksAndTheDaysList() {
        Activity calendar = calendar();
        LocalDate today = LocalDate.now();
        // Months between the current month and the fixed month, each counted as year*12+month. For
        // example, three months later gives 3, so the previous-month button is clicked three
        // times. If today is in that month or earlier, the loop does not run.
        for (int i = (today.getYear() * 12 + today.getMonthValue()) - (2026 * 12 + 11); i > 0; i--) {
            click(calendar, R.id.im_lastMonth);
        }
        // Day 3 turning white shows that the month's list has arrived and been drawn, so the
        // colour checks below read settled cells.
        assertTrue(runUntil(() -> cell(calendar, 3).getCurrentTextColor() == Color.WHITE, WAIT));
        // The last attendlist request, not the first, must name the month, since each month switch
        // can add another request.
        assertEquals("2026-11", server.requests("attendlist_parent_kids").get(server.requests("attendlist_parent_kids").size() - 1).param("time_Ym"));
        // Days 1, 5 and 6 must carry the mark and day 2 must not, although day 2 has a record. The
        // mark therefore depends on the kind of record, not only on whether one exists.
        for (int day : new int[]{1, 5, 6}) {
            assertEquals(Color.WHITE, cell(calendar, day).getCurrentTextColor());
        }
        assertTrue(Color.WHITE != cell(calendar, 2).getCurrentTextColor());

        // Each day click waits for text specific to that day's record kind: attendance with its
        // signing teacher, leave with type and range, absence, and finally a rest day.
        cell(calendar, 2).performClick();
        assertTrue(runUntil(() -> AppHost.screenText(calendar).contains("签到老师：王丽"), WAIT));
        assertTrue(AppHost.screenText(calendar).contains("已出勤"));
        cell(calendar, 5).performClick();
        assertTrue(runUntil(() -> AppHost.screenText(calendar).contains("请假类型：事假"), WAIT));
        // The leave listed for day 5 covers day 6 as well, which matches the mark on day 6.
        assertTrue(AppHost.screenText(calendar).contains("请假时间：2026-11-05至2026-11-06"));
        cell(calendar, 3).performClick();
        assertTrue(runUntil(() -> AppHost.screenText(calendar).contains("缺勤"), WAIT));
        cell(calendar, 1).performClick();
        // A rest day changes the second title rather than adding list text, so this check reads
        // that view directly.
        assertTrue(runUntil(() -> "休息日".equals(((TextView) calendar.findViewById(R.id.tv_title2)).getText().toString()), WAIT));
    }

    @Test
    public void leavePickedSentStoredAndMarked() {
        Activity calendar = calendar();
        // The custom title action opens the leave form, and follow is expected to yield that
        // started form.
        click(calendar, R.id.tv_custom);
        Activity leave = follow(LeaveAuditActivity.class, WAIT);
        click(leave, R.id.ll_leave_date);
        // The picker is started for a result, so the test launches the intent itself and later
        // hands the picker's result back to the form with receiveResult, using the same intent.
        Intent pickerIntent = awaitStart(LeaveCalendarActivity.class, WAIT);
        Activity picker = AppHost.launch(pickerIntent);
        click(picker, R.id.im_nextMonth);
        LocalDate next = LocalDate.now().plusMonths(1);
        // Only pages whose view is built are found. Moving to next month first builds that page's
        // view; otherwise monthPage throws.
        View month = monthPage(picker, next);
        // Days 5 and 6 of next month are selected. The form then shows year-month-5- with the
        // month unpadded; for example, a month of 3 gives year-3-5-.
        dayCell(month, 5).performClick();
        dayCell(month, 6).performClick();
        click(picker, R.id.rl_save);
        shadowOf(leave).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(((TextView) leave.findViewById(R.id.tv_leave_date)).getText().toString().startsWith(next.getYear() + "-" + next.getMonthValue() + "-5-"));

        // The sick option is stored as leave_type 3, and the calendar later shows it as sick
        // leave.
        click(leave, R.id.rb_sick);
        type(leave, R.id.et_reason, "发烧");
        click(leave, R.id.btn_submit);
        assertTrue(awaitToast("请假成功", WAIT));
        assertTrue(leave.isFinishing());
        // Index 1, not 0: the seed already holds one leave, so the new one is second. The third
        // test relies on the same seed count.
        JsonObject stored = server.store.list("leaves").get(1).getAsJsonObject();
        // leave_type is printed through JsonElement.toString, so the number prints bare as 3,
        // while reason and days are read as strings. The days are ISO dates from
        // LocalDate.toString.
        assertEquals("3 发烧 " + next.withDayOfMonth(5) + "," + next.withDayOfMonth(6),
                stored.get("leave_type") + " " + stored.get("reason").getAsString() + " " + stored.getAsJsonArray("days").get(0).getAsString() + "," + stored.getAsJsonArray("days").get(1).getAsString());

        // The calendar stayed open under the form. Moving it to next month must show the new leave
        // marked, with the chosen type in the day's list.
        click(calendar, R.id.im_nextMonth);
        assertTrue(runUntil(() -> cell(calendar, 6).getCurrentTextColor() == Color.WHITE, WAIT));
        cell(calendar, 5).performClick();
        assertTrue(runUntil(() -> AppHost.screenText(calendar).contains("请假类型：病假"), WAIT));
    }

    @Test
    public void leaveWithoutDaysReasonOrOnTakenDaysIsRefused() {
        Activity calendar = calendar();
        click(calendar, R.id.tv_custom);
        Activity leave = follow(LeaveAuditActivity.class, WAIT);
        // Submitting with no days picked is refused on the form with the no-date toast.
        click(leave, R.id.btn_submit);
        assertTrue(awaitToast("您未选择请假日期", WAIT));

        click(leave, R.id.ll_leave_date);
        Intent pickerIntent = awaitStart(LeaveCalendarActivity.class, WAIT);
        Activity picker = AppHost.launch(pickerIntent);
        // The picker also refuses to save with nothing selected, showing the same toast.
        click(picker, R.id.rl_save);
        assertTrue(awaitToast("您未选择请假日期", WAIT));
        // Day 28 exists in every month, so this cell is always present. Whether that day is
        // already past depends on today.
        dayCell(monthPage(picker, LocalDate.now()), 28).performClick();
        click(picker, R.id.rl_save);
        shadowOf(leave).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(leave, R.id.btn_submit);
        assertTrue(awaitToast("请填写请假理由", WAIT));

        // The same day is put into the store as an already-taken leave for child 501 while the
        // form is open, so the next submit meets it.
        LocalDate day = LocalDate.now().withDayOfMonth(28);
        JsonObject taken = new JsonObject();
        taken.addProperty("sid", 501);
        taken.addProperty("leave_type", 3);
        taken.add("days", new com.google.gson.JsonArray());
        taken.getAsJsonArray("days").add(day.toString());
        server.store.list("leaves").add(taken);
        type(leave, R.id.et_reason, "发烧");
        click(leave, R.id.btn_submit);
        // Which refusal appears depends on today: a day 28 already past gives the past-date toast,
        // otherwise the taken-day toast.
        assertTrue(awaitToast(day.isBefore(LocalDate.now()) ? "不能为过去的日期请假" : "所选日期已请假", WAIT));
        // Removing the parents list from the store makes the next submit fail, which the form
        // reports with the network toast.
        server.store.data.remove("parents");
        click(leave, R.id.btn_submit);
        assertTrue(awaitToast("请检查网络重试", WAIT));
        // Two entries: the seed leave and the one added by hand. None of the refused submits
        // stored anything.
        assertEquals(2, server.store.list("leaves").size());
    }

    /** The day cell of the attendance calendar's month. */
    static TextView cell(Activity calendar, int day) {
        // The tag must equal the day as an Integer; a first match carrying another tag fails here
        // rather than being clicked.
        TextView found = find(calendar.findViewById(R.id.calendarView), String.valueOf(day));
        assertEquals(Integer.valueOf(day), found.getTag());
        return found;
    }

    /** The page of the leave day picker showing the month. */
    static View monthPage(Activity picker, LocalDate month) {
        // Walks two levels, the activity's fragments and then each one's child fragments. It takes
        // the first CalendarViewFragment with a built view whose year and month arguments match.
        for (Fragment pager : ((FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
            for (Fragment page : pager.getChildFragmentManager().getFragments()) {
                if (page instanceof CalendarViewFragment && page.getView() != null
                        && page.getArguments().getInt("year") == month.getYear() && page.getArguments().getInt("month") == month.getMonthValue()) {
                    return page.getView();
                }
            }
        }
        // Throwing instead of returning null makes a missing page fail with the month in the
        // message.
        throw new AssertionError("no page " + month);
    }

    /**
     * Picker cells get no tag check, so the first clickable cell showing the number is taken.
     */
    static TextView dayCell(View month, int day) {
        return find(month, String.valueOf(day));
    }

    /**
     * Depth-first search that returns the first clickable TextView whose text equals the string,
     * or null if there is none. Number labels without click listeners are skipped.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
