/*
 * Shows the home screen's message list with pull-to-refresh and paged load-more through
 * SmartRefreshLayout. Each page is requested through the presenter, returns in getMessageListView
 * and is appended to dataList, which the adapter shares. pageIdx and the last page in list decide
 * whether another page is fetched. Tapping a row marks it read in the adapter and on the server,
 * then opens a screen chosen by the message type. The read-state reply posts MsgCountEB on
 * EventBus, and a posted "EB_PUBLISH_SUCCESS" string restarts the list from page 1.
 */
package com.fenlelia.ikindergarten.view.home.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.home.MessageListBean;
import com.fenlelia.ikindergarten.bean.home.MsgCountEB;
import com.fenlelia.ikindergarten.bean.home.UnReadMsgStateBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.presenter.home.MessageListPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.contact.ContactDetailsH5Activity;
import com.fenlelia.ikindergarten.view.growthtime.activity.EvaluationTopicInfoActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.ExaminationListActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.GrowthReportH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.NoticeListActivity;
import com.fenlelia.ikindergarten.view.home.activity.TeachPlanActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.AttendanceReportH5Activity;
import com.fenlelia.ikindergarten.view.home.adapter.MessageListRcAdapter;
import com.fenlelia.ikindergarten.view.home.impl.IMessageListView;
import com.fenlelia.ikindergarten.view.news.activity.SchoolNewsActivity;
import com.fenlelia.ikindergarten.view.recipes.activity.RecipesIndexActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeMessageListFragment extends BaseFragment<IMessageListView, MessageListPresenter> implements IMessageListView {

    RelativeLayout title_click_back;//返回
    TextView title_text;//标题
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    RelativeLayout empty_order;
    RelativeLayout rl_customview;
    TextView tv_custom;
    /**
     * pageIdx counts from 1 and is sent as "start". A refresh resets it to 1, each load-more adds
     * 1, and a NET_ERROR reply takes 1 back.
     */
    private int pageIdx = 1;//当前页
    private int pageSize = 10;
    /**
     * dataList holds every loaded row. The same instance is handed to the adapter, so clearing or
     * appending here changes what the adapter shows once it is notified.
     */
    private List<MessageListBean.DataBean.ListBean> dataList = new ArrayList<>();
    MessageListRcAdapter adapter;
    LinearLayoutManager manager;
    /**
     * list holds only the most recently received page, which load-more uses to judge whether
     * another page can exist.
     */
    List<MessageListBean.DataBean.ListBean> list;

    public static HomeMessageListFragment newInstance() {
        Bundle args = new Bundle();
        HomeMessageListFragment fragment = new HomeMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MessageListPresenter initPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so the String subscriber below only receives
        // events while the fragment is alive.
        EventBus.getDefault().register(this);
        title_click_back.setVisibility(View.GONE);
        title_text.setText("消息通知");
    }

    @Override
    protected void initData() {
        // The adapter is given the shared dataList before any page arrives, so later appends only
        // need a notify.
        adapter = new MessageListRcAdapter(getActivity());
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setData(dataList);
        addClick();
        refreshLayout.setEnablePureScrollMode(false);
        //设置 Header 为 MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320),
                getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), -1, DensityUtil.dp2px(60));
        //下拉时内容跟随 Header 移动
        refreshLayout.setEnableHeaderTranslationContent(true);
        //开启Nested功能 解决滑动冲突
        refreshLayout.setEnableNestedScroll(true);


        // 头部刷新一次
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset and the request run 500 ms later on the layout's message queue rather
                // than inside the callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The order matters: the counter returns to 1, and the shared list is
                        // emptied and the adapter notified before the request. The first page
                        // therefore replaces the old rows instead of being appended to them.
                        // setNoMoreData(false) reopens load-more after an earlier "no more data".
                        pageIdx = 1;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.setNoMoreData(false);
                        getMessageListData();
                    }
                }, 500);

            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The decision uses the last page alone. With pageSize 10, a page of 7
                        // rows ends paging, while a full page of 10 moves on to page 2. A null
                        // list means no page has arrived yet.
                        if (list == null || list.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            pageIdx++;
                            getMessageListData();
                        }
                    }
                }, 500);

            }
        });
    }

    public void getMessageListData() {
        // Keys and values go to the presenter as they are. For the second page, start is 2 and
        // limit is 10.
        HashMap params = new HashMap();
        params.put("account_id", UserManager.getInstance().getMember_id());
        params.put("start", pageIdx);
        params.put("limit", pageSize);
        presenter.getMessageListRequest(params);
    }

    public void setUnReadStateData(int msgId) {
        HashMap params = new HashMap();
        params.put("account_id", UserManager.getInstance().getMember_id());
        // The server call uses the message's own id (getId), not its data_id.
        params.put("msg_id", msgId);
        presenter.setMessageReadState(params);
    }

    /**
     * 设置点击事件
     */
    private void addClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is marked read in the adapter at once, before the server reply arrives.
                adapter.setUnReadMsgState(position);
                // The click position is used directly as the index into dataList.
                int data_id = dataList.get(position).getData_id();
                String type = dataList.get(position).getType();
                int id = dataList.get(position).getId();
                String data_info = dataList.get(position).getData_info();
                setUnReadStateData(id);
                LogUtils.e("OnItemClickListener-getType->", type);
                // The match on type strings is case-sensitive, e.g. "SchoolNews" versus
                // "schoolNotice". A type not listed here is still marked read, but no screen
                // opens.
                switch (type) {
                    case "lessonplan":
                        //教学计划
                        startActivity(new Intent(getActivity(), TeachPlanActivity.class));
                        break;
                    case "evaluation":
                        //评价
                        EvaluationTopicInfoActivity.startEvaluationTopicInfoActivity(getActivity(), 0, 0, data_id);
                        break;
                    case "journal_week":
                        ContactDetailsH5Activity.startContactDetailsActivity(getActivity(), "https://saas.fenlelia.cn/journal/weekdetails", UserManager.getInstance().getMember_id(), data_id, "week", "android", UserManager.getInstance().getStudent_id());
                        break;
                    case "journal_topten":
                        //10%详情
                        ContactDetailsH5Activity.startContactDetailsActivity(getActivity(), "https://saas.fenlelia.cn/journal/toptendetails", UserManager.getInstance().getMember_id(), data_id, "topten", "android", UserManager.getInstance().getStudent_id());
                        break;
                    case "circle":
                        //校园圈
                        Intent circle = new Intent(getActivity(), MainActivity.class);
                        circle.putExtra("MSG_TYPE", "circle");
                        startActivity(circle);
                        break;
                    case "recipes":
                        //食谱
                        RecipesIndexActivity.startRecipesIndexActivity(getActivity(), data_info, "" + data_id);
                        break;
                    case "timegroup":
                        //分组
                        Intent group = new Intent(getActivity(), MainActivity.class);
                        group.putExtra("MSG_TYPE", "timegroup");
                        startActivity(group);
                        break;
                    case "schoolNotice"://校园通知
                        Intent schoolNotice = new Intent(getActivity(), NoticeListActivity.class);
                        // noticeType is passed as a string: "4" here and "3" for class notices.
                        schoolNotice.putExtra("noticeType", "4");
                        startActivity(schoolNotice);
                        break;
                    case "classNotice"://班级通知
                        Intent classNotice = new Intent(getActivity(), NoticeListActivity.class);
                        classNotice.putExtra("noticeType", "3");
                        startActivity(classNotice);
                        break;
                    case "SchoolNews"://校园新闻
                        startActivity(new Intent(getActivity(), SchoolNewsActivity.class));
                        break;
                    case "attendanceCard"://出勤卡
                        startActivity(new Intent(getActivity(), AttendanceReportH5Activity.class));
                        break;
                    case "growreReport"://成长报告

                        GrowthReportH5Activity.startGrowthReportH5Activity(getActivity(), "https://saas.fenlelia.cn/growth_report/h5/index", UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id(), data_id);
                        break;
                    case "examination"://考试评分
                        startActivity(new Intent(getActivity(), ExaminationListActivity.class));
                        break;
                }
            }
        });
    }

    //首页消息通知列表监听
    @Override
    public void getMessageListView(MessageListBean bean, String status) {
        // String.valueOf turns a null status into "null", which matches no case, so the switch
        // does not throw.
        switch (String.valueOf(status)) {
            case "NET_SUCCESS":
                getLoadData(bean);
                break;
            case "NET_ERROR":
                // Rolling the counter back makes the next load-more request the same page again.
                pageIdx--;
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                break;
            case "NET_FAIL":
                // The empty placeholder is shown and load-more is closed with no more data, then
                // both indicators are finished as failed.
                empty_order.setVisibility(View.VISIBLE);
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
                break;
        }
    }

    //改变通知未读状态监听
    @Override
    public void setUnReadMsgStateView(UnReadMsgStateBean bean, String status) {
        LogUtils.e("修改未读状态--", "setUnReadMsgStateView");
        // Posted for any status value, including failures, right after the read-state reply
        // arrives.
        EventBus.getDefault().post(new MsgCountEB());
        LogUtils.e("-发送监听，通知首页获取消息条数接口刷新数据", "");
    }

    private void getLoadData(MessageListBean bean) {
        // Refresh is always finished here. Load-more is finished below only when dataList is not
        // empty.
        refreshLayout.finishRefresh(true);
        if (bean != null) {
            list = bean.getData().getList();
            // Pages are appended: after two full pages, dataList holds 20 rows while list holds
            // only the latest 10.
            dataList.addAll(list);
            adapter.setData(dataList);
            // If dataList is still empty after the append, empty_order is shown. Otherwise a page
            // shorter than pageSize closes load-more and a full page leaves it open.
            if (dataList.size() > 0) {
                empty_order.setVisibility(View.GONE);
                if (list.size() < pageSize) {
                    LogUtils.d("list.size()--", list.size() + "pageSize--" + pageSize);
                    LogUtils.d("dataList.size()--", dataList.size() + "pageSize--" + pageSize);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore(true);
                }
            } else {
                empty_order.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * No threadMode is given, so EventBus delivers on the posting thread. Every posted String
     * arrives here, but only "EB_PUBLISH_SUCCESS" is acted on.
     */
    @Subscribe
    public void onEventMainThread(String evenBusType) {
        switch (evenBusType) {
            case "EB_PUBLISH_SUCCESS":
                //发布成功刷新列表
                recyclerView.scrollTo(0, 0);
                refreshLayout.autoRefresh();
                break;

        }
    }

    //在onDestroy()方法中取消注册:
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unregistering, posted Strings no longer reach this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
