package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

/**
 * 成长报告: the child's growth report page, loaded from the given address with the account,
 * student and report ids added as query parameters. Views are bound by
 * GrowthReportH5Activity_ViewBinding.
 */
public class GrowthReportH5Activity extends CommonActivity {

    ProgressWebView progressWebView;
    RelativeLayout rl_back;
    TextView title_text;

    /**
     * The extra keys written here must match the ones read back in initData. id is the report (0
     * for the latest one).
     */
    public static void startGrowthReportH5Activity(Context context, String url, String accountId, int studentId, int id) {
        Intent intent = new Intent(context, GrowthReportH5Activity.class);
        intent.putExtra("base_url", url);
        intent.putExtra("account_id", accountId);
        intent.putExtra("student_id", studentId);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_report_h5;
    }

    @Override
    protected void initView() {
        title_text.setText("成长报告");
    }

    @Override
    protected void initData() {
        String base_url = getIntent().getStringExtra("base_url");
        String account_id = getIntent().getStringExtra("account_id");
        int student_id = getIntent().getIntExtra("student_id", 0);
        int id = getIntent().getIntExtra("id", 0);
        // For example ".../growth_report/h5/index?account_id=5&student_id=3&id=9".
        String url = base_url + "?account_id=" + account_id + "&student_id=" + student_id + "&id=" + id;
        LogUtils.e("url=========", url);
        progressWebView.loadUrl(url);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_click_back) {
            goBack();
        }
    }

    /**
     * Back steps through the page's own history first and closes the screen only when none is
     * left.
     */
    private void goBack() {
        if (progressWebView != null && progressWebView.canGoBack()) {
            progressWebView.goBack();
        } else {
            finish();
        }
    }
}
