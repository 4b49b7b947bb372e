/*
 * Lists the server's notice categories and opens the detail screen for the tapped category.
 * getSystemMsgType sends the user id and port_id "1" to the presenter, both from initData and on
 * every onResume, so the list is reloaded each time the screen returns to the foreground. The
 * result arrives in getSystemMsgTypeListData, which copies the categories into dataList and the
 * adapter. The click handler reads the category id from dataList by position and passes it as the
 * "messageType" extra.
 */
package com.fenlelia.ikindergarten.view.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.home.SystemMsgTypeBean;
import com.fenlelia.ikindergarten.presenter.home.SystemMsgPresenter;
import com.fenlelia.ikindergarten.utils.NoDoubleClickListener;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.home.adapter.SystemMessageAdapter;
import com.fenlelia.ikindergarten.view.home.impl.ISystemMsgView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 《消息通知》
 */
public class NoticeTypeActivity extends BaseActivity<ISystemMsgView, SystemMsgPresenter> implements ISystemMsgView {

    @BindView(R.id.lv_message)
    ListView lv_message;
    private SystemMessageAdapter adapter;
    private SystemMsgPresenter presenter;

    /**
     * Mirrors the adapter's rows so that a clicked position can be mapped to its category id.
     */
    List<SystemMsgTypeBean.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    public SystemMsgPresenter initPresenter() {
        presenter = new SystemMsgPresenter(this);
        return presenter;
    }

    @Override
    protected void initView() {
        setTitleText("消息通知");
        setTitleBack();
    }

    @Override
    protected void initData() {
        getSystemMsgType();
        adapter = new SystemMessageAdapter(activity);
        lv_message.setAdapter(adapter);
        lv_message.setOnItemClickListener(new NoDoubleClickListener() {
            @Override
            public void NoDoubleItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes dataList, which msgTypeData keeps in step with the adapter.
                int msgType = dataList.get(position).getId();
                Intent intent = new Intent(activity, SystemMessageDetailsActivity.class);
                intent.putExtra("messageType", msgType);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取服务端消息类型
     */
    private void getSystemMsgType() {
        HashMap<String, Object> getMsgTypeParams = new HashMap<>();
        getMsgTypeParams.put("uid", "" + UserManager.getInstance().getUserId());
        getMsgTypeParams.put("port_id", "1");
        presenter.getSystemMsgTypeData(getMsgTypeParams);
    }

    @Override
    public void getSystemMsgTypeListData(SystemMsgTypeBean beanData, String type) {
        // String.valueOf turns a null type into "null", so the switch falls to default instead of
        // throwing.
        switch (String.valueOf(type)) {
            case "NET_SUCCESS":
                msgTypeData(beanData);
                break;
            case "NET_ERROR":
                break;
            case "NET_FAIL":
                // Only NET_FAIL shows the server's message; NET_ERROR passes silently.
                ToastUtil.getInstance().showToast(beanData.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * 刷新ListView列表，显示服务端消息通知分类列表
     */
    private void msgTypeData(SystemMsgTypeBean beanData) {
        SystemMsgTypeBean.DataBean data = beanData.getData();
        // A response without data keeps the current list; otherwise dataList is cleared and
        // refilled before the adapter gets the same rows, so positions stay aligned.
        if (data != null) {
            dataList.clear();
            dataList.addAll(data.getList());
            adapter.setData(data.getList());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing when the screen is destroyed.
        stopDialog();
    }

    @Override
    public void showLoading() {
        startDialog();
    }

    @Override
    public void closeLoading() {
        stopDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSystemMsgType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }
}
