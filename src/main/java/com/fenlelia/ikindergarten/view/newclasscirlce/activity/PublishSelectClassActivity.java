/*
 * Shows the account's classes in a vertical list and lets the user pick one for a class-circle
 * post. initData sends the account id to the presenter, which answers through
 * getSelectClassListView; that callback refills the list the adapter was built over. Tapping a
 * row's click_view passes its position to the adapter. Submit posts the string event
 * "EB_SELECT_CLASS" and closes, while back clears the shared SingleCheckClassBean's id and name
 * before closing.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.newclasscircle.SelectClassListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SingleCheckClassBean;
import com.fenlelia.ikindergarten.presenter.newclasscircle.SelectClassListPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.newclasscirlce.adapter.SelectClassListAdapter;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.ISelectClassListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the ISelectClassListView of its own SelectClassListPresenter, so the presenter's result
 * comes back into this class.
 */
public class PublishSelectClassActivity extends BaseActivity<ISelectClassListView, SelectClassListPresenter> implements ISelectClassListView {

    /**
     * Package-private so that PublishSelectClassActivity_ViewBinding can assign it; that binding's
     * unbind sets it back to null.
     */
    RecyclerView rvClass;
    private SelectClassListAdapter adapter;
    /**
     * The same list object is handed to the adapter in initView and is refilled in place on each
     * response.
     */
    private List<SelectClassListBean.DataBean.ListBean> classList = new ArrayList<>();

    SingleCheckClassBean singleCheckBean = SingleCheckClassBean.getInstance();

    @Override
    public SelectClassListPresenter initPresenter() {
        return new SelectClassListPresenter(this);
    }

    public static void startPublishSelectClassActivity(Context context) {
        context.startActivity(new Intent(context, PublishSelectClassActivity.class));
    }

    @Override
    protected void initView() {
        setTitleText("班级列表");

        rvClass.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SelectClassListAdapter(R.layout.item_publish_select_class, classList);
        rvClass.setAdapter(adapter);
        // Only taps on the child view with id click_view inside a row count; other child clicks
        // are ignored.
        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            if (view.getId() == R.id.click_view) {
                adapter.getSingleCheckItemData(i);
            }
        });
    }

    @Override
    protected void initData() {
        // 请求接口
        startDialog();

        // The request carries one parameter, account_id, taken from the logged-in member id.
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", UserManager.getInstance().getMember_id());

        presenter.requestSelectClassList(map);
    }

    @Override
    public void getSelectClassListView(SelectClassListBean bean) {
        // The progress dialog from initData is closed first, so it also goes away when the
        // response is null or empty.
        stopDialog();
        classList.clear();

        // On a null bean or an empty list, the cleared classList stays empty and the adapter is
        // given no new data.
        if (bean != null && bean.getData().getList().size() > 0) {
            // The scan stops at the first class whose is_major is 1 but keeps nothing from it; the
            // full list is shown either way.
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                if (bean.getData().getList().get(i).getIs_major() == 1) {
                    break;
                }
            }
            classList.addAll(bean.getData().getList());
            adapter.setNewData(classList);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The event is only this string and carries no class id or name; the values logged
                // below are read from the SingleCheckClassBean instance.
                EventBus.getDefault().post("EB_SELECT_CLASS");

                LogUtils.e(" --onViewClicked ", "classID=" + SingleCheckClassBean.getInstance().getClassID());
                LogUtils.e("获取单选班级的数据 -- onViewClicked ", "className=" + SingleCheckClassBean.getInstance().getClassName());

                finish();
                break;
            case R.id.title_click_back:
                // Backing out resets the shared selection to id 0 and an empty name rather than
                // leaving the last choice in place.
                SingleCheckClassBean.getInstance().setClassID(0);
                SingleCheckClassBean.getInstance().setClassName("");
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_select_class;
    }

}
