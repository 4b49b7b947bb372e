/*
 * Calls TeachingMaterialsH5Activity's static start method from a plain Activity, runs the screen
 * it started, and checks that the X5 WebView holds the given address, that the title text shows,
 * and that the back control finishes the page.
 */
package com.fenlelia.ikindergarten.view.materials;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** The learning materials page, started by its start method. */
@RunWith(RobolectricTestRunner.class)
public class TeachingMaterialsJobTest {

    @Test
    public void pageLoadsTheGivenAddressAndBackCloses() {
        // Any running Activity serves as the caller; nothing here needs a login or StandInServer.
        Activity caller = Robolectric.setupActivity(Activity.class);
        TeachingMaterialsH5Activity.startTeachingMaterialsActivity(caller, "https://shop.example/edushop/app/eduTrans");
        // The start method only requests the start, so the intent is caught and launched by hand.
        Activity materials = AppHost.launch(awaitStart(TeachingMaterialsH5Activity.class, 5000));
        assertEquals("https://shop.example/edushop/app/eduTrans", ((WebView) materials.findViewById(R.id.progressWebView)).getUrl());
        assertTrue(AppHost.screenText(materials).contains("学习素材"));
        click(materials, R.id.title_click_back);
        assertTrue(materials.isFinishing());
    }
}
