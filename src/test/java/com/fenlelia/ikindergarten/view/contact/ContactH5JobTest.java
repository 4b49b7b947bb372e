/*
 * Starts the two web contact screens through their static start methods from a bare activity, then
 * checks the address each builds and how back behaves. Each start method appends its arguments to
 * the base address as query parameters, in an order fixed per screen, as the expected strings
 * show. Back first walks the embedded web view's history and closes the screen only when there is
 * no page to return to.
 */
package com.fenlelia.ikindergarten.view.contact;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static com.fenlelia.ikindergarten.view.home.activity.functionalModule.H5ScreensJobTest.inner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** The child's journal page and the home-school contact page, started by their start methods. */
@RunWith(RobolectricTestRunner.class)
public class ContactH5JobTest {

    @Test
    public void pagesLoadTheirAddressesAndBackWalksThePageHistoryThenCloses() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        ContactDetailsH5Activity.startContactDetailsActivity(caller, "https://saas.kindergarten.example/journal/week", 401, 77, "journal_week", "android", 501);
        // awaitStart yields the intent the start method issued. Launching that intent gives a
        // running screen to inspect.
        Activity details = AppHost.launch(awaitStart(ContactDetailsH5Activity.class, 5000));
        WebView web = details.findViewById(R.id.progressWebView);
        assertEquals("https://saas.kindergarten.example/journal/week?admin_user_id=401&journal_id=77&journal_type=journal_week&system=android&student_id=501", web.getUrl());
        assertTrue(AppHost.screenText(details).contains("幼儿状况"));
        // inner() reaches the platform web view inside the wrapper, whose shadow records history
        // and goBack calls.
        android.webkit.WebView sys = inner(web);
        // The page went on to a photo: back returns to the journal first.
        shadowOf(sys).pushEntryToHistory("https://saas.kindergarten.example/journal/week?admin_user_id=401&journal_id=77&journal_type=journal_week&system=android&student_id=501");
        shadowOf(sys).pushEntryToHistory("https://saas.kindergarten.example/journal/photo/3");
        click(details, R.id.title_click_back);
        assertFalse(details.isFinishing());
        assertEquals(1, shadowOf(sys).getGoBackInvocations());
        // A condition that never holds lets 200 ms of pending work run before the second back.
        // That back is expected to finish the screen.
        AppHost.runUntil(() -> false, 200);
        click(details, R.id.title_click_back);
        assertTrue(details.isFinishing());

        HomeContactH5Activity.startHomeContactActivity(caller, "https://saas.example/journal/journalslist", "android", 401, 501, 1);
        Activity contact = AppHost.launch(awaitStart(HomeContactH5Activity.class, 5000));
        assertEquals("https://saas.example/journal/journalslist?system=android&admin_user_id=401&type=1&student_id=501",
                ((WebView) contact.findViewById(R.id.progressWebView)).getUrl());
        assertTrue(AppHost.screenText(contact).contains("家园联系"));
        // With no history pushed, a single back closes the contact screen.
        click(contact, R.id.title_click_back);
        assertTrue(contact.isFinishing());
    }
}
