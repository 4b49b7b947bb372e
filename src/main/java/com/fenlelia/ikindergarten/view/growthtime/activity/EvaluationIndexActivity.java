/*
 * Shows evaluation reports for the current student for a chosen grade, with one tab for the
 * overall result and one tab per topic. initData asks the presenter for data with grade_id still
 * 0. The presenter calls back into reqEvaluationIndexResult, which sets the title to the checked
 * grade, records that grade's id and rebuilds the tabs and fragments. Tapping the title opens a
 * grade list whose choice sets grade_id and repeats the request, so grade_id ties each request to
 * its result. The custom title button opens the record screen.
 */
package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.growthtime.EvaluationIndexBean;
import com.fenlelia.ikindergarten.bean.growthtime.GradeArrBean;
import com.fenlelia.ikindergarten.bean.growthtime.TopicArrBean;
import com.fenlelia.ikindergarten.presenter.growthtime.EvaluationIndexPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.classcircle.utils.DensityUtil;
import com.fenlelia.ikindergarten.view.growthtime.adapter.EvaluationTopicInfoAdapter;
import com.fenlelia.ikindergarten.view.growthtime.adapter.GradeArrAdapter;
import com.fenlelia.ikindergarten.view.growthtime.fragment.EvaluationIndexFragment;
import com.fenlelia.ikindergarten.view.growthtime.fragment.EvaluationTopicInfoFragment;
import com.fenlelia.ikindergarten.view.growthtime.impl.IEvaluationIndexView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class EvaluationIndexActivity extends BaseActivity<IEvaluationIndexView, EvaluationIndexPresenter> implements IEvaluationIndexView {
    RelativeLayout title_layout;
    TextView title_text;
    TextView tv_custom;
    ImageView img_empty;
    LinearLayout ll_evaluation_index_container;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    private List<GradeArrBean> grade_arr = new ArrayList<>();
    /**
     * Sent with every request. It starts at 0 and is overwritten either from the checked grade on
     * each successful result or from the grade picked in the popup.
     */
    private int grade_id = 0;//测评年级id
    private EvaluationTopicInfoAdapter evaluationTopicInfoAdapter;
    private List<Fragment> evaluationTopicInfoFragmentList = new ArrayList<>();

    @Override
    public EvaluationIndexPresenter initPresenter() {
        return new EvaluationIndexPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_index;
    }

    @Override
    protected void initView() {
        setTitleText("测评报告");
        // Clickable so a tap can retry before grades load; refreshGrade sets it from the grade count.
        title_text.setClickable(true);
        tv_custom.setTextColor(getResources().getColor(R.color.color_1E2531));
        tv_custom.setText("测评记录");
        setTitleBack();
    }

    @Override
    protected void initData() {
        reqEvaluationIndex();
    }

    /**
     * 请求测评数据
     */
    private void reqEvaluationIndex() {
        startDialog();
        // The dialog started here is stopped at the top of reqEvaluationIndexResult, whatever the
        // outcome.
        presenter.reqEvaluationIndex(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id(), grade_id);
    }

    @Override
    public void reqEvaluationIndexResult(EvaluationIndexBean bean, String netTag) {
        stopDialog();
        // netTag picks the branch; a tag that matches no case only stops the dialog.
        switch (netTag) {
            case "NET_SUCCESS": {
                //title_text
                refreshGrade(bean);
                //测评数据
                refreshTabLayout(bean);
                break;
            }
            case "NET_FAIL": {
                // On failure the bean supplies only the message, and the screen keeps showing the
                // previous grade and tabs.
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            }
            case "NET_ERROR": {
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;

            }
        }
    }

    /**
     * 刷新标题年级栏
     *
     * @param bean
     */
    private void refreshGrade(EvaluationIndexBean bean) {
        grade_arr.clear();
        // The list is replaced rather than appended to, so the popup and the retry check in
        // onViewClicked see only the latest grades.
        grade_arr.addAll(bean.getData().getGrade_arr());
        //遍历——————显示当前年级
        for (GradeArrBean gradeBean : grade_arr) {
            if (gradeBean.getIs_check() == 1) {
                title_text.setText(gradeBean.getGrade_name());
                break;
            }
        }
        //多个年级可切换显示
        if (grade_arr.size() > 1) {
            title_text.setClickable(true);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_evaluation_topic_info_arrow);
            // setCompoundDrawables needs explicit bounds, so the drawable's own size is used here,
            // with a 10dp gap from the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            title_text.setCompoundDrawablePadding(DensityUtil.dip2px(this, 10));
            title_text.setCompoundDrawables(null, null, drawable, null);
        } else {//单个年级显示
            title_text.setClickable(false);
            title_text.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 刷新topic内容
     *
     * @param bean
     */
    private void refreshTabLayout(EvaluationIndexBean bean) {
        //刷新当前
        for (GradeArrBean gradeBean : grade_arr) {
            // grade_arr was just refilled by refreshGrade, so this must run after that call. If no
            // grade is checked, grade_id keeps its previous value.
            if (gradeBean.getIs_check() == 1) {
                grade_id = gradeBean.getGrade_id();//当前年级id
                break;
            }
        }
        List<TopicArrBean> topic_arr = bean.getData().getTopic_arr();
        List<String> tabTitleList = new ArrayList<>();
        // A null or empty topic list hides the tab container and shows the empty image, leaving
        // the old tabs and fragments untouched.
        if (topic_arr != null && topic_arr.size() > 0) {//有内容
            mTabLayout.removeAllTabs();
            evaluationTopicInfoFragmentList.clear();
            img_empty.setVisibility(View.GONE);
            ll_evaluation_index_container.setVisibility(View.VISIBLE);
            //加入总评
            mTabLayout.addTab(mTabLayout.newTab().setText("总评"));
            tabTitleList.add("总评");
            Bundle bundle = new Bundle();
            bundle.putInt("grade_id", grade_id);
            evaluationTopicInfoFragmentList.add(EvaluationIndexFragment.getInstance(bundle));
            for (TopicArrBean topicBean : topic_arr) {
                mTabLayout.addTab(mTabLayout.newTab().setText(topicBean.getName()));
                tabTitleList.add(topicBean.getName());
                Bundle bundle1 = new Bundle();
                bundle1.putInt("grade_id", grade_id);//外层已获取到当前年级
                bundle1.putInt("topic_id", topicBean.getTopic_id());
                evaluationTopicInfoFragmentList.add(EvaluationTopicInfoFragment.getInstance(bundle1));
            }

            evaluationTopicInfoAdapter = new EvaluationTopicInfoAdapter(getSupportFragmentManager(), evaluationTopicInfoFragmentList, tabTitleList);
            mViewPager.setAdapter(evaluationTopicInfoAdapter);
            // Topic count plus one keeps every page alive off screen, the overall page included;
            // with 3 topics the limit is 4.
            mViewPager.setOffscreenPageLimit(topic_arr.size() + 1);//总评
            // Called after setAdapter so the tab layout works with the new adapter.
            mTabLayout.setupWithViewPager(mViewPager);//将上面的TabLayout和ViewPager关联起来
            mViewPager.setCurrentItem(0);

        } else {//无内容
            ll_evaluation_index_container.setVisibility(View.INVISIBLE);
            img_empty.setVisibility(View.VISIBLE);
        }
    }

    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_text://显示年级列表
                // If no grades have loaded yet, a tap retries the request instead of opening an
                // empty list.
                if (grade_arr.size() <= 0) {
                    reqEvaluationIndex();
                } else {
                    showPopListView(grade_arr);
                }
                break;
            case R.id.tv_custom://测评记录
                startActivity(new Intent(EvaluationIndexActivity.this, EvaluationRecordActivity.class));
                break;
        }
    }

    //年级列表
    private void showPopListView(List<GradeArrBean> grade_arr) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_list, null);
        // The popup is full width and 500 high, drops below the title bar and dims the screen
        // behind it to 0.7 alpha.
        final CustomPopWindow mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, 500)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.picker_view_slide_anim1)
                .create()
                .showAsDropDown(title_layout, 0, 0);
        RecyclerView rc_list = contentView.findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        GradeArrAdapter adapter = new GradeArrAdapter(R.layout.item_pop_list_default, grade_arr);
        // Reacts to clicks on child views inside a row, not to whole-row clicks; p is the row
        // position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int p) {
                //重置选中状态
                for (GradeArrBean bean : grade_arr) {
                    // Every grade is marked with is_check 2, which refreshGrade's check for 1
                    // treats as not current. The next successful result refills grade_arr with
                    // fresh flags.
                    bean.setIs_check(2);
                }
                // Guards the index: an out-of-range p still closes the popup but sends no new
                // request.
                if (p < grade_arr.size()) {
                    grade_id = grade_arr.get(p).getGrade_id();
                    reqEvaluationIndex();
                }
                mListPopWindow.dissmiss();

            }
        });
        rc_list.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the UMShareAPI instance as well as to the base class.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
