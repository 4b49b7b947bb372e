/*
 * Exercises the life record screens reached from the growth tab's timeline, from a pushed
 * notification, and from store edits that make records missing or failing, all against a
 * StandInServer whose store the tests change directly. tab() opens the growth tab through Growth
 * helpers and waits for exactly ten timeline rows, so the row positions the tests tap stay fixed.
 * follow returns the started screen of the given class, popupRow picks a row of the latest
 * drop-down, and text reads a TextView under either an Activity or a View.
 */
package com.fenlelia.ikindergarten.view.liferecord;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.follow;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.view.growthtime.Growth.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.growthtime.Growth;
import com.fenlelia.ikindergarten.view.growthtime.fragment.GrowthTimeFragment;
import com.fenlelia.ikindergarten.view.liferecord.activity.LifeRecordIndexActivity;
import com.fenlelia.ikindergarten.view.liferecord.activity.LifeRecordInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The life records opened from the growth tab: a semester's records, a day's record with drinks and comment, other days. */
@RunWith(RobolectricTestRunner.class)
public class LifeRecordJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    private View tab() {
        View tab = Growth.tab(Growth.growthTab(), GrowthTimeFragment.class);
        RecyclerView list = tab.findViewById(R.id.rc_growth_time);
        // An exact count of ten keeps row 3 on the same timeline entry in every test that taps it.
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 10, WAIT));
        return tab;
    }

    @Test
    public void semesterSwitchedAndItsRecordOpened() {
        // ll_life is the growth tab's way into the semester index.
        tab().findViewById(R.id.ll_life).performClick();
        Activity index = follow(LifeRecordIndexActivity.class, WAIT);
        assertTrue(runUntil(() -> "2026-2027学年第一学期".equals(text(index, R.id.tv_semester)), WAIT));
        // Joining the three fields with spaces lets one assertion check name, class and record
        // count together.
        assertEquals("李小明 小一班 共2条记录", text(index, R.id.tv_student_name) + " " + text(index, R.id.tv_class_name) + " " + text(index, R.id.tv_current_item));

        click(index, R.id.tv_semester);
        // Row 0 of the semester drop-down is the earlier semester, which holds one record instead
        // of two.
        popupRow(0).performClick();
        assertTrue(runUntil(() -> "2025-2026学年第二学期".equals(text(index, R.id.tv_semester)), WAIT));
        assertEquals("共1条记录", text(index, R.id.tv_current_item));

        // Opens the shown record of the semester now selected.
        click(index, R.id.ll_liferecord_info);
        Activity info = follow(LifeRecordInfoActivity.class, WAIT);
        assertTrue(runUntil(() -> "2026-04-02".equals(text(info, R.id.title_text)), WAIT));
        assertEquals("今日已喝水2次 今天吃饭很认真", text(info, R.id.tv_drink_count) + " " + text(info, R.id.tv_comment));
        // Level 1 of eating and level 2 of water must be marked selected.
        assertTrue(info.findViewById(R.id.img_eat_1).isSelected() && info.findViewById(R.id.img_water_2).isSelected());
        // Row 0 of the drink list is the first drink of that day.
        View drink = ((RecyclerView) info.findViewById(R.id.rv_drink_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("09:30 150ml", text(drink, R.id.tv_drink_time) + " " + text(drink, R.id.tv_drink_water));
    }

    @Test
    public void timelineRecordOpensAndSwitchesDays() {
        RecyclerView list = tab().findViewById(R.id.rc_growth_time);
        // Row 3 of the timeline is a life record, and tapping it opens that day's record.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity info = follow(LifeRecordInfoActivity.class, WAIT);
        assertTrue(runUntil(() -> "2026-09-05".equals(text(info, R.id.title_text)), WAIT));
        assertEquals("今日已喝水3次 午睡睡得很香", text(info, R.id.tv_drink_count) + " " + text(info, R.id.tv_comment));

        click(info, R.id.title_text);
        // Row 0 of the date drop-down is the next day, whose record has neither drinks nor
        // comment, so the wait is on the drink container going GONE.
        popupRow(0).performClick();
        assertTrue(runUntil(() -> info.findViewById(R.id.cv_drink_container).getVisibility() == View.GONE, WAIT));
        assertEquals("2026-09-06", text(info, R.id.title_text));
        assertEquals(View.GONE, info.findViewById(R.id.cv_comment_container).getVisibility());
        assertTrue(info.findViewById(R.id.img_eat_3).isSelected());
        // get(1) is the second info request, the one sent after switching days, and it must ask
        // for record 1003.
        assertEquals("1003", server.requests("v1/lifeRecord/parent/kids/info").get(1).param("record_id"));
    }

    @Test
    public void pushedRecordOpensThatDay() {
        // The push names record 1001, which is the same day the semester index opened, so its
        // comment is the same.
        Activity info = AppHost.launch(Growth.push("{\"type\":\"life_record\",\"data_info\":{\"data_id\":1001,\"student_id\":\"501\"}}"));
        assertTrue(runUntil(() -> "2026-04-02".equals(text(info, R.id.title_text)), WAIT));
        assertEquals("今天吃饭很认真", text(info, R.id.tv_comment));
    }

    @Test
    public void deletedOrFailedRecordsTellTheUser() {
        // Record 1002 is marked deleted before the tab loads, so opening it must show the empty
        // image.
        server.store.find("life_records", "id", "1002").addProperty("is_delete", 1);
        RecyclerView list = tab().findViewById(R.id.rc_growth_time);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity info = follow(LifeRecordInfoActivity.class, WAIT);
        assertTrue(runUntil(() -> info.findViewById(R.id.img_liferecord_info_empty).getVisibility() == View.VISIBLE, WAIT));

        // With the record removed outright, a refresh must answer that there is no life record;
        // with the whole collection gone, the request fails and a network error toast must show.
        server.store.list("life_records").remove(server.store.find("life_records", "id", "1002"));
        Growth.pullDown(info.findViewById(R.id.smartlayout));
        assertTrue(awaitToast("暂无生活记录", WAIT));
        server.store.data.remove("life_records");
        Growth.pullDown(info.findViewById(R.id.smartlayout));
        assertTrue(awaitToast("网络错误请重试", WAIT));
    }

    /** A row of the drop-down list on screen. */
    static View popupRow(int position) {
        // Reads the popup the shadow application saw last; if no popup was shown this throws
        // NullPointerException.
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rc_list);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item_name);
    }

    static String text(Object root, int id) {
        // Activity and View share no type with findViewById, so root is an Object tested with
        // instanceof; any other type throws ClassCastException.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
