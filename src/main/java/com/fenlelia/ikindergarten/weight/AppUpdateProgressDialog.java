package com.fenlelia.ikindergarten.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;

/**
 * Forced-update dialog: the release notes (wv_updataContent) with the update button (btn_updata)
 * in layout_updata, then, once the caller switches to layout_updataMsg, the download progress.
 */
public class AppUpdateProgressDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public AppUpdateProgressDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_app_update_progress);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        progressBar = (ProgressBar) findViewById(R.id.pb_updata);
        tvProgress = (TextView) findViewById(R.id.tv_updata_progress);
    }

    /**
     * Shows the download's progress, 0..100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tvProgress.setText("正在下载 " + progress + "%");
    }
}
