/*
 * Shows two four-column grids of feature entries and opens a screen for a tapped cell based only
 * on its position. The first grid maps positions 0 to 10 to fixed destinations. In the second grid
 * the mapping depends on a permission string from UserManager: with "1", position 2 is video
 * monitoring and the later entries move down one place; otherwise that entry is absent. Nothing is
 * loaded from the network here, so the refresh layout only scrolls.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.attendance.activity.AttendanceCalendarActivity;
import com.fenlelia.ikindergarten.view.home.activity.GrowTimeActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.AttendanceReportH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.OpenWormholeH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.ParentClassH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.PictureBookH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.SchoolWebH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.VideoSurveillanceH5Activity;
import com.fenlelia.ikindergarten.view.home.adapter.More2RcAdapter;
import com.fenlelia.ikindergarten.view.home.adapter.MoreRcAdapter;
import com.fenlelia.ikindergarten.view.news.activity.SchoolNewsActivity;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillListActivity;
import com.fenlelia.ikindergarten.view.recipes.activity.RecipesIndexActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 更多功能列表页面
 */
public class MoreActivity extends CommonActivity {
    /**
     * rc_more1 shows MoreRcAdapter's cells and rc_more2 shows More2RcAdapter's cells.
     */
    RecyclerView rc_more1, rc_more2;
    MoreRcAdapter adapter;
    More2RcAdapter adapter2;
    RefreshLayout refreshLayout;
    GridLayoutManager manager, manager2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        setTitleText("更多功能");
        setTitleBack();
    }

    @Override
    protected void initData() {
        // Pure scroll mode gives only the over-scroll bounce. No refresh or load-more listeners
        // are set on this screen.
        refreshLayout.setEnablePureScrollMode(true);
        //家园互动
        adapter = new MoreRcAdapter(activity);
        //便民生活
        adapter2 = new More2RcAdapter(activity);

        // Each grid needs its own manager, because a RecyclerView LayoutManager can be attached to
        // only one RecyclerView.
        manager = new GridLayoutManager(activity, 4);
        manager2 = new GridLayoutManager(activity, 4);
        rc_more1.setLayoutManager(manager);
        rc_more2.setLayoutManager(manager2);
        rc_more1.setAdapter(adapter);
        rc_more2.setAdapter(adapter2);
        addClick();
    }

    private void addClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // These case numbers must follow the order in which MoreRcAdapter lays out its
                // cells. Reordering or inserting cells there means renumbering here, and any
                // position above 10 does nothing.
                switch (position) {
                    case 0:
                        //成长时光
                        Intent intent1 = new Intent(activity, GrowTimeActivity.class);
                        intent1.putExtra("url", "");
                        startActivity(intent1);
                        break;
                    case 1:
                        //考勤日历
                        Intent intent2 = new Intent(activity, AttendanceCalendarActivity.class);
                        intent2.putExtra("url", "");
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(activity, TeachPlanActivity.class);
                        startActivity(intent3);
                        break;
                    case 3:
                        //食育食谱
                        RecipesIndexActivity.startRecipesIndexActivity(MoreActivity.this.activity, "", "");
                        break;
                    case 4:
                        //校园通知
                        Intent intent4 = new Intent(activity, NoticeListActivity.class);
                        // Uses the same "8" and "4" values that HomeMessageListActivity sends for
                        // class and school notices.
                        intent4.putExtra("noticeType", "8");  //三种通知类型 8校园通知 3班级通知 4学校通知
                        startActivity(intent4);
                        break;
                    case 5:
                        //学校通知
                        Intent intent5 = new Intent(activity, NoticeListActivity.class);
                        intent5.putExtra("noticeType", "4");  //两种通知类型 3班级通知 4学校通知
                        startActivity(intent5);
                        break;
                    case 6:
                        //学校新闻
                        Intent intent6 = new Intent(activity, SchoolNewsActivity.class);
                        startActivity(intent6);
                        break;
                    case 7:
                        //家校通
                        Intent intent7 = new Intent(activity, SchoolWebH5Activity.class);
                        // The school web screen's title is the school name stored in UserManager.
                        intent7.putExtra("title", UserManager.getInstance().getSchoolName());
                        startActivity(intent7);
                        break;
                    case 8:
                        //性格测试
                        Intent intent8 = new Intent(activity, OpenWormholeH5Activity.class);
                        intent8.putExtra("url", "");
                        startActivity(intent8);
                        break;
                    case 9:
                        //亲子课程
                        Intent intent9 = new Intent(activity, ParentClassH5Activity.class);
                        intent9.putExtra("url", "");
                        startActivity(intent9);
                        break;
                    case 10:
                        //第三方功能
                        //获取微信API实例
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                        //封装小程序数据
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                        req.path = "";//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        //传送请求
                        api.sendReq(req);
                        break;
                }
            }
        });

        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The permission value decides how positions map to screens. For example, with
                // "1", position 3 opens picture books and position 4 opens the calendar; otherwise
                // position 2 opens picture books, position 3 opens the calendar, and position 4
                // does nothing.
                if (UserManager.getInstance().getShipinjiankongPermission().equals("1")) {
                    switch (position) {
                        case 0:
                            //线上支付
                            startActivity(new Intent(activity, PayBillListActivity.class));
                            break;
                        case 1:
                            //考勤报告
                            Intent intent = new Intent(activity, AttendanceReportH5Activity.class);
                            intent.putExtra("url", "");
                            startActivity(intent);
                            break;
                        case 2:
                            //视频监控
                            Intent intent2 = new Intent(activity, VideoSurveillanceH5Activity.class);
                            intent2.putExtra("url", "");
                            startActivity(intent2);
                            break;
                        case 3:
                            //绘本阅览
                            Intent intent3 = new Intent(activity, PictureBookH5Activity.class);
                            intent3.putExtra("url", "");
                            startActivity(intent3);
                            break;
                        case 4:
                            //园所日历
                            Intent intent5 = new Intent(activity, ParentCalendarListActivity.class);
                            startActivity(intent5);
                            break;
                    }

                } else {
                    // Without the permission only four entries map to screens, and video
                    // monitoring has no position.
                    switch (position) {
                        case 0:
                            //线上支付
                            startActivity(new Intent(activity, PayBillListActivity.class));
                            break;
                        case 1:
                            //考勤报告
                            Intent intent = new Intent(activity, AttendanceReportH5Activity.class);
                            intent.putExtra("url", "");
                            startActivity(intent);
                            break;
                        case 2:
                            //绘本阅览
                            Intent intent3 = new Intent(activity, PictureBookH5Activity.class);
                            intent3.putExtra("url", "");
                            startActivity(intent3);
                            break;
                        case 3:
                            //园所日历
                            Intent intent5 = new Intent(activity, ParentCalendarListActivity.class);
                            startActivity(intent5);
                            break;
                    }
                }

            }
        });

    }

}
