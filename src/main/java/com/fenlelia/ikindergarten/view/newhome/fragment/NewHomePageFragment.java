/*
 * Builds a parent's home screen: a poster banner, a two-row horizontal icon menu with a scroll
 * indicator, and a paged class-circle feed, all inside one scroll view with pull-to-refresh and
 * load-more. Each user action calls a method on the presenter, and the presenter answers through
 * the INewHomePageView callbacks below with an event type of "NET_SUCCESS", "NET_FAIL" or
 * "NET_ERROR". status1 and status2 let the refresh header finish only after both the home-index
 * and the feed replies arrive. pageIdx, pageSize and dataList drive paging. aroundShopUrl is
 * stored before a token request and read back in its callback. EventBus is registered in initView
 * and unregistered in onDestroy, and child-switch or publish-success events trigger a full
 * refresh.
 */
package com.fenlelia.ikindergarten.view.newhome.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.mine.ParentUserInfoBean;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildEB;
import com.fenlelia.ikindergarten.bean.newclasscircle.ClassCircleItemBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.CommentBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DataZanBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DeleteResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.NewClassCircleListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PraiseResultBean;
import com.fenlelia.ikindergarten.bean.newhome.AlertCartBean;
import com.fenlelia.ikindergarten.bean.newhome.AroundShopTokenBean;
import com.fenlelia.ikindergarten.bean.newhome.IconDataBean;
import com.fenlelia.ikindergarten.bean.newhome.NewHomePageBean;
import com.fenlelia.ikindergarten.bean.newhome.PosterDataBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.newhome.NewHomePagePresenter;
import com.fenlelia.ikindergarten.utils.ColorUtil;
import com.fenlelia.ikindergarten.utils.GlideImageLoader;
import com.fenlelia.ikindergarten.utils.ImageLoadUtils;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.Md5Tool;
import com.fenlelia.ikindergarten.utils.TimeUtil;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.attendance.activity.LeaveAuditActivity;
import com.fenlelia.ikindergarten.view.babydrink.activity.WaterListActivity;
import com.fenlelia.ikindergarten.view.classcircle.utils.CommonUtils;
import com.fenlelia.ikindergarten.view.contact.HomeContactH5Activity;
import com.fenlelia.ikindergarten.view.face.activity.FaceActivity;
import com.fenlelia.ikindergarten.view.growthposter.activity.GrowthPosterActivity;
import com.fenlelia.ikindergarten.view.home.activity.AroundShopH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.NoticeListActivity;
import com.fenlelia.ikindergarten.view.home.activity.ParentCalendarListActivity;
import com.fenlelia.ikindergarten.view.home.activity.TeachPlanActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.AttendanceReportH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.HomeActivityH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.OpenWormholeH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.ParentClassH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.PictureBookH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.SchoolWebH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.VideoSurveillanceH5Activity;
import com.fenlelia.ikindergarten.view.materials.TeachingMaterialsH5Activity;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishHomePageActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.adapter.NewClassCircleAdapter;
import com.fenlelia.ikindergarten.view.newhome.activity.StudentAttendInfoActivity;
import com.fenlelia.ikindergarten.view.newhome.adapter.MenuAdapter;
import com.fenlelia.ikindergarten.view.newhome.impl.INewHomePageView;
import com.fenlelia.ikindergarten.view.news.activity.SchoolNewsActivity;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillListActivity;
import com.fenlelia.ikindergarten.view.payonline.PayOnlineActivity;
import com.fenlelia.ikindergarten.view.recipes.activity.RecipesIndexActivity;
import com.fenlelia.ikindergarten.weight.BirthWishGetDialog;
import com.fenlelia.ikindergarten.weight.CustomScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the view interface so that the presenter created in initPresenter can deliver every
 * network result back to this fragment.
 */
public class NewHomePageFragment extends BaseFragment<INewHomePageView, NewHomePagePresenter> implements INewHomePageView {

   /**
    * ButterKnife fills these fields from fragment_new_home_page, so none of them may be used
    * before binding has run.
    */
   @BindView(R.id.advertising_banner)
    Banner advertisingBanner;
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    @BindView(R.id.rc_classcircle)
    RecyclerView rc_classcircle;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;

