package com.fenlelia.ikindergarten.weight;

import android.app.Dialog;
import android.content.Context;

import com.fenlelia.ikindergarten.R;

/**
 * "Loading" dialog shown while a request runs; a tap outside does not close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
