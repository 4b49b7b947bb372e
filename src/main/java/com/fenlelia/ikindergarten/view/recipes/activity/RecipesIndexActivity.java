/*
 * Shows a school menu one week at a time: a seven-column day grid, a three-column photo grid and a
 * meal list, all filled from one presenter request per week. initData sends the first request with
 * the passed date, or today if none was passed. On success, reqRecipesIndexResult rebuilds the
 * week list, then takes the photos and meals from whichever day has is_day equal to 1. Tapping a
 * day moves that flag and re-runs the same two refreshes, while the previous/next buttons
 * re-request with the week strings from the last response. The selected day's url feeds sharing,
 * and getRemindDate feeds the remind request.
 */
package com.fenlelia.ikindergarten.view.recipes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexBean;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexFoodInfoBean;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexPhotoBean;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexShareArrBean;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexTimeArrBean;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexWeekItemBean;
import com.fenlelia.ikindergarten.presenter.recipes.RecipesIndexPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ShareUtils;
import com.fenlelia.ikindergarten.utils.TimeUtil;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.classcircle.activity.ImagePagerActivity;
import com.fenlelia.ikindergarten.view.recipes.adapter.RecipesInfoAdapter;
import com.fenlelia.ikindergarten.view.recipes.adapter.RecipesPhotoAdapter;
import com.fenlelia.ikindergarten.view.recipes.adapter.RecipesWeekCalendarAdapter;
import com.fenlelia.ikindergarten.view.recipes.impl.IRecipesIndexView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecipesIndexActivity extends BaseActivity<IRecipesIndexView, RecipesIndexPresenter> implements IRecipesIndexView {

    /**
     * Intent extra keys: startRecipesIndexActivity writes both and initData reads them back, so
     * the two must stay identical.
     */
    public static String KEY_RECIPES_DATE = "KEY_RECIPES_DATE";
    public static String KEY_RECIPES_ID = "KEY_RECIPES_ID";
    /**
     * These view fields are package-visible because RecipesIndexActivity_ViewBinding assigns them
     * from the layout and nulls them again on unbind.
     */
    NestedScrollView scrollview;
    TextView tvCustom;
    TextView tv_recipes_month;//月份
    RecyclerView rc_recipes_week;//周日历
    RecyclerView rc_recipes_photo;//照片
    RecyclerView rc_recipes_food;//食物信息
    LinearLayout ll_recipes_publish_container;//发布食谱

    private RecipesWeekCalendarAdapter recipesWeekCalendarAdapter;
    private RecipesPhotoAdapter recipesPhotoAdapter;
    private RecipesInfoAdapter recipesInfoAdapter;

    /**
     * The adapters are built on these same list instances, and every refresh uses clear and addAll
     * in place, so each adapter keeps pointing at the list it was given.
     */
    private List<RecipesIndexWeekItemBean> recipesIndexWeekItemBeanList = new ArrayList<>();
    private List<RecipesIndexPhotoBean> recipePhotoList = new ArrayList<>();
    private List<String> photoUrls = new ArrayList<>();
    private List<RecipesIndexFoodInfoBean> recipesIndexFoodInfoBeanList = new ArrayList<>();

    private String getKeyRecipesDate = "";//传递来的星期
    private String getKeyRecipesId = "";//传递来的id
    /**
     * last_week and next_week stay null until the first successful response, because only
     * refreshRecipesCalendar assigns them.
     */
    private String last_week,current_week,next_week;
    private String current_date; //点击日历显示的日期
    /**
     * Starts as the passed date, becomes current_week after each successful load, then becomes the
     * tapped day's date.
     */
    private String getRemindDate="";//提醒的日期
    private String url;//分享链接
    private RecipesIndexShareArrBean share_arr;

    List<RecipesIndexTimeArrBean> recipesTimesPointListBean= new ArrayList<>();

    @Override
    public RecipesIndexPresenter initPresenter() {
        return new RecipesIndexPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipes_index;
    }

    /**
     * week and id may be omitted or empty; initData then falls back to today's date for the
     * request.
     */
    public static void startRecipesIndexActivity(Context context,String week,String id) {
        Intent intent = new Intent(context, RecipesIndexActivity.class);
        intent.putExtra(KEY_RECIPES_DATE, week);
        intent.putExtra(KEY_RECIPES_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitleText("校园食谱");
        setTitleBack();
        tvCustom.setText("分享");
        tvCustom.setTextColor(activity.getColor(R.color.color_323232));
        tvCustom.setTypeface(Typeface.DEFAULT_BOLD);
        // Both start as today's date in TimeUtil.dateFormatYMD; a successful load later replaces
        // current_week with the server's week value.
        current_week= TimeUtil.getCurrentDay(TimeUtil.dateFormatYMD);
        current_date= TimeUtil.getCurrentDay(TimeUtil.dateFormatYMD);
        LogUtils.e("recipes---current_week=======",current_week);
        tv_recipes_month.setText(current_week);
        // The refresh methods call setNewData on these adapters, so the adapters must exist before
        // any request result arrives.
        initRecipesCalendar();
        initRecipesPhoto();
        initRecipesInfo();

    }

    private void initRecipesInfo() {
        // With nested scrolling off, the list scrolls as part of the enclosing NestedScrollView
        // instead of scrolling on its own.
        rc_recipes_food.setNestedScrollingEnabled(false);
        rc_recipes_food.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recipesInfoAdapter = new RecipesInfoAdapter(R.layout.item_recipes_info, recipesIndexFoodInfoBeanList);
        rc_recipes_food.setAdapter(recipesInfoAdapter);
    }

    private void initRecipesPhoto() {
        rc_recipes_photo.setNestedScrollingEnabled(false);
        rc_recipes_photo.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        recipesPhotoAdapter = new RecipesPhotoAdapter(R.layout.item_recipes_photo, recipePhotoList);
        recipesPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_photo:
                        // photoUrls is rebuilt from the whole photo list on every tap, so the
                        // pager gets every photo and opens at the tapped index; tapping the third
                        // of five photos opens it at index 2.
                        if (recipePhotoList != null && recipePhotoList.size() > 0 && position < recipePhotoList.size()) {
                            photoUrls.clear();
                            for (RecipesIndexPhotoBean item : recipePhotoList) {
                                photoUrls.add(item.getImg_url());
                            }
                            ImagePagerActivity.ImageSize size = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                            ImagePagerActivity.startImagePagerActivity(RecipesIndexActivity.this, photoUrls, position, size);

                        }
                        break;
                }
            }
        });
        rc_recipes_photo.setAdapter(recipesPhotoAdapter);
    }

    private void initRecipesCalendar() {
        rc_recipes_week.setNestedScrollingEnabled(false);
        rc_recipes_week.setLayoutManager(new GridLayoutManager(this, 7, LinearLayoutManager.VERTICAL, false));
        recipesWeekCalendarAdapter = new RecipesWeekCalendarAdapter(R.layout.item_recipes_calendar, recipesIndexWeekItemBeanList);
        recipesWeekCalendarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_recipes_item: {
                        getRemindDate = recipesIndexWeekItemBeanList.get(position).getCurrent_date();
                        // Clearing the flag on every day and then setting it on the tapped one
                        // leaves exactly one selected day.
                        for (RecipesIndexWeekItemBean item:recipesIndexWeekItemBeanList
                             ) {
                            item.setIs_day(0);
                        }
                        if (recipesIndexWeekItemBeanList != null && recipesIndexWeekItemBeanList.size() > 0 && position < recipesIndexWeekItemBeanList.size()) {
                            current_date = recipesIndexWeekItemBeanList.get(position).getCurrent_date();
                            tv_recipes_month.setText(current_date);
                            url = recipesIndexWeekItemBeanList.get(position).getUrl();
                            LogUtils.e("url=======",url);
                            recipesIndexWeekItemBeanList.get(position).setIs_day(1);
                            // 刷新整个适配器
                            adapter.notifyDataSetChanged();
                            // Both refreshes look up the day whose is_day is 1, so they must run
                            // after the flag is set.
                            refreshRecipesPhoto();// 刷新日历中对应日期的照片
                            refreshRecipesTimes();// 根据日历刷新餐点信息
                        }
                    }
                    break;
                }
            }
        });
        rc_recipes_week.setAdapter(recipesWeekCalendarAdapter);

    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent; the id is passed to the presenter
        // as it is.
        getKeyRecipesId = getIntent().getStringExtra(KEY_RECIPES_ID);
        // 初始化查询条件
        getKeyRecipesDate = getIntent().getStringExtra(KEY_RECIPES_DATE);
        getRemindDate = getKeyRecipesDate;
        // If no date was passed, today's date from initView is sent instead.
        reqRecipesIndex(TextUtils.isEmpty(getKeyRecipesDate) ? current_week : getKeyRecipesDate, getKeyRecipesId);//如果没有传入日期默认传入本周
    }

    private void reqRecipesIndex(String date, String id) {
        startDialog();
        // Concatenating with "" turns the member id into a String for the presenter.
        presenter.reqRecipesIndex("" + UserManager.getInstance().getMember_id(), date, id);
    }

    @Override
    public void reqRecipesIndexResult(RecipesIndexBean indexBean, String status) {

        stopDialog();

        // Any status other than the three below only dismisses the dialog.
        switch (status) {
            default:
                break;

            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;

            case "NET_FAIL":
                // On NET_FAIL the server message is shown, so indexBean must be non-null for this
                // status.
                ToastUtil.getInstance().showToast("" + indexBean.getMessage());
                break;

            // The calendar must be refreshed first, because the photo and meal refreshes read
            // is_day from the new week list. The times and share steps only store data.
            case "NET_SUCCESS":
                // 调用成功 刷新日历
                refreshRecipesCalendar(indexBean);
                // 刷新照片墙
                refreshRecipesPhoto();
                // 刷新餐点信息
                refreshRecipesTimes();
                // 刷新时间点信息
                refreshTimesPointData(indexBean);
                // 刷新分享信息
                refreshShareArr(indexBean);
                break;
        }

    }

    @Override
    public void reqRecipesRemindResult(BaseBean baseBean, String status) {
        stopDialog();
        // With no default case, an unknown status only dismisses the dialog.
        switch (status) {


            // 发送提醒成功
            case "NET_SUCCESS":
                ToastUtil.getInstance().showToast(""+baseBean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(""+baseBean.getMessage());
                break;
        }
    }
    private void refreshTimesPointData(RecipesIndexBean indexBean) {
        recipesTimesPointListBean = indexBean.getData().getTimes_arr();
    }
    /**
     * 根据日历刷新餐点信息
     */
    private void refreshRecipesTimes() {
        // Takes the first day flagged 1, replaces the meals with its info, and re-syncs
        // current_date and url to that day. If no day is flagged, the list keeps its previous
        // contents.
        for (RecipesIndexWeekItemBean itemBean : recipesIndexWeekItemBeanList) {
            if (itemBean.getIs_day()==1) {
                recipesIndexFoodInfoBeanList.clear();
                recipesIndexFoodInfoBeanList.addAll(itemBean.getInfo());
                current_date = itemBean.getCurrent_date();
                url=itemBean.getUrl();
                break;
            }
        }
        // An empty meal list hides the scroll view and shows the publish container; any non-empty
        // list does the reverse.
        if (recipesIndexFoodInfoBeanList.size() > 0) {
            ll_recipes_publish_container.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            recipesInfoAdapter.setNewData(recipesIndexFoodInfoBeanList);
        } else {
            scrollview.setVisibility(View.GONE);
            ll_recipes_publish_container.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 刷新照片墙
     */
    private void refreshRecipesPhoto() {
        // Same lookup as the meal refresh; the photo list is left as it was when no day is
        // flagged.
        for (RecipesIndexWeekItemBean itemBean : recipesIndexWeekItemBeanList) {
            if (itemBean.getIs_day() == 1) {
                recipePhotoList.clear();
                recipePhotoList.addAll(itemBean.getImg());
                recipesPhotoAdapter.setNewData(recipePhotoList);
                break;
            }
        }

    }

    /**
     * 刷新日历
     */
    private void refreshRecipesCalendar(RecipesIndexBean indexBean) {
        // These week strings come from the server and are what the previous/next buttons send on
        // the next request.
        last_week=indexBean.getData().getLast_week();
        current_week=indexBean.getData().getCurrent_week();
        next_week=indexBean.getData().getNext_week();
        tv_recipes_month.setText(current_week);
        // 重新刷新日历
        recipesIndexWeekItemBeanList.clear();
        recipesIndexWeekItemBeanList.addAll(indexBean.getData().getList());
        recipesWeekCalendarAdapter.setNewData(recipesIndexWeekItemBeanList);

        // After each load the remind date is reset to the week value, replacing any date passed in
        // the intent; a tap on a day then narrows it to that day.
        getRemindDate = current_week;//默认提醒本周,点击之后就是对应的日期
    }

    /**
     * 刷新分享
     */
    private void refreshShareArr(RecipesIndexBean indexBean) {
        share_arr = indexBean.getData().getShare_arr();
    }

    /**
     * Reached through the click listeners that RecipesIndexActivity_ViewBinding attaches; it
     * dispatches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_custom://分享
                shareRecipes();
                break;

            case R.id.tv_last_week://上一周
                reqRecipesIndex(last_week, getKeyRecipesId);
                break;

            case R.id.tv_next_week://下一周
                reqRecipesIndex(next_week, getKeyRecipesId);
                break;

            case R.id.im_akey_remind://一键提醒
              reqRecipesRemind();
                break;
        }
    }

    private void reqRecipesRemind() {
        startDialog();
        // Sends whichever date getRemindDate currently holds: the week value after a load, or a
        // tapped day's date.
        presenter.reqRecipesRemind(""+UserManager.getInstance().getMember_id(), getRemindDate);//这个传递的时间是需要提醒的时间

    }

    /**
     * 分享食谱功能
     */
    private void shareRecipes() {
        // Nothing happens before a successful load, because share_arr is still null. If no day has
        // supplied a url, a toast is shown instead of sharing.
        if (share_arr!=null) {
            String title = share_arr.getTitle();
            String des = share_arr.getDes();
            String images = share_arr.getImages();

            if (!TextUtils.isEmpty(url)) {
                ShareUtils.shareWeb(this, url, title, des, images, R.mipmap.um_wx_share);
            } else {
                ToastUtil.getInstance().showToast("分享链接不能为空");
            }
        }
    }

}
