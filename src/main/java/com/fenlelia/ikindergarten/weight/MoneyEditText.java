/*
 * Limits amount input with a text watcher that edits the text after every change. A leading dot
 * gets a zero put before it, and digits beyond the second decimal are cut.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Edit box for an amount of money: digits with at most two decimals; a leading "." becomes
 * "0.".
 */
public class MoneyEditText extends AppCompatEditText {

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    // The insert runs afterTextChanged again, and that call trims the new text.
                    // For example, ".456" becomes "0.456" and then "0.45".
                    s.insert(0, "0");
                    return;
                }
                int dot = text.indexOf('.');
                // Counts the digits after the first dot. "12.345" has three, so everything from
                // index 5 on is deleted, leaving "12.34".
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, text.length());
                }
            }
        });
    }
}
