/*
 * Exercises the evaluation report and its topics, the evaluation records, the examination list and
 * the H5 growth report as a logged-in parent. Each test starts from the growth tab, a launched
 * intent or a delivered push. The private tab() helper waits for the tab's evaluation counter, so
 * that taps land on a loaded tab. Assertions join several TextViews into one string, so one
 * comparison shows every value. The failure test edits the server's store so that the next
 * requests fail.
 */
package com.fenlelia.ikindergarten.view.growthtime;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.server.AppHost.follow;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static com.fenlelia.ikindergarten.view.growthtime.Growth.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.growevaluation.activity.GrowEvaluationDetailsActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.EvaluationIndexActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.EvaluationRecordActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.EvaluationTopicInfoActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.ExaminationListActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.GrowthReportH5Activity;
import com.fenlelia.ikindergarten.view.growthtime.fragment.EvaluationIndexFragment;
import com.fenlelia.ikindergarten.view.growthtime.fragment.EvaluationTopicInfoFragment;
import com.fenlelia.ikindergarten.view.growthtime.fragment.GrowthTimeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The evaluation report, its records and topics, the examinations and the growth report, opened from the growth tab. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    /** The growth tab once its counters are in. */
    private View tab() {
        View tab = Growth.tab(Growth.growthTab(), GrowthTimeFragment.class);
        // An evaluation counter of 1 shows the tab's data has arrived; clicks made before that
        // could reach a tab that is still loading.
        assertTrue(runUntil(() -> "1".equals(text(tab, R.id.tv_evaluation)), WAIT));
        return tab;
    }

    @Test
    public void evaluationReportSwitchesGradeAndShowsTopicTabs() {
        View tab = tab();
        tab.findViewById(R.id.ll_evaluation).performClick();
        Activity report = follow(EvaluationIndexActivity.class, WAIT);
        TabLayout tabs = report.findViewById(R.id.tab_layout);
        // The report opens with two topic tabs under the title 中班; choosing grade row 0 must
        // switch the title to 小班 and give three tabs.
        assertTrue(runUntil(() -> tabs.getTabCount() == 2, WAIT));
        assertEquals("中班", text(report, R.id.title_text));

        click(report, R.id.title_text);
        // The grade chooser is a popup window, so its list is reached through the application's
        // latest popup rather than through the activity's views.
        RecyclerView grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rc_list);
        grades.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_name).performClick();
        assertTrue(runUntil(() -> tabs.getTabCount() == 3 && "小班".equals(text(report, R.id.title_text)), WAIT));
        assertEquals("总评 健康 语言", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        // The overall tab is expected to be the first EvaluationIndexFragment that has a view.
        View overall = fragment(report, EvaluationIndexFragment.class, 0);
        // 共10道 is the overall question total; the completion 60.00% is read beside the child's
        // name.
        assertTrue(runUntil(() -> "共10道".equals(text(overall, R.id.tv_total)), WAIT));
        assertEquals("李小明 60.00%", text(overall, R.id.tv_student_name) + " " + text(overall, R.id.tv_complete));

        tabs.getTabAt(1).select();
        View health = fragment(report, EvaluationTopicInfoFragment.class, 0);
        RecyclerView items = health.findViewById(R.id.rc_topic_info);
        // The health topic's counters 1/2/1 add up to the four items in its list.
        assertTrue(runUntil(() -> items.getAdapter().getItemCount() == 4, WAIT));
        assertEquals("健康 1/2/1", text(health, R.id.tv_data_title) + " " + text(health, R.id.tv_you_shi) + "/"
                + text(health, R.id.tv_neng) + "/" + text(health, R.id.tv_bu_neng));
    }

    @Test
    public void evaluationRecordsOpenTheEvaluationTopics() {
        tab().findViewById(R.id.ll_evaluation).performClick();
        Activity report = follow(EvaluationIndexActivity.class, WAIT);
        // tv_custom on the report screen opens the evaluation records.
        click(report, R.id.tv_custom);
        Activity records = follow(EvaluationRecordActivity.class, WAIT);
        RecyclerView list = records.findViewById(R.id.rc_evaluation_record);
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 1, WAIT));
        // The group-list request at index 1 comes after one made earlier in the flow, and it must
        // carry type 4.
        assertEquals("4", server.requests("v1/time/group/list").get(1).param("type"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity topic = follow(EvaluationTopicInfoActivity.class, WAIT);
        View info = fragment(topic, EvaluationTopicInfoFragment.class, 0);
        RecyclerView items = info.findViewById(R.id.rc_topic_info);
        assertTrue(runUntil(() -> items.getAdapter().getItemCount() == 6, WAIT));
        // The counters 2/3/1 add up to the six items listed for this record.
        assertEquals("小班上学期评价 2/3/1", text(info, R.id.tv_data_title) + " " + text(info, R.id.tv_you_shi) + "/"
                + text(info, R.id.tv_neng) + "/" + text(info, R.id.tv_bu_neng));
    }

    @Test
    public void examinationsAndTheGrowthReportOpenFromTheTab() {
        View tab = tab();
        tab.findViewById(R.id.ll_examination).performClick();
        Activity exams = follow(ExaminationListActivity.class, WAIT);
        RecyclerView list = exams.findViewById(R.id.rc_examination);
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 1, WAIT));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The only examination's title and score are joined into one string.
        assertEquals("数学小测验 20分", text(row, R.id.tv_title) + " " + text(row, R.id.tv_score));

        tab.findViewById(R.id.ll_report).performClick();
        Activity report = follow(GrowthReportH5Activity.class, WAIT);
        // The screen holds a com.tencent.smtt.sdk.WebView; its getView() gives the Android
        // WebView, whose shadow records the last URL loaded, and that URL must end with the
        // account, student and record ids.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) report.findViewById(R.id.progressWebView)).getView();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("growth_report/h5/index?account_id=401&student_id=501&id=1"));
    }

    @Test
    public void evaluationDetailListsTheItemsUnderTheirTopics() {
        // nothing in the app starts this screen: it is launched with the extra it reads
        Growth.logIn();
        // The screen reads the evaluation to show from the dataId extra, passed as the string 1.
        Activity detail = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), GrowEvaluationDetailsActivity.class).putExtra("dataId", "1"));
        RecyclerView items = detail.findViewById(R.id.stickyheader_recyclerview);
        assertTrue(runUntil(() -> items.getAdapter().getItemCount() == 6, WAIT));
        // The teacher line shows the evaluation's title and the sticky header shows the first
        // topic.
        assertEquals("小班上学期评价 健康", text(detail, R.id.tv_teacher) + " " + text(detail, R.id.header_textview));
        // The detail request must go out with account_type 2.
        assertEquals("2", server.requests("growtime_info").get(0).param("account_type"));
    }

    @Test
    public void pushedEvaluationOpensItsItems() {
        // Growth.push logs in, hands this JSON to the main screen and returns the intent that
        // starts next; here that intent opens the topic info for data_id 1.
        Activity topic = AppHost.launch(Growth.push("{\"type\":\"evaluation\",\"data_id\":1,\"data_info\":{}}"));
        View info = fragment(topic, EvaluationTopicInfoFragment.class, 0);
        RecyclerView items = info.findViewById(R.id.rc_topic_info);
        assertTrue(runUntil(() -> items.getAdapter().getItemCount() == 6, WAIT));
        View first = items.findViewHolderForAdapterPosition(0).itemView;
        // The first item's title, its result and the account name are joined into one string.
        assertEquals("能单脚站立5秒 优势 王丽", text(first, R.id.tv_item_title) + " " + text(first, R.id.tv_value) + " " + text(first, R.id.tv_account_name));
    }

    @Test
    public void failedEvaluationLoadsTellTheUser() {
        View tab = tab();
        // An empty parent_phone makes the report end in 无权查看该幼儿; removing parents then makes the
        // examination list end in 请检查网络重试, reached from the same tab view.
        server.store.find("students", "id", "501").addProperty("parent_phone", "");
        tab.findViewById(R.id.ll_evaluation).performClick();
        follow(EvaluationIndexActivity.class, WAIT);
        assertTrue(awaitToast("无权查看该幼儿", WAIT));
        server.store.data.remove("parents");
        tab.findViewById(R.id.ll_examination).performClick();
        follow(ExaminationListActivity.class, WAIT);
        assertTrue(awaitToast("请检查网络重试", WAIT));
    }

    /** The view of the n-th shown fragment of a type on a screen. */
    static View fragment(Activity activity, Class<? extends Fragment> type, int n) {
        // n is decremented only for fragments that match and have a view, because n-- is evaluated
        // last; so n = 0 returns the first such fragment, n = 1 the second.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && n-- == 0) {
                return fragment.getView();
            }
        }
        // Reached when fewer than n + 1 fragments of the type have a view.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * root may be an Activity or a View; any other type fails the View cast.
     */
    static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
