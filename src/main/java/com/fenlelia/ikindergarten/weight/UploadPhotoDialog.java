/*
 * Upload progress dialog that neither the back key nor a tap outside can close, so the caller must
 * dismiss it when the upload ends or fails. setProgress moves the bar and its percent label
 * together.
 */
package com.fenlelia.ikindergarten.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;

/**
 * Progress of a photo upload. It stays until the caller dismisses it.
 */
public class UploadPhotoDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public UploadPhotoDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_upload_photo);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        progressBar = (ProgressBar) findViewById(R.id.pb_upload);
        tvProgress = (TextView) findViewById(R.id.tv_upload_progress);
    }

    /**
     * @param progress 0..100
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The label shows the number as given, for example 42 becomes "42%". Nothing here clamps
        // it to 0..100.
        tvProgress.setText(progress + "%");
    }
}
