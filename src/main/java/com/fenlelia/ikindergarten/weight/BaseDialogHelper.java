package com.fenlelia.ikindergarten.weight;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.fenlelia.ikindergarten.R;

/**
 * Base of small custom dialogs: a subclass names its layout and sets up the inflated view in
 * initView; showDialog shows it. By default a tap outside closes the dialog and it fades in/out.
 */
public abstract class BaseDialogHelper {

    protected Activity mThat;
    private Dialog dialog;
    private boolean backgroundCloseEnable = true;
    private boolean animEnable = true;

    public BaseDialogHelper(Activity activity) {
        this.mThat = activity;
    }

    public abstract int getLayoutId();

    public abstract void initView(View customView);

    /**
     * Whether a tap outside the dialog closes it.
     */
    public void setBackgroundCloseEnable(boolean backgroundCloseEnable) {
        this.backgroundCloseEnable = backgroundCloseEnable;
    }

    /**
     * Whether the dialog fades in and out.
     */
    public void setAnimEnable(boolean animEnable) {
        this.animEnable = animEnable;
    }

    public void showDialog() {
        View customView = LayoutInflater.from(mThat).inflate(getLayoutId(), null);
        initView(customView);
        dialog = new Dialog(mThat, R.style.custom_dialog);
        dialog.setContentView(customView);
        dialog.setCanceledOnTouchOutside(backgroundCloseEnable);
        Window window = dialog.getWindow();
        if (animEnable && window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim);
        }
        dialog.show();
    }

    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
