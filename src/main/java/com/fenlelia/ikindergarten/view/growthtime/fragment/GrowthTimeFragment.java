/*
 * Shows a child's growth timeline: a header with the child's photo, name, age, background and five
 * record counts, above a paged list of group items that can be deleted. initView sets up the
 * pull-to-refresh layout, the RecyclerView adapter and a scroll listener. A pull or autoRefresh
 * clears the shared group_data list and asks the presenter for page 1; load-more asks for the next
 * page. The presenter answers through reqTimeGroupListResult and reqTimeGroupDeleteResult, which
 * fill the header and append rows to, or remove rows from, group_data. EventBus messages either
 * reload from the top or update the age and photo, between registration in initView and
 * unregistration in onDestroy.
 */
package com.fenlelia.ikindergarten.view.growthtime.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.growthtime.GroupDataItemBean;
import com.fenlelia.ikindergarten.bean.growthtime.TimeGroupListBean;
import com.fenlelia.ikindergarten.bean.mine.StudentUploadHeadEB;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildEB;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.growthtime.GrowthTimePresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.growthtime.activity.BabyInfoActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.CloudAlbumActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.EvaluationIndexActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.ExaminationListActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.GrowthReportH5Activity;
import com.fenlelia.ikindergarten.view.growthtime.adapter.GrowthTimeAdapter;
import com.fenlelia.ikindergarten.view.growthtime.impl.IGrowthTimeView;
import com.fenlelia.ikindergarten.view.liferecord.activity.LifeRecordIndexActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishHomePageActivity;
import com.fenlelia.ikindergarten.weight.CustomScrollView;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GrowthTimeFragment extends BaseFragment<IGrowthTimeView, GrowthTimePresenter> implements IGrowthTimeView {
    /**
     * View references set by GrowthTimeFragment_ViewBinding from the layout. The fields ending in
     * 1 belong to the compact header shown while scrolled, and name and age are always written to
     * both copies.
     */
    RelativeLayout rl_header_container;
    RelativeLayout rl_header_container1;
    ImageView img_growth_bg;
    CircleImageView img_baby_header;
    TextView tv_baby_name;
    TextView tv_baby_name1;
    TextView tv_baby_age;
    TextView tv_baby_age1;
    ImageView img_publish_btn;
    ImageView img_publish_btn1;
    TextView tv_report;
    TextView tv_evaluation;
    TextView tv_examination;
    TextView tv_life;
    TextView tv_album;
    RefreshLayout refreshLayout;
    CustomScrollView scrollview;
    ImageView img_empty;

    RecyclerView rc_growth_time;

    /**
     * Bottom edge of the big header in pixels, read after layout in initView; until then it is 0,
     * so any positive scroll shows the compact header.
     */
    private int distance;
    /**
     * Id taken from the last successful list response and passed to the report page; 0 until a
     * response arrives.
     */
    private int growre_id;
    private GrowthTimeAdapter growthTimeAdapter;
    /**
     * The one list the adapter shows (handed over through setDatas), so changes here appear after
     * a notify call; refresh clears it and each page appends to it.
     */
    private List<GroupDataItemBean> group_data = new ArrayList<>();
    /**
     * Current page number, starting at 1; raised before a load-more request and lowered again when
     * any request does not succeed.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also used by remainder to detect a short last page.
     */
    private final int limit = 10;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static GrowthTimeFragment newInstance() {
        Bundle bundle = new Bundle();
        GrowthTimeFragment f = new GrowthTimeFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public GrowthTimePresenter initPresenter() {
        return new GrowthTimePresenter(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events only between those two calls.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        // Material spinner header cycling three colors, 60dp high and full width.
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Reopens load-more that an earlier short page closed, then empties the list
                // before asking for page 1 so new rows do not pile onto stale ones.
                layout.setNoMoreData(false);
                group_data.clear();
                growthTimeAdapter.notifyDataSetChanged();
                page = 1;
                reqTimeGroupList(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Waits 500 ms before deciding. Example: with pages 1 and 2 loaded there are 20
                // rows, 20 % 10 = 0, so page becomes 3 and that page is requested.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // a partial last page means there is nothing more to load
                        if (group_data.size() % limit > 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            page += 1;
                            reqTimeGroupList(page);
                        }
                    }
                }, 500);
            }
        });

        // Nested scrolling is off so the list moves with the outer CustomScrollView rather than
        // scrolling on its own.
        rc_growth_time.setNestedScrollingEnabled(false);
        rc_growth_time.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        growthTimeAdapter = new GrowthTimeAdapter(getActivity());
        // Delete taps pass the item's group id and list position; the position comes back in
        // reqTimeGroupDeleteResult to remove that row.
        growthTimeAdapter.setOnGrowthTimeItemClickListener(new GrowthTimeAdapter.OnGrowthTimeItemClickListener() {
            @Override
            public void onDeleteClick(String group_id, int position, int type) {
                reqTimeGroupDelete(group_id, position, type);
            }
        });
        growthTimeAdapter.setDatas(group_data);
        rc_growth_time.setAdapter(growthTimeAdapter);

        // Posted so the bottom edge is read after layout, when getBottom has a real value.
        rl_header_container.post(() -> {
            distance = rl_header_container.getBottom();
        });
        // show the compact header once the big header has been scrolled past
        scrollview.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Example: with distance 600, y = 601 shows the compact header and y = 600 hides
                // it.
                float offset = Math.abs(y * 1.0f);
                if (offset > distance) {
                    rl_header_container1.setVisibility(View.VISIBLE);
                } else {
                    rl_header_container1.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Sends the logged-in member id as a string, the current student id, the page number and the
     * page size.
     */
    private void reqTimeGroupList(int pageNo) {
        presenter.reqTimeGroupList(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id(), pageNo, limit);
    }

    private void reqTimeGroupDelete(String group_id, int position, int viewType) {
        // Shows a progress dialog that reqTimeGroupDeleteResult closes; group_id must parse as an
        // int, or parseInt throws NumberFormatException before the request is sent.
        startDialog();
        presenter.reqTimeGroupDelete(UserManager.getInstance().getMember_id() + "", Integer.parseInt(group_id), position);
    }


    @Override
    public void reqTimeGroupListResult(TimeGroupListBean bean, String result) {
        // Both spinners are stopped whichever action started the request. Any result other than
        // success rolls page back, so the next load-more asks for the same page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!"NET_SUCCESS".equals(result)) {
            page -= 1;
        }
        switch (result) {
            case "NET_SUCCESS":
                refreshBabyInfo(bean);
                refreshHeaderData(bean);
                refreshGrowthTimeList(bean);
                break;
            // A failure shows the server's message; a network error shows a fixed message asking
            // the user to check the network and retry.
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            default:
                break;
        }
    }


    @Override
    public void reqTimeGroupDeleteResult(BaseBean bean, int position, String result) {
        // Closes the dialog from reqTimeGroupDelete first. On success the row is removed locally
        // at the returned position, with no reload.
        stopDialog();
        switch (result) {
            case "NET_SUCCESS":
                refreshGrowthTimeList(position);
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            default:
                break;
        }
    }


    private void refreshHeaderData(TimeGroupListBean bean) {
        // Keeps growre_id for the report link and loads the background, using a default image
        // while loading and on failure.
        growre_id = bean.getData().getGrowre_id();
        Glide.with(Global.getInstance())
                .load(bean.getData().getBackground_img())
                .placeholder(R.mipmap.icon_growthtime_bg_default)
                .error(R.mipmap.icon_growthtime_bg_default)
                .into(img_growth_bg);
        // Each count becomes text by appending "", which the report click later compares with "0"
        // and "1".
        tv_report.setText(bean.getData().getCount_arr().getReport() + "");
        tv_evaluation.setText(bean.getData().getCount_arr().getEvaluation() + "");
        tv_examination.setText(bean.getData().getCount_arr().getExamination() + "");
        tv_life.setText(bean.getData().getCount_arr().getLife() + "");
        tv_album.setText(bean.getData().getCount_arr().getAlbum() + "");
    }


    private void refreshGrowthTimeList(int position) {
        // Positions outside the list are ignored, e.g. position 5 when only 3 rows remain.
        if (position >= 0 && position < group_data.size()) {
            group_data.remove(position);
            growthTimeAdapter.notifyDataSetChanged();
        }
    }


    private void refreshGrowthTimeList(TimeGroupListBean bean) {
        // Appends the page to the shared list. The empty image shows only if the list is still
        // empty after appending, which after a refresh means page 1 had no rows.
        group_data.addAll(bean.getData().getGroup_data());
        if (group_data.size() > 0) {
            img_empty.setVisibility(View.GONE);
            rc_growth_time.setVisibility(View.VISIBLE);

            // For example, 35 rows gives 35 % 10 = 5, so load-more is closed.
            if (group_data.size() % limit > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            growthTimeAdapter.notifyDataSetChanged();
        } else {
            rc_growth_time.setVisibility(View.GONE);
            img_empty.setVisibility(View.VISIBLE);
        }
    }

    private void refreshBabyInfo(TimeGroupListBean bean) {
        // Loads the photo with its own default image, then writes name and age into both the big
        // and the compact header.
        Glide.with(Global.getInstance())
                .load(bean.getData().getStudent_info().getImg_url())
                .placeholder(R.mipmap.icon_baby_header_rectangle_default)
                .error(R.mipmap.icon_baby_header_rectangle_default)
                .into(img_baby_header);
        tv_baby_name.setText(bean.getData().getStudent_info().getName());
        tv_baby_name1.setText(bean.getData().getStudent_info().getName());
        tv_baby_age.setText(bean.getData().getStudent_info().getAge());
        tv_baby_age1.setText(bean.getData().getStudent_info().getAge());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("hiden====", hidden + "----" + isAdded());
        // Each time the fragment is shown again while attached, the transparent status bar with
        // dark icons is applied again.
        if (!hidden && isAdded()) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        }
    }

    /**
     * The one click handler attached by GrowthTimeFragment_ViewBinding. Photo, name and age open
     * the child info page, the three publish views open the publish page, and each count row opens
     * its own screen.
     */
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_baby_header:
            case R.id.tv_baby_name:
            case R.id.tv_baby_name1:
            case R.id.tv_baby_age:
            case R.id.tv_baby_age1:
                startActivity(new Intent(getActivity(), BabyInfoActivity.class));
                break;
            case R.id.img_publish:
            case R.id.img_publish_btn:
            case R.id.img_publish_btn1:
                startActivity(new Intent(getActivity(), PublishHomePageActivity.class));
                break;
            case R.id.ll_report:
                // A report count of 0 or 1 opens the H5 report at its index address, otherwise at
                // its list address; both get the member id, the student id and growre_id.
                if ("0".equals(tv_report.getText()) || "1".equals(tv_report.getText())) {
                    GrowthReportH5Activity.startGrowthReportH5Activity(getActivity(), "https://saas.growth.example/growth_report/h5/index", UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id(), growre_id);
                } else {
                    GrowthReportH5Activity.startGrowthReportH5Activity(getActivity(), "https://saas.growth.example/growth_report/list", UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id(), growre_id);
                }
                break;
            case R.id.ll_evaluation:
                startActivity(new Intent(getActivity(), EvaluationIndexActivity.class));
                break;
            case R.id.ll_examination:
                startActivity(new Intent(getActivity(), ExaminationListActivity.class));
                break;
            case R.id.ll_life:
                startActivity(new Intent(getActivity(), LifeRecordIndexActivity.class));
                break;
            case R.id.ll_album:
                startActivity(new Intent(getActivity(), CloudAlbumActivity.class));
                break;
            default:
                break;
        }
    }


    @Subscribe
    public void onEventMainThread(String msg) {
        // Matches exact strings. After a publish it scrolls to the top and autoRefresh reruns the
        // refresh listener; any string not listed here is written into both age labels.
        switch (msg) {
            case "EB_PUBLISH_SUCCESS":
                scrollview.scrollTo(0, 0);
                refreshLayout.autoRefresh();
                break;
            case "decrease_unread_msg":
            case "EB_SELECT_CLASS":
            case "EB_SELECT_STUDENTS":
                // other screens' messages, not the age
                break;
            default:
                // the baby's new age text, posted by BabyInfoActivity
                tv_baby_age.setText(msg);
                tv_baby_age1.setText(msg);
                break;
        }
    }


    @Subscribe
    public void onEventMainThread(SwitchCurrentChildEB switchCurrentChildEB) {
        // Scrolls to the top and reloads through autoRefresh, whose refresh listener clears the
        // list and fetches page 1 for the now current student id.
        scrollview.scrollTo(0, 0);
        refreshLayout.autoRefresh();
    }

    @Subscribe
    public void onEventMainThread(StudentUploadHeadEB studentUploadHeadEB) {
        // Reloads only the photo, from the head URL stored in UserManager, with a different
        // default image than refreshBabyInfo uses.
        Glide.with(Global.getInstance())
                .load(UserManager.getInstance().getStudentHeadUrl())
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(img_baby_header);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Loading starts from the autoRefresh call in initView, so this hook and initData do nothing.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growth_time;
    }

    @Override
    protected void initData() {

    }

}
