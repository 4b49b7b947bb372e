/*
 * Checks that three web screens load addresses built from the logged-in parent's data. A banner
 * tap yields the intent for HomeActivityH5Activity, and a home menu entry yields the intent for
 * AroundShopH5Activity. AlumniWebActivity is launched directly. awaitStart captures each intent,
 * and AppHost.launch runs it so that the title bar and the web view's address can be read.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.HomeActivityH5Activity;
import com.fenlelia.ikindergarten.view.newhome.ParentLogin;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web pages of the home tab, each from what its caller passes. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebScreensJobTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentLogin.login();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_text)).getText().toString();
    }

    private static String page(Activity screen) {
        return ((ProgressWebView) screen.findViewById(R.id.progressWebView)).getUrl();
    }

    @Test
    public void activityPosterAroundShopAndAlumniPagesLoadTheirAddresses() {
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's first child is its ViewPager. The pager has an adapter only once the banner
        // data has arrived, which can take up to 10 s.
        assertTrue(runUntil(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null, 10000));
        ((ViewPager) banner.getChildAt(0)).getChildAt(1).performClick();
        Intent poster = awaitStart(HomeActivityH5Activity.class, 5000);
        String query = "account_id=401&identityType=parentKids&sid=501&system=android&version=";
        // Only a prefix is compared because the query ends in "version=" followed by a value the
        // app appends; that value is not checked here.
        assertTrue(poster.getStringExtra("activityUrl").startsWith("https://act.example/sports?" + query));
        Activity activity = AppHost.launch(poster);
        assertEquals("亲子运动会", title(activity));
        // The web view must load exactly the address passed in activityUrl, unchanged.
        assertEquals(poster.getStringExtra("activityUrl"), page(activity));

        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // A RecyclerView has view holders only for positions it has laid out. The test therefore
        // scrolls to position 9 and polls until that holder exists.
        menu.scrollToPosition(9);
        assertTrue(runUntil(() -> menu.findViewHolderForAdapterPosition(9) != null, 2000));
        menu.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.ll_menu_item).performClick();
        Activity shop = AppHost.launch(awaitStart(AroundShopH5Activity.class, 5000));
        // The token is read from the store's first around_shop entry after the screen has been
        // launched. The shop address must carry that same value.
        String token = server.store.data.getAsJsonObject("around_shop").getAsJsonArray("tokens").get(0).getAsString();
        assertEquals("周边商圈", title(shop));
        assertEquals("https://shop.example/around/index?token=" + token, page(shop));

        // Launched with no extras, so the alumni address comes only from the logged-in account.
        Activity alumni = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AlumniWebActivity.class));
        assertEquals("校友会", title(alumni));
        assertEquals("https://platform.kindergarten-app.example/alumni/index?account_id=401&phone=13800138000", page(alumni));
    }
}
