/*
 * Shows a paged list of the member's messages with pull-to-refresh and load-more. Pages are
 * requested through the presenter, and the replies arrive in getMessageListView. Three pieces of
 * state work together: pageIdx is the page to request, dataList holds every loaded row and is the
 * list the adapter shows, and list holds only the last page, whose size decides whether another
 * page exists. Tapping a row marks it read on screen and on the server, then opens a screen chosen
 * by the message's type string. When the server replies to the read call, a MsgCountEB event is
 * posted on EventBus.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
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

/**
 * 消息列表页面
 */
public class HomeMessageListActivity extends BaseActivity<IMessageListView,MessageListPresenter> implements IMessageListView{
      /**
       * Assigned by HomeMessageListActivity_ViewBinding; initData dereferences recyclerView and
       * refreshLayout, so binding must happen before it runs.
       */
      RecyclerView recyclerView;
      RefreshLayout refreshLayout;
      RelativeLayout empty_order,rl_customview;
      TextView tv_custom;
      MessageListRcAdapter adapter;
      /**
       * The most recent page returned by the server, or null before any successful load. The
       * load-more listener uses its size to tell whether the end was reached.
       */
      List<MessageListBean.DataBean.ListBean> list;
      LinearLayoutManager manager;
      /**
       * Set in initPresenter and used by both request methods below.
       */
      private MessageListPresenter presenter;
      private Intent intent;
      /**
       * pageIdx is 1-based and is sent as "start"; pageSize is sent as "limit". For example, after
       * a refresh and two load-mores, pageIdx is 3.
       */
      private int pageIdx=1, pageSize = 10;
      /**
       * Accumulates rows across pages. The adapter is given this same list, so clearing or
       * appending here changes what it shows.
       */
      private List<MessageListBean.DataBean.ListBean> dataList=new ArrayList<>();
      @Override
      public MessageListPresenter initPresenter() {
            // Returns the presenter and also stores it, so getMessageListData and
            // setUnReadStateData can reach it.
            return presenter=new MessageListPresenter(this);
      }
      @Override
      protected int getLayoutId() {
            return R.layout.activity_message_list;
      }
      @Override
      protected void initView() {
            getIntentMessage();
            setTitleBack();
            setTitleText("消息通知");
      }
      private void getIntentMessage() {
            intent = getIntent();
      }
      @Override
      protected void initData() {
            adapter=new MessageListRcAdapter(activity);
            manager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            // The adapter receives the same list object that later pages are appended to, so row
            // positions in the adapter equal indexes in dataList.
            adapter.setData(dataList);
            //点击事件
            addClick();
            refreshLayout.setEnablePureScrollMode(false);
            refreshLayout.setRefreshHeader(new MaterialHeader(activity).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320),getResources().getColor(R.color.dodgerblue),getResources().getColor(R.color.orange)),-1, DensityUtil.dp2px(60));
            refreshLayout.setEnableHeaderTranslationContent(true);
            refreshLayout.setEnableNestedScroll(true);
            // Starts the first load. The refresh listener registered next is what actually
            // requests page 1.
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                  @Override
                  public void onRefresh(final RefreshLayout refreshLayout) {
                        // After 500 ms the refresh resets to page 1 and clears the old rows, so
                        // stale rows are not shown while the new page loads. setNoMoreData(false)
                        // re-enables the load-more that an earlier short page had turned off.
                        refreshLayout.getLayout().postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                    pageIdx=1;
                                    dataList.clear();
                                    adapter.notifyDataSetChanged();
                                    refreshLayout.setNoMoreData(false);
                                    getMessageListData();
                              }
                        }, 500);
                  }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                  @Override
                  public void onLoadMore(final RefreshLayout refreshLayout) {
                        refreshLayout.getLayout().postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                    // A null list means no page has loaded yet. A page shorter
                                    // than pageSize (for example 7 rows when 10 were asked for)
                                    // was the last one, so load-more ends. Otherwise the next page
                                    // number is requested.
                                    if(list==null || list.size()<pageSize){
                                          refreshLayout.finishLoadMoreWithNoMoreData();
                                    }else {
                                          pageIdx++;
                                          getMessageListData();
                                    }
                              }
                        }, 500);
                  }
            });
      }

    /**
     * Sends the member id, the current pageIdx and pageSize. The reply is handled in
     * getMessageListView, the view callback for this request.
     */
    public void getMessageListData() {
            HashMap<String, Object> params = new HashMap<>();
            params.put("account_id", UserManager.getInstance().getMember_id());
            params.put("start", pageIdx);
            params.put("limit", pageSize);
            presenter.getMessageListRequest(params);
    }

      /**
       * Reports one message as read by its message id; the reply lands in setUnReadMsgStateView.
       */
      public void setUnReadStateData(int msg_id) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("account_id", UserManager.getInstance().getMember_id());
            params.put("msg_id", msg_id);
            presenter.setMessageReadState(params);
      }

    private void addClick() {
        // Clicked positions index dataList directly, which is valid because the adapter shows that
        // same list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //修改未读状态
                adapter.setUnReadMsgState(position);
                //跳转相应页面需要的参数
                int data_id = dataList.get(position).getData_id();
                // data_id identifies the content a destination screen opens, while id is the
                // message itself and is the value sent to mark it read.
                String type = dataList.get(position).getType();
                int id = dataList.get(position).getId();
                String data_info = dataList.get(position).getData_info();

                // The row is marked read before the type is checked, so a type that matches no
                // case below is still marked read but opens nothing.
                setUnReadStateData(id);
                LogUtils.e("OnItemClickListener-getType->",type);

                switch (type) {
                    case "schoolNotice":
                        Intent intent5 = new Intent(HomeMessageListActivity.this, NoticeListActivity.class);
                        // School notices open the notice list with "4", and class notices below
                        // use "8".
                        intent5.putExtra("noticeType","4");  //两种通知类型 3班级通知 4学校通知
                        startActivity(intent5);
                        break;
                    case "classNotice":
                        Intent intent = new Intent(HomeMessageListActivity.this, NoticeListActivity.class);
                        intent.putExtra("noticeType","8");  //两种通知类型 8班级通知 4学校通知
                        startActivity(intent);
                        break;
                    case "lessonplan":
                        Intent intent1 = new Intent(HomeMessageListActivity.this, TeachPlanActivity.class);
                        startActivity(intent1);
                        break;
                    case "examination":
                        Intent intent2 = new Intent(HomeMessageListActivity.this, ExaminationListActivity.class);
                        startActivity(intent2);
                        break;
                    case "recipes": //食谱详情
                        // Recipes get the message's data_info text and its data_id as a string.
                        RecipesIndexActivity.startRecipesIndexActivity(activity, data_info, data_id + "");
                        break;
                    case "attendanceCard":   //考勤报告
                        Intent intent6 = new Intent(HomeMessageListActivity.this, AttendanceReportH5Activity.class);
                        startActivity(intent6);
                        break;
                    case "evaluation": //家庭观察概览
                        // Opens the evaluation screen for data_id with both other arguments fixed
                        // at 0.
                        EvaluationTopicInfoActivity.startEvaluationTopicInfoActivity(HomeMessageListActivity.this, 0, 0, data_id);
                        break;
                    case "timegroup": //成长时光
                        // Timegroup and circle messages both go back to MainActivity, carrying the
                        // type in the MSG_TYPE extra.
                        Intent intent3 = new Intent(HomeMessageListActivity.this, MainActivity.class);
                        intent3.putExtra("MSG_TYPE", "timegroup");
                        startActivity(intent3);
                        break;
                    case "journal_week": //教学-周计划
                        // Both journal types open the same H5 details screen, with different page
                        // addresses and a kind string of "week" or "topten", plus the member and
                        // student ids.
                        ContactDetailsH5Activity.startContactDetailsActivity(HomeMessageListActivity.this, "https://saas.kindergarten.example/journal/weekdetails", UserManager.getInstance().getMember_id(), data_id, "week", "android", UserManager.getInstance().getStudent_id());
                        break;
                    case "journal_topten":   //教学-十大主题
                        ContactDetailsH5Activity.startContactDetailsActivity(HomeMessageListActivity.this, "https://saas.kindergarten.example/journal/toptendetails", UserManager.getInstance().getMember_id(), data_id, "topten", "android", UserManager.getInstance().getStudent_id());
                        break;
                    case "growreReport": //成长报告
                        GrowthReportH5Activity.startGrowthReportH5Activity(HomeMessageListActivity.this, "https://saas.kindergarten.example/growth_report/h5/index", "" + UserManager.getInstance().getMember_id(), UserManager.getInstance().getStudent_id(), data_id);
                        break;
                    case "circle":  //家园圈
                        Intent intent7 = new Intent(HomeMessageListActivity.this, MainActivity.class);
                        intent7.putExtra("MSG_TYPE", "circle");
                        startActivity(intent7);
                        break;
                    case "SchoolNews":  //学校新闻
                        Intent intent8 = new Intent(HomeMessageListActivity.this, SchoolNewsActivity.class);
                        startActivity(intent8);
                        break;
                }
        }
        });
    }

      @Override
      public void getMessageListView(MessageListBean bean, String code) {
            // String.valueOf turns a null code into "null", so the switch does not throw. Such a
            // code, like any other unknown one, matches no case and leaves both indicators as they
            // are.
            switch (String.valueOf(code)){
                  case "NET_SUCCESS":
                      getLoadData(bean);
                        break;
                  case "NET_ERROR":
                        // On a network error both indicators stop as failed. A failed load-more
                        // asks for the same page next time.
                        pageIdx--;
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                        break;
                  case "NET_FAIL":
                        // NET_FAIL also rolls pageIdx back, shows the empty view and marks that no
                        // more data exists. For example, a failed first refresh leaves pageIdx at
                        // 0 until the next refresh resets it to 1.
                        pageIdx--;
                        empty_order.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                        break;
            }
      }
      @Override
      public void setUnReadMsgStateView(UnReadMsgStateBean bean, String code) {
            LogUtils.e("修改未读状态--","setUnReadMsgStateView");
            //发送EventBus，通知首页刷新消息条数
            EventBus.getDefault().post(new MsgCountEB());
            LogUtils.e("-发送监听，通知首页获取消息条数接口刷新数据","");

      }


      /**
       * Ends the refresh as a success, then appends the new page to dataList. The empty view
       * depends on the total number of rows, not on this page. For example, 23 messages arrive as
       * pages of 10, 10 and 3; after the third page, 3 < 10 disables load-more while 23 rows stay
       * shown. A null bean only ends the refresh.
       */
      private void getLoadData(MessageListBean bean) {
            refreshLayout.finishRefresh(true);
            if (bean != null) {
                  // Keeps just this page, for the size test in the load-more listener.
                  list= bean.getData().getList();
                  dataList.addAll(list);
                  adapter.setData(dataList);
                  if(dataList.size()>0){
                        empty_order.setVisibility(View.GONE);
                        if(list.size()<pageSize){
                              LogUtils.d("list.size()--",list.size()+"pageSize--"+pageSize);
                              LogUtils.d("dataList.size()--",dataList.size()+"pageSize--"+pageSize);
                              refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                              refreshLayout.finishLoadMore(true);
                        }
                  }else {
                        empty_order.setVisibility(View.VISIBLE);
                  }

            }
      }

      /**
       * Both loading hooks are empty; the refresh layout's own indicators are the only progress
       * shown.
       */
      @Override
      public void showLoading() {
      }
      @Override
      public void closeLoading() {
      }

}
