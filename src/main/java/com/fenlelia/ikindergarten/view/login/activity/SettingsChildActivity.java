/*
 * Lets the logged-in parent choose which child is current. initData asks the presenter for every
 * child of the user id, and getAllChildView fills the list and selects the first row. Item clicks
 * change the selection, and the finish button sends the selected student id to the switch request.
 * When switchChildView receives NET_SUCCESS, it posts SwitchCurrentChildEB on EventBus, opens
 * MainActivity and finishes. Both request methods use the presenter field that initPresenter sets,
 * so they depend on initPresenter having run first.
 */
package com.fenlelia.ikindergarten.view.login.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.login.SelectChildBean;
import com.fenlelia.ikindergarten.bean.mine.AllChildBean;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildBean;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildEB;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.presenter.mine.AllChildInfoPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.MainActivity;
import com.fenlelia.ikindergarten.view.login.adapter.SwitchChild2ItemAdapter;
import com.fenlelia.ikindergarten.view.mine.impl.IAllChildView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingsChildActivity extends BaseActivity<IAllChildView, AllChildInfoPresenter> implements IAllChildView {

    /**
     * Set by SettingsChildActivity_ViewBinding from the layout, not created here.
     */
    Button btnFinish;
    RecyclerView rcChildList;

    private AllChildInfoPresenter presenter;
    /**
     * The id sent when the user presses finish. It stays 0 if loading fails or returns no
     * children, and finish then sends student_id 0.
     */
    private int selectChildId = 0;
    private String selectChildName = "";

    private SwitchChild2ItemAdapter adapter;
    private List<AllChildBean.DataBean.StudentsDetailBean> dataList = new ArrayList<>();

    @Override
    public AllChildInfoPresenter initPresenter() {
        presenter = new AllChildInfoPresenter(this);
        return presenter;
    }

    @Override
    protected void initView() {
        setTitleText("请选择幼儿");
        setTitleBack();
    }

    @Override
    protected void initData() {
        getAllChildInfo();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                // Sends whichever child was selected last, which is the first row after a load
                // unless the user tapped another.
                setSwitchChild(selectChildId);
                break;
        }
    }

    private void setSwitchChild(int student_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parent_id", UserManager.getInstance().getUserId());
        params.put("student_id", student_id);
        presenter.getSwitchChildRequest(params);
    }

    private void addOnClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is turned into a SelectChildBean by the adapter. Only the
                // id and name of that bean are kept.
                SelectChildBean item = adapter.getCurrentData(position);
                selectChildBean(item);
            }
        });
    }

    public void selectChildBean(SelectChildBean bean) {
        selectChildId = bean.getChildId();
        selectChildName = bean.getChildName();
        Log.e(">>Activity 选择孩子ID", selectChildId + "");
        Log.e(">>Activity 选择孩子Name", selectChildName);
    }


    private void getAllChildInfo() {
        // Clearing first keeps a repeated load from appending a second copy of every child to
        // dataList.
        dataList.clear();
        HashMap<String, Object> allChildMap = new HashMap<>();
        allChildMap.put("parent_id", UserManager.getInstance().getUserId());
        presenter.getAllChildInfoRequest(allChildMap);
    }

    @Override
    public void getAllChildView(AllChildBean allChildBean) {
        if (allChildBean == null) {
            ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
            return;
        }
        int type = allChildBean.getType();
        String message = allChildBean.getMessage();
        if (type == 1) {
            // A new layout manager and adapter are created on each successful response, so a
            // reload replaces the adapter that the click listener was attached to.
            rcChildList.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new SwitchChild2ItemAdapter(activity);
            rcChildList.setAdapter(adapter);
            // A response with type 1 must carry data with a students_detail list, because neither
            // is checked for null here.
            dataList.addAll(allChildBean.getData().getStudents_detail());
            adapter.notifyDataSetChanged();
            // setData runs after notifyDataSetChanged, so whether the rows appear depends on how
            // setData handles refreshing.
            adapter.setData(dataList);
            // With an empty list, no row is selected and no click listener is attached, so
            // selectChildId keeps its earlier value.
            if (dataList.size() > 0) {
                selectChildBean(adapter.getCurrentData(0)); //进来默认选择第一个
                addOnClick();
            }
        } else
            ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void switchChildView(SwitchCurrentChildBean bean, String msg) {
        // String.valueOf turns a null msg into "null", which matches no case. Nothing happens
        // then, instead of a NullPointerException from switching on a null string.
        switch (String.valueOf(msg)) {
            case "NET_SUCCESS":
                ToastUtil.getInstance().showToast(bean.getMessage());
                // The event is posted before MainActivity starts, so subscribers still registered
                // can react to the new current child.
                EventBus.getDefault().post(new SwitchCurrentChildEB());
                startActivity(new Intent(activity,MainActivity.class));
                finish();
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                break;
        }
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
    protected int getLayoutId() {
        return R.layout.activity_settings_child;
    }
}
