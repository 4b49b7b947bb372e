package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.view.growthtime.fragment.EvaluationTopicInfoFragment;

/**
 * 测评详情: one evaluation topic or group on its own screen (from a message or a timeline row). It
 * hosts an EvaluationTopicInfoFragment with the ids it was started with.
 */
public class EvaluationTopicInfoActivity extends CommonActivity {

    /**
     * The extra keys must match the ones read in initData. A group_id names one evaluation; grade
     * and topic may then be 0.
     */
    public static void startEvaluationTopicInfoActivity(Context context, int grade_id, int topic_id, int group_id) {
        Intent intent = new Intent(context, EvaluationTopicInfoActivity.class);
        intent.putExtra("grade_id", grade_id);
        intent.putExtra("topic_id", topic_id);
        intent.putExtra("group_id", group_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_topic_info;
    }

    @Override
    protected void initView() {
        setTitleText("测评详情");
        setTitleBack();
    }

    @Override
    protected void initData() {
        Bundle bundle = new Bundle();
        bundle.putInt("grade_id", getIntent().getIntExtra("grade_id", 0));
        bundle.putInt("topic_id", getIntent().getIntExtra("topic_id", 0));
        bundle.putInt("group_id", getIntent().getIntExtra("group_id", 0));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, EvaluationTopicInfoFragment.getInstance(bundle))
                .commit();
    }
}
