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

    /** A day the teacher recorded. */
    private void record(Calendar month, int day, int state) {
        JsonObject item = new JsonObject();
        item.addProperty("id", 2000 + server.store.list("attend_days").size());
        item.addProperty("student_id", 501);
        item.addProperty("date", String.format(Locale.CHINA, "%tY-%<tm-%02d", month, day));
        item.addProperty("type", 1);
        item.addProperty("state", state);
        server.store.list("attend_days").add(item);
    }

    private String calendarText(Activity screen) {
        return AppHost.screenText(screen);
    }

    @Test
    public void monthIsMarkedAndThePickerChangesIt() {
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        server.store.data.add("attend_days", new com.google.gson.JsonArray());
        record(now, 1, 2);
        record(now, 2, 3);
        record(last, 5, 4);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentAttendInfoActivity.class);
        intent.putExtra("student_id", UserManager.getInstance().getStudent_id());
        Activity screen = AppHost.launch(intent);
        TextView info = screen.findViewById(R.id.tv_attend_info);
        assertTrue(runUntil(() -> info.getText().toString().contains("已出勤1天"), 10000));
        assertEquals("本月应出勤2天，已出勤1天，病假1天，事假0天，", info.getText().toString());
        assertTrue(calendarText(screen).contains("1\n出勤"));
        assertTrue(calendarText(screen).contains("2\n病假"));
        assertEquals("李小明", ((TextView) screen.findViewById(R.id.nameTv)).getText().toString());

        screen.findViewById(R.id.tv_month).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) picker.findViewById(R.id.tv_finish).getRootView().findViewById(android.R.id.content);
        ViewGroup row = (ViewGroup) ((ViewGroup) wheels.getChildAt(0)).getChildAt(1);
        ((NumberPicker) row.getChildAt(0)).setValue(last.get(Calendar.YEAR));
        ((NumberPicker) row.getChildAt(1)).setValue(last.get(Calendar.MONTH) + 1);
        picker.findViewById(R.id.tv_finish).performClick();

        String month = String.format(Locale.CHINA, "%tY-%<tm", last);
        assertEquals(month, ((TextView) screen.findViewById(R.id.tv_month)).getText().toString());
        assertTrue(runUntil(() -> info.getText().toString().contains("事假1天"), 10000));
        assertEquals(month, server.requests("attend/students/attend/info").get(1).param("date"));
        assertTrue(calendarText(screen).contains("5\n事假"));
    }
}
