/*
 * Loads a web page titled as a child's status into a ProgressWebView. A caller starts it through
 * the static starter with a base URL and query values, and initData reads them back from the
 * intent and loads the combined URL. The title-bar back control walks back through the page
 * history before it closes the screen. The matching ViewBinding class in this package fills the
 * view fields and routes the back click to onViewClicked.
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

public class ContactDetailsH5Activity extends CommonActivity {

    /**
     * These three views are assigned by ContactDetailsH5Activity_ViewBinding, so they must be
     * bound before initView sets the title or initData loads the page.
     */
    ProgressWebView progressWebView;
    RelativeLayout rl_back;
    TextView title_text;

    private String base_url;
    private int admin_user_id;
    private int journal_id;
    private String journal_type;
    private String system;
    private int student_id;

    /**
     * Every extra key written here must match the key read in initData; note that the id argument
     * is stored under journal_id.
     */
    public static void startContactDetailsActivity(Context context, String url, int admin_user_id, int id, String type,String system,int student_id) {
        Intent intent = new Intent(context, ContactDetailsH5Activity.class);
        intent.putExtra("base_url", url);
        intent.putExtra("admin_user_id", admin_user_id);
        intent.putExtra("journal_id", id);
        intent.putExtra("journal_type", type);
        intent.putExtra("system", system);
        intent.putExtra("student_id",student_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_details;
    }

    @Override
    protected void initView() {
        title_text.setText("幼儿状况");
    }

    @Override
    protected void initData() {
        // Missing int extras fall back to 0, and a missing string extra comes back null, which the
        // concatenation below writes as the text null.
        base_url = getIntent().getStringExtra("base_url");
        admin_user_id = getIntent().getIntExtra("admin_user_id", 0);
        journal_id = getIntent().getIntExtra("journal_id", 0);
        journal_type = getIntent().getStringExtra("journal_type");
        system = getIntent().getStringExtra("system");
        student_id = getIntent().getIntExtra("student_id",0);
        // Example: admin_user_id 5, journal_id 12, type a, system android and student_id 3 give
        // base_url followed by
        // ?admin_user_id=5&journal_id=12&journal_type=a&system=android&student_id=3.
        String url = base_url + "?admin_user_id=" + admin_user_id + "&journal_id=" + journal_id + "&journal_type=" + journal_type+"&system="+system+"&student_id="+student_id;
        LogUtils.e("url=========", url);
        progressWebView.loadUrl(url);
    }

    /**
     * Only the title bar's back view has this listener, so only that id leads to goBack.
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
        // Stepping back through the web view's own history comes first, so the screen closes only
        // once no earlier page is left.
        if (progressWebView != null && progressWebView.canGoBack()) {
            progressWebView.goBack();
        } else {
            finish();
        }
    }
}
