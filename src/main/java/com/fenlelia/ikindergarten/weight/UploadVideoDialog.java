package com.fenlelia.ikindergarten.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;

/**
 * Progress of a publish: a status line (compressing, asking for the upload's credentials,
 * uploading) and the upload's percentage. It stays until the caller dismisses it.
 */
public class UploadVideoDialog extends Dialog {

    private final TextView tvText;
    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public UploadVideoDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_upload_video);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvText = (TextView) findViewById(R.id.tv_upload_text);
        progressBar = (ProgressBar) findViewById(R.id.pb_upload);
        tvProgress = (TextView) findViewById(R.id.tv_upload_progress);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    /**
     * @param progress 0..100
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }
}
