/*
 * Hosts NewClassCircleFragment in a bare FragmentActivity, with a ParentSession login against
 * StandInServer, and checks that the feed loads ten posts under the class name "小一班". It then
 * likes the first post and waits for post 712's like list in the server's store to reach two
 * entries. Finally it deletes the parent's own post at row 6 and expects nine rows, with record
 * 706 gone from the store. row forces a full layout before each lookup so that a view holder
 * exists for the row asked for.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce;

import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.newclasscirlce.fragment.NewClassCircleFragment;
import com.fenlelia.ikindergarten.view.newmessage.ParentSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The class-circle tab (hosted by no screen of the app): its feed, a like, deleting one's own post. */
@RunWith(RobolectricTestRunner.class)
public class NewClassCircleJobTest {

    /** A row of the feed, all rows laid out as on a tall screen. */
    private static View row(RecyclerView feed, int position) {
        // An exact width of 1080 with an UNSPECIFIED height lets the RecyclerView measure every
        // row at full height, so after layout each position has a view holder. Otherwise rows off
        // screen would have none, and itemView would throw NullPointerException. The layout is
        // repeated on every call because the data can change between calls.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        feed.layout(0, 0, 1080, feed.getMeasuredHeight());
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedListedLikedAndOwnPostDeleted() throws Exception {
        StandInServer server = StandInServer.start();
        ParentSession.login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewClassCircleFragment.newInstance()).commitNow();
        RecyclerView feed = host.findViewById(R.id.rc_classcircle);
        assertTrue(runUntil(() -> feed.getAdapter().getItemCount() == 10, 10000));
        assertEquals("小一班", ((TextView) host.findViewById(R.id.tv_class_name)).getText().toString());

        View first = row(feed, 0);
        assertEquals("家长开放日回顾", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        first.findViewById(R.id.tv_praise).performClick();
        // The like is only known to the server, so the store is polled for up to 5000 ms.
        assertTrue(runUntil(() -> server.store.find("class_circles", "id", "712").getAsJsonArray("data_zan").size() == 2, 5000));

        View own = row(feed, 6);
        assertEquals("音乐课学唱新歌", ((TextView) own.findViewById(R.id.tv_content)).getText().toString());
        // Deleting row 6 must drop the adapter to 9 items and remove record 706 from the store.
        own.findViewById(R.id.tv_delete).performClick();
        assertTrue(runUntil(() -> feed.getAdapter().getItemCount() == 9, 5000));
        assertNull(server.store.find("class_circles", "id", "706"));
    }
}
