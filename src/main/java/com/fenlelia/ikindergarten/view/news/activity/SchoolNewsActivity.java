/*
 * Lists campus news as a paged, pull-to-refresh message list and opens each item in the detail
 * screen. The refresh and load-more listeners set pageIdx and call reqMessageIndex. The presenter
 * answers through reqMessageIndexResult, which appends the page to messageList or rolls pageIdx
 * back on failure. Clicking an unread item also asks the presenter to mark it read, and
 * reqMessageReadStateResult then updates that row and posts an unread-count event. messageList is
 * shared by the adapter, the click handler and both callbacks.
 */
package com.fenlelia.ikindergarten.view.news.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageItemBean;
import com.fenlelia.ikindergarten.bean.news.SchoolNewsListBean;
import com.fenlelia.ikindergarten.presenter.news.SchoolNewsPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.newmessage.adapter.MessageCategoryListAdapter;
import com.fenlelia.ikindergarten.view.news.impl.ISchoolNewsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

public class SchoolNewsActivity extends BaseActivity<ISchoolNewsView, SchoolNewsPresenter> implements ISchoolNewsView {
    @BindView(R.id.rc_center_news)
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
     * Message type sent with each index request. It is parsed to an int in reqMessageIndex, so it
     * must stay numeric.
     */
    String noticeType = "6";

    String noticeDetailsUrl = "";
    private Intent intent;
    private SchoolNewsPresenter presenter;
    private MessageCategoryListAdapter messageCategoryListAdapter;
    private List<MessageItemBean> messageList = new ArrayList<>();
    /**
     * One-based page number; refresh resets it to 1 and load more increments it before requesting.
     */
    private int pageIdx = 1;
    /**
     * Also decides when paging ends: a list whose length is not a multiple of this value is
     * treated as complete.
     */
    private int pageSize = 10;

    @Override
    public SchoolNewsPresenter initPresenter() {
        presenter = new SchoolNewsPresenter(this);
        return presenter;
    }

    @Override
    protected void initView() {
        setTitleText("校园新闻");
        setTitleBack();
    }

    @Override
    protected void initData() {
        rcTeachPlan.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        messageCategoryListAdapter = new MessageCategoryListAdapter(R.layout.item_message_category_list, messageList);
        messageCategoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the card container open an item. The size check guards against a
                // position left over after the list was cleared.
                if (view.getId() == R.id.cv_msg_container) {
                    if (position < messageList.size()) {
                        onMsgItemClicked(position, messageList.get(position));
                    }
                }
            }
        });
        rcTeachPlan.setAdapter(messageCategoryListAdapter);

        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setRefreshHeader(new MaterialHeader(activity).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), -1, DensityUtil.dp2px(60));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true);
        // The first page is only requested through the refresh listener set below; nothing else in
        // initData calls reqMessageIndex.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Resets the no-more-data state and empties the list before asking for
                        // page 1, so a new refresh never stacks results on old rows.
                        refreshLayout.setNoMoreData(false);
                        messageList.clear();
                        messageCategoryListAdapter.notifyDataSetChanged();
                        pageIdx = 1;
                        reqMessageIndex();
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Example: 10 items gives 10 % 10 = 0, so page 2 is requested. 15 items
                        // gives 5, meaning the last page was short, so paging stops without a
                        // request.
                        if (messageList.size() % pageSize > 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            pageIdx++;
                            reqMessageIndex();
                        }
                    }
                }, 500);
            }
        });
    }


    private void onMsgItemClicked(int position, MessageItemBean msgItem) {

        int msg_id = msgItem.getId();

        int msg_data_id = msgItem.getData_id();

        String msg_type = msgItem.getType();
        String info_url = msgItem.getInfo_url();
        String title = msgItem.getTitle();

        String shareTitle = msgItem.getShare_title();
        String shareDesc = msgItem.getShare_description();
        String share_thumb = msgItem.getShare_thumb();

        LogUtils.e("OnItemClickListener-getType->", msg_type);

        // Items already read, or sent by the current user, are not reported as read again.
        if (msgItem.getRead_state() == 0 && msgItem.getIs_self() != 1) {
            /// 调用已读接口
            presenter.reqMessageReadState(UserManager.getInstance().getMember_id() + "", msg_id, position);
        }

        // Only the SchoolNews type opens a screen; other types fall through with no action.
        switch (msg_type) {
            case "SchoolNews":///校园新闻
                Intent intent = new Intent(this, SchoolNewsDetailsActivity.class);
                intent.putExtra("newsURL", info_url);
                intent.putExtra("newsTitle", title);
                intent.putExtra("shareTitle", shareTitle);
                intent.putExtra("shareDesc", shareDesc);
                intent.putExtra("share_thumb", share_thumb);
                startActivity(intent);
                break;
        }
    }

    private void reqMessageIndex() {
        // Sends the member id as a string, the fixed account type 3, the numeric notice type and
        // the current page.
        presenter.reqMessageIndex(UserManager.getInstance().getMember_id() + "", 3, Integer.parseInt(noticeType), pageIdx, pageSize);
    }


    @Override
    public void reqMessageIndexResult(MessageBean item, String result) {
        // Both indicators are finished first so the refresh header and the load-more footer stop
        // on every outcome.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (result) {
            case "NET_SUCCESS":
                refreshMessageCategoryList(item);
                break;
            case "NET_ERROR":
                // Undoes the increment from load more so the next attempt asks for the same page
                // again.
                pageIdx--;
                break;
            case "NET_FAIL":
                pageIdx--;
                break;
        }
    }

    @Override
    public void reqMessageReadStateResult(BaseBean item, String result, int position) {
        switch (result) {
            case "NET_SUCCESS":
                // The list may have been cleared by a refresh while the request was pending, so a
                // stale position is skipped.
                if (position < messageList.size()) {
                    messageList.get(position).setRead_state(1);
                    messageCategoryListAdapter.setData(position, messageList.get(position));
                    // Posted only after a successful read-state update for a row that is still in
                    // the list.
                    EventBus.getDefault().post("decrease_unread_msg");
                }
                break;
            case "NET_ERROR":
                break;
            case "NET_FAIL":
                break;
        }
    }

    private void refreshMessageCategoryList(MessageBean messageBean) {

        // Appends rather than replaces. Refresh clears the list before page 1, so appending keeps
        // the earlier pages during load more.
        messageList.addAll(messageBean.getData().getList());
        if (messageList.size() > 0) {
            empty_order.setVisibility(View.GONE);
            im_viewbg.setVisibility(View.GONE);
            rcTeachPlan.setVisibility(View.VISIBLE);
            // Paging ends when the total is not a multiple of pageSize or the page came back
            // empty. For example, 20 items followed by an empty page 3 stops here through the
            // isEmpty check.
            if (messageList.size() % pageSize > 0 || messageBean.getData().getList().isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Passes the same messageList the adapter was built with, so this call serves to
            // redraw the rows.
            messageCategoryListAdapter.setNewData(messageList);
        } else {
            // Nothing was returned across any page, so the empty layout replaces the list.
            empty_order.setVisibility(View.VISIBLE);
            im_viewbg.setVisibility(View.GONE);
            rcTeachPlan.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_newslist;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void getSchoolNewsView(SchoolNewsListBean item, String result) {

    }
}
