package com.fenlelia.ikindergarten.view.growthtime.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.growthtime.EvaluationIndexBean;
import com.fenlelia.ikindergarten.bean.growthtime.InfoBean;
import com.fenlelia.ikindergarten.presenter.growthtime.EvaluationIndexPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.growthtime.impl.IEvaluationIndexView;
import com.fenlelia.ikindergarten.weight.DefaultEvaluationNumberProgressBar;

/**
 * 总评: the overall page of the evaluation report for one grade. It shows how much of the
 * evaluation is done and how many items the child excels at, can do, and cannot do yet, each as a
 * bar against the total. Views are bound by EvaluationIndexFragment_ViewBinding.
 */
public class EvaluationIndexFragment extends BaseFragment<IEvaluationIndexView, EvaluationIndexPresenter> implements IEvaluationIndexView {

    TextView tv_student_name;
    TextView tv_total;
    TextView tv_complete;
    TextView tv_exceed;
    DefaultEvaluationNumberProgressBar progress_you_shi;
    DefaultEvaluationNumberProgressBar progress_neng;
    DefaultEvaluationNumberProgressBar progress_bu_neng;

    private int grade_id;

    /**
     * The bundle carries grade_id, the grade the report is for.
     */
    public static Fragment getInstance(Bundle bundle) {
        EvaluationIndexFragment fragment = new EvaluationIndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_evaluation_index;
    }

    @Override
    public EvaluationIndexPresenter initPresenter() {
        return new EvaluationIndexPresenter(this);
    }

    @Override
    protected void initView() {
        grade_id = getArguments() != null ? getArguments().getInt("grade_id", 0) : 0;
    }

    @Override
    protected void initData() {
        presenter.reqEvaluationIndex(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id(), grade_id);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void reqEvaluationIndexResult(EvaluationIndexBean bean, String netTag) {
        switch (netTag) {
            case "NET_SUCCESS":
                refreshInfo(bean.getData().getInfo());
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            default:
                break;
        }
    }

    private void refreshInfo(final InfoBean info) {
        if (info == null) {
            return;
        }
        tv_student_name.setText(info.getStudent_name());
        tv_total.setText("共" + info.getTotal() + "道");
        tv_complete.setText(info.getComplete());
        tv_exceed.setText(info.getExceed());
        progress_you_shi.setTv_value(info.getYou_shi());
        progress_neng.setTv_value(info.getNeng());
        progress_bu_neng.setTv_value(info.getBu_neng());
        // The bar lengths need the measured widths, so they are set after layout.
        progress_bu_neng.post(new Runnable() {
            @Override
            public void run() {
                progress_you_shi.setProgressViewMarginEnd(remainRatio(info.getYou_shi(), info.getTotal()));
                progress_neng.setProgressViewMarginEnd(remainRatio(info.getNeng(), info.getTotal()));
                progress_bu_neng.setProgressViewMarginEnd(remainRatio(info.getBu_neng(), info.getTotal()));
            }
        });
    }

    /**
     * The part of the bar left empty: 1 - count / total, so 5 of 20 leaves 0.75. With no items the
     * bar stays empty.
     */
    private static double remainRatio(int count, int total) {
        if (total <= 0) {
            return 1;
        }
        return 1 - (double) count / total;
    }
}
