/*
 * Checks the parent's address book after a login. The activity groups teachers under the
 * children's classes, and tapping a teacher starts a dial intent with their number. The teachers'
 * fragment lists the school's teachers with their roles. A parent whose member id the store no
 * longer has gets a toast and no groups.
 */
package com.fenlelia.ikindergarten.view.newmessage;

import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.newmessage.activity.AddressBookActivity;
import com.fenlelia.ikindergarten.view.newmessage.fragment.TeacherAddressBookFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The address book: the teachers of the children's classes, a call started with a number; the teachers' book. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentSession.login();
    }

    @Test
    public void classesListTheirTeachersAndATapDialsTheNumber() {
        Activity book = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class));
        // Group headers show each class with its teacher count in brackets.
        assertTrue(runUntil(() -> AppHost.screenText(book).contains("小一班 (1)\n中二班 (1)"), 10000));

        ExpandableListView groups = book.findViewById(R.id.expandableListView);
        // Expanding group 0 inserts its teacher at list child 1, which is tapped next.
        groups.performItemClick(groups.getChildAt(0), 0, groups.getItemIdAtPosition(0));
        assertTrue(runUntil(() -> AppHost.screenText(book).contains("王丽"), 10000));
        groups.getChildAt(1).findViewById(R.id.item_child_click).performClick();
        Intent call = AppHost.nextStarted();
        // The tap only dials: ACTION_DIAL with a tel: uri of the teacher's number.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void teachersBookListsTheSchoolsTeachers() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts the fragment, and commitNow makes its views exist before
        // the lookup.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TeacherAddressBookFragment.newInstance()).commitNow();
        RecyclerView rows = host.findViewById(R.id.rc_list);
        assertTrue(runUntil(() -> rows.getAdapter().getItemCount() == 2, 10000));
        // The two rows show each teacher's name followed by their role, in order.
        assertTrue(runUntil(() -> AppHost.screenText(host).contains("王丽\n班主任\n张敏\n保育老师"), 10000));
    }

    @Test
    public void anUnknownAccountIsToldWhy() {
        // Moving the parent to member 999 leaves logged-in id 401 without a match.
        server.store.find("parents", "member_id", "401").addProperty("member_id", 999);
        Activity book = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class));
        assertTrue(AppHost.awaitToast("用户不存在", 10000));
        // After the refusal, the list must have no groups.
        assertEquals(0, ((ExpandableListView) book.findViewById(R.id.expandableListView)).getExpandableListAdapter().getGroupCount());
    }
}
