/*
 * Loads a home contact web page into a ProgressWebView. The static starter packs a base URL,
 * system, user, student and type into intent extras. initData reads those extras back, builds the
 * query string and loads the page. The title-bar back control steps back through the page history
 * before it closes the screen. The view fields and the back click are wired by
 * HomeContactH5Activity_ViewBinding.
 */
package com.fenlelia.ikindergarten.view.contact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class HomeContactH5Activity extends CommonActivity {

    ProgressWebView progressWebView;
    RelativeLayout rl_back;
    TextView title_text;

    private String base_url;
    private int admin_user_id;
    private int type;
    private String system;
    private int student_id;

    /**
     * The argument order here differs from the extra order; each value must land under the key
     * initData reads.
     */
    public static void startHomeContactActivity(Context context, String url,String system, int admin_user_id, int student_id, int type) {
        Intent intent = new Intent(context, HomeContactH5Activity.class);
        intent.putExtra("base_url", url);
        intent.putExtra("system",system);
        intent.putExtra("admin_user_id", admin_user_id);
        intent.putExtra("type", type);
        intent.putExtra("student_id", student_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_contact;
    }

    @Override
    protected void initView() {
        title_text.setText("家园联系");
    }

    @Override
    protected void initData() {
        base_url = getIntent().getStringExtra("base_url");
        system = getIntent().getStringExtra("system");
        admin_user_id = getIntent().getIntExtra("admin_user_id", 0);
        // Unlike the other ints, a missing type defaults to 1, while missing ids default to 0 and
        // missing strings come back null.
        type = getIntent().getIntExtra("type", 1);
        student_id = getIntent().getIntExtra("student_id", 0);
        // Example: system android, admin_user_id 5, no type extra and student_id 3 give base_url
        // followed by ?system=android&admin_user_id=5&type=1&student_id=3.
        String url = base_url + "?system="+system+"&admin_user_id=" + admin_user_id + "&type=" + type + "&student_id=" + student_id;
        LogUtils.e("url=========",url);
        progressWebView.loadUrl(url);
    }

    /**
     * The binding attaches this only to the title bar's back view, so other ids do nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_click_back) {
            goBack();
        }
    }

    /**
     * 对返回键进行监听
     */
    private void goBack() {
        // The web history is consumed first; finish runs only when the web view cannot go back.
        if (progressWebView != null && progressWebView.canGoBack()) {
            progressWebView.goBack();
        } else {
            finish();
        }
    }
}
