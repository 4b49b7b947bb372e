/*
 * Drives the life-record index through pull-to-refresh. Every load is an autoRefresh whose
 * listener asks the presenter for the index of the current member, student and semester field. The
 * reply ends the refresh, and on success refreshIndex fills the labels, stores the semester key
 * from the reply and replaces the semester list. That list decides whether the semester label
 * works as a switch. Picking an entry in the drop-down sets the semester field and refreshes
 * again, so the field must be set before autoRefresh.
 */
package com.fenlelia.ikindergarten.view.liferecord.activity;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.liferecord.LifeRecordIndexBean;
import com.fenlelia.ikindergarten.bean.liferecord.LifeRecordIndexDataBean;
import com.fenlelia.ikindergarten.bean.liferecord.SemesterArrBean;
import com.fenlelia.ikindergarten.presenter.liferecord.LifeRecordIndexPresenter;
import com.fenlelia.ikindergarten.utils.ScreenUtil;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.liferecord.adapter.LifeRecordSemesterAdapter;
import com.fenlelia.ikindergarten.view.liferecord.impl.ILifeRecordIndexView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活记录: the current child's life records of one semester. It shows the child, the class and
 * the semester (switchable when there are several) and opens the semester's records in
 * LifeRecordInfoActivity. Views are bound by LifeRecordIndexActivity_ViewBinding.
 */
public class LifeRecordIndexActivity extends BaseActivity<ILifeRecordIndexView, LifeRecordIndexPresenter> implements ILifeRecordIndexView {

    /**
     * Set by LifeRecordIndexActivity_ViewBinding; title_layout is also the anchor for the semester
     * drop-down.
     */
    RelativeLayout title_layout;
    RefreshLayout refreshLayout;
    TextView tv_student_name;
    TextView tv_class_name;
    TextView tv_semester;
    TextView tv_current_item;

    /**
     * The semester asked for; empty until the first reply, which names the current one.
     */
    private String semester = "";
    /**
     * Cleared and refilled in place on each successful reply; its size decides whether the
     * semester label is a switch.
     */
    private List<SemesterArrBean> semester_arr = new ArrayList<>();

    @Override
    public LifeRecordIndexPresenter initPresenter() {
        return new LifeRecordIndexPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liferecord_index;
    }

    @Override
    protected void initView() {
        setTitleText("生活记录");
        setTitleBack();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), -1, DensityUtil.dp2px(60));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                reqLifeRecordIndex();
            }
        });
        // The first load comes from the refresh listener.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
    }

    private void reqLifeRecordIndex() {
        // Sends the member id as a string and the semester field as it stands: empty on the first
        // load, and afterwards the key from the last reply or from the drop-down.
        presenter.reqLifeRecordIndex(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id(), semester);
    }

    @Override
    public void reqLifeRecordIndexResult(LifeRecordIndexBean resultBean, String code) {
        // The refresh spinner stops whatever the outcome, before the code is examined.
        refreshLayout.finishRefresh();
        // The bean is read for NET_SUCCESS and NET_FAIL only, so those codes need a non-null bean;
        // NET_ERROR shows a fixed text.
        switch (code) {
            case "NET_SUCCESS":
                // Only success touches the screen; after a failure the previous labels stay and
                // the semester field keeps its value, so a retry asks for the same semester.
                refreshIndex(resultBean.getData());
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(resultBean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("网络错误请重试");
                break;
            // Codes other than these three are ignored, apart from ending the refresh.
            default:
                break;
        }
    }

    private void refreshIndex(LifeRecordIndexDataBean data) {
        tv_student_name.setText(data.getStudent_name());
        tv_class_name.setText(data.getClass_name());
        tv_current_item.setText(data.getCurrent_item());
        // current_semester is the key the records are asked for with; the label is that of
        // current_semester_arr.
        semester = data.getCurrent_semester();
        // The label is updated only when the reply carries current_semester_arr; otherwise the
        // previous text stays.
        if (data.getCurrent_semester_arr() != null) {
            tv_semester.setText(data.getCurrent_semester_arr().getValue());
        }
        // Cleared before refilling so the drop-down never mixes semesters from two replies; a
        // missing semester_arr leaves it empty.
        semester_arr.clear();
        if (data.getSemester_arr() != null) {
            semester_arr.addAll(data.getSemester_arr());
        }
        // Only with more than one semester does the label get its arrow and become a switch.
        if (semester_arr.size() > 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_liferecord_switch_semester);
            // setCompoundDrawables uses the drawable's bounds, so they are set to its intrinsic
            // size first, or the icon would have no size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_semester.setCompoundDrawables(null, null, drawable, null);
            tv_semester.setCompoundDrawablePadding(ScreenUtil.dip2px(this, 5));
        } else {
            tv_semester.setCompoundDrawables(null, null, null, null);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_semester:
                // The same size check as in refreshIndex, so a label without an arrow ignores
                // taps.
                if (semester_arr.size() > 1) {
                    showPopListView();
                }
                break;
            case R.id.ll_liferecord_info:
                // Record 0 opens the latest record of the semester.
                LifeRecordInfoActivity.startLifeRecordInfoActivity(this, 0, semester, UserManager.getInstance().getStudent_id() + "");
                break;
            default:
                break;
        }
    }

    /**
     * A drop-down list of the semesters below the title bar. Picking one loads it.
     */
    private void showPopListView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        // Built anew on each tap at full width and content height, with the screen behind it
        // dimmed.
        final CustomPopWindow mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.picker_view_slide_anim1)
                .create();
        // Shown before the list is filled; the adapter is attached at the end, once its click
        // listener is set.
        mListPopWindow.showAsDropDown(title_layout, 0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.rc_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LifeRecordSemesterAdapter adapter = new LifeRecordSemesterAdapter(R.layout.item_pop_list_default, semester_arr);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards the index against the list's current size; the window closes whether or
                // not a semester was taken.
                if (position < semester_arr.size()) {
                    semester = semester_arr.get(position).getSemester();
                    // The new key is stored before autoRefresh, whose listener reads it; picking
                    // the semester already shown reloads it too.
                    refreshLayout.autoRefresh();
                }
                mListPopWindow.dissmiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
