/*
 * Drives the home screen: it shows the current child's profile, two image banners, an
 * unread-message badge, a pending-payment notice and a grid of feature shortcuts. The views are
 * set up in initView. After that, initData, onResume, pull-to-refresh and three EventBus events
 * all call getHomePageData, which fires four presenter requests. The presenter answers through the
 * IHomePageView callbacks, which update the views and write the returned IDs back into UserManager
 * for later requests. The banner click listeners read the poster and activity lists kept in
 * fields, so each click acts on the latest loaded data. The host activity must implement
 * FragmentInteraction or attaching fails.
 */
package com.fenlelia.ikindergarten.view.home.fragement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.NoticeTitleList;
import com.fenlelia.ikindergarten.bean.home.CouponInfoBean;
import com.fenlelia.ikindergarten.bean.home.HomeActivityListBean;
import com.fenlelia.ikindergarten.bean.home.HomePageInfoBean;
import com.fenlelia.ikindergarten.bean.home.MessageCountBean;
import com.fenlelia.ikindergarten.bean.home.MsgCountEB;
import com.fenlelia.ikindergarten.bean.home.PosterInfoBean;
import com.fenlelia.ikindergarten.bean.mine.StudentUploadHeadEB;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildEB;
import com.fenlelia.ikindergarten.presenter.home.HomePagePresenter;
import com.fenlelia.ikindergarten.utils.GlideImageLoader;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.http.HttpUtils;
import com.fenlelia.ikindergarten.utils.PicassoUtils;
import com.fenlelia.ikindergarten.utils.TimeUtil;
import com.fenlelia.ikindergarten.utils.TimeUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.attendance.activity.AttendanceCalendarActivity;
import com.fenlelia.ikindergarten.view.contact.HomeContactH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.GrowTimeActivity;
import com.fenlelia.ikindergarten.view.home.activity.AlumniWebActivity;
import com.fenlelia.ikindergarten.view.home.activity.ChildMsgActivity;
import com.fenlelia.ikindergarten.view.home.activity.HomeMessageListActivity;
import com.fenlelia.ikindergarten.view.home.activity.MoreActivity;
import com.fenlelia.ikindergarten.view.home.activity.NoticeListActivity;
import com.fenlelia.ikindergarten.view.home.activity.TeachPlanActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.HomeActivityH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.HomeAdvertisingActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.OpenWormholeH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.ParentClassH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.SchoolWebH5Activity;
import com.fenlelia.ikindergarten.view.home.impl.IHomePageView;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.materials.TeachingMaterialsH5Activity;
import com.fenlelia.ikindergarten.view.news.activity.SchoolNewsActivity;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillListActivity;
import com.fenlelia.ikindergarten.view.payonline.PayOnlineActivity;
import com.fenlelia.ikindergarten.view.recipes.activity.RecipesIndexActivity;
import com.fenlelia.ikindergarten.weight.NoticeScrollView;
import com.fenlelia.ikindergarten.weight.PublicNoticeView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as both the view for HomePagePresenter and the click target for every home shortcut,
 * holding the banner data that click listeners read later.
 */
public class HomePageFragment extends BaseFragment<IHomePageView, HomePagePresenter> implements IHomePageView {

