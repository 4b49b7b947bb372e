/*
 * Drives the two pickers used when publishing, after starting the server and logging the parent
 * in. The class picker writes its choice into the SingleCheckClassBean singleton and finishes. The
 * student picker, opened with from=health_report, shows the students of the chosen class and
 * returns the one picked as the activity result. Rows are tapped only after the adapters report
 * their seeded counts.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce;

import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.newclasscircle.MultiSelectStudentsBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SingleCheckClassBean;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishSelectClassActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishSelectStudentsActivity;
import com.fenlelia.ikindergarten.view.newmessage.ParentSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The class and student pickers of publishing (teacher/class/list, teacher/student/list). */
@RunWith(RobolectricTestRunner.class)
public class PublishSelectJobTest {

    @Before
    public void setUp() throws Exception {
        // The server reference is not kept, because these tests check only screens, results and
        // the shared beans.
        StandInServer.start();
        ParentSession.login();
    }

    @Test
    public void classPickedAndSubmitted() {
        Activity select = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), PublishSelectClassActivity.class));
        RecyclerView rows = select.findViewById(R.id.rv_class);
        // Two seeded classes must load before tapping, since rows are read through the adapter;
        // row positions are 0-based.
        assertTrue(runUntil(() -> rows.getAdapter().getItemCount() == 2, 10000));
        assertTrue(AppHost.screenText(select).contains("班级列表\n") && AppHost.screenText(select).contains("小一班\n中二班\n"));
        // click_view inside the row is the tap target; choosing row 1 must leave class id 102 and
        // its name in the singleton after submit.
        ParentSession.row(rows, 1).findViewById(R.id.click_view).performClick();
        click(select, R.id.btn_submit);
        assertEquals(102, SingleCheckClassBean.getInstance().getClassID());
        assertEquals("中二班", SingleCheckClassBean.getInstance().getClassName());
        assertTrue(select.isFinishing());
    }

    @Test
    public void studentsOfEachClassPickedAndHandedBackForAHealthReport() {
        // The singleton keeps selections between uses, so it is emptied before the screen opens.
        MultiSelectStudentsBean.getInstance().cleanArray();
        Activity select = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), PublishSelectStudentsActivity.class).putExtra("from", "health_report"));
        RecyclerView classes = select.findViewById(R.id.rv_class);
        RecyclerView students = select.findViewById(R.id.rv_students);
        // Both lists fill on load, with the classes and the first class's students at two rows
        // each.
        assertTrue(runUntil(() -> classes.getAdapter().getItemCount() == 2 && students.getAdapter().getItemCount() == 2, 10000));
        assertTrue(AppHost.screenText(select).contains("李小明\n陈果果\n"));

        // Choosing the second class replaces the student list with that class's two students.
        ParentSession.row(classes, 1).findViewById(R.id.click_view).performClick();
        assertTrue(runUntil(() -> AppHost.screenText(select).contains("李小红\n赵可可\n"), 5000));
        // Tapping the second student of the second class and submitting must return RESULT_OK with
        // id 504 and the name as string extras.
        ParentSession.row(students, 1).findViewById(R.id.click_view).performClick();
        click(select, R.id.btn_submit);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("504", shadowOf(select).getResultIntent().getStringExtra("student_id"));
        assertEquals("赵可可", shadowOf(select).getResultIntent().getStringExtra("student_name"));
    }
}
