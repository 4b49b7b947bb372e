/*
 * Shows a web page in a ProgressWebView. startTeachingMaterialsActivity puts the address into the
 * intent under "base_url", and initData reads it back and loads it. The back control steps back
 * through the page history and closes the screen only when there is no history left.
 */
package com.fenlelia.ikindergarten.view.materials;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class TeachingMaterialsH5Activity extends CommonActivity {


    ProgressWebView progressWebView;
    RelativeLayout rl_back;
    TextView title_text;

    private String base_url;


    /**
     * Takes clicks from the binding class. Only the title back control is handled; other ids fall
     * through.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_click_back:
                goBack();
                break;
        }
    }

    /**
     * The null check covers a web view that is not bound. While the page has history, the user
     * stays on this screen.
     */
    private void goBack() {
        if (progressWebView != null && progressWebView.canGoBack()) {
            progressWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teaching_materials;
    }

    @Override
    protected void initView() {
        title_text.setText("学习素材");
    }

    /**
     * The extra key must match the one initData reads. A null url is passed on unchanged.
     */
    public static void startTeachingMaterialsActivity(Context context, String url) {
        Intent intent = new Intent(context, TeachingMaterialsH5Activity.class);
        intent.putExtra("base_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // This is null if the screen was started without the key.
        base_url = getIntent().getStringExtra("base_url");
        LogUtils.e("url=========", base_url);
        progressWebView.loadUrl(base_url);
    }
}
