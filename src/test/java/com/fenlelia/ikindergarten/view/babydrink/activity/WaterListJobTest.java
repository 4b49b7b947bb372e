/*
 * Checks the water log screen for one child and day against a local server: the seven-item week
 * strip, the count and total, and adding a drink through the dialog. setUp logs in, launches the
 * screen with the date and student extras the home menu passes, and waits for the total to read
 * 350 before any test runs. openDrinkDialog fills the amount, hour and minute fields and presses
 * commit. It returns the dialog so a test can check whether it stayed open.
 */
package com.fenlelia.ikindergarten.view.babydrink.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

/** The week's drinks, a drink added through the dialog, the progress; an empty amount. */
@RunWith(RobolectricTestRunner.class)
public class WaterListJobTest {

    private StandInServer server;
    private Activity water;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentLogin.login();
        // as the home menu starts it (WaterListActivity.startWaterListActivity), for a day of the seed's week
        water = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), WaterListActivity.class)
                .putExtra("date", "2026-12-15").putExtra("student_id", "501"));
        // A total of 350 shows that the seed's two records have loaded; every count check relies
        // on this.
        assertTrue(runUntil(() -> "350".equals(text(R.id.tv_drink)), 10000));
    }

    private String text(int id) {
        return ((TextView) water.findViewById(id)).getText().toString();
    }

    private Dialog openDrinkDialog(String ml) {
        water.findViewById(R.id.img_drink_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_ml)).setText(ml);
        ((EditText) dialog.findViewById(R.id.edt_hour)).setText("10");
        ((EditText) dialog.findViewById(R.id.edt_minute)).setText("05");
        dialog.findViewById(R.id.img_commit).performClick();
        return dialog;
    }

    @Test
    public void drinkIsAddedAndShownInTheWeek() {
        // Seven adapter items, one for each day of the week around the date extra.
        assertEquals(7, ((RecyclerView) water.findViewById(R.id.rc_drink_calendar)).getAdapter().getItemCount());
        assertEquals("（共2次）", text(R.id.tv_drink_count));
        assertEquals("本周共饮水350ml", text(R.id.tv_water_live));

        // Adding 500 to 350 gives 850 and a third record, and the tip switches to the target-met
        // text. The save request carries the time as hour:minute from the fields, so 10 and 05
        // give 10:05.
        openDrinkDialog("500");
        assertTrue(awaitToast("记录成功", 10000));
        assertTrue(runUntil(() -> "850".equals(text(R.id.tv_drink)), 10000));
        assertEquals("（共3次）", text(R.id.tv_drink_count));
        assertEquals("您的宝宝今天喝水达标了哦~棒棒哒", text(R.id.tv_drink_tip));
        assertEquals("10:05", server.requests("v1/lifeRecord/water/save").get(0).param("drink_time"));
    }

    @Test
    public void anEmptyAmountIsRefusedBeforeAnyRequest() {
        // An empty amount stops at the dialog: the prompt toast appears, the dialog stays showing
        // and no save request reaches the server.
        Dialog dialog = openDrinkDialog("");
        assertEquals("请输入喝水量", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(server.requests("v1/lifeRecord/water/save").isEmpty());
    }
}
