/*
 * Covers the school notice list and its detail page. The list opens with noticeType "4" and is
 * expected to show five rows, all of type schoolNotice. Tapping the first row starts
 * NewNoticeDetailH5Activity and sends a read-state request, which marks the message as read by
 * account 401 in the server's store. The detail page is then launched from that same intent and
 * must request the notice by its id. A second test opens an id the server does not hold and
 * expects an error toast and a hidden web view.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.newhome.ParentLogin;
import com.fenlelia.ikindergarten.weight.ProgressWebView;
import com.fenlelia.ikindergarten.bean.newmessage.MessageItemBean;
import com.fenlelia.ikindergarten.view.newmessage.adapter.MessageCategoryListAdapter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The school notices of the home menu: listed, one read and opened. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentLogin.login();
    }

    @Test
    public void schoolNoticeIsReadAndOpened() {
        Activity list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), NoticeListActivity.class).putExtra("noticeType", "4"));
        assertEquals("校园通知列表", ((TextView) list.findViewById(R.id.title_text)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rc_teach_plan);
        // Waits for exactly five rows, the count the server's notices give for this type.
        assertTrue(runUntil(() -> rows.getAdapter().getItemCount() == 5, 10000));
        // The first list request asked for a page of 10; receiving five rows means the list fits
        // on one page.
        assertEquals("10", server.requests("v1/message/index").get(0).param("limit"));
        // The rows are measured at an exact width of 1080 with unlimited height, then laid out at
        // the measured height. After that every row has a view, and position 0 has a holder to
        // click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        List<MessageItemBean> items = ((MessageCategoryListAdapter) rows.getAdapter()).getData();
        assertTrue(items.stream().allMatch(item -> item.getType().equals("schoolNotice")));
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) first.findViewById(R.id.tv_message_name)).getText().toString();

        // The click goes to the row's inner container view, not to itemView itself.
        first.findViewById(R.id.cv_msg_container).performClick();
        Intent open = awaitStart(NewNoticeDetailH5Activity.class, 5000);
        assertEquals("4", open.getStringExtra("noticeType"));
        // The read-state request is sent separately from the start of the detail screen, so it is
        // polled for.
        assertTrue(runUntil(() -> !server.requests("v1/message/read/state").isEmpty(), 5000));
        String msgId = server.requests("v1/message/read/state").get(0).param("msg_id");
        // The message's read_by array, serialised, must contain the account id 401, meaning the
        // request recorded this reader.
        assertTrue(server.store.find("messages", "id", msgId).getAsJsonArray("read_by").toString().contains("401"));

        Activity notice = AppHost.launch(open);
        // The detail title comes from the intent and must match the name shown in the row.
        assertEquals(title, ((TextView) notice.findViewById(R.id.title_text)).getText().toString());
        assertTrue(runUntil(() -> !server.requests("notice/info").isEmpty(), 5000));
        // The noticeId extra, which defaults to 0 when absent, is compared as text with the
        // data_id parameter of the first notice/info request.
        assertEquals(String.valueOf(open.getIntExtra("noticeId", 0)), server.requests("notice/info").get(0).param("data_id"));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.progressWebView).getVisibility());
    }

    @Test
    public void aNoticeThatIsGoneShowsTheErrorPage() {
        // The server holds no notice with id 999, so the screen shows the "通知不存在" toast and hides
        // its web view instead of showing a page.
        Activity notice = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), NewNoticeDetailH5Activity.class)
                .putExtra("noticeId", 999).putExtra("noticeTitle", "旧通知").putExtra("noticeType", "4"));
        assertTrue(AppHost.awaitToast("通知不存在", 5000));
        assertEquals(View.GONE, notice.findViewById(R.id.progressWebView).getVisibility());
    }
}