    @BindView(R.id.rl_input_container)
    RelativeLayout rl_input_container;
    /**
     * img_indicator is the track and img_main_indicator is the thumb; the menu scroll listener
     * slides the thumb along the track.
     */
    @BindView(R.id.img_indicator)
    ImageView img_indicator;
    @BindView(R.id.img_main_indicator)
    ImageView img_main_indicator;
    /**
     * These three title-bar views switch between the image background with white text and an
     * opaque white bar with dark text plus a back-to-top button, depending on how far the page has
     * scrolled past distance.
     */
    @BindView(R.id.title_school_name)
    TextView title_school_name;
    @BindView(R.id.img_roll_back)
    ImageView img_roll_back;
    @BindView(R.id.home_title_layout)
    RelativeLayout home_title_layout;
    @BindView(R.id.img_share_now)
    ImageView img_share_now;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.img_only_teacher)
    ImageView img_only_teacher;

    /**
     * Shown in place of rc_classcircle when the accumulated feed list is empty.
     */
    @BindView(R.id.layout_circle_empty)
    View layout_circle_empty;
    /**
     * The comment input bar is opened and closed only through updateEditTextBodyVisible, and
     * sendIv's click listener is replaced on every comment tap.
     */
    @BindView(R.id.edittextbody)
    LinearLayout edittextbody;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.sendIv)
    ImageView sendIv;


    private MenuAdapter menuAdapter;
    private NewClassCircleAdapter classCircleAdapter;
    /**
     * An empty string marks a request still in flight, and each result callback stores its
     * eventType here. The header finishes only when neither is empty.
     */
    private String status1, status2;
    /**
     * distance is the pixel gap between the banner bottom and the title bar bottom. hub and
     * hub_zan are copied from the latest feed reply and forwarded to the publish screen.
     */
    private int distance, hub, hub_zan;
    //周边商圈页面地址，拿到 token 后拼接打开
    private String aroundShopUrl;


    /**
     * poster_data and bannerList are filled in the same order, so banner position i refers to
     * poster_data.get(i) in the click handler.
     */
    private List<PosterDataBean> poster_data = new ArrayList<>();
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * This same list instance is handed to MenuAdapter, and refreshMenu mutates it in place.
     */
    private List<IconDataBean> icon_data = new ArrayList<>();

    /**
     * Accumulates the feed items of every loaded page. It is used for the paging checks and the
     * empty state, while the adapter keeps its own list for display.
     */
    private List<ClassCircleItemBean> dataList=new ArrayList<>();
    /**
     * 0 requests the whole feed and 1 requests teacher posts only; the value follows
     * img_only_teacher's selected state.
     */
    private int list_type=0;
    /**
     * Pages are 1-based. A failed load-more steps the index back so the same page is requested
     * again.
     */
    private int pageIdx=1;
    private int pageSize=10;
    /**
     * This code travels through the presenter and comes back as code_type, so a reply can tell a
     * replacing refresh from an appending load-more.
     */
    private final static int TYPE_PULLREFRESH = 0x001;
    private final static int TYPE_UPLOADREFRESH = 0x002;


    /**
     * Creates the fragment with an empty argument bundle; nothing is read from the arguments in
     * this class.
     */
    public static NewHomePageFragment newInstance() {
        Bundle args = new Bundle();

        NewHomePageFragment fragment = new NewHomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public NewHomePagePresenter initPresenter() {
        return new NewHomePagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_home_page;
    }

    /**
     * Registers with EventBus first, then configures refresh, builds the banner, menu and feed,
     * and finally wires the scroll-driven title bar.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60.0f));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true);
        // The animated auto refresh starts before the refresh listener below is attached. The
        // first load depends on that listener being in place by the time the header reaches its
        // refreshing state.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // A pull resets paging to page 1, empties the accumulated list and clears
                        // the no-more-data flag so load-more can fire again. It then sends both
                        // requests, and the header is finished once both replies have arrived.
                        pageIdx=1;
                        dataList.clear();
                        LogUtils.e("下拉刷新--","dataList-");
                        refreshLayout.setNoMoreData(false);
                        reqParentIndex();
                        reqClassCircle(pageIdx,list_type,TYPE_PULLREFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Waits 500 ms, then decides from the current list size whether another page
                // exists.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A list shorter than pageIdx × pageSize means the last page came back
                        // partial. For example, pageIdx 2 and 17 items gives 17 < 20, so no more
                        // data; with 20 items, page 3 is requested.
                        if (dataList.size() < pageIdx * pageSize) {
                            LogUtils.e("加载更多--dataList.size()=", dataList.size() + "//pageSize=" + pageSize);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            pageIdx = pageIdx + 1;
                            LogUtils.e("加载更多--dataList.size()=", dataList.size() + "//pageSize=" + pageSize);
                            reqClassCircle(pageIdx,list_type, TYPE_UPLOADREFRESH );
                        }
                    }
                }, 500);
            }
        });

        // The adapters must exist before any reply arrives, because the result callbacks write
        // straight into menuAdapter and classCircleAdapter.
        initBanner();
        initMenu();
        initClassCircle();
        // Only a logged-in user's profile is fetched; its reply stores the head image URL that the
        // birthday dialog later loads.
        if (UserManager.getInstance().isLogin()) {
            getUserInfo();
        }


        // Measured in post() so that layout has run; until then distance stays 0, and any scroll
        // above 0 turns the bar white.
        advertisingBanner.post(() -> distance = advertisingBanner.getBottom() - home_title_layout.getBottom());

        scrollview.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {

                // With distance 300, a scroll y of 301 shows the opaque white bar, dark title and
                // back-to-top button, while y of 300 keeps the image background and hides the
                // button.
                if (Math.abs(y * 1.0f) > distance) {
                    home_title_layout.setBackgroundColor(ColorUtil.changeAlpha(getResources().getColor(R.color.white), 1.0f));
                    title_school_name.setTextColor(getResources().getColor(R.color.color_1E2531));
                    img_roll_back.setVisibility(View.VISIBLE);
                } else {
                    home_title_layout.setBackgroundResource(R.mipmap.icon_home_title_bg);
                    title_school_name.setTextColor(getResources().getColor(R.color.text_color_white));
                    img_roll_back.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initClassCircle(){
        // While the comment bar is open, a touch on the feed closes it and is consumed, so the tap
        // does not reach an item. Otherwise the list handles the touch normally.
        rc_classcircle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(edittextbody.getVisibility() == View.VISIBLE){
                    updateEditTextBodyVisible(View.GONE);
                    return true;
                }
                return false;
            }
        });
        // The outer CustomScrollView does the scrolling, so the feed's own nested scrolling is
        // turned off.
        rc_classcircle.setNestedScrollingEnabled(false);
        rc_classcircle.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayout.VERTICAL,false));
        classCircleAdapter = new NewClassCircleAdapter(getActivity());
        // Each of the three actions shows the progress dialog and sends a presenter request; the
        // matching result callback stops the dialog and updates the item at the returned position.
        classCircleAdapter.setOnClassCircleItemClickListener(new NewClassCircleAdapter.OnClassCircleItemClickListener() {
            @Override
            public void onCommentClick(int teach_id, int re_parent_id, int dataId, int postion) {
                // Opening the bar always returns true for VISIBLE. The send button then gets a new
                // listener that captures this item's ids and position, so a send always targets
                // the most recently tapped item.
                if (updateEditTextBodyVisible(View.VISIBLE)) {
                    sendIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String contentStr = editText.getText().toString().trim();
                            // Blank or whitespace-only input shows a toast and leaves the bar open
                            // with its text.
                            if (TextUtils.isEmpty(contentStr)) {
                                Toast.makeText(getActivity(), "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            startDialog();
                            presenter.reqClassCircleComment( teach_id+"",re_parent_id, dataId, contentStr,postion);
                            // The input is cleared and the bar hidden right after sending, without
                            // waiting for the reply.
                            editText.setText("");
                            updateEditTextBodyVisible(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onPraiseClick(int teach_id, int student_id, int dataId, int postion) {
                startDialog();
                // The position is passed along so reqClassCircleZanResult can update that single
                // row.
                presenter.reqClassCircleZan(teach_id+"",  student_id,  dataId, postion);
            }

            @Override
            public void onDeleteClick(int teach_id, int re_parent_id, int dataId) {
                startDialog();
                // No position is passed here; reqClassCircleDeleteResult receives its position
                // from the presenter.
                presenter.reqClassCircleDelete(teach_id+"", re_parent_id, dataId);

            }
        });
        rc_classcircle.setAdapter(classCircleAdapter);

    }
    /**
     * Returns true only for VISIBLE, after focusing the field and showing the keyboard. GONE hides
     * the keyboard; any other value just sets the visibility and returns false.
     */
    public boolean updateEditTextBodyVisible(int visibility) {
        edittextbody.setVisibility(visibility);

        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);
            return true;
        } else if (View.GONE == visibility) {
            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
        return false;
    }
    //请求首页数据
    private void reqParentIndex(){
        // Both markers are cleared so that refreshLoading finishes the header only after this
        // reply and the feed reply have each set theirs. The index is requested for the current
        // member and student ids.
        status1 = "";
        status2 = "";
        presenter.reqParentIndex("" + UserManager.getInstance().getMember_id(), UserManager.getInstance().getStudent_id());
    }

    /**
     * Configures the banner with style 0, Glide image loading and a 5000 ms autoplay interval;
     * images are supplied later by refreshBanner.
     */
    private void initBanner(){

        advertisingBanner.updateBannerStyle(0);
        advertisingBanner.setImageLoader(new GlideImageLoader());
        advertisingBanner.setDelayTime(5000);
        advertisingBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against clicks when no posters are loaded, or when the banner position is
                // outside the current poster list.
                if (poster_data.size()>0 && position < poster_data.size()) {
                    //海报点击记录
                    reqPosterRecord(poster_data.get(position).getId());
                    int status = poster_data.get(position).getStatus();
                    String url = poster_data.get(position).getUrl();
                    String title = poster_data.get(position).getTitle();
                    // Only posters with status 1 navigate, and apply types other than 3, 4, 11 and
                    // 15 do nothing beyond the click record.
                    if (status == 1) {
                        switch (poster_data.get(position).getApply_type()) {
                            // Type 3 has no break and falls through to type 4, so both open the
                            // same H5 activity page.
                            case 3:

                            case 4: //活动
                                if (!TextUtils.isEmpty(url)) {
                                    String poster_url = poster_data.get(position).getUrl();
                                    String name = poster_data.get(position).getTitle();
                                    int poster_id = poster_data.get(position).getId();
                                    int apply_type = poster_data.get(position).getApply_type();
                                    Intent intent = new Intent(getActivity(), HomeActivityH5Activity.class);
                                    String phone = "ph=" + UserManager.getInstance().getPhone();
                                    String m_id = "m_id=" + UserManager.getInstance().getOld_id();
                                    String s_type = "s_type=" + UserManager.getInstance().getSchool_type();
                                    String account_id = "saas_account_id=" + UserManager.getInstance().getMember_id();
                                    String sid = "saas_sid_id=" + UserManager.getInstance().getStudent_id();
                                    String saas_type_id = "saas_type_id=" + 2;
                                    String tokenStr = "?" + phone + "&" + m_id + "&" + s_type + "&" + account_id + "&" + sid + "&" + saas_type_id;
                                    String parentId = "account_id=" + UserManager.getInstance().getMember_id();
                                    String parentStr = "identityType=parentKids";
                                    String studentStr = "sid=" + UserManager.getInstance().getStudent_id();
                                    String system = "system=android";
                                    String versionName = "version=" + Global.getInstance().versionName;
                                    // The token is the MD5 of exactly the query string placed
                                    // before it, so any change to a part or its order changes the
                                    // token. For example, member 5 and student 7 give
                                    // "account_id=5&identityType=parentKids&sid=7&system=android&version="
                                    // followed by the app version name.
                                    String xingshengUrlCanshu = parentId + "&" + parentStr + "&" + studentStr  + "&" + system + "&" + versionName;
                                    intent.putExtra("activityUrl", poster_url + "?" + xingshengUrlCanshu + "&token=" + Md5Tool.stringToMD5(xingshengUrlCanshu));
                                    intent.putExtra("activityName", title);
                                    intent.putExtra("activityID", poster_id);
                                    intent.putExtra("apply_type", apply_type);
                                    startActivity(intent);
                                }
                                break;
                            case 11: //生长印记
                                startActivity(new Intent(getActivity(), GrowthPosterActivity.class));
                                break;
                            case 15://周边商圈
                                // The target URL is stored first because the token arrives
                                // asynchronously; reqAroundShopToken appends the token to this
                                // field and opens the page.
                                aroundShopUrl = poster_data.get(position).getUrl();
                                Map<String, String> params = new HashMap<>();
                                params.put("account", UserManager.getInstance().getPhone());
                                params.put("password", "YOUR_SHOP_PASSWORD");
                                params.put("school_id", "" + UserManager.getInstance().getSchool_id());
                                params.put("school_name", UserManager.getInstance().getSchoolName());
                                params.put("group_id", "15");
                                presenter.reqAroundShopToken(params);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses getUserId for parent_id, while the other requests in this class use the member id.
     */
    private void getUserInfo() {
        HashMap<String,String> params = new HashMap<>();
        params.put("parent_id",""+UserManager.getInstance().getUserId());
        presenter.getParentUserInfoRequest(params);
    }
    private void reqPosterRecord(int id) {
        presenter.reqPosterRecord("" + UserManager.getInstance().getMember_id(), UserManager.getInstance().getStudent_id(), id);
    }

    private void initMenu() {
        rv_menu.setNestedScrollingEnabled(false);
        // Two rows laid out horizontally, so icons fill column by column and the menu scrolls
        // sideways.
        rv_menu.setLayoutManager(new GridLayoutManager(getActivity(), 2,GridLayoutManager.HORIZONTAL,false));
        //item 滚动监听
        rv_menu.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The thumb moves by (track width − thumb width) × offset / (range − extent). With
                // range 2000, extent 1000 and offset 500 the fraction is 0.5, so a 100 px track
                // with a 40 px thumb shifts the thumb by 30 px.
                int offset = recyclerView.computeHorizontalScrollRange();
                // A non-positive scroll range is clamped to 0.
                if (offset <= 0) {
                    offset = 0;
                }
                int currentOffset = recyclerView.computeHorizontalScrollOffset();
                int currentHeight = recyclerView.computeHorizontalScrollExtent();
                double precent = (double) (currentOffset) / (offset - currentHeight);
                float translationY = img_indicator.getWidth() - img_main_indicator.getWidth();
                img_main_indicator.setTranslationX(translationY * (float) precent);
            }
        });
        // The adapter is built on icon_data itself, so refreshMenu's in-place refill is what the
        // adapter shows.
        menuAdapter = new MenuAdapter(R.layout.item_menu, icon_data);
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only taps on the ll_menu_item child are handled; the position indexes
                    // icon_data, which holds the adapter's data.
                    case R.id.ll_menu_item:
                        onMenuItemClicked(icon_data.get(position).getIcon_type_name(), icon_data.get(position));
                        break;
                }
            }
        });
        rv_menu.setAdapter(menuAdapter);
    }

    /**
     * Dispatches on the icon's type code as a string, and unknown codes do nothing. iconDataBean
     * is only read by code "38", for its H5 URL.
     */
    private void onMenuItemClicked(String chartlet, IconDataBean iconDataBean) {
        Intent intent;
        switch (chartlet) {
            case "41":
                // Opens online payment with the argument 1 and the current member id.
                PayOnlineActivity.startPayOnlineActivity(getActivity(), 1, UserManager.getInstance().getMember_id());
                break;
            case "11": //通知
                intent = new Intent(getActivity(), NoticeListActivity.class);
                // Codes "11" and "30" open the same notice list and differ only in the noticeType
                // extra, "4" here and "8" below.
                intent.putExtra("noticeType", "4");
                startActivity(intent);
                break;
            case "46": //人脸识别
                startActivity(new Intent(getActivity(), FaceActivity.class));
                break;
            case "28":// 首页->消息
                intent = new Intent(getActivity(), MainActivity.class);
                // Reopens MainActivity with MSG_TYPE "timegroup" rather than starting a separate
                // screen.
                intent.putExtra("MSG_TYPE", "timegroup");
                startActivity(intent);
                break;
            case "42":// 日历

                startActivity(new Intent(getActivity(), ParentCalendarListActivity.class));
                break;
            case "34":// 考勤报表

                intent = new Intent(getActivity(), AttendanceReportH5Activity.class);
                intent.putExtra("url", "");
                startActivity(intent);
                break;
            case "35":// 假条审核

                startActivity(new Intent(getActivity(), LeaveAuditActivity.class));

                break;
            case "30":

                intent = new Intent(getActivity(), NoticeListActivity.class);
                intent.putExtra("noticeType", "8");
                startActivity(intent);
                break;

            case "51":// 生长印记

                startActivity(new Intent(getActivity(), GrowthPosterActivity.class));
                break;
            case "39":// 我的票据

                startActivity(new Intent(getActivity(), PayBillListActivity.class));

                break;
            case "5":// 食谱
                RecipesIndexActivity.startRecipesIndexActivity(getActivity(),"","");


                break;
            case "48":// 在园饮水
                    // Passes today's date, formatted with TimeUtil.dateFormatYMD, and the current
                    // student id.
                    WaterListActivity.startWaterListActivity(getActivity(), TimeUtil.getCurrentDay(TimeUtil.dateFormatYMD),"" + UserManager.getInstance().getStudent_id());
                break;
            case "8":// 教学计划，需要存储权限
                // If either storage permission is missing, EasyPermissions asks for both and this
                // branch does not open TeachPlanActivity; it opens only on a tap made while both
                // are already granted.
                String[] permissions_camera = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
                if (!EasyPermissions.hasPermissions(getActivity(),permissions_camera)) {
                    EasyPermissions.requestPermissions(getActivity(),
                            "需要访问手机存储权限！", 10086, permissions_camera);
                } else {
                    startActivity(new Intent(getActivity(), TeachPlanActivity.class));
                }
                break;
            case "32":// 在园考勤

                intent = new Intent(getActivity(), StudentAttendInfoActivity.class);
                // Passes the student id as it comes from UserManager, not converted to a string.
                intent.putExtra("student_id", UserManager.getInstance().getStudent_id());
                startActivity(intent);
                break;

            case "29":// 联系老师

                // Opens the contact page with a fixed address, the platform name, the member and
                // student ids, and the flag 1.
                HomeContactH5Activity.startHomeContactActivity(getActivity(), "https://kindergarten.example/journal/journalslist", "android",UserManager.getInstance().getMember_id(), UserManager.getInstance().getStudent_id(),1);
                break;
            case "3":// 园所官网

                intent = new Intent(getActivity(), SchoolWebH5Activity.class);
                intent.putExtra("title", UserManager.getInstance().getSchoolName());
                startActivity(intent);

                break;
            case "4":// 新闻

                startActivity(new Intent(getActivity(), SchoolNewsActivity.class));

                break;

            case "33":
                String url= "https://edushop.example/edushop/app/eduTrans";
                TeachingMaterialsH5Activity.startTeachingMaterialsActivity(getActivity(),url);
                break;
            case "9":// 视频监控

                intent = new Intent(getActivity(), VideoSurveillanceH5Activity.class);
                intent.putExtra("url", "");
                startActivity(intent);

                break;

            case "18":// 开启亲子通道

                intent = new Intent(getActivity(), OpenWormholeH5Activity.class);
                intent.putExtra("url", "");
                startActivity(intent);

                break;
            case "37":// 亲子课程
                intent = new Intent(getActivity(), ParentClassH5Activity.class);
                intent.putExtra("url", "");
                startActivity(intent);

                break;
            case "20":
                //绘本
                intent = new Intent(getActivity(), PictureBookH5Activity.class);
                intent.putExtra("url", "");
                startActivity(intent);
                break;
            case "38": //周边商圈
                // Uses the same token flow as banner apply type 15, but takes the page URL from
                // the icon's h5_url.
                aroundShopUrl = iconDataBean.getH5_url();
                Map<String, String> params = new HashMap<>();
                params.put("account", UserManager.getInstance().getPhone());
                params.put("password", "YOUR_SHOP_PASSWORD");
                params.put("school_id", "" + UserManager.getInstance().getSchool_id());
                params.put("school_name", UserManager.getInstance().getSchoolName());
                params.put("group_id", "15");
                presenter.reqAroundShopToken(params);
                break;
            default:
                break;
        }

    }
    //首页班级圈列表
    private void reqClassCircle(int pageidx,int list_type,int code){
        status1="";
        status2="";
        presenter.reqClassCircleList(""+UserManager.getInstance().getMember_id(),""+UserManager.getInstance().getStudent_id(),pageidx,pageSize,list_type,code);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("hiden====",hidden+"----"+isAdded());
        if (!hidden && isAdded()) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoad() {

    }

    //获取主页数据
    @Override
    public void reqParentIndexResult(NewHomePageBean resultBean, String eventType) {

        // The marker is set before refreshLoading so its check sees this reply. Event types other
        // than the three handled below only update the marker.
        this.status1=eventType;
        refreshLoading();

        switch (eventType) {
            case "NET_SUCCESS":
                // On success, the index reply drives the school web URL, the title, the banner,
                // the menu, the unread count and the birthday card, in that order.
                UserManager.getInstance().setSchoolWebUrl(resultBean.getData().getDomain());
                title_school_name.setText(resultBean.getData().getSchool_name());
                refreshBanner(resultBean);

                refreshMenu(resultBean);

                refreshMsgCount(resultBean);

                handleCart(resultBean);

                break;

            case "NET_FAIL":
                ToastUtil.getInstance().showToast(resultBean.getMessage());
                break;

            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
        }
    }

    /**
     * Nothing happens when the reply has no alert card. When is_show equals 1 the card is shown on
     * every successful index load, including each pull to refresh.
     */
    private void handleCart(NewHomePageBean resultBean) {
        AlertCartBean cartBean = resultBean.getData().getAlert_cart();
        if(cartBean == null){
            return;
        }
        if(cartBean.getIs_show() == 1){

            BirthWishGetDialog birthDialog = new BirthWishGetDialog(getActivity());
            birthDialog.show();
            ImageView iv_yellowCard = birthDialog.findViewById(R.id.iv_birth_close);
            // The close button only dismisses the dialog. The photo loads the stored head URL and
            // falls back to the default head image on a missing or failed load.
            iv_yellowCard.setOnClickListener(view -> birthDialog.dismiss());
            ImageView iv_photo = birthDialog.findViewById(R.id.iv_photo);
            ImageLoadUtils.loadImage(Global.getInstance(), iv_photo, UserManager.getInstance().getUserHeadUrl(), R.mipmap.default_head,R.mipmap.default_head,true);
        }
    }

    @Override
    public void reqClassCircleListResult(NewClassCircleListBean resultBean, int  code_type, String eventType) {
        // The same status pattern as the index reply: record the event type, then let
        // refreshLoading decide whether the header can finish.
        this.status2 = eventType;
        refreshLoading();
        switch (eventType) {
            case "NET_SUCCESS":
                refreshClassCircle(resultBean,code_type);
                break;

            case "NET_FAIL":
                ToastUtil.getInstance().showToast(resultBean.getMsg());
                break;

            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
        }
        // A failed or errored load-more steps pageIdx back, so the next load-more asks for the
        // same page again. For example, a failure while loading page 3 leaves pageIdx at 2, and
        // the footer reports failure.
        if (!"NET_SUCCESS".equals(eventType) && code_type == TYPE_UPLOADREFRESH) {
            pageIdx = pageIdx - 1;
            refreshLayout.finishLoadMore(false);
        }

    }

    private void refreshMsgCount(NewHomePageBean bean) {
        // 通过 EventBus 发送未读消息数
        int msg_count = bean.getData().getMsg_count();
        EventBus.getDefault().post(msg_count);
    }

    private void refreshLoading() {
        // The dialog is always stopped, but the header is finished only once both markers are set.
        stopDialog();
        if (!TextUtils.isEmpty(status1) && !TextUtils.isEmpty(status2)) {
            refreshLayout.finishRefresh();
        }
    }

    private void refreshClassCircle(NewClassCircleListBean bean,int  code){
        // The accumulated list grows on every reply, while the adapter's list is replaced on a
        // refresh and appended on a load-more.
        dataList.addAll(bean.getData().getList());
        tv_class_name.setText("班级圈·" + bean.getData().getClass_name());
        hub = bean.getData().getUser_count().getHub();
        hub_zan = bean.getData().getUser_count().getHub_zan();
        // The empty state is judged on the accumulated list, so a load-more page with no items
        // does not hide the feed.
        if(dataList.size() <= 0 ){
            rc_classcircle.setVisibility(View.INVISIBLE);
            layout_circle_empty.setVisibility(View.VISIBLE);
        } else{
            layout_circle_empty.setVisibility(View.GONE);
            rc_classcircle.setVisibility(View.VISIBLE);
        }
        if (code == TYPE_PULLREFRESH) {
            classCircleAdapter.setDatas(bean.getData().getList());

        } else if (code==TYPE_UPLOADREFRESH) {
            classCircleAdapter.getDatas().addAll(bean.getData().getList());
            // A total that is not a multiple of pageSize means the last page was short. For
            // example, with pageSize 10, 23 items gives a remainder of 3 and stops load-more,
            // while 30 items finishes normally and lets the next load-more ask for page 4.
            if (dataList.size() % pageSize > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else {
                refreshLayout.finishLoadMore(true);
            }

        }
        classCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void reqClassCircleZanResult(PraiseResultBean praiseResultBean, int position) {
        stopDialog();

        List<ClassCircleItemBean> adapterDataList = classCircleAdapter.getDatas();
        adapterDataList.get(position).setIs_zan(praiseResultBean.getData().getIs_zan());
        List<DataZanBean> data_zan = adapterDataList.get(position).getData_zan();
        // On a like, the local list is replaced by the server's zan_arr. On an unlike, only the
        // first entry whose account_id matches the current member is removed.
        if (praiseResultBean.getData().getIs_zan() == 1) {//点赞
            data_zan.clear();
            data_zan.addAll(praiseResultBean.getData().getZan_arr());
            adapterDataList.get(position).setData_zan(data_zan);
        } else {
            for (int i = 0; i < data_zan.size(); i++) {
                if (UserManager.getInstance().getMember_id() == data_zan.get(i).getAccount_id()) {
                    data_zan.remove(i);
                    break;
                }
            }
            adapterDataList.get(position).setData_zan(data_zan);
        }
        classCircleAdapter.notifyItemChanged(position);
    }

    @Override
    public void reqClassCircleCommentResult(CommentBean commentBean, int position) {
        stopDialog();
        List<ClassCircleItemBean> adapterDataList = classCircleAdapter.getDatas();
        List<ClassCircleItemBean.DataCommentBean> data_comment = adapterDataList.get(position).getData_comment();
        ClassCircleItemBean.DataCommentBean dataCommentBean = new ClassCircleItemBean.DataCommentBean();
        dataCommentBean.setId(commentBean.getData().getComment_object().getId());
        // The server returns account_id as a string. Integer.parseInt throws NumberFormatException
        // if it is not a plain integer.
        dataCommentBean.setAccount_id(Integer.parseInt(commentBean.getData().getComment_object().getAccount_id()));
        dataCommentBean.setAccount_name(commentBean.getData().getComment_object().getAccount_name());
        dataCommentBean.setAccount_type(commentBean.getData().getComment_object().getAccount_type());
        dataCommentBean.setReply_pname(commentBean.getData().getComment_object().getReply_pname());
        dataCommentBean.setContent(commentBean.getData().getComment_object().getContent());
        // The new comment is appended at the end of the item's comment list and that row is
        // redrawn.
        data_comment.add(dataCommentBean);
        adapterDataList.get(position).setData_comment(data_comment);
        classCircleAdapter.notifyItemChanged(position);
    }

    @Override
    public void reqClassCircleDeleteResult(DeleteResultBean deleteResultBean,int position) {
        stopDialog();
        // This local dataList is the adapter's list and shadows the field, so the field's
        // accumulated items are left unchanged by a delete.
        List<ClassCircleItemBean> dataList = classCircleAdapter.getDatas();
        dataList.remove(position);
        classCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void reqAroundShopToken(AroundShopTokenBean resultBean, String eventType) {
        switch (eventType) {
            case "NET_SUCCESS":
                // Appends the token as a new query string to the URL stored by the last banner or
                // menu click, then opens that page.
                String url =  aroundShopUrl + "?" + "token=" + resultBean.getData().getToken();
                Intent intent = new Intent(getActivity(), AroundShopH5Activity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;

            case "NET_FAIL":
                ToastUtil.getInstance().showToast(resultBean.getMessage());
                break;

            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
        }

    }

    @Override
    public void getParentUserInfoView(ParentUserInfoBean result, String eventType) {
        // String.valueOf turns a null eventType into "null", so the switch does not throw. Only
        // success is handled, by storing the parent's head image URL and name.
        switch (String.valueOf(eventType)) {
            case "NET_SUCCESS":
                UserManager.getInstance().setUserHeadUrl(result.getData().getParent_detail().getImg_url());
                UserManager.getInstance().setUsername(result.getData().getParent_detail().getName());
                break;
        }
    }
    private void refreshMenu(NewHomePageBean bean) {
        // Clears and refills the list shared with the adapter, then hands that same list to
        // setNewData.
        icon_data.clear();
        icon_data.addAll(bean.getData().getIcon_data());
        menuAdapter.setNewData(icon_data);
    }

    private void refreshBanner(NewHomePageBean bean) {
        // When no posters arrive, the banner is not given new images or restarted. Clicks then
        // fall outside the emptied poster_data and are ignored by the size guard.
        poster_data.clear();
        poster_data.addAll(bean.getData().getPoster_data());
        bannerList.clear();
        if (poster_data.size() > 0) {
            for (int i = 0; i < poster_data.size(); i++) {
                bannerList.add(poster_data.get(i).getImg_url());
            }
            advertisingBanner.setImages((bannerList));
            advertisingBanner.start();
        }
    }

    @OnClick({R.id.img_share_now, R.id.img_roll_back,R.id.img_only_teacher})
    public void onViewClicked(View view) {
        // Share opens the publisher with the current hub counts and a fade transition, the
        // back-to-top button scrolls to the top, and the teacher filter reloads the feed.
        switch (view.getId()) {
            case R.id.img_share_now:
                Intent intent = new Intent(getActivity(), PublishHomePageActivity.class);
                intent.putExtra("hub", hub);
                intent.putExtra("hub_zan", hub_zan);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.translate_out);
                break;
            case R.id.img_roll_back:
                scrollview.scrollTo(0, 0);
                break;
            case R.id.img_only_teacher:
                refreshOnlyTeacher();
                break;
        }
    }
    /**
     * Toggles the filter and maps selected to list_type 1. It then reloads page 1 as a pull
     * refresh so the adapter's list is replaced rather than appended to.
     */
    private void refreshOnlyTeacher(){
        img_only_teacher.setSelected(!img_only_teacher.isSelected());
        list_type=img_only_teacher.isSelected()?1:0;
        pageIdx=1;
        dataList.clear();
        startDialog();
        reqClassCircle(pageIdx,list_type,TYPE_PULLREFRESH);
    }
    /**
     * A child switch starts a full auto refresh, which makes onRefresh request again with the ids
     * now held by UserManager.
     */
    @Subscribe
    public void onEventMainThread(SwitchCurrentChildEB eb) {
        Log.e("--->>","Go-into_上传头像EventBus");

      refreshLayout.autoRefresh();
    }

    /**
     * Only "EB_PUBLISH_SUCCESS" is acted on: the page scrolls to the top first, then refreshes so
     * the new post appears. Other string events are ignored.
     */
    @Subscribe
    public void onEventMainThread(String message) {
        switch (message) {
            case "EB_PUBLISH_SUCCESS":
                scrollview.scrollTo(0, 0);

                refreshLayout.autoRefresh();
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        stopDialog();
        EventBus.getDefault().unregister(this);
    }
}
