/*
 * Loads and shows one child's life record for one day: three-icon ratings per category (eating,
 * water, toilet, emotion, sleep, play, self-care, contact), a drink-water list and a comment card.
 * Callers start it through the static starter, which puts the record id, semester and student id
 * in the intent. initView reads those extras and sets up a pull-to-refresh layout whose refresh
 * listener is the only place the presenter request is sent. The presenter answers through
 * reqLifeRecordInfoResult, which either fills every section or swaps in an empty image. When the
 * record has several dates, tapping the title opens a popup date list; picking a date replaces
 * record_id and starts a new refresh.
 */
package com.fenlelia.ikindergarten.view.liferecord.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.liferecord.DateArrBean;
import com.fenlelia.ikindergarten.bean.liferecord.DrinkWaterArrBean;
import com.fenlelia.ikindergarten.bean.liferecord.LifeRecordInfoBean;
import com.fenlelia.ikindergarten.presenter.liferecord.LifeRecordInfoPresenter;
import com.fenlelia.ikindergarten.utils.ScreenUtil;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.liferecord.adapter.LifeRecordDrinkAdapter;
import com.fenlelia.ikindergarten.view.liferecord.adapter.LifeRecordYMDAdapter;
import com.fenlelia.ikindergarten.view.liferecord.impl.ILifeRecordInfoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Acts as the view side of the presenter pair: BaseActivity creates the presenter through
 * initPresenter, and the presenter reports back through the ILifeRecordInfoView callback
 * implemented below.
 */
