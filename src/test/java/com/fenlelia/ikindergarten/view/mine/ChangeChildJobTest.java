/*
 * Logs in the parent, picks the second child in ChangeChildActivity from the Mine tab's switch
 * control, and checks the new child wherever it is kept: the server's parent record, UserManager
 * and the saved LoginBean JSON. It then scans the recorded requests for the new student id to
 * confirm the tabs reloaded. Finally it checks that the baby profile's switch control starts the
 * same ChangeChildActivity.
 */
package com.fenlelia.ikindergarten.view.mine;

import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.server.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.BabyInfoActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.mine.activity.ChangeChildActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Switching the current child from the Mine tab (or the baby profile), and the tabs reloading for it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeChildJobTest {

    /**
     * Kept from setUp so the requests the app made can be searched.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * True when any recorded request to path has field equal to value; value is the receiver of
     * equals, so a request whose param is null simply does not match.
     */
    private boolean requested(String path, String field, String value) {
        for (StandInServer.Request request : server.requests(path)) {
            if (value.equals(request.param(field))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pickedChildBecomesCurrentAndTheTabsReloadForIt() {
        Activity login = AppHost.launch(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_account_pwd_login);
        type(login, R.id.edt_phone, "13800138000");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.cb_user_policy);
        click(login, R.id.btn_login_request);
        MainActivity main = (MainActivity) AppHost.follow(MainActivity.class, 10000);
        // The class group tab is visited before Mine; its circle list request for the new child is
        // one of those checked below.
        click(main, R.id.bottom_classgroup_rbtn);
        click(main, R.id.bottom_mine_btn);
        click(main, R.id.tv_switch_child);

        Activity change = AppHost.follow(ChangeChildActivity.class, 1000);
        RecyclerView list = change.findViewById(R.id.rv_list);
        // Exactly two children must load; the second row is the one picked.
        assertTrue(runUntil(() -> list.getChildCount() == 2, 10000));
        assertEquals("李小红", ((TextView) list.getChildAt(1).findViewById(R.id.tv_child_name)).getText().toString());
        list.getChildAt(1).performClick();

        // The reloading tabs' own messages follow the switch's toast at once.
        assertTrue(runUntil(change::isFinishing, 10000));
        // The parent record with id 301 now names 502 as its current student.
        assertEquals(502, server.store.find("parents", "parent_id", "301").get("current_student_id").getAsInt());
        assertEquals(502, UserManager.getInstance().getStudent_id());
        assertTrue(SPUtils.getString(app, "LoginBean", "").contains("\"student_id\":502"));
        // Polled until all three reloads have asked for student 502: the index request by sid, and
        // the class circle and time group lists by student_id.
        assertTrue(runUntil(() -> requested("v1/parent/index", "sid", "502")
                && requested("class/circle/list", "student_id", "502")
                && requested("v1/time/group/list", "student_id", "502"), 10000));

        Activity baby = AppHost.launch(new Intent(app, BabyInfoActivity.class));
        click(baby, R.id.img_babyinfo_switch);
        // Only the start of ChangeChildActivity is checked; that screen is not run again.
        AppHost.awaitStart(ChangeChildActivity.class, 1000);
    }
}
