/*
 * Lets the user pick children for a post from the account's classes, or pick just one child when
 * launched with the "from" extra "health_report". A horizontal strip lists the classes, and a
 * vertical list shows the students of the class chosen in the strip. initData asks the presenter
 * for the classes; getSelectStudentsListView fills the strip and shows the students of the first
 * class marked is_major 1. Taps on students write into the shared MultiSelectStudentsBean. Submit
 * either returns the first selected student as an activity result (health report) or posts string
 * events, and back also returns that result in health-report mode.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.newclasscircle.CheckStudentsBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.MultiSelectStudentsBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SelectStudentsListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SingleCheckClassBean;
import com.fenlelia.ikindergarten.presenter.newclasscircle.SelectStudentsListPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.newclasscirlce.adapter.SelectStudentsListAdapter;
import com.fenlelia.ikindergarten.view.newclasscirlce.adapter.SelectTitleClassListAdapter;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.ISelectStudentsListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//选择多个学生（班级，单选）
public class PublishSelectStudentsActivity extends BaseActivity<ISelectStudentsListView, SelectStudentsListPresenter> implements ISelectStudentsListView {

    RecyclerView rvStudents, rvClass;
    /**
     * Selections live in this shared instance, not in the adapters. Switching classes in the strip
     * leaves them in place, so picks from several classes add up.
     */
    MultiSelectStudentsBean selectBean = MultiSelectStudentsBean.getInstance();
    /**
     * Read once in initView. "health_report" switches on single selection and result delivery; any
     * other value, or none, gives multi selection and events.
     */
    private String from;
    private SelectTitleClassListAdapter classListAdapter;
    private SelectStudentsListAdapter studentsListAdapter;
    private List<SelectStudentsListBean.DataBean.ListBean> classList = new ArrayList<>();

    SingleCheckClassBean singleCheckBean = SingleCheckClassBean.getInstance();
    /**
     * Refers to the student list currently shown. The click handler below indexes into this field,
     * so the field is replaced together with the adapter's data whenever the class changes.
     */
    List<SelectStudentsListBean.DataBean.ListBean.StudentListBean> student_list = new ArrayList<>();

    @Override
    public SelectStudentsListPresenter initPresenter() {
        return new SelectStudentsListPresenter(this);
    }

    public static void startPublishSelectStudentsActivity(Context context) {
        context.startActivity(new Intent(context, PublishSelectStudentsActivity.class));
    }

    @Override
    protected void initView() {
        from = getIntent().getStringExtra("from");
        setTitleText("幼儿列表");

        rvClass.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        classListAdapter = new SelectTitleClassListAdapter(R.layout.item_publish_title_class_list, classList);
        rvClass.setAdapter(classListAdapter);
        // A class tap marks that class in the strip and swaps the student list to its students;
        // for example, tapping position 2 shows classList.get(2).getStudent_list().
        classListAdapter.setOnItemChildClickListener((adapter1, view, i) -> {
            if (view.getId() == R.id.click_view) {
                classListAdapter.checkItem(i);

                student_list = classList.get(i).getStudent_list();
                studentsListAdapter.setNewData(student_list);
            }
        });

        rvStudents.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts on the empty list; the real students arrive through setNewData once a
        // response or a class tap supplies them.
        studentsListAdapter = new SelectStudentsListAdapter(R.layout.item_publish_select_class, student_list);
        rvStudents.setAdapter(studentsListAdapter);
        studentsListAdapter.setOnItemChildClickListener((adapter1, view, i) -> {
            if (view.getId() == R.id.click_view) {
                // In health-report mode the selection is cleared before adding, so it holds only
                // the last tapped child. The else branch toggles instead: it adds the child if its
                // id is absent and removes it if present, so tapping the same child twice leaves
                // it unselected.
                if ("health_report".equals(from)) {
                    //健康晨午检选择学生（单选）
                    int id = student_list.get(i).getId();
                    String name = student_list.get(i).getName();
                    CheckStudentsBean bean = new CheckStudentsBean();
                    bean.setStudentsId(id);
                    bean.setStudentsName(name);
                    selectBean.cleanArray();
                    selectBean.addSelectedItemBean(bean);
                    LogUtils.e("size=======", "" + selectBean.getArrayList().size());
                    // The whole list is redrawn because a tap can change which rows look selected,
                    // not just the tapped one.
                    studentsListAdapter.notifyDataSetChanged();
                } else {
                    int id = student_list.get(i).getId();
                    String name = student_list.get(i).getName();
                    if (!selectBean.isContents(id)) {
                        CheckStudentsBean bean = new CheckStudentsBean();
                        bean.setStudentsId(id);
                        bean.setStudentsName(name);
                        selectBean.addSelectedItemBean(bean);
                    } else {
                        selectBean.removeSelectedItemBean(id);
                    }

                    Log.e("-选择学生-getCount--", "" + selectBean.getCount());

                    studentsListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {
        startDialog();
        Map<String, Object> map = new HashMap<>();
        // The request carries only account_id, the logged-in member id, and goes through
        // requestSelectClassList even though this screen lists students.
        map.put("account_id", UserManager.getInstance().getMember_id());

        presenter.requestSelectClassList(map);
    }

    @Override
    public void getSelectStudentsListView(SelectStudentsListBean bean) {
        stopDialog();
        classList.clear();

        // On a null bean or an empty list, nothing is handed to either adapter.
        if (bean != null && bean.getData().getList().size() > 0) {
            // For classes with is_major values 0, 1, 0, the loop stops at index 1, shows that
            // class's students and scrolls the strip to it. With no major class, student_list
            // keeps what it held before, which on first load is the empty list.
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                if (bean.getData().getList().get(i).getIs_major() == 1) {
                    student_list = bean.getData().getList().get(i).getStudent_list();

                    rvClass.scrollToPosition(i);
                    break;
                }
            }
            classList.addAll(bean.getData().getList());
            classListAdapter.setNewData(classList);
            studentsListAdapter.setNewData(student_list);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_click_back:
                if ("health_report".equals(from)) {
                    // Back in health-report mode still hands the current pick to the caller before
                    // closing.
                    feedback();
                }
                finish();
                break;
            case R.id.btn_submit:
                if ("health_report".equals(from)) {
                    feedback();
                } else {
                    // Two string events are posted, students first, then the same class event that
                    // PublishSelectClassActivity's submit posts; neither carries data.
                    EventBus.getDefault().post("EB_SELECT_STUDENTS");
                    EventBus.getDefault().post("EB_SELECT_CLASS");

                    LogUtils.e(" --onViewClicked ", "classID=" + SingleCheckClassBean.getInstance().getClassID());
                    LogUtils.e("获取单选班级的数据 -- onViewClicked ", "className=" + SingleCheckClassBean.getInstance().getClassName());
                }
                finish();
                break;
        }
    }

    /**
     * Sets RESULT_OK with student_id as a string and student_name, both from the first entry of
     * the selection; for example, id 57 gives "57". With no selection it sets no result, so the
     * caller gets Android's default of RESULT_CANCELED.
     */
    private void feedback() {
        if (selectBean != null) {
            if (selectBean.getArrayList().size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("student_id", "" + selectBean.getArrayList().get(0).getStudentsId());
                intent.putExtra("student_name", selectBean.getArrayList().get(0).getStudentsName());
                setResult(RESULT_OK, intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_select_students;
    }

}