public class LifeRecordInfoActivity extends BaseActivity<ILifeRecordInfoView,LifeRecordInfoPresenter> implements ILifeRecordInfoView {

    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.img_eat_1)
    ImageView img_eat_1;
    @BindView(R.id.img_eat_2)
    ImageView img_eat_2;
    @BindView(R.id.img_eat_3)
    ImageView img_eat_3;
    @BindView(R.id.img_water_1)
    ImageView img_water_1;
    @BindView(R.id.img_water_2)
    ImageView img_water_2;
    @BindView(R.id.img_water_3)
    ImageView img_water_3;
    @BindView(R.id.img_wc_pee_1)
    ImageView img_wc_pee_1;
    @BindView(R.id.img_wc_pee_2)
    ImageView img_wc_pee_2;
    @BindView(R.id.img_wc_pee_3)
    ImageView img_wc_pee_3;
    @BindView(R.id.img_wc_shit_1)
    ImageView img_wc_shit_1;
    @BindView(R.id.img_wc_shit_2)
    ImageView img_wc_shit_2;
    @BindView(R.id.img_wc_shit_3)
    ImageView img_wc_shit_3;
    @BindView(R.id.img_emotion_1)
    ImageView img_emotion_1;
    @BindView(R.id.img_emotion_2)
    ImageView img_emotion_2;
    @BindView(R.id.img_emotion_3)
    ImageView img_emotion_3;
    @BindView(R.id.img_sleep_1)
    ImageView img_sleep_1;
    @BindView(R.id.img_sleep_2)
    ImageView img_sleep_2;
    @BindView(R.id.img_sleep_3)
    ImageView img_sleep_3;
    @BindView(R.id.img_game_1)
    ImageView img_game_1;
    @BindView(R.id.img_game_2)
    ImageView img_game_2;
    @BindView(R.id.img_game_3)
    ImageView img_game_3;
    @BindView(R.id.img_life_1)
    ImageView img_life_1;
    @BindView(R.id.img_life_2)
    ImageView img_life_2;
    @BindView(R.id.img_life_3)
    ImageView img_life_3;
    @BindView(R.id.img_contact_1)
    ImageView img_contact_1;
    @BindView(R.id.img_contact_2)
    ImageView img_contact_2;
    @BindView(R.id.img_contact_3)
    ImageView img_contact_3;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.rv_drink_list)
    RecyclerView rv_drink_list;
    @BindView(R.id.tv_drink_count)
    TextView tv_drink_count;
    @BindView(R.id.cv_comment_container)
    CardView cv_comment_container;
    @BindView(R.id.cv_drink_container)
    CardView cv_drink_container;
    @BindView(R.id.img_liferecord_info_empty)
    ImageView img_liferecord_info_empty;
    @BindView(R.id.ll_liferecord_info_container)
    LinearLayout ll_liferecord_info_container;

    private LifeRecordDrinkAdapter drinkAdapter;
    /**
     * Starts as the intent extra, or 0 if it is missing. Each successful load replaces it with the
     * server's current record id, and a popup pick replaces it with that date's id, so the next
     * refresh requests whichever record was set last.
     */
    private int record_id;
    private String semester;
    private String student_id;
    /**
     * The same list instance is handed to the popup adapter, so the is_major flags changed here
     * and in the popup click handler are what the popup rows show.
     */
    private List<DateArrBean> date_arr = new ArrayList<>();
    /**
     * The drink adapter is built around this exact list, so refreshDrinkList refills it in place
     * instead of replacing it.
     */
    private List<DrinkWaterArrBean> drink_water = new ArrayList<>();
    /**
     * Holds the date string shown in the title and used to find the matching entry in date_arr.
     */
    private String current_ymd;

    /**
     * Packs the three values under the keys that getIntentMessage reads back; the keys must match
     * on both sides.
     */
    public static void startLifeRecordInfoActivity(Context context, int record_id, String semester, String student_id){
        Intent intent = new Intent(context, LifeRecordInfoActivity.class);
        intent.putExtra("record_id",record_id);
        intent.putExtra("semester",semester);
        intent.putExtra("student_id",student_id);
        context.startActivity(intent);
    }

    @Override
    public LifeRecordInfoPresenter initPresenter() {
        return new LifeRecordInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liferecord_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sets a fixed placeholder title; refreshTitleText replaces it with the record's date
        // after the first successful load.
        setTitleText("生活记录详情");
        setTitleBack();
        // The extras are read before the refresh starts, because the request built in
        // reqLifeRecordInfo uses student_id, record_id and semester.
        getIntentMessage();
        initRefreshView();
        initDrinkList();

    }

    private void initDrinkList() {
        // Stops the list from handling nested scroll on its own, so dragging over it scrolls the
        // surrounding page instead.
        rv_drink_list.setNestedScrollingEnabled(false);
        rv_drink_list.setLayoutManager(new LinearLayoutManager(LifeRecordInfoActivity.this, LinearLayoutManager.VERTICAL, false));
        drinkAdapter = new LifeRecordDrinkAdapter(R.layout.item_liferecord_info_drink,drink_water);
        rv_drink_list.setAdapter(drinkAdapter);

    }

    private void getIntentMessage() {
        // Falls back to 0 when the extra is absent; the two string extras come back null in that
        // case.
        record_id = getIntent().getIntExtra("record_id",0);
        semester = getIntent().getStringExtra("semester");
        student_id = getIntent().getStringExtra("student_id");
    }

    private void initRefreshView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnablePureScrollMode(false);
        // Installs a Material spinner header cycling through three colors; -1 is the match-parent
        // width value and the height is 60dp converted to pixels.
        refreshLayout.setRefreshHeader(new MaterialHeader(LifeRecordInfoActivity.this).setColorSchemeColors(
                getResources().getColor(R.color.red_login_c62320),
                getResources().getColor(R.color.dodgerblue),
                getResources().getColor(R.color.orange)),-1, DensityUtil.dp2px(60));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true);
        // Every load goes through this refresh cycle: autoRefresh shows the spinner and the
        // listener below sends the request, and the popup handler and setIntent reuse the same
        // path.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reqLifeRecordInfo();
            }
        });
    }

    private void reqLifeRecordInfo() {
        // Appending "" turns the member id into a string for the presenter call.
        presenter.reqLifeRecordInfo(UserManager.getInstance().getMember_id()+"",student_id,record_id,semester);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        getIntentMessage();
        refreshLayout.autoRefresh();
    }

    @Override
    public void reqLifeRecordInfoResult(LifeRecordInfoBean lifeRecordInfoBean, String status) {
        // The spinner is stopped before the status check, so it also stops for a status string
        // that none of the cases match.
        refreshLayout.finishRefresh();
        switch(status){
            case "NET_SUCCESS":
                // An is_delete of 1 hides the whole content block and shows the empty image; any
                // other value fills every section.
                if(lifeRecordInfoBean.getData().getIs_delete() != 1) {
                    img_liferecord_info_empty.setVisibility(View.GONE);
                    ll_liferecord_info_container.setVisibility(View.VISIBLE);
                    // Runs first among the section updates because it also resets record_id,
                    // current_ymd and date_arr from the response.
                    refreshTitleText(lifeRecordInfoBean);
                    refreshEat(lifeRecordInfoBean);
                    refreshLifeEmotion(lifeRecordInfoBean);
                    refreshSleep(lifeRecordInfoBean);
                    refreshGame(lifeRecordInfoBean);
                    refreshLife(lifeRecordInfoBean);
                    refreshContact(lifeRecordInfoBean);
                    refreshWater(lifeRecordInfoBean);
                    refreshWCPee(lifeRecordInfoBean);
                    refreshWCShit(lifeRecordInfoBean);
                    refreshDrinkList(lifeRecordInfoBean);
                    refreshComment(lifeRecordInfoBean);
                }else{
                    ll_liferecord_info_container.setVisibility(View.GONE);
                    img_liferecord_info_empty.setVisibility(View.VISIBLE);
                }
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("网络错误请重试");
                break;
            case "NET_FAIL":
                // On a failure status the text comes from the server's message field rather than a
                // fixed string.
                ToastUtil.getInstance().showToast(lifeRecordInfoBean.getMessage());
                break;
        }
    }

    private void refreshWCShit(LifeRecordInfoBean lifeRecordInfoBean) {
        // Each value from 1 to 3 selects exactly one of the three icons and clears the other two;
        // for example, wc_shit 2 selects only the middle icon. Any other value matches no case, so
        // the icons keep their previous selection.
        switch (lifeRecordInfoBean.getData().getLife_record().getWc_shit()){
            case 1:
                img_wc_shit_1.setSelected(true);
                img_wc_shit_2.setSelected(false);
                img_wc_shit_3.setSelected(false);
                break;
            case 2:
                img_wc_shit_1.setSelected(false);
                img_wc_shit_2.setSelected(true);
                img_wc_shit_3.setSelected(false);
                break;
            case 3:
                img_wc_shit_1.setSelected(false);
                img_wc_shit_2.setSelected(false);
                img_wc_shit_3.setSelected(true);
                break;
        }
    }

    private void refreshWCPee(LifeRecordInfoBean lifeRecordInfoBean) {
        // Same three-icon rule as the other rating sections: values 1 to 3 select one icon, and
        // any other value changes nothing.
        switch (lifeRecordInfoBean.getData().getLife_record().getWc_pee()){
            case 1:
                img_wc_pee_1.setSelected(true);
                img_wc_pee_2.setSelected(false);
                img_wc_pee_3.setSelected(false);
                break;
            case 2:
                img_wc_pee_1.setSelected(false);
                img_wc_pee_2.setSelected(true);
                img_wc_pee_3.setSelected(false);
                break;
            case 3:
                img_wc_pee_1.setSelected(false);
                img_wc_pee_2.setSelected(false);
                img_wc_pee_3.setSelected(true);
                break;
        }
    }

    private void refreshWater(LifeRecordInfoBean lifeRecordInfoBean) {
        // Values 1 to 3 select the matching water icon; any other value leaves the row untouched.
        switch (lifeRecordInfoBean.getData().getLife_record().getWater()){
            case 1:
                img_water_1.setSelected(true);
                img_water_2.setSelected(false);
                img_water_3.setSelected(false);
                break;
            case 2:
                img_water_1.setSelected(false);
                img_water_2.setSelected(true);
                img_water_3.setSelected(false);
                break;
            case 3:
                img_water_1.setSelected(false);
                img_water_2.setSelected(false);
                img_water_3.setSelected(true);
                break;
        }
    }

    private void refreshEat(LifeRecordInfoBean lifeRecordInfoBean) {
        // Values 1 to 3 select the matching eating icon; any other value leaves the row untouched.
        switch (lifeRecordInfoBean.getData().getLife_record().getEat()){
            case 1:
                img_eat_1.setSelected(true);
                img_eat_2.setSelected(false);
                img_eat_3.setSelected(false);
                break;
            case 2:
                img_eat_1.setSelected(false);
                img_eat_2.setSelected(true);
                img_eat_3.setSelected(false);
                break;
            case 3:
                img_eat_1.setSelected(false);
                img_eat_2.setSelected(false);
                img_eat_3.setSelected(true);
                break;
        }
    }

    private void refreshTitleText(LifeRecordInfoBean lifeRecordInfoBean) {
        // The server may answer with a different current record than the one requested, so its id
        // and date become the state the next refresh and the popup use.
        this.record_id = lifeRecordInfoBean.getData().getCurrent_record_id();
        this.current_ymd  = lifeRecordInfoBean.getData().getCurrent_ymd();
        setTitleText(current_ymd);
        date_arr.clear();
        date_arr.addAll(lifeRecordInfoBean.getData().getDate_arr());
        // The switch arrow and the click handler are added only when there are at least two dates;
        // with zero or one date the title stays plain text.
        if(date_arr.size() > 1){
            // Marks only the first entry whose date equals the current date; every other entry
            // keeps the is_major value the server sent.
            for(DateArrBean date :date_arr){
                if(date.getYmd().equals(current_ymd)){
                    date.setIs_major(1);
                    break;
                }
            }
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_liferecord_switch_semester);
            drawable.setBounds(0, 0 , drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());//必须设置图片大小，否则不显示
            title_text.setCompoundDrawables(null, null,drawable,null);
            // Leaves 5dp, converted to pixels, between the date text and the arrow.
            title_text.setCompoundDrawablePadding(ScreenUtil.dip2px(LifeRecordInfoActivity.this,5));
            title_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopListView(date_arr);
                }
            });
        }

    }

    private void showPopListView(List<DateArrBean> date_arr) {
        // Inflated with no parent, because the popup builder gives the view its size through
        // size().
        View contentView = LayoutInflater.from(LifeRecordInfoActivity.this).inflate(R.layout.pop_list, null);

        // The popup is 100 per date and capped at 600. For example, 3 dates give 300, and 6 or
        // more dates give 600.
        int height = 600;
        if(date_arr.size()<6){
            height = 100 * date_arr.size();
        }else{
            height = 600;
        }
        // The popup fills the screen width at the computed height and dims the screen behind it to
        // alpha 0.7.
        final CustomPopWindow mListPopWindow = new CustomPopWindow.PopupWindowBuilder(LifeRecordInfoActivity.this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, height)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f) //调整透明度
                .setAnimationStyle(R.style.picker_view_slide_anim1)
                .create();
        // Drops the popup below the title bar, shifted down by the bar's top offset within its
        // parent.
        mListPopWindow.showAsDropDown(title_layout, 0, title_layout.getTop());
        RecyclerView recyclerView = contentView.findViewById(R.id.rc_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(LifeRecordInfoActivity.this));
        // 在 Activity 中设置 RecyclerView item 的 Click
        LifeRecordYMDAdapter adapter = new LifeRecordYMDAdapter(R.layout.item_pop_list_default,date_arr);
        // Only clicks on child views that the adapter registers reach this handler; a tap
        // elsewhere on the row does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared before the tapped one is set, so exactly one row is
                // highlighted. For example, tapping position 2 of four dates leaves is_major at 0,
                // 0, 1, 0.
                for(DateArrBean bean:date_arr){
                    bean.setIs_major(0);
                }
                date_arr.get(position).setIs_major(1);

                // Takes the tapped date's record id, so the autoRefresh below requests that day's
                // record instead of the one shown.
                record_id = date_arr.get(position).getRecord_id();
                current_ymd = date_arr.get(position).getYmd();
                setTitleText(current_ymd);

                // Redraws the rows before dismissing the popup; the list is the shared date_arr,
                // so the new highlight is also what the next popup shows.
                adapter.notifyDataSetChanged();
                mListPopWindow.dissmiss();
                refreshLayout.autoRefresh();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void refreshComment(LifeRecordInfoBean lifeRecordInfoBean) {
        // TextUtils.isEmpty treats null and "" alike, so a missing comment hides the whole card
        // instead of showing an empty one.
        if(!TextUtils.isEmpty(lifeRecordInfoBean.getData().getComment())){
            cv_comment_container.setVisibility(View.VISIBLE);
            tv_comment.setText(lifeRecordInfoBean.getData().getComment());
        }else{
            cv_comment_container.setVisibility(View.GONE);
        }
    }

    private void refreshDrinkList(LifeRecordInfoBean lifeRecordInfoBean) {
        // Cleared and refilled in place because the adapter holds this same list instance.
        drink_water.clear();
        drink_water.addAll(lifeRecordInfoBean.getData().getDrink_water());
        if(drink_water.size()>0){
            cv_drink_container.setVisibility(View.VISIBLE);
            // The count is the number of entries returned; for example, three entries give
            // "今日已喝水3次".
            tv_drink_count.setText("今日已喝水"+drink_water.size()+"次");
            drinkAdapter.setNewData(drink_water);
        }else{
            // No drink entries means the card is hidden; the refilled list is then empty.
            cv_drink_container.setVisibility(View.GONE);
        }
    }

    private void refreshContact(LifeRecordInfoBean lifeRecordInfoBean) {
        // Values 1 to 3 select the matching contact icon; any other value leaves the row
        // untouched.
        switch (lifeRecordInfoBean.getData().getLife_record().getContact()){
            case 1:
                img_contact_1.setSelected(true);
                img_contact_2.setSelected(false);
                img_contact_3.setSelected(false);
                break;
            case 2:
                img_contact_1.setSelected(false);
                img_contact_2.setSelected(true);
                img_contact_3.setSelected(false);
                break;
            case 3:
                img_contact_1.setSelected(false);
                img_contact_2.setSelected(false);
                img_contact_3.setSelected(true);
                break;
        }
    }

    private void refreshLife(LifeRecordInfoBean lifeRecordInfoBean) {
        // Values 1 to 3 select the matching self-care icon; any other value leaves the row
        // untouched.
        switch (lifeRecordInfoBean.getData().getLife_record().getLife()){
            case 1:
                img_life_1.setSelected(true);
                img_life_2.setSelected(false);
                img_life_3.setSelected(false);
                break;
            case 2:
                img_life_1.setSelected(false);
                img_life_2.setSelected(true);
                img_life_3.setSelected(false);
                break;
            case 3:
                img_life_1.setSelected(false);
                img_life_2.setSelected(false);
                img_life_3.setSelected(true);
                break;
        }
    }

    private void refreshGame(LifeRecordInfoBean lifeRecordInfoBean) {
        // Values 1 to 3 select the matching play icon; any other value leaves the row untouched.
        switch (lifeRecordInfoBean.getData().getLife_record().getGame()){
            case 1:
                img_game_1.setSelected(true);
                img_game_2.setSelected(false);
                img_game_3.setSelected(false);
                break;
            case 2:
                img_game_1.setSelected(false);
                img_game_2.setSelected(true);
                img_game_3.setSelected(false);
                break;
            case 3:
                img_game_1.setSelected(false);
                img_game_2.setSelected(false);
                img_game_3.setSelected(true);
                break;
        }
    }

    private void refreshSleep(LifeRecordInfoBean lifeRecordInfoBean) {
        // Values 1 to 3 select the matching sleep icon; any other value leaves the row untouched.
        switch (lifeRecordInfoBean.getData().getLife_record().getSleep()){
            case 1:
                img_sleep_1.setSelected(true);
                img_sleep_2.setSelected(false);
                img_sleep_3.setSelected(false);
                break;
            case 2:
                img_sleep_1.setSelected(false);
                img_sleep_2.setSelected(true);
                img_sleep_3.setSelected(false);
                break;
            case 3:
                img_sleep_1.setSelected(false);
                img_sleep_2.setSelected(false);
                img_sleep_3.setSelected(true);
                break;
        }
    }

    private void refreshLifeEmotion(LifeRecordInfoBean lifeRecordInfoBean) {
        // Values 1 to 3 select the matching emotion icon; any other value leaves the row
        // untouched.
        switch (lifeRecordInfoBean.getData().getLife_record().getEmotion()){
            case 1:
                img_emotion_1.setSelected(true);
                img_emotion_2.setSelected(false);
                img_emotion_3.setSelected(false);
                break;
            case 2:
                img_emotion_1.setSelected(false);
                img_emotion_2.setSelected(true);
                img_emotion_3.setSelected(false);
                break;
            case 3:
                img_emotion_1.setSelected(false);
                img_emotion_2.setSelected(false);
                img_emotion_3.setSelected(true);
                break;
        }

    }
}
