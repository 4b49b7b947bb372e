package com.fenlelia.ikindergarten.weight;

import android.app.Dialog;
import android.content.Context;

import com.fenlelia.ikindergarten.R;

/**
 * Birthday card for the parent: the head picture (iv_photo) and a close button (iv_birth_close),
 * which the caller fills and wires after show().
 */
public class BirthWishGetDialog extends Dialog {

    public BirthWishGetDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_birth_wish_get);
    }
}
