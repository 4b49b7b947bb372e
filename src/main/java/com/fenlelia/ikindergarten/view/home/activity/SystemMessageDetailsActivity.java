/*
 * Shows one kind of notification list, chosen by the "messageType" extra: 1 is system, 2
 * interactive, 3 class and any other value school, which here sets only the title. Each pull to
 * refresh clears systemNoticeList and, after 500 ms, either asks the presenter for system messages
 * (type 1) or ends the refresh and shows the empty view. The presenter reports back through three
 * callbacks with a status string, and only a successful system-message response fills the list and
 * the adapter. closeLoading also finishes the refresh.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.home.ClassNoticeBean;
import com.fenlelia.ikindergarten.bean.home.SchoolNoticeBean;
import com.fenlelia.ikindergarten.bean.home.SystemMsgDetailsBean;
import com.fenlelia.ikindergarten.presenter.home.SystemMsgDetialsPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.home.adapter.SystemMessageDetailsAdapter;
import com.fenlelia.ikindergarten.view.home.impl.ISystemMsgDetailsView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemMessageDetailsActivity extends BaseActivity<ISystemMsgDetailsView, SystemMsgDetialsPresenter> implements ISystemMsgDetailsView {

    ListView lv_message;
    RefreshLayout refreshLayout;
    RelativeLayout empty_order;
    private Intent intent;
    /**
     * Read once in initView; it is 0 when the extra is absent, which gives the school title.
     */
    private int messageType;
    private boolean isPrepared;
    private boolean isFirstIn = true;
    List<SystemMsgDetailsBean.DataBean.ListBean> systemNoticeList = new ArrayList<>();
    List<ClassNoticeBean.DataBean.ListBean> classNoticeList = new ArrayList<>();
    List<SchoolNoticeBean.DataBean.ListBean> schoolNoticeList = new ArrayList<>();
    private SystemMessageDetailsAdapter adapter;
    private SystemMsgDetialsPresenter presenter;
    private int pageIdx = 0;
    @Override
    public SystemMsgDetialsPresenter initPresenter() {
        return presenter = new SystemMsgDetialsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_details;
    }

    @Override
    protected void initView() {
        // Must run before the title is chosen, since messageType decides it.
        getIntentMessage();
        if (messageType == 1) {
            setTitleText("系统通知");
        } else if (messageType == 2) {
            setTitleText("互动通知");
        } else if (messageType == 3) {
            setTitleText("班级通知");
        } else {
            setTitleText("校园通知");
        }
        setTitleBack();
        adapter = new SystemMessageDetailsAdapter(activity);
        lv_message.setAdapter(adapter);
    }

    private void getIntentMessage() {
        intent = getIntent();
        messageType = intent.getIntExtra("messageType", 0);
        LogUtils.e("getIntentMessage--messageType-", "" + messageType);
    }

    @Override
    protected void initData() {
        //设置 Header 为 MaterialHeader
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setRefreshFooter(new FalsifyFooter(activity));
        refreshLayout.setRefreshHeader(new MaterialHeader(activity)
                .setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60f));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true);
        // Starts the first refresh as the screen opens; the listener below does the loading.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before each request so the empty check counts only the new
                        // response; the adapter keeps showing old rows until new data is set.
                        systemNoticeList.clear();
                        if (messageType == 1) {
                            requestSystemMsgList();
                        }else{
                            emptyList();
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
        refreshLayout.finishRefresh(true);
    }
    private void requestSystemMsgList() {
        HashMap params = new HashMap<>();
        params.put("uid", "" + UserManager.getInstance().getUserId());
        // Sent as a fixed string alongside the user id.
        params.put("port_id", "1");
        presenter.getSystemMsgDetailsData(params);
    }
    private void requestClassNoticeList() {
        HashMap params = new HashMap<>();
        params.put("uid", "" + UserManager.getInstance().getUserId());
        presenter.getClassNoticeData(params);
    }
    private void requestSchoolNoticeList() {
        HashMap params = new HashMap<>();
        params.put("uid", "" + UserManager.getInstance().getUserId());
        presenter.getSchoolNoticeData(params);
    }

    /**
     * Ends the refresh as a success. The refresh listener has just cleared systemNoticeList, so
     * for types other than 1 the empty view is always shown.
     */
    private void emptyList() {
        refreshLayout.finishRefresh(true);
        if (systemNoticeList.size() <= 0) {
            empty_order.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void getSystemMsgDetailsListData(SystemMsgDetailsBean systemMsgDetails, String status) {
        // String.valueOf turns a null status into "null", which matches no case, so the switch
        // does not throw on it; NET_ERROR is ignored here.
        switch (String.valueOf(status)) {
            case "NET_SUCCESS":
                systemNoticeListData(systemMsgDetails);
                break;
            case "NET_ERROR":
                break;
            case "NET_FAIL":
                // Needs a non-null bean, since its message is shown directly.
                ToastUtil.getInstance().showToast(systemMsgDetails.getMessage());
                break;
        }
    }

    @Override
    public void getClassNoticeListData(ClassNoticeBean classNoticeBeanBean, String status) {
        // Class notice results are not displayed: success and error do nothing, and only a failure
        // shows its message.
        switch (String.valueOf(status)) {
            case "NET_SUCCESS":
                break;
            case "NET_ERROR":
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(classNoticeBeanBean.getMessage());
                break;
        }
    }

    @Override
    public void getSchoolNoticeListData(SchoolNoticeBean schoolNoticeBean, String status) {
        switch (String.valueOf(status)) {
            case "NET_SUCCESS":
                break;
            case "NET_ERROR":
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(schoolNoticeBean.getMessage());
                break;
        }
    }

    /**
     * Appends the response list to systemNoticeList and ends the refresh; getList must not return
     * null, or addAll throws. The adapter receives the response list itself, not systemNoticeList.
     */
    private void systemNoticeListData(SystemMsgDetailsBean systemMsgDetailsBean) {
        SystemMsgDetailsBean.DataBean datasystem = systemMsgDetailsBean.getData();
        if (datasystem != null) {
            systemNoticeList.addAll(datasystem.getList());
            refreshLayout.finishRefresh(true);
            if (systemNoticeList.size() > 0) {
                empty_order.setVisibility(View.GONE);
                adapter.setData(datasystem.getList());
            } else {
                empty_order.setVisibility(View.VISIBLE);
            }
        }
    }
}
