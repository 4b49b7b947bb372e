/*
 * Opens RecipesIndexActivity on 2026-12-15, as a recipes message does, and checks the week strip,
 * the chosen day's food and photos, the photo pager, the share board and the remind action. setUp
 * waits until the week list holds seven days. list measures and lays out a RecyclerView each time
 * it is called, so cell and food can reach a bound row's view by adapter position.
 */
package com.fenlelia.ikindergarten.view.recipes.activity;

import static com.fenlelia.ikindergarten.server.AppHost.awaitStart;
import static com.fenlelia.ikindergarten.server.AppHost.awaitToast;
import static com.fenlelia.ikindergarten.server.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.server.AppHost;
import com.fenlelia.ikindergarten.server.StandInServer;
import com.fenlelia.ikindergarten.view.classcircle.activity.ImagePagerActivity;
import com.fenlelia.ikindergarten.view.newhome.ParentLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The week's recipes: day switching, photos opened, remind, share. */
@RunWith(RobolectricTestRunner.class)
public class RecipesIndexJobTest {

    private StandInServer server;
    /**
     * Launched in setUp; every helper and test reads views from it.
     */
    private Activity recipes;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        ParentLogin.login();
        // as a recipes message opens it (RecipesIndexActivity.startRecipesIndexActivity with the message's date)
        recipes = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RecipesIndexActivity.class)
                .putExtra(RecipesIndexActivity.KEY_RECIPES_DATE, "2026-12-15").putExtra(RecipesIndexActivity.KEY_RECIPES_ID, ""));
        assertTrue(runUntil(() -> list(R.id.rc_recipes_week).getAdapter().getItemCount() == 7, 10000));
    }

    private RecyclerView list(int id) {
        RecyclerView rv = recipes.findViewById(id);
        // An exact 1080 px width and an unbounded height, then a layout, bind every row so
        // findViewHolderForAdapterPosition finds it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private View cell(int id, int position, int child) {
        return list(id).findViewHolderForAdapterPosition(position).itemView.findViewById(child);
    }

    private String food(int position) {
        // Text of tv_content in the food list's row at the given position.
        return ((TextView) cell(R.id.rc_recipes_food, position, R.id.tv_content)).getText().toString();
    }

    @Test
    public void daysSwitchPhotosOpenAndTheWeekIsShared() {
        // The opening date shows in the header, with its first food row and one photo.
        assertEquals("2026-12-15", ((TextView) recipes.findViewById(R.id.tv_recipes_month)).getText().toString());
        assertEquals("牛奶、面包", food(0));
        assertEquals(1, list(R.id.rc_recipes_photo).getAdapter().getItemCount());

        // Week position 0 is 2026-12-14, so the opening date 2026-12-15 sits at position 1 and
        // position 2 is 2026-12-16.
        cell(R.id.rc_recipes_week, 0, R.id.ll_recipes_item).performClick();
        assertEquals("2026-12-14", ((TextView) recipes.findViewById(R.id.tv_recipes_month)).getText().toString());
        assertEquals("番茄牛腩、米饭", food(1));
        assertEquals(2, list(R.id.rc_recipes_photo).getAdapter().getItemCount());
        // Clicking photo 1 opens ImagePagerActivity at position 1 with both of the day's URLs.
        cell(R.id.rc_recipes_photo, 1, R.id.img_photo).performClick();
        Intent pager = awaitStart(ImagePagerActivity.class, 5000);
        assertEquals(1, pager.getIntExtra("position", -1));
        assertEquals(2, pager.getStringArrayListExtra("imgurls").size());

        // tv_custom opens a board with two share choices; the first ends in the toast " 分享失败",
        // leading space included.
        recipes.findViewById(R.id.tv_custom).performClick();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, board.getListView().getAdapter().getCount());
        board.getListView().performItemClick(null, 0, 0);
        assertTrue(awaitToast(" 分享失败", 5000));
    }

    @Test
    public void aDayWithoutRecipesCanBeReminded() {
        // Position 2 (2026-12-16) has no recipes, so the publish container shows.
        cell(R.id.rc_recipes_week, 2, R.id.ll_recipes_item).performClick();
        assertEquals(View.VISIBLE, recipes.findViewById(R.id.ll_recipes_publish_container).getVisibility());
        recipes.findViewById(R.id.im_akey_remind).performClick();
        assertTrue(awaitToast("已提醒老师发布食谱", 5000));
        // The remind is stored in recipe_reminds under the chosen day's date.
        assertEquals("2026-12-16", server.store.list("recipe_reminds").get(0).getAsJsonObject().get("date").getAsString());

        recipes.findViewById(R.id.tv_next_week).performClick();
        // The header reaches 2026-12-22, seven days after the opening date 2026-12-15.
        assertTrue(runUntil(() -> "2026-12-22".equals(((TextView) recipes.findViewById(R.id.tv_recipes_month)).getText().toString()), 5000));
    }
}
