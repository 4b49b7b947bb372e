/*
 * Drives the child profile screen end to end. setUp starts the server, logs a parent in, launches
 * ChildMsgActivity and waits until the name field is filled, so the test always starts from a
 * loaded profile. The test first checks the loaded fields. It then changes the sex through a
 * NumberPicker dialog and the height through an alert dialog, and saves. Finally it checks the
 * success toast and the record that the server's store now holds for student 501. The find helper
 * walks a dialog's view tree to reach widgets that the test cannot reach by id.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.newhome.ParentLogin;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The child's profile shown, edited (sex, height) and saved. */
@RunWith(RobolectricTestRunner.class)
public class ChildMsgJobTest {

    private StandInServer server;
    private Activity child;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentLogin.login();
        child = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ChildMsgActivity.class));
        // runUntil polls for up to 10000 ms. The name appears only after the profile has been
        // loaded, and without this wait the later reads would see empty text.
        assertTrue(runUntil(() -> "李小明".equals(text(R.id.tv_childmsg_name)), 10000));
    }

    private String text(int id) {
        return ((TextView) child.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that checks a view before its children. It returns the view itself if it
     * is of the given type, otherwise the first match among the children in index order, or null
     * when nothing matches. For example, a decor view that holds one NumberPicker yields that
     * picker.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void profileIsEditedAndSaved() {
        assertEquals("2021-03-15", text(R.id.tv_childmsg_birthday));
        assertEquals("男", text(R.id.tv_childmsg_gender));
        assertEquals("阳光幼儿园", text(R.id.tv_childmsg_schoolName));
        assertEquals("爸爸", text(R.id.tv_childmsg_relation));

        AppHost.click(child, R.id.layout_sex);
        Dialog sexPicker = ShadowDialog.getLatestDialog();
        // setValue(1) selects the picker's second entry. The screen must then show "女", and the
        // save below must send sex 2.
        find(sexPicker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        // The confirm control is reached by position, not by id: up two parents from the picker to
        // the dialog content, then its first child as the button bar, whose third child is
        // clicked. Any change to the dialog's layout breaks this path.
        ViewGroup bar = (ViewGroup) ((ViewGroup) find(sexPicker.getWindow().getDecorView(), NumberPicker.class).getParent().getParent()).getChildAt(0);
        bar.getChildAt(2).performClick();
        assertEquals("女", text(R.id.tv_childmsg_gender));

        AppHost.click(child, R.id.layout_height);
        AlertDialog height = ShadowAlertDialog.getLatestAlertDialog();
        // The height dialog holds a single EditText, so find returns the field the value is typed
        // into.
        find(height.getWindow().getDecorView(), EditText.class).setText("108.5");
        height.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The height text is updated after the dialog's button is clicked, so the test polls for
        // up to 2000 ms instead of reading it at once.
        assertTrue(runUntil(() -> "108.5".equals(text(R.id.tv_childmsg_height)), 2000));

        AppHost.click(child, R.id.rl_save);
        assertTrue(awaitToast("保存成功", 10000));
        // The store is read only after the toast has appeared, so it reflects the save request.
        // Weight and relationship were not edited and must come back as they were loaded.
        JsonObject saved = server.store.find("students", "id", "501");
        assertEquals("108.5", saved.get("height").getAsString());
        assertEquals(2, saved.get("sex").getAsInt());
        assertEquals("17.5", saved.get("weight").getAsString());
        assertEquals(1, saved.get("relationship").getAsInt());
    }
}
