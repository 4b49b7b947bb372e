/*
 * Lists the parent's children and lets the user switch the current child. initData asks the
 * presenter for all children of the user id held in UserManager, and getAllChildView fills
 * dataList and hands it to the adapter. A tap marks the row, stores the chosen id in currentSid
 * and sends a switch request. On success, switchChildView saves currentSid to UserManager and the
 * cached login JSON, posts a SwitchCurrentChildEB and closes. On NET_FAIL, it moves the mark back
 * to the child UserManager still holds.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.bean.mine.AllChildBean;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildBean;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildEB;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.presenter.mine.AllChildInfoPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.SPUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.mine.adapter.SwitchChildAdapter;
import com.fenlelia.ikindergarten.view.mine.impl.IAllChildView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有孩子的列表，切换当前幼儿
 */
public class ChangeChildActivity extends BaseActivity<IAllChildView, AllChildInfoPresenter> implements IAllChildView {


    RecyclerView rvList;

    private AllChildInfoPresenter presenter;
    private SwitchChildAdapter adapter;
    private List<AllChildBean.DataBean.StudentsDetailBean> dataList = new ArrayList<>();
    /**
     * Id of the child being switched to. It starts as UserManager's current child, and
     * switchChildView reads it back when the reply arrives.
     */
    private int currentSid;

    @Override
    public AllChildInfoPresenter initPresenter() {
        presenter = new AllChildInfoPresenter(this);
        return presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
    }

    @Override
    protected void initView() {
        setTitleText("切换幼儿");
        setTitleBack();
        // Read here so the field names the current child even if no switch is made.
        currentSid = UserManager.getInstance().getStudent_id();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SwitchChildAdapter(this);
        rvList.setAdapter(adapter);
        addOnClick();
    }

    /**
     * The list is cleared first because getAllChildView appends, so a repeated load does not
     * double the rows.
     */
    private void getAllChildInfo() {
        dataList.clear();
        HashMap map = new HashMap<>();
        map.put("parent_id", UserManager.getInstance().getUserId());
        presenter.getAllChildInfoRequest(map);
    }

    private void addOnClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dataList, which is the list the adapter receives in
                // getAllChildView.
                int student_id = dataList.get(position).getId();
                String name = dataList.get(position).getName();
                LogUtils.d("点击到孩子的ID = " + student_id, "对应的名字为=" + name);
                // The check mark moves before the server answers; NET_FAIL moves it back.
                adapter.setCheckItem(position);
                setSwitchChild(student_id);
            }
        });

    }

    //设置当前的儿童
    private void setSwitchChild(int student_id) {
        HashMap map = new HashMap<>();
        map.put("parent_id", UserManager.getInstance().getUserId());
        map.put("student_id", student_id);
        // Set before the request so switchChildView can save it on success. A rejected switch
        // restores currentSid and the check mark from UserManager's id.
        currentSid = student_id;
        presenter.getSwitchChildRequest(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_child;
    }

    @Override
    protected void initData() {
        getAllChildInfo();
    }

    @Override
    public void getAllChildView(AllChildBean allChildBean) {
        // A null bean means there is no usable reply, and the list stays empty.
        if (allChildBean == null) {
            ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
            return;
        }
        int type = allChildBean.getType();
        String message = allChildBean.getMessage();
        // A type of 1 counts as success; any other value only shows the message.
        if (type == 1) {
            dataList.addAll(allChildBean.getData().getStudents_detail());
            adapter.notifyDataSetChanged();
            // The adapter receives dataList itself, so later changes to the list show after a
            // notify.
            adapter.setData(dataList);
        } else {
            ToastUtil.getInstance().showToast(message);
        }
    }

    @Override
    public void switchChildView(SwitchCurrentChildBean switchCurrentChildBean, String eventFlag) {
        switch (String.valueOf(eventFlag)) {
            case "NET_SUCCESS":
                ToastUtil.getInstance().showToast(switchCurrentChildBean.getMessage());
                // The new id is stored in memory first. The persisted login bean is then patched
                // below, so the stored JSON names the same child.
                UserManager.getInstance().setStudent_id(currentSid);
                // The login bean is stored as JSON under "LoginBean". An empty string means none
                // was saved, and the patch is skipped.
                String loginJson = SPUtils.getString(Global.getInstance(), "LoginBean", "");
                if (!TextUtils.isEmpty(loginJson)) {
                    try {
                        // Unreadable JSON is caught and printed. The in-memory switch above still
                        // stands, and the event below is still posted.
                        LoginBean loginBean = new Gson().fromJson(loginJson, new TypeToken<LoginBean>() {
                        }.getType());
                        if (loginBean != null) {
                            loginBean.getData().getCurrent_student_detail().setStudent_id(currentSid);
                            SPUtils.putString(Global.getInstance(), "LoginBean", new Gson().toJson(loginBean));
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // The event is posted only after UserManager and the stored JSON both hold the new
                // id.
                EventBus.getDefault().post(new SwitchCurrentChildEB());
                finish();
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(switchCurrentChildBean.getMessage());
                // A rejected switch restores currentSid from UserManager and re-checks that
                // child's row. Example: UserManager holds 12 and the user tapped the row with id
                // 15. currentSid becomes 12, and the row whose id is 12 is checked again. If no
                // row has that id, the mark set on tap stays.
                currentSid = UserManager.getInstance().getStudent_id();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getId() == currentSid) {
                        adapter.setCheckItem(i);
                    }
                }
                break;
            // Only a toast is shown here; currentSid and the check mark keep the tapped child.
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                break;
        }
    }
}
