/*
 * Shows a paged, pull-to-refresh list of class or campus notices for the current member and opens
 * a notice's detail page when one is tapped. initView reads the notice type from the launching
 * Intent and sets the title. initData wires the RecyclerView adapter and the refresh layout, whose
 * refresh and load-more callbacks reset or advance pageIdx and then call reqMessageIndex. The
 * presenter answers through reqMessageIndexResult, which appends the page to messageList, the list
 * the adapter displays. Tapping an unread item also asks the presenter to mark it read, and
 * reqMessageReadStateResult then updates that row and posts an unread-count event.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.NewNoticeListBean;
import com.fenlelia.ikindergarten.bean.home.NoticeListBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageItemBean;
import com.fenlelia.ikindergarten.presenter.home.NoticeListPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.home.impl.INoticeListView;
import com.fenlelia.ikindergarten.view.newmessage.adapter.MessageCategoryListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知列表页面
 */

public class NoticeListActivity extends BaseActivity<INoticeListView, NoticeListPresenter> implements INoticeListView {

    @BindView(R.id.rc_teach_plan)
    RecyclerView rcTeachPlan;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.im_viewbg)
    ImageView im_viewbg;
    @BindView(R.id.empty_order)
    RelativeLayout empty_order;
    @BindView(R.id.rl_customview)
    RelativeLayout rl_customview;
    @BindView(R.id.tv_custom)
    TextView tv_custom;
    /**
     * Set in initPresenter and used for both the list requests and the read-state requests.
     */
    private NoticeListPresenter presenter;
    private MessageCategoryListAdapter messageCategoryListAdapter;
    private Intent intent;
    /**
     * Starts as "4" but is replaced in initView by the "noticeType" Intent extra; "8" selects the
     * class title, and the value is parsed to an int for every list request.
     */
    String noticeType = "4";
    String noticeDetailsUrl = "";
    //消息列表
    private List<MessageItemBean> messageList = new ArrayList<>();
    // 页数
    private int pageIdx = 1;
    // 每页多少条
    private int pageSize = 10;
    private List<NewNoticeListBean.DataBean.ListBean> newDataList = new ArrayList<>();

    @Override
    public NoticeListPresenter initPresenter() {
        presenter = new NoticeListPresenter(this);
        return presenter;
    }

    @Override
    protected void initView() {
        // Must run before the title check, because noticeType comes from the Intent extra.
        getIntentMessage();
        if (noticeType.equals("8")) {
            setTitleText("班级通知列表");
        } else {
            setTitleText("校园通知列表");
        }
        setTitleBack();
    }

    /**
     * 获取Intent里穿的值
     */
    private void getIntentMessage() {
        intent = getIntent();
        noticeType = intent.getStringExtra("noticeType");
    }

    @Override
    protected void initData() {
        rcTeachPlan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageCategoryListAdapter = new MessageCategoryListAdapter(R.layout.item_message_category_list, messageList);
        // Only taps on the card container child open a notice; the size check skips positions that
        // no longer exist after a refresh cleared the list.
        messageCategoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cv_msg_container:
                        if (position < messageList.size()) {
                            onMsgItemClicked(position, messageList.get(position));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        rcTeachPlan.setAdapter(messageCategoryListAdapter);

        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setRefreshHeader(new MaterialHeader(activity).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), -1, DensityUtil.dp2px(60));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true);
        // Starts the refresh animation on entry; page 1 is loaded by the OnRefreshListener
        // registered below.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {

                // The work is posted 500 ms later on the layout's view; the list is cleared and
                // the adapter notified before page 1 is requested, so old rows disappear while the
                // request is pending.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setNoMoreData(false);
                        messageList.clear();
                        messageCategoryListAdapter.notifyDataSetChanged();
                        pageIdx = 1;
                        reqMessageIndex();
                    }
                }, 500);
            }
        });

        // 上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A size that is not a multiple of pageSize means the last page came back
                        // short, so nothing more is requested. Otherwise the next page comes from
                        // the count: with 20 rows and pageSize 10, 20 % 10 = 0 and pageIdx = 20 /
                        // 10 + 1 = 3.
                        if (messageList.size() % pageSize > 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            pageIdx = messageList.size() / pageSize + 1;
                            reqMessageIndex();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * 点击消息详情
     *
     * @param position 点击item 的下标
     * @param message  消息实体类
     */
    private void onMsgItemClicked(int position, MessageItemBean message) {
        int id = message.getId();
        int data_id = message.getData_id();
        String type = message.getType();
        String info_url = message.getInfo_url();
        String title = message.getTitle();
        LogUtils.e("OnItemClickListener-getType->", type);

        //未读
        if (message.getRead_state() == 0) {
            if (message.getIs_self() != 1) {
                presenter.reqMessageReadState("" + UserManager.getInstance().getMember_id(), id, position);
            }
        }

        // classNotice and schoolNotice both open the H5 detail page with the item's data_id and
        // title, passing notice type "3" or "4"; any other type only gets the read-state request
        // above.
        switch (type) {
            case "classNotice":
                Intent CLASS_NOTICE_intent = new Intent(NoticeListActivity.this, NewNoticeDetailH5Activity.class);
                CLASS_NOTICE_intent.putExtra("noticeId", data_id);
                CLASS_NOTICE_intent.putExtra("noticeTitle", title);
                CLASS_NOTICE_intent.putExtra("noticeType", "3");
                startActivity(CLASS_NOTICE_intent);
                break;
            case "schoolNotice":
                Intent intent = new Intent(NoticeListActivity.this, NewNoticeDetailH5Activity.class);
                intent.putExtra("noticeId", data_id);
                intent.putExtra("noticeTitle", title);
                intent.putExtra("noticeType", "4");
                startActivity(intent);
                break;
        }
    }

    /**
     * 请求新消息
     */
    private void reqMessageIndex() {
        // Sends the member id as a string, a fixed 3, the parsed noticeType, the current page and
        // pageSize.
        presenter.reqMessageIndex("" + UserManager.getInstance().getMember_id(), 3, Integer.parseInt(noticeType), pageIdx, pageSize);
    }

    /**
     * 显示消息通知
     */
    @Override
    public void reqMessageIndexResult(MessageBean messageBean, String type) {
        // The refresh header and the load-more footer are both stopped on every outcome; only
        // NET_SUCCESS changes the list.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (type) {
            case "NET_SUCCESS":
                refreshMessageCategoryList(messageBean);
                break;
            case "NET_ERROR":
                break;
            case "NET_FAIL":
                break;
            default:
                break;
        }
    }

    /**
     * 消息列表中分类列表
     *
     * @param messageBean
     */
    private void refreshMessageCategoryList(MessageBean messageBean) {
        // Appends the page rather than replacing it; a refresh empties messageList beforehand, so
        // page 1 starts clean.
        messageList.addAll(messageBean.getData().getList());
        if (messageList.size() > 0) {
            empty_order.setVisibility(View.GONE);
            im_viewbg.setVisibility(View.GONE);
            rcTeachPlan.setVisibility(View.VISIBLE);
            // A short page ends paging here as well, e.g. 23 rows with pageSize 10 gives 23 % 10 =
            // 3, and the footer switches to its no-more-data state.
            if (messageList.size() % pageSize > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            messageCategoryListAdapter.setNewData(messageList);
        } else {
            // No rows in total: the empty view takes the list's place.
            empty_order.setVisibility(View.VISIBLE);
            im_viewbg.setVisibility(View.GONE);
            rcTeachPlan.setVisibility(View.GONE);
        }
    }

    @Override
    public void reqMessageReadStateResult(BaseBean baseBean, String type, int position) {
        switch (type) {
            case "NET_SUCCESS":
                // A refresh may have cleared or shortened the list while the request was pending,
                // so the position is checked before the row is marked read, redrawn, and the
                // "decrease_unread_msg" event is posted on the default EventBus.
                if (position < messageList.size()) {
                    messageList.get(position).setRead_state(1);
                    messageCategoryListAdapter.setData(position, messageList.get(position));
                    EventBus.getDefault().post("decrease_unread_msg");
                }
                break;
            case "NET_ERROR":
                break;
            case "NET_FAIL":
                break;
            default:
                break;
        }
    }

    /**
     * Left empty; this screen receives its data only through reqMessageIndexResult.
     */
    @Override
    public void getNoticeListView(NoticeListBean body, String string) {

    }

    @Override
    public void reqNoticeListResult(NewNoticeListBean newNoticeListBean, String type) {

    }


    /**
     * Empty; progress is shown only by the refresh header.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teach_plan;
    }

}