    @BindView(R.id.iv_homepage_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_homepage_age_content)
    TextView tvHomepageAgeCotent;
    @BindView(R.id.tv_homepage_tall_content)
    TextView tvHomepageTallContent;
    @BindView(R.id.tv_homepage_weight_content)
    TextView tvHomepageWeightContent;
    @BindView(R.id.tv_homepage_name_content)
    TextView tvHomepageName;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.topbar)
    RelativeLayout layoutTopbar;
    @BindView(R.id.iv_parent_class)
    ImageView iv_parent_class;
    @BindView(R.id.banner_advertising)
    Banner advertisingBanner;
    @BindView(R.id.banner_activity)
    Banner activityBanner;
    @BindView(R.id.layout_home_news)
    View layout_home_news;
    @BindView(R.id.layout_home_activity)
    View layout_home_activity;
    @BindView(R.id.im_scan_code)
    ImageView im_scan_code;
    @BindView(R.id.layout_home_activity_banner)
    View layout_home_activity_banner;
    @BindView(R.id.rl_prizes_view)
    NoticeScrollView rl_prizes_view;
    @BindView(R.id.layout_homepage_work)
    RelativeLayout layoutHomepageWork;
    @BindView(R.id.layout_homepage_resource)
    LinearLayout layoutHomepageResource;
    @BindView(R.id.layout_homepage_photo)
    RelativeLayout layoutHomepagePhoto;
    @BindView(R.id.layout_homepage_video)
    RelativeLayout layoutHomepageVideo;
    @BindView(R.id.layout_homepage_evaluation)
    RelativeLayout layoutHomepageEvaluation;
    @BindView(R.id.ivGrowTime)
    ImageView ivGrowTime;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.iv_home_more)
    ImageView iv_home_more;
    @BindView(R.id.tv_home_schoolName)
    TextView tvHomeSchoolName;
    @BindView(R.id.iv_home_study)
    ImageView iv_home_study;
    @BindView(R.id.iv_home_schoolCook)
    ImageView iv_home_schoolCook;
    @BindView(R.id.iv_home_teachPlan)
    ImageView iv_home_teachPlan;
    @BindView(R.id.iv_home_attendance_management)
    ImageView iv_home_attendance_management;
    @BindView(R.id.unread_msg_status)
    ImageView ivUnreadMsg;
    @BindView(R.id.tv_unread_num)
    TextView tv_unreadNum;
    @BindView(R.id.view_unread)
    RelativeLayout view_unread;
    @BindView(R.id.layout_home_notice)
    RelativeLayout layout_home_notice;
    @BindView(R.id.tv_notice_msg)
    TextView tv_notice_msg;
    @BindView(R.id.rl_notice_close)
    RelativeLayout rl_notice_close;

    /**
     * The same presenter returned from initPresenter, kept typed so the fragment can call its
     * request methods directly.
     */
    private HomePagePresenter mHomePagePresenter;
    private PosterInfoBean posterInfoBean;
    /**
     * Reread from UserManager at the start of every click, so a login or logout elsewhere takes
     * effect on the next tap.
     */
    private boolean isLogin = false;

    /**
     * Scratch holder for the image URL being copied in homeActivityBannerData; only the last URL
     * remains after the loop.
     */
    private String activityBannerImg = "";
    private String notOpen = "功能开发中";
    /**
     * Shown as a toast when a poster whose status is not 1 is tapped; nothing is shown while it
     * stays empty.
     */
    private String activityMsg = "";
    private String bannerImg = "";
    private static boolean isFirstEnter = true;
    /**
     * Pending-fee count from the last home-page response; any value above zero shows the payment
     * notice bar.
     */
    int is_fee = 0;

    /**
     * Attaches an empty argument bundle, so the fragment carries no input of its own and reads all
     * state from UserManager.
     */
    public static HomePageFragment newInstance() {
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public HomePagePresenter initPresenter() {
        mHomePagePresenter = new HomePagePresenter(this);
        return mHomePagePresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setRefreshFooter(new FalsifyFooter(getActivity()));
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320),getResources().getColor(R.color.dodgerblue),getResources().getColor(R.color.orange)), -1, DensityUtil.dp2px(60));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true);
        // Starts the header animation at once so the first load looks like a pull-to-refresh.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Runs the network check and reload 500 ms later on the layout's handler, so the
                // header animation is visible before the requests start.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When offline, only a toast is shown and no request is made.
                        if (!HttpUtils.isNetWorkConn(getActivity())) {
                            ToastUtil.getInstance().showToast("网络连接失败，请检查网络");
                        } else {
                            getHomePageData();
                        }
                    }
                }, 500);
            }

        });

        initBanner();
        initNoticeData();
    }

    /**
     * Both banners load images through GlideImageLoader; the advertising banner advances every
     * 5000 ms and the activity banner every 6000 ms.
     */
    private void initBanner() {
        advertisingBanner.setImageLoader(new GlideImageLoader());
        advertisingBanner.setDelayTime(5000);

        activityBanner.setImageLoader(new GlideImageLoader());
        activityBanner.setDelayTime(6000);

    }

    @Override
    protected void initData() {

        timeJudge();  //判断是否在活动期限
        if (!HttpUtils.isNetWorkConn(getActivity())) {
            ToastUtil.getInstance().showToast("网络连接失败，请检查网络");
        } else {
            getHomePageData();
        }

    }

    /**
     * Sends four independent requests whose answers arrive in separate callbacks in any order. The
     * parent and old IDs sent here come from UserManager, which loadHomePageInfo updates from each
     * response, so later calls use the refreshed values.
     */
    private void getHomePageData() {
        // The coupon answer arrives in getCouponData and may open the coupon dialog.
        mHomePagePresenter.getCouponData();  //获取代金券信息

        HashMap<String, Object> params = new HashMap<>();
        params.put("parent_id", UserManager.getInstance().getUserId());
        params.put("old_id", UserManager.getInstance().getOld_id());
        // The answer goes to getHomePageData(bean, params, state), which is the only callback that
        // ends the refresh animation.
        mHomePagePresenter.getHomePageData(params);

        HashMap<String, Object> home_act = new HashMap<>();
        home_act.put("access_id", UserManager.getInstance().getUserId());
        // port is fixed at 1 for this request.
        home_act.put("port", 1);
        home_act.put("school_type", UserManager.getInstance().getSchool_type());
        mHomePagePresenter.getHomeActivityListData(home_act);

        HashMap<String, Object> msgActParams = new HashMap<>();
        msgActParams.put("account_id", UserManager.getInstance().getMember_id());
        // Uses member_id as the account key; the MsgCountEB handler sends the same request to
        // refresh only the badge.
        mHomePagePresenter.getMessageCountData(msgActParams);
    }

    @OnClick({R.id.iv_online_pay, R.id.iv_parent_class, R.id.layout_home_activity, R.id.iv_home_more, R.id.iv_homepage_head,
            R.id.iv_wormhole_shop, R.id.iv_home_study, R.id.iv_home_schoolCook, R.id.iv_home_teachPlan, R.id.iv_home_attendance_management,
            R.id.iv_home_growTime, R.id.unread_msg_status,R.id.iv_class_circle,R.id.iv_class_notice,R.id.iv_school_news,R.id.iv_school_notice, R.id.iv_school_web, R.id.tv_notice_msg, R.id.rl_notice_close, R.id.iv_contact,R.id.iv_xxsc,R.id.im_scan_code})
    public void onClick(View view) {

        isLogin = UserManager.getInstance().isLogin();
        Log.e("--首页是否登录-->", "-<" + isLogin + ">");

        switch (view.getId()) {

            case R.id.iv_online_pay:
                // The second argument is fixed at 1 for the home-page entry; the member ID
                // identifies the payer.
                PayOnlineActivity.startPayOnlineActivity(getActivity(), 1, UserManager.getInstance().getMember_id());
                break;
            case R.id.iv_parent_class:
                Intent parentClass = new Intent(getActivity(), ParentClassH5Activity.class);
                parentClass.putExtra("url", "");
                startActivity(parentClass);
                break;
            case R.id.layout_home_activity: //活动跳转
                Intent activity = new Intent(getActivity(), HomeActivityH5Activity.class);
                startActivity(activity);
                break;
            case R.id.iv_contact:

                goToHomeContactActivity();

                break;
            case R.id.iv_xxsc:

                goToTeachingMaterialsActivity();

                break;
            case R.id.iv_home_more:

                if (isLogin) {
                    startActivity(new Intent(getActivity(), MoreActivity.class));

                } else {
                    Log.e("去登录--->>isLogin", "" + isLogin);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            case R.id.iv_home_growTime: //成长时光

                Intent gt = new Intent(getActivity(), GrowTimeActivity.class);
                gt.putExtra("url", "");
                startActivity(gt);
                break;

            case R.id.iv_wormhole_shop:
                // Builds a release-type mini-program launch request through the WeChat Open SDK
                // and hands it to the app.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                req.userName = "YOUR_SHOP_MINI_PROGRAM_ID"; // 填小程序原始id

                req.path = ""; ///拉起小程序页面的可带参路径，不填默认拉起小程序首页

                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

                api.sendReq(req);
                break;

            case R.id.iv_home_study:

                Intent study = new Intent(getActivity(), OpenWormholeH5Activity.class);
                study.putExtra("url", "");
                startActivity(study);

                break;

            case R.id.iv_home_schoolCook: //校园食谱

                RecipesIndexActivity.startRecipesIndexActivity(getActivity(), "", "");

                break;

            case R.id.iv_home_teachPlan://教学计划
                // The teaching plan opens only when both storage permissions are granted.
                String READ_EXTERNAL_STORAGE =
                        Manifest.permission.READ_EXTERNAL_STORAGE;
                String WRITE_EXTERNAL_STORAGE =
                        Manifest.permission.WRITE_EXTERNAL_STORAGE;

                String[] per = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

                if (!EasyPermissions.hasPermissions(getActivity(), per)) {
                    // When permissions are missing it only requests them, with request code 10086,
                    // and does not open the screen, so the user must tap again after granting.
                    EasyPermissions.requestPermissions(getActivity(), "需要访问手机存储权限！", 10086, per);
                } else {
                    Log.e("->HomeFragment-isLogin-", isLogin + "->教学计划");
                    startActivity(new Intent(getActivity(), TeachPlanActivity.class));
                }

                break;

            case R.id.iv_home_attendance_management://考勤

                startActivity(new Intent(getActivity(), AttendanceCalendarActivity.class));

                break;
            case R.id.unread_msg_status://消息列表

                Intent msg = new Intent(getActivity(), HomeMessageListActivity.class);
                msg.putExtra("url", "");
                startActivity(msg);


                break;
            case R.id.tv_notice_msg://消息提醒

                if (isLogin) {
                    Log.e("->HomeFragment-isLogin-", isLogin + "->消息提醒内容");
                    Intent notice = new Intent(getActivity(), PayBillListActivity.class);
                    // Opens the bill list filtered by the flag string for unpaid bills, which
                    // matches the notice shown when is_fee is positive.
                    notice.putExtra("flag", "待缴费");
                    startActivity(notice);

                } else {
                    Log.e("去登录--->>isLogin", "" + isLogin);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rl_notice_close://消息提醒关闭，消失

                // Hides the notice until the next home-page response, which sets its visibility
                // again from is_fee.
                layout_home_notice.setVisibility(View.GONE);
                break;
            case R.id.im_scan_code:

                // Delegates scanning to the host activity; listener is set in onAttach and cleared
                // in onDetach.
                listener.scanCode();

            break;

            case R.id.iv_homepage_head: //小朋友信息
                if (isLogin) {
                    startActivity(new Intent(getActivity(), ChildMsgActivity.class));

                } else {
                    Log.e("去登录--->>isLogin", "" + isLogin);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.iv_school_web://园所网站

                Intent schoolWeb = new Intent(getActivity(), SchoolWebH5Activity.class);
                // The school name from UserManager becomes the page title.
                schoolWeb.putExtra("title", UserManager.getInstance().getSchoolName());
                startActivity(schoolWeb);


                break;
            case R.id.iv_class_circle://班级圈

                // Starts MainActivity with MSG_TYPE "circle" to reach the class circle instead of
                // opening a separate screen.
                Intent circle = new Intent(getActivity(), MainActivity.class);
                circle.putExtra("MSG_TYPE", "circle");
                startActivity(circle);

                break;
            case R.id.iv_class_notice://班级通知

                Intent classNotice = new Intent(getActivity(), NoticeListActivity.class);
                // noticeType "3" selects class notices; the school-notice case below uses "4" with
                // the same activity.
                classNotice.putExtra("noticeType", "3");
                startActivity(classNotice);

                break;
            case R.id.iv_school_news://园所动态

                startActivity(new Intent(getActivity(), SchoolNewsActivity.class));

                break;
            case R.id.iv_school_notice://园所通知

                Intent schoolNotice = new Intent(getActivity(), NoticeListActivity.class);
                schoolNotice.putExtra("noticeType", "4");
                startActivity(schoolNotice);

                break;
        }
    }

    private void goToTeachingMaterialsActivity() {

        // Opens the fixed materials URL in the H5 activity.
        TeachingMaterialsH5Activity.startTeachingMaterialsActivity(getActivity(), "https://shop.example/edushop/app/eduTrans");
    }

    private void goToHomeContactActivity() {
        // Passes the contact-journal URL, the platform string "android", the current member and
        // student IDs, and a trailing 1 to the H5 contact screen.
        HomeContactH5Activity.startHomeContactActivity(getActivity(), "https://saas.example/journal/journalslist", "android", UserManager.getInstance().getMember_id(), UserManager.getInstance().getStudent_id(), 1);

    }

    //打开小程序
    private void goToMiniPrograme() {
        // Launches a release-type mini-program at its login page through the WeChat Open SDK.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = "YOUR_LOGIN_MINI_PROGRAM_ID"; // 填小程序原始id

        req.path = "pages/login/login"; ///拉起小程序页面的可带参路径，不填默认拉起小程序首页

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

        api.sendReq(req);
    }

    @Override
    public void getHomePageData(HomePageInfoBean homePageInfoBean, HashMap params, String netState) {
        switch (String.valueOf(netState)) {
            case "NET_SUCCESS":
                Log.e("--->>首页信息", "NET_SUCCESS");
                loadHomePageInfo(homePageInfoBean);
                refreshLayout.finishRefresh(true);

                break;
            case "NET_ERROR":
                refreshLayout.finishRefresh(true);
                Log.e("--->>首页信息", "NET_ERROR");
                break;
            case "NET_FAIL":
                refreshLayout.finishRefresh(true);
                Log.e("--->>首页信息", "NET_FAIL");

                break;
        }
    }


    @Override
    public void getCouponData(CouponInfoBean couponInfoBean, String netState) {
        switch (String.valueOf(netState)) {
            case "NET_SUCCESS":
                Log.e("--->>代金券", "NET_SUCCESS");

                String balance = couponInfoBean.getData().getCoupon_detail().getBalance();
                // mUser comes from UserManager.getInstance(), so the balance is available to other
                // screens that read it there.
                mUser.setUserBalance(balance);

                if ("1".equals(couponInfoBean.getData().getCoupon_detail().getIs_get()) && "1".equals(couponInfoBean.getData().getCoupon_detail().getIs_ling())) {

                    Log.e("--->>代金券", "显示代金券");
                    PublicNoticeView.getInstance().showCouponDiaLog(getActivity());

                }


                break;
            case "NET_ERROR":
                Log.e("--->>代金券", "NET_ERROR");
                break;
            case "NET_FAIL":
                Log.e("--->>代金券", "NET_FAIL");
                break;
        }
    }


    /**
     * 弹出校友活动遮罩对话框
     */
    private void openAlumniView() {

        // Shows the alumni activity dialog through PublicNoticeView.
        PublicNoticeView.getInstance().showAlumniActivityDiaLog(getActivity());

    }

    /**
     * Poster list from the latest home-page response; the advertising banner's click listener
     * reads it by position at click time.
     */
    List<HomePageInfoBean.DataBean.PosterDetailBean> posterDetailList;

    /**
     * Copies the current student and parent identifiers into UserManager before touching any
     * views, so the next getHomePageData and the click handlers use the newest values. It then
     * fills the poster banner, toggles the fee notice and renders the child card.
     */
    private void loadHomePageInfo(HomePageInfoBean homePageInfoBean) {
        int studentId = homePageInfoBean.getData().getCurrent_student_detail().getStudent_id();
        String studentName = homePageInfoBean.getData().getCurrent_student_detail().getName();
        String schoolName = homePageInfoBean.getData().getCurrent_student_detail().getSchool_name();
        String age = homePageInfoBean.getData().getCurrent_student_detail().getAge();
        String tall = homePageInfoBean.getData().getCurrent_student_detail().getHeight();
        String weight = homePageInfoBean.getData().getCurrent_student_detail().getWeight();
        String studentPic = homePageInfoBean.getData().getCurrent_student_detail().getImg_url();
        homePageInfoBean.getData().getCoupon_detail().getFirst_thirty();
        int oldId = homePageInfoBean.getData().getCurrent_student_detail().getOld_id();
        int schoolId = homePageInfoBean.getData().getCurrent_student_detail().getSchool_id();
        int classId = homePageInfoBean.getData().getCurrent_student_detail().getClass_id();
        String hasVideo = homePageInfoBean.getData().getCurrent_student_detail().getShipinjiankong();
        // Stores the video-monitoring flag from the student record for other screens to check.
        mUser.setShipinjiankongPermission(hasVideo);

        String headpic = homePageInfoBean.getData().getParent_detail().getImg_url();
        String accountId = homePageInfoBean.getData().getParent_detail().getAccount_id();
        int memberId = homePageInfoBean.getData().getParent_detail().getMember_id();

        final String url = homePageInfoBean.getData().getDomain();
        UserManager.getInstance().setSchoolWebUrl(url);
        UserManager.getInstance().setUserHeadUrl(headpic);
        UserManager.getInstance().setOld_id(oldId);
        UserManager.getInstance().setSchool_id(schoolId);
        UserManager.getInstance().setStudent_id(studentId);
        UserManager.getInstance().setAccountId(accountId);
        UserManager.getInstance().setMember_id(memberId);
        UserManager.getInstance().setClass_id(classId);
        LogUtils.d("首页mUser.getSchool_id=schoolId=", mUser.getSchool_id() + "");
        LogUtils.d("首页mUser.getOldId=oldId=", mUser.getOld_id() + "");
        LogUtils.d("首页mUser.school_name==", schoolName + "");

        //广告位图片
        homePosterBannerData(homePageInfoBean);

        is_fee = homePageInfoBean.getData().getParent_detail().getIs_fee();
        LogUtils.d("缴费消息-is_fee=", is_fee + "");

        // For example, is_fee = 2 shows the notice bar and is_fee = 0 hides it, so the bar follows
        // the server on each load.
        if (is_fee > 0) {
            layout_home_notice.setVisibility(View.VISIBLE);
        } else {
            layout_home_notice.setVisibility(View.GONE);

        }

        // A student ID of 0 means no current child: the card shows dashes and the default head,
        // and the school name is left as it was.
        if (studentId == 0) {

            tvHomepageName.setText("——");
            tvHomepageAgeCotent.setText("——");
            tvHomepageTallContent.setText("——");
            tvHomepageWeightContent.setText("——");
            PicassoUtils.showBaseImage(getActivity(), R.mipmap.default_head, ivHead);

        } else {

            // Each field is set only when the server value is non-empty, so an empty value keeps
            // whatever text the view already had.
            if (!TextUtils.isEmpty(studentName)) {
                tvHomepageName.setText(studentName);
            }


            if (!TextUtils.isEmpty(age)) {

                tvHomepageAgeCotent.setText(age);

            }

            if (!TextUtils.isEmpty(tall)) {
                tvHomepageTallContent.setText(tall);
            }
            if (!TextUtils.isEmpty(weight)) {
                tvHomepageWeightContent.setText(weight);
            }

            if (!TextUtils.isEmpty(schoolName)) {
                tvHomeSchoolName.setText(schoolName);
            }

            // With an image URL, the default head acts as the placeholder; without one, the
            // default head is shown directly.
            if (!TextUtils.isEmpty(studentPic)) {
                PicassoUtils.showBaseImage(getActivity(), R.mipmap.default_head, studentPic, ivHead);
            } else {
                PicassoUtils.showBaseImage(getActivity(), R.mipmap.default_head, ivHead);

            }

        }

    }

    @Override
    public void getHomeActivityListView(HomeActivityListBean homeActivityListBean, HashMap params, String netState) {

        switch (String.valueOf(netState)) {
            case "NET_SUCCESS":

                //活动
                homeActivityBannerData(homeActivityListBean);

                break;
            case "NET_ERROR":
                layout_home_activity_banner.setVisibility(View.GONE);

                break;
            case "NET_FAIL":
                layout_home_activity_banner.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    public void getMessageCountView(MessageCountBean messageCountBean, HashMap params, String netState) {

        if (messageCountBean != null) {
            int unReadMsg = messageCountBean.getData().getCount();
            LogUtils.e("--getMessageCountView--", unReadMsg + "");
            if (unReadMsg > 0 && unReadMsg < 10) {
                view_unread.setVisibility(View.VISIBLE);
                tv_unreadNum.setText(unReadMsg + "");
                tv_unreadNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                LogUtils.e("未读消息大于0 并且 小于10,即1~9", "unReadMsg==" + unReadMsg);

            } else if (unReadMsg > 9 && unReadMsg < 100) {
                view_unread.setVisibility(View.VISIBLE);
                tv_unreadNum.setText(unReadMsg + "");
                tv_unreadNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                LogUtils.e("未读消息大于99,即10~99", "unReadMsg==" + unReadMsg);

            } else if (unReadMsg > 99) {
                view_unread.setVisibility(View.VISIBLE);
                tv_unreadNum.setText("99+");
                tv_unreadNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
                LogUtils.e("未读消息大于99,即99+", "unReadMsg==" + unReadMsg);
            } else if (unReadMsg == 0) {
                LogUtils.e("未读消息等于0", "unReadMsg==" + unReadMsg);
                view_unread.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Activity entries from the latest list response; the activity banner's click listener indexes
     * into it by position.
     */
    List<HomeActivityListBean.DataBean.ListBean> activityBannerList;
    /**
     * Reused poster URL list, cleared before each refill so repeated loads do not add duplicates.
     */
    private ArrayList<String> bannarList = new ArrayList<>();
    private ArrayList<String> activityBannarList = new ArrayList<>();

    /**
     * Shows the section only when the list has entries and replaces the banner images with their
     * banner_img URLs in server order. An empty list hides the section.
     */
    private void homeActivityBannerData(HomeActivityListBean homeActivityListBean) {
        activityBannerList = homeActivityListBean.getData().getList();
        if (activityBannerList.size() > 0) {
            layout_home_activity_banner.setVisibility(View.VISIBLE);
            activityBannarList.clear();
            for (int i = 0; i < activityBannerList.size(); i++) {
                activityBannerImg = activityBannerList.get(i).getBanner_img();
                activityBannarList.add(activityBannerImg);
            }

            Log.e("activityBannerPic== ", activityBannarList + "");

            activityBanner.setImages(activityBannarList);
            activityBanner.start();

        } else {
            layout_home_activity_banner.setVisibility(View.GONE);
        }
        // Flag 2 selects the activity banner in bannerClick.
        bannerClick(2);
    }

    /**
     * 广告位banner数据返回展示
     *
     * @param homePageInfoBean
     */
    private void homePosterBannerData(HomePageInfoBean homePageInfoBean) {
        // When the poster list is null or empty, the else branch is skipped and the banner keeps
        // its previous images, but its click listener is still replaced.
        posterDetailList = homePageInfoBean.getData().getPoster_detail();
        if (posterDetailList == null || posterDetailList.size() <= 0) {

        } else {
            bannarList.clear();
            for (int i = 0; i < posterDetailList.size(); i++) {
                bannerImg = posterDetailList.get(i).getImg_url();
                bannarList.add(bannerImg);

            }

            Log.e("bannerPic== ", bannarList + "");

            advertisingBanner.setImages(bannarList);
            advertisingBanner.start();

        }
        // Flag 1 selects the advertising banner in bannerClick.
        bannerClick(1);
    }

    /**
     * banner点击事件
     */
    private void bannerClick(int flag) {
        if (flag == 1) {
            advertisingBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (posterDetailList != null && posterDetailList.size() > 0) {
                        // The poster's status, URL and title are written to fields shared with
                        // this listener instead of to locals.
                        status = posterDetailList.get(position).getStatus();
                        advertisingUrl = posterDetailList.get(position).getUrl();
                        advertisingTitle = posterDetailList.get(position).getTitle();

                        // Status 1 opens the advertising page, but only when it has a URL; any
                        // other status shows activityMsg as a toast if it is set.
                        if (status == 1) {
                            if (!TextUtils.isEmpty(advertisingUrl)) {
                                Intent adver = new Intent(getActivity(), HomeAdvertisingActivity.class);
                                adver.putExtra("advertisingUrl", advertisingUrl);
                                adver.putExtra("advertisingTitle", advertisingTitle);
                                startActivity(adver);
                            }
                        } else {
                            if (!TextUtils.isEmpty(activityMsg)) {
                                ToastUtil.getInstance().showToast(activityMsg);
                            }
                        }

                    }

                }
            });
        } else {
            activityBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    int status = activityBannerList.get(i).getState();
                    String activityUrl = activityBannerList.get(i).getUrl();
                    String activityName = activityBannerList.get(i).getName();
                    int activityID = activityBannerList.get(i).getId();

                    // State 5 opens the activity page, while states 4 and 3 only show the entry's
                    // up_title or down_title text. Any other state does nothing.
                    if (status == 5) {
                        Intent activityH5 = new Intent(getActivity(), HomeActivityH5Activity.class);
                        // The ph part begins the query string with '?', and each later part adds
                        // '&' plus a key. For example, a base URL of A, phone P, old ID 7, school
                        // type 2, member 9 and student 11 gives
                        // A?ph=P&m_id=7&s_type=2&saas_account_id=9&saas_sid_id=11&saas_type_id=2.
                        String ph = "?ph=" + UserManager.getInstance().getPhone();
                        String s_type = "&s_type=" + UserManager.getInstance().getSchool_type();
                        String m_id = "&m_id=" + UserManager.getInstance().getOld_id();
                        String saas_account_id = "&saas_account_id=" + UserManager.getInstance().getMember_id();
                        String saas_sid_id = "&saas_sid_id=" + UserManager.getInstance().getStudent_id();
                        String saas_type_id = "&saas_type_id=2";


                        String activityMoreUrl = activityUrl + ph + m_id + s_type + saas_account_id + saas_sid_id + saas_type_id;

                        LogUtils.e("OnBannerClick--activityUrl--->", activityMoreUrl);
                        LogUtils.e("OnBannerClick--activityHost--->", activityUrl);
                        activityH5.putExtra("activityUrl", activityMoreUrl);
                        activityH5.putExtra("activityName", activityName);
                        activityH5.putExtra("activityID", activityID);
                        startActivity(activityH5);
                    } else if (status == 4) {
                        String active = activityBannerList.get(i).getUp_title();
                        if (!TextUtils.isEmpty(active)) {
                            ToastUtil.getInstance().showToast(active);

                        }
                    } else if (status == 3) {
                        String active = activityBannerList.get(i).getDown_title();
                        if (!TextUtils.isEmpty(active)) {
                            ToastUtil.getInstance().showToast(active);

                        }

                    }
                }
            });
        }


    }

    /**
     * Set by timeJudge to whether the current time falls inside the fixed window.
     */
    boolean activitySwitch;

    /**
     * Formats the current time with dateFormatYMDHMS and parses it back with the same pattern so
     * that it compares with the two hardcoded bounds at the same precision.
     */
    private void timeJudge() { //2019-3-11 ~ 2019-4-10

        String nowTime = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(TimeUtil.dateFormatYMDHMS);

        try {
            Date nowDate = sdf.parse(nowTime);
            Date startTime = sdf.parse("2019-03-11 00:00:00");
            Date endTime = sdf.parse("2019-04-10 23:59:59");
            // Within the window the activity entry is shown, outside it is hidden.
            if (TimeUtils.isEffectiveDate(nowDate, startTime, endTime)) {
                activitySwitch = true;
                activityView(true);
            } else {
                activitySwitch = false;
                activityView(false);

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the activity entry when flag is true and hides it otherwise.
     */
    private void activityView(boolean flag) {
        if (flag) {
            layout_home_activity.setVisibility(View.VISIBLE);
        } else {
            layout_home_activity.setVisibility(View.GONE);

        }
    }

    /**
     * Title and URL of the last tapped poster, written by the advertising banner listener just
     * before it opens the page.
     */
    private String advertisingUrl;
    private String advertisingTitle;
    /**
     * The host activity, stored in onAttach, which carries out the scan-code request.
     */
    private FragmentInteraction listener;
    /**
     * Status of the last tapped poster; 1 means the poster links to a page.
     */
    private int status;
    private String activityUrl;
    private String activityTitle;

    /**
     * 公告
     */
    private void initNoticeData() {

        if (!NoticeTitleList.tittleList.contains("2018示例集团首届幼儿园校友会")) {
            NoticeTitleList.tittleList.add("2018示例集团首届幼儿园校友会");
            NoticeTitleList.idList.add("0");
        }

        Log.e("~~~获取公告title-", "2018示例集团首届幼儿园校友会");

        // Binds the scroll view after the lists are filled so the alumni title is included.
        rl_prizes_view.bindNotices();

        rl_prizes_view.setItemTextClick(new NoticeScrollView.ItemTextClick() {
            @Override
            public void click(String titleA) {
                Intent intent = new Intent(getActivity(), AlumniWebActivity.class);
                getActivity().startActivity(intent);
            }
        });

    }


    @Subscribe
    public void onEventMainThread(StudentUploadHeadEB message) {
        Log.e("--->>", "Go-into_上传头像EventBus");
        getHomePageData();

    }

    @Subscribe
    public void onEventMainThread(SwitchCurrentChildEB message) {
        Log.e("--->>", "Go-into_上传头像EventBus");
        getHomePageData();

    }

    @Subscribe
    public void onEventMainThread(MsgCountEB message) {
        HashMap<String, Object> msgActParams = new HashMap<>();
        msgActParams.put("account_id", UserManager.getInstance().getMember_id());
       mHomePagePresenter.getMessageCountData(msgActParams);

    }

    /**
     * Set once when the fragment is constructed from UserManager.getInstance(); it serves the same
     * role as the direct getInstance() calls elsewhere.
     */
    UserManager mUser = UserManager.getInstance();

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDialog();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        getHomePageData();

    }

    @Override
    public void onStart() {
        super.onStart();
        advertisingBanner.startAutoPlay();
        activityBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        advertisingBanner.stopAutoPlay();
        activityBanner.stopAutoPlay();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FragmentInteraction) {
            listener = (FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }

    }

    /**
     * Called when the fragment is no longer attached to its activity.  This
     * is called after {@link #onDestroy()}.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * 定义回调
     */
    public interface FragmentInteraction {

        void scanCode();


    }

}
