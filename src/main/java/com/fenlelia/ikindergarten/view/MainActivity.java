/*
 * Hosts the app's four bottom tabs and acts as the landing point for push messages and QR scans.
 * initView builds the fragment list, hands it to BottomTabManager and registers with EventBus.
 * When the stored JPUSH_KEY flag is set, it also routes the launching intent's payload through
 * handleJpush, and onNewIntent does the same for later intents. handleJpush parses a JSON payload
 * and, by its type, opens a detail screen or switches tabs. Tab changes update currentPos, which
 * chooses the status bar style and the back key behaviour. Scan results return through
 * onActivityResult, and Integer events drive the unread badge.
 */
package com.fenlelia.ikindergarten.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.global.BottomTabManager;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.utils.AppManager;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.babydrink.activity.WaterListActivity;
import com.fenlelia.ikindergarten.view.fragment.CourseMenuFragment;
import com.fenlelia.ikindergarten.view.growthtime.activity.EvaluationTopicInfoActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.ExaminationListActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.GrowthReportH5Activity;
import com.fenlelia.ikindergarten.view.growthtime.fragment.GrowthTimeFragment;
import com.fenlelia.ikindergarten.view.home.activity.HomeMessageListActivity;
import com.fenlelia.ikindergarten.view.home.activity.NewNoticeDetailH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.TeachPlanDetailsActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.AttendanceReportH5Activity;
import com.fenlelia.ikindergarten.view.home.fragement.HomePageFragment;
import com.fenlelia.ikindergarten.view.liferecord.activity.LifeRecordInfoActivity;
import com.fenlelia.ikindergarten.view.login.activity.AppScanLoginActivity;
import com.fenlelia.ikindergarten.view.login.activity.ScanCodeActivity;
import com.fenlelia.ikindergarten.view.mine.fragment.MineFragment;
import com.fenlelia.ikindergarten.view.newhome.fragment.NewHomePageFragment;
import com.fenlelia.ikindergarten.view.newmessage.activity.SystemMessageH5Activity;
import com.fenlelia.ikindergarten.view.newmessage.fragment.NewHomeMessageListFragment;
import com.fenlelia.ikindergarten.view.news.activity.SchoolNewsDetailsActivity;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillListActivity;
import com.fenlelia.ikindergarten.view.recipes.activity.RecipesIndexActivity;
import com.fenlelia.ikindergarten.weight.PublicNoticeView;
import com.gyf.barlibrary.ImmersionBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 主页面，通过底部标签切换各个Fragment
 */
