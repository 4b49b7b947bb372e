/*
 * Shows one message category as a paged pull-to-refresh list and opens a matching screen when a
 * message is tapped. The category id comes from the "title_id" argument. Pages of limit items are
 * requested through the presenter, and the results come back in reqMessageIndexResult, which
 * appends them to messageList; the adapter displays that same list. Refresh clears the list and
 * restarts at page 1. Load-more advances the page only while the list length is a multiple of
 * limit. Tapping an unread message marks it read, and the fragment reloads when "clear_read_state"
 * arrives on EventBus, for which it registers in initView and unregisters in onDestroy.
 */
package com.fenlelia.ikindergarten.view.newmessage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageItemBean;
import com.fenlelia.ikindergarten.presenter.newmessage.MessageListPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.babydrink.activity.WaterListActivity;
import com.fenlelia.ikindergarten.view.contact.ContactDetailsH5Activity;
import com.fenlelia.ikindergarten.view.growthtime.activity.EvaluationTopicInfoActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.ExaminationListActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.GrowthReportH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.NewNoticeDetailH5Activity;
import com.fenlelia.ikindergarten.view.home.activity.TeachPlanDetailsActivity;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.AttendanceReportH5Activity;
import com.fenlelia.ikindergarten.view.liferecord.activity.LifeRecordInfoActivity;
import com.fenlelia.ikindergarten.view.newmessage.activity.SystemMessageH5Activity;
import com.fenlelia.ikindergarten.view.newmessage.adapter.MessageCategoryListAdapter;
import com.fenlelia.ikindergarten.view.newmessage.impl.IMessageListView;
import com.fenlelia.ikindergarten.view.news.activity.SchoolNewsDetailsActivity;
import com.fenlelia.ikindergarten.view.recipes.activity.RecipesIndexActivity;
import com.fenlelia.ikindergarten.weight.CustomScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeMessageCategoryListFragment extends BaseFragment<IMessageListView, MessageListPresenter>
        implements IMessageListView{

    ImageView img_empty;

    CustomScrollView scrollview;

    RecyclerView rc_message_category_list;
    private MessageCategoryListAdapter messageCategoryListAdapter;


    RefreshLayout refreshLayout;
    private List<MessageItemBean> messageList = new ArrayList<>();

    /**
     * getArgs replaces this default with the "title_id" argument whenever the fragment has
     * arguments.
     */
    private String title_id = "0";//消息类型ID

    /**
     * page is 1-based: refresh resets it to 1, load-more increments it, and a failed request
     * decrements it. limit is both the page size and the divisor used to detect the last page.
     */
    private int page = 1;
    private final int limit = 10;

    public static HomeMessageCategoryListFragment newInstance(Bundle bundle) {
        HomeMessageCategoryListFragment fragment = new HomeMessageCategoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_category_list;
    }

    @Override
    public MessageListPresenter initPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected void initView() {
        // Registration lets onEventMainThread receive posted strings until onDestroy unregisters
        // the fragment.
        EventBus.getDefault().register(this);
        getArgs();
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否开启纯滚动模式
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(
                getResources().getColor(R.color.red_login_c62320),
                getResources().getColor(R.color.dodgerblue),
                getResources().getColor(R.color.orange)), -1, DensityUtil.dp2px(60));

        refreshLayout.setEnableHeaderTranslationContent(true);

        refreshLayout.setEnableNestedScroll(true);

        // Shows the refresh header to start the first load; the request itself is made by the
        // onRefresh listener set below.
        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The no-more-data flag is cleared so load-more works again after an earlier end.
                // The list is emptied before page resets to 1 so the first page is not appended to
                // old rows.
                refreshLayout.setNoMoreData(false);
                messageList.clear();
                messageCategoryListAdapter.notifyDataSetChanged();
                page = 1;
                reqMessageIndex();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // A partial last page means the end was reached. With 25 items, 25 % 10 =
                        // 5, so loading stops. With 30 items the remainder is 0, so page 4 is
                        // requested.
                        if(messageList.size() % limit > 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            page ++;
                            reqMessageIndex();
                        }
                    }
                }, 500);

            }
        });

        rc_message_category_list.setNestedScrollingEnabled(false);
        rc_message_category_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter shares the messageList instance, so clear and addAll on it are what the list
        // shows after a notify.
        messageCategoryListAdapter = new MessageCategoryListAdapter(R.layout.item_message_category_list, messageList);

        messageCategoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch(view.getId()) {
                    case R.id.cv_msg_container:
                        // Skips taps on a position the current list no longer has, for example
                        // after a refresh emptied it.
                        if (position < messageList.size()) {
                            onMsgItemClicked(position, messageList.get(position));
                        }
                        break;
                }
            }
        });

        rc_message_category_list.setAdapter(messageCategoryListAdapter);
    }

    private void onMsgItemClicked(int position, MessageItemBean item) {



        int msg_id = item.getId();


        int data_id = item.getData_id();

        String type = item.getType();
        String info_url = item.getInfo_url();
        String title = item.getTitle();
        int lessonplanType = item.getLessonplan_type();

        String shareTitle = item.getShare_title();
        String shareDesc = item.getShare_description();
        String shareThumb = item.getShare_thumb();
        String data_info = item.getData_info();

        LogUtils.e("OnItemClickListener-getType->", type);

        // Only messages still unread (read_state 0) that the user did not send (is_self not 1) are
        // reported as read. The position travels with the request so the result callback can
        // update that row. This happens before navigation, for every type.
        if(item.getRead_state() == 0 && item.getIs_self()  != 1) {
            presenter.reqMessageReadState(UserManager.getInstance().getMember_id()+"", msg_id, position);
        }

        // Each message type opens its own screen, mostly keyed by data_id. Unrecognised types open
        // nothing, though the read-state request above has already been sent.
        switch (type){
            case "attendanceCard":
                startActivity(new Intent(getActivity(), AttendanceReportH5Activity.class));
                break;
            case "lessonplan": //教案更新
                Intent intent1 = new Intent(getActivity(), TeachPlanDetailsActivity.class);
                intent1.putExtra("fileUrl", info_url);
                intent1.putExtra("title", title);
                intent1.putExtra("urlType", lessonplanType);
                startActivity(intent1);
                break;
            case "classNotice": //班级通知
                Intent intent3 = new Intent(getActivity(), NewNoticeDetailH5Activity.class);
                intent3.putExtra("noticeId", data_id);
                intent3.putExtra("noticeTitle", title);
                intent3.putExtra("noticeType", "3");
                startActivity(intent3);

                break;
            case "system": //系统消息

                // The system-message detail page is addressed by appending data_id as a query
                // parameter.
                String url1 = "https://app.example/api/v1/message/system/info?data_id=" + data_id;
                SystemMessageH5Activity.startTeachingMaterialsActivity(getActivity(), url1);
                break;
            case "journal_week": //老师周记列表
                ContactDetailsH5Activity.startContactDetailsActivity(getActivity(),  "https://app.example/journal/weekdetails", UserManager.getInstance().getMember_id(), data_id, "week", "android", UserManager.getInstance().getStudent_id());
                break;

            case "growreReport": //成长报告
                GrowthReportH5Activity.startGrowthReportH5Activity(getActivity(), "https://app.example/growth_report/h5/index",  UserManager.getInstance().getMember_id()+"", UserManager.getInstance().getStudent_id(), data_id);
                break;
            case "timegroup": //分时工作
                // Routes back to MainActivity, which receives the message type through the
                // "MSG_TYPE" extra.
                Intent i = new Intent(getActivity(), MainActivity.class);
                i.putExtra("MSG_TYPE", "timegroup");
                startActivity(i);
                break;

            case "examination" : //查看试卷
                startActivity(new Intent(getActivity(), ExaminationListActivity.class));
                break;

            case "journal_topten": //十问信息
                ContactDetailsH5Activity.startContactDetailsActivity(getActivity(),  "https://app.example/journal/toptendetails", UserManager.getInstance().getMember_id(), data_id, "topten", "android", UserManager.getInstance().getStudent_id());
                break;
            case "drink_water":
                WaterListActivity.startWaterListActivity(getActivity(), data_info, data_id + "");
                break;
            case "evaluation": //评价主题
                EvaluationTopicInfoActivity.startEvaluationTopicInfoActivity(getActivity(), 0, 0, data_id);
                break;

            case "recipes":
                RecipesIndexActivity.startRecipesIndexActivity(getActivity(), data_info, data_id + "");
                break;
            case "SchoolNews": //园部要闻
                Intent newsIntent = new Intent(getActivity(), SchoolNewsDetailsActivity.class);
                newsIntent.putExtra("newsURL", info_url);
                newsIntent.putExtra("newsTitle", title);
                newsIntent.putExtra("shareTitle", shareTitle);
                newsIntent.putExtra("shareDesc", shareDesc);
                newsIntent.putExtra("share_thumb",shareThumb);
                startActivity(newsIntent);
                break;
            case "schoolNotice":
                Intent intent4 = new Intent(getActivity(), NewNoticeDetailH5Activity.class);
                intent4.putExtra("noticeId", data_id);
                intent4.putExtra("noticeTitle", title);
                intent4.putExtra("noticeType", "4");
                startActivity(intent4);
                break;
            case "life_record":
                LifeRecordInfoActivity.startLifeRecordInfoActivity(getActivity(), data_id, null, data_info);
                break;
                
                
                
            default:
                //未识别类型
                break;
        }
    }

    private void reqMessageIndex() {
        // Requests the current page at limit items per page. title_id must be a numeric string, or
        // parseInt throws NumberFormatException.
        presenter.reqMessageIndex(UserManager.getInstance().getMember_id()+"", 3, Integer.parseInt(title_id), page, limit);
    }

    private void getArgs() {
        Bundle bundle = getArguments();

        if(bundle != null) {
            // When the bundle exists its "title_id" value overwrites the "0" default.
            title_id = bundle.getString("title_id");
        }
    }

    @Override
    public void reqMessageIndexResult(MessageBean msgBeans, String result) {
        // Both indicators are finished on every result, because the request may have come from
        // either a refresh or a load-more.
        refreshLayout.finishRefresh();//结束下拉刷新

        refreshLayout.finishLoadMore();//结束上拉加载更多

        // Any result other than success undoes the page increment, so the next load-more asks for
        // the same page again. If loading page 3 fails, page drops to 2 and the next load-more
        // requests page 3 again.
        if (!"NET_SUCCESS".equals(result)) {
            page--;
        }
        switch (result) {
            case "NET_ERROR":
                break;
            case "NET_SUCCESS":
                refreshMessageCategoryList(msgBeans);
                break;
            case "NET_FAIL":
                break;
        }
    }

    private void refreshMessageCategoryList(MessageBean data) {
        // Appends the new page. On a refresh the list was already cleared, so this holds only page
        // 1.
        messageList.addAll(data.getData().getList());

        if(messageList.size() > 0) {
            img_empty.setVisibility(View.GONE);
            rc_message_category_list.setVisibility(View.VISIBLE);
            // Loading stops when the total is not a multiple of limit or the page came back empty.
            // With 20 items held and an empty page, 20 % 10 is 0, but the empty check still ends
            // loading.
            if(messageList.size() % limit > 0 || data.getData().getList().isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // The same list instance is passed back, making the adapter redraw with everything
            // loaded so far.
            messageCategoryListAdapter.setNewData(messageList);
        } else {
            // With no messages at all, the empty image replaces the list.
            img_empty.setVisibility(View.VISIBLE);
            rc_message_category_list.setVisibility(View.GONE);
        }
    }


    @Override
    public void reqMessageReadStateResult(BaseBean baseBean, String result) {}

    @Override
    public void reqMessageReadStateResult(BaseBean baseBean, String result, int position) {
        switch (result) {
            case "NET_ERROR":
                break;
            case "NET_SUCCESS":
                // The bounds check covers a list that was refreshed or shortened between the
                // request and its result. On success the row is marked read and redrawn, and the
                // unread counter is told to drop by one.
                if(position < messageList.size()) {
                    messageList.get(position).setRead_state(1);
                    messageCategoryListAdapter.setData(position, messageList.get(position));

                    //更新当前Tab栏的未读数量
                    EventBus.getDefault().post("decrease_unread_msg");
                }
                break;
            case "NET_FAIL":
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(String msg) {
        switch (msg) {
            case "clear_read_state":
                // Reloads through the refresh listener, which clears the list and requests page 1
                // again, so read states come fresh from the server.
                refreshLayout.autoRefresh();
                break;
        }
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