public class MainActivity extends CommonActivity implements BottomTabManager.OnBottomTabSelectListener,
        HomePageFragment.FragmentInteraction {

    private static final String TAG = "MainActivity";
    private static MainActivity instance;
    /**
     * Request code for the storage and camera request in initData. onRequestPermissionsResult only
     * forwards to super, so no branch reacts to this code.
     */
    private static final  int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    /**
     * scanCode and the AppScanLoginActivity launch both pass REQUEST_CODE, so both of their
     * results arrive in this branch of onActivityResult.
     */
    public static final int REQUEST_CODE = 111;
    String jpush = "";
    String jpushType = "";
    /**
     * Assigned by MainActivity_ViewBinding. The radio buttons are also checked directly by the
     * push and MSG_TYPE handling to switch tabs.
     */
    @BindView(R.id.layout_main_container)
    FrameLayout layout_main_container;
    @BindView(R.id.bottom_homepage_rbtn)
    RadioButton rbHomePage;
    @BindView(R.id.bottom_discovery_rbtn)
    RadioButton rbDiscovery;
    @BindView(R.id.bottom_classgroup_rbtn)
    RadioButton rbClassGroup;
    @BindView(R.id.bottom_mine_btn)
    RadioButton rbMine;
    @BindView(R.id.radiogroup_bottom)
    RadioGroup rgBottom;
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;//未读条数

    /**
     * Time in milliseconds of the back press that showed the exit toast. Starting at 0 makes the
     * first press always show the toast rather than exit.
     */
    private long mExitTime = 0;//退出时间
    /**
     * Set from getIntent() in initView and read there for the launch push payload. onNewIntent
     * uses its own parameter instead.
     */
    private Intent intent;
    private int data_id;

    //标签切换页面索引
    public static final int CHECK_HOME_INDEX = 0;
    public static final int CHECK_CLASS_INDEX = 1;
    public static final int CHECK_FIND_INDEX = 2;
    public static final int CHECK_MINE_INDEX = 3;
    /**
     * Index of the selected tab, one of the CHECK_* values. These match positions in the list
     * built in initView: 0 NewHomePageFragment, 1 GrowthTimeFragment, 2
     * NewHomeMessageListFragment, 3 MineFragment. Reordering that list means changing the
     * constants. It starts at 0, the home tab.
     */
    private int currentPos;

    public static MainActivity getInstance() {
        return instance;
    }


    /**
     * Called again from onBottomTabSelectListener after every tab change, so the bar style follows
     * currentPos. Home and class tabs get a transparent bar with dark text; other tabs use
     * CommonActivity's default.
     */
    @Override
    protected void initImmersionBar() {
        //根据页面进行设置沉浸式样式
        if (currentPos == CHECK_HOME_INDEX || currentPos == CHECK_CLASS_INDEX){
            ImmersionBar.with(MainActivity.this)
                    .transparentStatusBar() /*透明状态栏*/
                    .statusBarDarkFont(true)/*状态栏字体是深色*/
                    .init();
        }else {
            super.initImmersionBar();
        }
    }

    private void getIntentMessage() {
        intent = getIntent();
    }

    /**
     * getIntentMessage must run before the push check reads intent. The JPUSH_KEY preference
     * decides whether the launching intent carries a push to handle. It is cleared right after
     * whether or not it was set, so recreating this activity later does not open the same push
     * again.
     */
    @Override
    protected void initView() {
        getIntentMessage();
        EventBus.getDefault().register(this);
        List<Fragment> listFragments = new ArrayList<>();
        listFragments.add(NewHomePageFragment.newInstance());
        listFragments.add(GrowthTimeFragment.newInstance());
        listFragments.add(NewHomeMessageListFragment.getInstance());
        listFragments.add(MineFragment.newInstance());

        // BottomTabManager gets the list, the radio group and the container id, and reports tab
        // changes back to this activity through onBottomTabSelectListener.
        new BottomTabManager(listFragments, rgBottom, getSupportFragmentManager(), R.id.layout_main_container,
                this);

        if (SPUtils.getBoolean(Global.getInstance(), "JPUSH_KEY", false)) {
            handleJpush(intent.getStringExtra("JPUSH_KEY"));
        }
        SPUtils.putBoolean(Global.getInstance(), "JPUSH_KEY", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Parses a payload shaped {type, data_id, data_info{...}} and routes on type. Fields are read
     * up front with opt* calls, which give empty strings or 0 when absent. A null payload, a
     * missing data_info object, or a SchoolNews push lacking a share field makes the parse throw;
     * the catch below only prints it, so nothing opens. An empty or unrecognised type also does
     * nothing.
     */
    private void handleJpush(String jpushContent) {
        try {
            JSONObject jsonObject = new JSONObject(jpushContent);
            String type = jsonObject.optString("type");
            // Top-level data_id, used only by the evaluation and notice-sysnotice cases. Every
            // other case that needs an id uses data_info.data_id, read below as dataID.
            int dataId = jsonObject.optInt("data_id");
            JSONObject data_info = jsonObject.optJSONObject("data_info");
            String title = data_info.optString("title");
            String url = data_info.optString("url");
            String shareTitle = "";
            String shareDesc = "";
            String shareThumb = "";
            int urlType = data_info.optInt("url_type");
            int dataID = data_info.optInt("data_id");
            String date = data_info.optString("date");
            data_info.optString("type");
            String student_id = data_info.optString("student_id");
            String y_date = data_info.optString("y_date");
            if (!TextUtils.isEmpty(type)) {
                if ("SchoolNews".equals(type)) {
                    // getString, unlike the opt* calls, throws when the key is missing, which
                    // drops the whole news push.
                    shareTitle = data_info.getString("share_title");
                    shareDesc = data_info.getString("share_description");
                    shareThumb = data_info.getString("share_thumb");
                }
            }
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    //评测
                    case "evaluation":
                        EvaluationTopicInfoActivity.startEvaluationTopicInfoActivity(this,0,0,dataId);
                        break;
                    //新闻
                    case "SchoolNews":
                        Intent activityBetweenSystem = new Intent(activity, SchoolNewsDetailsActivity.class);
                        activityBetweenSystem.putExtra("newsURL",url);
                        activityBetweenSystem.putExtra("newsTitle",title);
                        activityBetweenSystem.putExtra("shareTitle",shareTitle);
                        activityBetweenSystem.putExtra("shareDesc",shareDesc);
                        activityBetweenSystem.putExtra("share_thumb",shareThumb);
                        startActivity(activityBetweenSystem);
                        break;
                    //圈子
                    case "circle":
                        // Checking the button switches to the home tab through the radio group.
                        // Then the string EB_PUBLISH_SUCCESS is posted to EventBus subscribers of
                        // String.
                        rbHomePage.setChecked(true);
                        EventBus.getDefault().post("EB_PUBLISH_SUCCESS");
                        break;
                    //班级
                    case "timegroup":
                        rbClassGroup.setChecked(true);
                        EventBus.getDefault().post("EB_PUBLISH_SUCCESS");
                        break;
                    //教学计划
                    case "lessonplan":
                        Intent intent = new Intent(activity, TeachPlanDetailsActivity.class);
                        intent.putExtra("fileUrl", url);
                        intent.putExtra("title", title);
                        intent.putExtra("urlType", urlType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        break;
                    //食谱
                    case "recipes":
                        Intent recipesIntent = new Intent(activity, RecipesIndexActivity.class);
                        recipesIntent.putExtra(RecipesIndexActivity.KEY_RECIPES_DATE,date);
                        // The id is sent as text: data_id 12 becomes the extra "12".
                        recipesIntent.putExtra(RecipesIndexActivity.KEY_RECIPES_ID,dataID+"");
                        recipesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(recipesIntent);

                        break;
                    //考勤卡
                    case "attendanceCard":
                        Intent intent1 = new Intent(activity, AttendanceReportH5Activity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent1);
                        break;
                    //考试
                    case "examination":
                        Intent intentE = new Intent(activity, ExaminationListActivity.class);
                        intentE.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intentE);
                        break;
                    //缴费提醒
                    case "fee-cuijiao":
                        Intent intentFee = new Intent(activity, PayBillListActivity.class);
                        intentFee.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intentFee);
                        break;
                    //班级通知
                    case "classNotice":
                        Intent intent4 = new Intent(activity, NewNoticeDetailH5Activity.class);
                        intent4.putExtra("noticeId", dataID);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent4);
                        break;
                    //学校通知
                    case "schoolNotice":
                        Intent intent3 = new Intent(activity, NewNoticeDetailH5Activity.class);
                        intent3.putExtra("noticeId", dataID);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent3);
                        break;
                    //生日提醒
                    case "birthday":
                        rbDiscovery.setChecked(true);
                        break;
                    //杂志
                    case "journal_week":
                    // Both journal types fall through to the same list screen, which is given no
                    // id.
                    case "journal_topten":
                        Intent activityBetween = new Intent(this, HomeMessageListActivity.class);
                        startActivity(activityBetween);
                        break;
                    // 推送：系统消息
                    case "notice-sysnotice":
                        // Built from the top-level dataId, so a push with top-level data_id 7
                        // opens the page with data_id=7 as the query value.
                        SystemMessageH5Activity.startTeachingMaterialsActivity(this,"https://saas.edu-platform.example/api/v1/message/system/info?data_id="+dataId);
                        break;
                    // 推送：成长报告
                    case "growreReport":
                        // The member and student ids come from UserManager, so they must be set
                        // for the logged-in user before this push is handled.
                        GrowthReportH5Activity.startGrowthReportH5Activity(MainActivity.this,
                                "https://saas.edu-platform.example/growth_report/h5/index",
                                UserManager.getInstance().getMember_id()+"",
                                UserManager.getInstance().getStudent_id(), dataID);
                        break;
                    //推送：生活记录
                    case "life_record":
                        LifeRecordInfoActivity.startLifeRecordInfoActivity(MainActivity.this,dataID,null,student_id);
                        break;
                    //推送：喝水测试
                    case "drink_water":
                        WaterListActivity.startWaterListActivity(MainActivity.this,y_date,dataID+"");
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callable from any Context. NEW_TASK allows a non-activity caller, and CLEAR_TASK removes the
     * activities already in that task so this becomes its only screen.
     */
    public static void start(final Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Only storage is checked. When it is granted, camera is not requested even if it is
        // missing; when it is not, storage and camera are asked for together.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }
    }

    @Override
    public void onBottomTabSelectListener(RadioGroup group, int checkedId, int checkedIndex) {
        // An index outside 0 to 3 leaves currentPos unchanged, but the status bar is still
        // reapplied below.
        switch (checkedIndex){
            case CHECK_HOME_INDEX:
                currentPos = CHECK_HOME_INDEX;
                break;
            case CHECK_CLASS_INDEX:
                currentPos = CHECK_CLASS_INDEX;
                break;
            case CHECK_FIND_INDEX:
                currentPos = CHECK_FIND_INDEX;
                break;
            case CHECK_MINE_INDEX:
                currentPos = CHECK_MINE_INDEX;
                break;
            default:
                break;
        }
        initImmersionBar();
    }



    @Override
    public void onBackPressed() {
        // When the video player takes the back press itself, stop here. Otherwise the task moves
        // to the background before the default handling runs.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        moveTaskToBack(true);
        super.onBackPressed();
    }


    /**
     * On the CHECK_FIND_INDEX tab, back first steps back through CourseMenuFragment's web view
     * history when it can. Otherwise two presses within 2000 ms exit. A press at 10,000 ms shows
     * the toast and stores the time. A second press at 11,500 ms (gap 1,500) ends the process,
     * while one at 12,500 ms (gap 2,500) shows the toast again and restarts the window.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentPos == CHECK_FIND_INDEX){
                if (CourseMenuFragment.getInstance().getProgressWebView()!=null){
                    LogUtils.d("type...", "grantResults--->");
                    if (CourseMenuFragment.getInstance().getProgressWebView().canGoBack()){
                        CourseMenuFragment.getInstance().getProgressWebView().goBack();
                        return false;
                    }
                }
            }
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.getInstance().showToast("再按一下退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                // The push flag is cleared before exiting so the next start does not treat an old
                // push as pending.
                SPUtils.putBoolean(Global.getInstance(),"JPUSH_KEY",false);
                System.exit(0);
            }
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }



    /**
     * Handles scan results. Nothing happens without data or extras. A result_type of 1 carries the
     * decoded text in result_string, which is then sorted by what it contains.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_CODE) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type：1 解析成功，2 解析失败
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (result.contains("爱幼儿园APP")) {
                        //校园编码二维码
                        String schoolCode = StringUtils.substringAfter(result, "-");
                        LogUtils.d("二维码获取的校园编码->", schoolCode);
                    }else if (result.contains("https://courseware.edu-platform.example/interface/user/login/?")){
                        Toast.makeText(MainActivity.this, "您扫描的是星光电子课件登录二维码", Toast.LENGTH_LONG).show();
                        // Everything after the first "?" of the scanned link is passed on as
                        // cdkeyParam.
                        String cdkeyParam = StringUtils.substringAfter(result, "?");

                        Intent intent = new Intent(activity, AppScanLoginActivity.class);
                        intent.putExtra("cdkeyParam", cdkeyParam);
                        // Its result comes back through the REQUEST_CODE branch above.
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        Toast.makeText(MainActivity.this, "非校园编码", Toast.LENGTH_LONG).show();
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs on every resume, so the notice dialog can appear again each time the user returns while
     * notifications stay off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //判断系统是否开启推送，如果未开启弹权限处理弹出层
        isOpenSystemNotice();
    }

    /**
     * 判断系统是否开启推送，如果未开启弹权限处理弹出层
     */
    private void isOpenSystemNotice() {
        LogUtils.d("onResume-","onResume");
        NotificationManagerCompat manager = NotificationManagerCompat.from(this.activity);
        boolean areNotificationsEnabled = manager.areNotificationsEnabled();
        if (!areNotificationsEnabled) {//未开启
            LogUtils.d("onResume-","未开启");
            PublicNoticeView.getInstance().showSystemNoticeDiaLog(activity);
        } else {//已开启
            LogUtils.d("onResume-","已开启");
        }
    }


    /**
     * setIntent makes later getIntent calls return this intent. When Global counts no activities,
     * a push is handled only if the flag is set: all activities are finished first and the flag is
     * cleared after. Otherwise the payload is handled directly, and an intent without JPUSH_KEY
     * just fails inside handleJpush's try block. MSG_TYPE is checked separately, so one intent can
     * both open a screen and switch tabs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (Global.getInstance().getActivityCount() == 0){
            if (SPUtils.getBoolean(Global.getInstance(),"JPUSH_KEY",false)){
					AppManager.getAppManager().finishAllActivity();
					handleJpush(intent.getStringExtra("JPUSH_KEY"));
					SPUtils.putBoolean(Global.getInstance(),"JPUSH_KEY",false);
            }
        }else {
            handleJpush(intent.getStringExtra("JPUSH_KEY"));
        }
        String msgType = intent.getStringExtra("MSG_TYPE");
        if (!TextUtils.isEmpty(msgType)){
            if (msgType.equals("circle")){//圈子
                rbHomePage.setChecked(true);
                EventBus.getDefault().post("EB_PUBLISH_SUCCESS");
            }
            if (msgType.equals("timegroup")){//班级
                rbClassGroup.setChecked(true);
                EventBus.getDefault().post("EB_PUBLISH_SUCCESS");
            }
        }
    }

    /**
     * Implements FragmentInteraction by opening ScanCodeActivity.
     */
    @Override
    public void scanCode() {
        Intent intent = new Intent(this, ScanCodeActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * 释放正在播放的视频
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. Without it, EventBus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every Integer posted on the default EventBus as the unread count: 150 shows "99+",
     * 5 shows "5", and 0 or a negative value hides the badge. With no thread mode given, EventBus
     * calls this on the posting thread, so counts must be posted from the UI thread for these view
     * calls.
     */
    @Subscribe
    public void onEventMainThread(Integer msgCount) {
        if (msgCount>99){
            tv_msg_count.setVisibility(View.VISIBLE);
            tv_msg_count.setText("99+");
        } else if (msgCount>0&&msgCount<=99) {
            tv_msg_count.setVisibility(View.VISIBLE);
            tv_msg_count.setText("" + msgCount);
        } else {
            tv_msg_count.setVisibility(View.GONE);
        }
    }
}
